/*
 * Renders a scrollable settings page made of titled sections, each wrapping a rounded card of
 * rows. SettingsScreen composes everything top-down: SettingsSection draws an uppercase heading
 * above its content, SettingsCard stacks the rows inside one surface, and each row is either a
 * toggle or a label/value pair. Toggle rows keep their on/off position in their own remembered
 * state and then forward each change to the caller's callback. All labels and values are fixed
 * literals passed in at the call site.
 */
package com.obvozo.amber.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obvozo.amber.ui.theme.AmberAccent
import com.obvozo.amber.ui.theme.DeepBlack
import com.obvozo.amber.ui.theme.DividerColor
import com.obvozo.amber.ui.theme.SurfaceDark
import com.obvozo.amber.ui.theme.TextSecondary

/** [SettingsScreen] — settings panel with appearance, inference and about sections. */
@Composable
fun SettingsScreen() {
    // Remembered so the scroll offset survives recompositions of this screen.
    val scrollState = rememberScrollState()

    // Modifier order matters: the background is applied before verticalScroll, so it fills the
    // visible viewport, while padding comes after it, so the 32.dp inset belongs to the scrolled
    // content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DeepBlack)
            .verticalScroll(scrollState)
            .padding(32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Settings",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            text = "Configure your Amber experience",
            modifier = Modifier.padding(top = 4.dp),
            color = TextSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )

        // Fixed gaps keep the spacing between the header and the sections, and between the
        // sections themselves, independent of each card's height.
        Spacer(modifier = Modifier.height(32.dp))

        SettingsSection(title = "Appearance") {
            SettingsCard {
                // checked only seeds the row's initial state, so this switch starts on and
                // afterwards flips freely in the UI.
                SettingsToggleItem(
                    label = "Dark Mode",
                    description = "Always on — Amber uses a premium dark design",
                    checked = true,
                    onCheckedChange = {},
                )
                SettingsToggleItem(
                    label = "Amber Accent",
                    description = "Warm amber theme for the interface",
                    checked = true,
                    onCheckedChange = {},
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        SettingsSection(title = "Inference") {
            SettingsCard {
                // Starts off; flipping it changes only the row's own remembered state because the
                // callback given here does nothing.
                SettingsToggleItem(
                    label = "Prefer On-Device",
                    description = "Use local inference when available (coming soon)",
                    checked = false,
                    onCheckedChange = {},
                )
                SettingsInfoItem(label = "Default Server", value = "Not configured")
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        SettingsSection(title = "About") {
            SettingsCard {
                SettingsInfoItem(label = "Version", value = "0.1.0")
                SettingsInfoItem(label = "Build", value = "Phase 1 Shell")
            }
        }

        // Extra bottom space so the last card can scroll clear of the screen edge.
        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * Heading plus content in a full-width column; the title is uppercased for display, so "Inference"
 * is drawn as "INFERENCE", with 1.5.sp letter spacing.
 */
@Composable
private fun SettingsSection(title: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title.uppercase(),
            modifier = Modifier.padding(start = 4.dp, bottom = 12.dp),
            color = AmberAccent,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 1.5.sp,
            style = MaterialTheme.typography.labelMedium,
        )
        content()
    }
}

/**
 * The content lambda has a ColumnScope receiver and is handed straight to Column, so every row
 * placed in a card stacks vertically in declaration order.
 */
@Composable
private fun SettingsCard(content: @Composable ColumnScope.() -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = SurfaceDark,
        tonalElevation = 2.dp,
    ) {
        Column(content = content)
    }
}

/**
 * One row with a label and description on the left and a switch on the right.
 */
@Composable
private fun SettingsToggleItem(
    label: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // remember has no key, so checked is read only on first composition; later changes to the
    // checked argument do not move the switch.
    var isChecked by remember { mutableStateOf(checked) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the text column all width left after the spacer and switch, so long
        // descriptions wrap rather than pushing the switch off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = Color.White,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = 2.dp),
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The local state is updated before the caller is notified, so the switch redraws in its
        // new position whatever the callback does.
        Switch(
            checked = isChecked,
            onCheckedChange = {
                isChecked = it
                onCheckedChange(it)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = AmberAccent,
                uncheckedThumbColor = Color.Gray,
                uncheckedTrackColor = DividerColor,
            ),
        )
    }
}

@Composable
private fun SettingsInfoItem(label: String, value: String) {
    // SpaceBetween pins the label to the start and the value to the end of the padded row, e.g.
    // "Version" at left and "0.1.0" at right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = label,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = value,
            color = TextSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
