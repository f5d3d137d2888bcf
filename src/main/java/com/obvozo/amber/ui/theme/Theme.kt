/*
 * Wraps content in MaterialTheme with one dark color scheme built from the palette, with no light
 * or dynamic variant.
 */
package com.obvozo.amber.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * Unlisted roles keep darkColorScheme defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = AmberAccent,
    onPrimary = DeepBlack,
    background = DeepBlack,
    onBackground = TextPrimary,
    surface = SurfaceDark,
    onSurface = TextPrimary
)

@Composable
fun AmberTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = DarkColorScheme,
        content = content
    )
}
