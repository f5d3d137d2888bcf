/*
 * Opens one window titled Amber; closing it exits the whole application, and MainWindowContent
 * supplies what the window shows.
 */
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.Window

object MainApplication {
    @Composable
    operator fun invoke(application: ApplicationScope) {
        Window(
            onCloseRequest = application::exitApplication,
            title = "Amber"
        ) {
            MainWindowContent(this)
        }
    }
}
