/*
 * Fixed opaque dark palette that AmberTheme assigns to Material color roles.
 */
package com.obvozo.amber.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Also the text color drawn on amber primary.
 */
val DeepBlack = Color(0xFF121212)
val SurfaceDark = Color(0xFF1E1E1E)
val SidebarDark = Color(0xFF1A1A1A)

val AmberAccent = Color(0xFFFFB84D)  // Amber/Orange
val TextPrimary = Color(0xFFE0E0E0)
val TextSecondary = Color(0xFFA0A0A0)
val DividerColor = Color(0xFF333333)
