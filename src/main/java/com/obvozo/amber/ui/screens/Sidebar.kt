/*
 * Draws a collapsible navigation rail whose whole layout follows one isExpanded flag supplied by
 * the caller: 280 dp with labels, or 68 dp with icons only. Sidebar keeps no state of its own.
 * Taps on the header, the new-chat button and the settings row just call the caller's callbacks,
 * so the caller must flip isExpanded in onToggle for anything to change. History rows are drawn by
 * HistoryItem using the same flag, and a weighted spacer pins the divider and settings row to the
 * bottom.
 */
package com.obvozo.amber.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obvozo.amber.ui.theme.AmberAccent
import com.obvozo.amber.ui.theme.DividerColor
import com.obvozo.amber.ui.theme.TextSecondary

@Composable
fun Sidebar(
    isExpanded: Boolean,
    onToggle: () -> Unit,
    onNewChat: () -> Unit,
    onSettings: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The width switches at once, with no animation. When collapsed, 68 dp minus 12 dp of column
    // padding on each side leaves 44 dp for content, enough for one centered glyph per row.
    val sidebarWidth = if (isExpanded) 280.dp else 68.dp

    Surface(
        modifier = modifier.fillMaxHeight().width(sidebarWidth),
        color = Color(0xFF0D0D0D),
        tonalElevation = 0.dp
    ) {
        Column(Modifier.fillMaxSize().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // clip comes before clickable so the ripple stays inside the rounded corners. padding
            // comes after clickable, so the whole 52 dp row, padding included, takes the tap.
            Row(
                modifier = Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(12.dp)).clickable { onToggle() }.padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = if (isExpanded) Arrangement.SpaceBetween else Arrangement.Center
            ) {
                if (isExpanded) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                        Text("✦", color = AmberAccent, fontSize = 20.sp)
                        Spacer(Modifier.width(10.dp))
                        Text("AMBER", style = MaterialTheme.typography.titleMedium, color = Color.White, fontWeight = FontWeight.Bold, letterSpacing = 2.sp)
                    }
                }
                // The arrow's direction hints at what a tap will do: ◁ collapses and ▷ expands.
                Text(if (isExpanded) "◁" else "▷", color = TextSecondary, fontSize = 16.sp)
            }

            Spacer(Modifier.height(16.dp))

            // The clip and the shape use the same 12 dp radius, so the tinted background and the
            // ripple share one outline.
            Surface(
                modifier = Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(12.dp)).clickable { onNewChat() },
                shape = RoundedCornerShape(12.dp), color = AmberAccent.copy(alpha = 0.12f)
            ) {
                // Collapsed mode shows only the "+" glyph, centered. Expanded mode adds the label
                // after a 12 dp gap.
                Row(Modifier.fillMaxSize().padding(horizontal = 14.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = if (isExpanded) Arrangement.Start else Arrangement.Center) {
                    Text("+", color = AmberAccent, fontSize = 18.sp)
                    if (isExpanded) {
                        Spacer(Modifier.width(12.dp))
                        Text("New chat", color = AmberAccent, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }

            Spacer(Modifier.height(20.dp))

            // The section label is dropped when collapsed, since the 44 dp content width has no
            // room for it.
            if (isExpanded) {
                Text("RECENT", modifier = Modifier.fillMaxWidth().padding(start = 14.dp, bottom = 8.dp), color = TextSecondary, fontWeight = FontWeight.Medium, letterSpacing = 1.5.sp, style = MaterialTheme.typography.labelSmall)
            }

            // These entries are fixed literal titles; nothing here reads real history.
            HistoryItem("Getting started with Amber", isExpanded)
            HistoryItem("Kotlin Multiplatform setup", isExpanded)

            // weight(1f) takes all leftover column height, which keeps the divider and settings
            // row at the bottom whatever the number of items above.
            Spacer(Modifier.weight(1f))

            HorizontalDivider(modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp), color = DividerColor)

            Surface(
                modifier = Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(12.dp)).clickable { onSettings() },
                shape = RoundedCornerShape(12.dp), color = Color.Transparent
            ) {
                Row(Modifier.fillMaxSize().padding(horizontal = 14.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = if (isExpanded) Arrangement.Start else Arrangement.Center) {
                    Text("⚙", color = TextSecondary, fontSize = 16.sp)
                    if (isExpanded) {
                        Spacer(Modifier.width(12.dp))
                        Text("Settings", color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}

/**
 * Draws one history row. The chat glyph always shows; the title appears only when expanded and is
 * limited to a single line, so long titles do not grow the fixed 44 dp row height.
 */
@Composable
private fun HistoryItem(title: String, isExpanded: Boolean) {
    Surface(
        modifier = Modifier.fillMaxWidth().height(44.dp).clip(RoundedCornerShape(10.dp)).clickable { },
        shape = RoundedCornerShape(10.dp), color = Color.Transparent
    ) {
        Row(Modifier.fillMaxSize().padding(horizontal = 14.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = if (isExpanded) Arrangement.Start else Arrangement.Center) {
            Text("💬", fontSize = 14.sp)
            if (isExpanded) {
                Spacer(Modifier.width(12.dp))
                Text(title, color = Color(0xFFAAAAAA), style = MaterialTheme.typography.bodySmall, maxLines = 1)
            }
        }
    }
}
