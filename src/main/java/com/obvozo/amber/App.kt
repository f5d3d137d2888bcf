package com.obvozo.amber

import androidx.compose.runtime.Composable
import com.obvozo.amber.ui.theme.AmberTheme

/**
 * AmberTheme wraps the content so every composable below it uses the app theme.
 */
@Composable
fun App() {
    AmberTheme {
        AppContent()
    }
}
