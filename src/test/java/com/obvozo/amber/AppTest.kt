/*
 * Drives the whole App through the Compose test rule. Each test starts from a freshly set App,
 * finds nodes by their visible text, and acts by clicking or replacing text. The tests cover the
 * sidebar toggle, opening settings, sending prompts to the mock engine under the test clock, and
 * clearing the conversation.
 */
package com.obvozo.amber

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Before
import org.junit.Rule
import org.junit.Test

class AppTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun showApp() = rule.setContent { App() }

    /**
     * Types into the single node that accepts set-text, the prompt field. onNode fails if more
     * than one node matches.
     */
    private fun send(prompt: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(prompt)
        rule.onNodeWithText("Send").performClick()
    }

    @Test
    fun toggleRowCollapsesAndExpandsTheSidebar() {
        rule.onNodeWithText("AMBER").assertExists()
        rule.onNodeWithText("◁").performClick()
        rule.onNodeWithText("AMBER").assertDoesNotExist()
        rule.onNodeWithText("▷").performClick()
        rule.onNodeWithText("AMBER").assertExists()
    }

    @Test
    fun settingsOpensTheSettingsScreen() {
        rule.onNodeWithText("Configure your Amber experience").assertDoesNotExist()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("Configure your Amber experience").assertExists()
    }

    @Test
    fun sentPromptGetsTheEngineReplyAndBlankAddsNothing() {
        send("   ")
        // A count of one means "   " is still only in the field, so no turn was added.
        rule.onAllNodesWithText("   ").assertCountEquals(1)

        send("hello amber")
        // The field no longer holds the prompt, which shows it was cleared after sending.
        rule.onNode(hasSetTextAction() and hasText("hello amber")).assertDoesNotExist()
        // Virtual time: the mock engine loads in 1 s, then streams a character every 20 ms.
        rule.mainClock.advanceTimeBy(1_500)
        // After 1 s of loading, 500 ms more at one character per 20 ms streams about 25
        // characters. That covers "This is a mock" (14 characters) but not "for prompt:", which
        // ends near character 63.
        rule.onNode(hasText("This is a mock", substring = true)).assertExists()
        rule.onNode(hasText("for prompt:", substring = true)).assertDoesNotExist()
        rule.mainClock.advanceTimeBy(3_000)
        // 3 s more streams far beyond the reply's length, so the whole reply with the quoted
        // prompt is present.
        rule.onNode(hasText("for prompt: \"hello amber\"", substring = true)).assertExists()
    }

    @Test
    fun newChatEmptiesTheConversationAlsoFromSettings() {
        send("first question")
        rule.onNodeWithText("first question").assertExists()
        rule.onNodeWithText("Settings").performClick()
        // New chat is clicked while the settings screen is showing.
        rule.onNodeWithText("New chat").performClick()
        rule.onNodeWithText("first question").assertDoesNotExist()
        // The Send button being present shows the chat screen is back after New chat.
        rule.onNodeWithText("Send").assertExists()
    }
}
