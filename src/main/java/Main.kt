/*
 * Starts the Compose desktop application and hands its application scope to MainApplication.
 */
import androidx.compose.ui.window.application

fun main() = application {
    MainApplication(this)
}
