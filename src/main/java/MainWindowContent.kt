/*
 * Bridges the window into the shared App composable, which draws everything inside it.
 */
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.FrameWindowScope
import com.obvozo.amber.App

object MainWindowContent {
    @Composable
    operator fun invoke(window: FrameWindowScope) {
        App()
    }
}
