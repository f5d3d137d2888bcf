/*
 * Builds the app's whole UI inside AmberTheme: a collapsible sidebar and a main pane that switches
 * between settings and chat. Submitting a prompt appends a ChatTurn at once. A coroutine then
 * loads the model if it is not loaded yet and streams the reply into that turn piece by piece. The
 * chat turns, the view flags, the engine and the model live in remembered state, shared by the
 * sidebar callbacks and the chat screen.
 */
package com.obvozo.amber

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.obvozo.amber.data.LLMModel
import com.obvozo.amber.inference.createInferenceEngine
import com.obvozo.amber.ui.screens.ChatScreen
import com.obvozo.amber.ui.screens.ChatTurn
import com.obvozo.amber.ui.screens.SettingsScreen
import com.obvozo.amber.ui.screens.Sidebar
import com.obvozo.amber.ui.theme.AmberTheme
import kotlinx.coroutines.launch

@Composable
fun App() {
    AmberTheme {
        AppContent()
    }
}

/**
 * The sidebar beside the main area, which shows the chat or, once Settings is chosen, the settings.
 * The engine and its model are created once and outlive New chat, so the model stays loaded.
 */
@Composable
fun AppContent() {
    var isExpanded by remember { mutableStateOf(true) }
    var showSettings by remember { mutableStateOf(false) }
    val turns = remember { mutableStateListOf<ChatTurn>() }
    // Remembered so recomposition reuses one engine instead of creating a new one on each pass.
    val engine = remember { createInferenceEngine() }
    val model = remember { LLMModel(name = "Amber Desktop") }
    val scope = rememberCoroutineScope()

    Row(Modifier.fillMaxSize()) {
        Sidebar(
            isExpanded = isExpanded,
            onToggle = { isExpanded = !isExpanded },
            onNewChat = {
                turns.clear()
                showSettings = false
            },
            onSettings = { showSettings = true },
        )
        Box(Modifier.weight(1f).fillMaxHeight()) {
            if (showSettings) {
                SettingsScreen()
            } else {
                ChatScreen(turns) { prompt ->
                    val turn = ChatTurn(prompt)
                    // Added before launching, so the prompt appears before any reply text arrives.
                    turns.add(turn)
                    // This scope is tied to AppContent's composition, so leaving the composition
                    // cancels any pending generation.
                    scope.launch {
                        if (!engine.isModelLoaded()) engine.loadModel(model)
                        engine.generateResponseStream(prompt, model).collect { turn.reply += it }
                    }
                }
            }
        }
    }
}
