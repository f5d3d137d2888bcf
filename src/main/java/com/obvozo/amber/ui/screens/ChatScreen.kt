/*
 * Renders a chat: a scrolling list of prompt and reply pairs above a text field and a Send button.
 * ChatScreen only reads turns and never changes them. Each ChatTurn keeps its reply in Compose
 * state, so the caller can fill in a reply after the turn is already on screen. The draft in the
 * field is local state. Sending hands the draft to onSend and then clears it.
 */
package com.obvozo.amber.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obvozo.amber.ui.theme.AmberAccent
import com.obvozo.amber.ui.theme.DeepBlack
import com.obvozo.amber.ui.theme.DividerColor
import com.obvozo.amber.ui.theme.SurfaceDark
import com.obvozo.amber.ui.theme.TextPrimary
import com.obvozo.amber.ui.theme.TextSecondary

/** One prompt and its reply; the reply is state, so tokens appended to it show as they stream in. */
class ChatTurn(val prompt: String) {
    /**
     * Starts empty. Each write by the caller recomposes the reply Text that reads it.
     */
    var reply by mutableStateOf("")
}

/**
 * The conversation so far above a prompt field. Stateless for the conversation: the caller owns
 * turns and answers each non-blank prompt in onSend.
 */
@Composable
fun ChatScreen(turns: List<ChatTurn>, onSend: (String) -> Unit) {
    // Kept with remember, so the draft survives recomposition but is lost if ChatScreen leaves the
    // composition.
    var prompt by remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxSize().background(DeepBlack).padding(24.dp)) {
        // weight(1f) gives the list all the height the input row leaves free, which keeps the row
        // pinned to the bottom.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // No key is passed, so each row is tied to its position in turns.
            items(turns) { turn ->
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The prompt bubble is aligned to the end side on a faint accent background at
                    // 12 percent alpha, which sets it apart from the plain reply text.
                    Surface(modifier = Modifier.align(Alignment.End), shape = RoundedCornerShape(16.dp), color = AmberAccent.copy(alpha = 0.12f)) {
                        Text(turn.prompt, modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp), color = Color.White, style = MaterialTheme.typography.bodyMedium)
                    }
                    // Shows an empty padded line until the first text is written to reply.
                    Text(turn.reply, modifier = Modifier.padding(horizontal = 4.dp, vertical = 10.dp), color = TextPrimary, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }

        Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The field shows only what prompt holds, and every edit goes back through
            // onValueChange.
            OutlinedTextField(
                value = prompt,
                onValueChange = { prompt = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Message Amber", color = TextSecondary) },
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedBorderColor = AmberAccent,
                    unfocusedBorderColor = DividerColor,
                    focusedContainerColor = SurfaceDark,
                    unfocusedContainerColor = SurfaceDark,
                ),
            )
            Spacer(Modifier.width(12.dp))
            // A whitespace-only draft such as "   " does nothing and stays in the field. A
            // non-blank draft is passed on untrimmed, so "  hi " reaches onSend with its spaces.
            Button(
                onClick = {
                    if (prompt.isNotBlank()) {
                        onSend(prompt)
                        // Cleared only after onSend returns, so the caller gets the text before
                        // the field empties.
                        prompt = ""
                    }
                },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AmberAccent, contentColor = DeepBlack),
            ) {
                Text("Send")
            }
        }
    }
}
