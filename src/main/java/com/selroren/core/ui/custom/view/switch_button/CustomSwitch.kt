/*
 * Wraps the Material switch with fixed white thumbs and light grey unchecked colours; only the
 * checked track colour varies.
 */
package com.selroren.core.ui.custom.view.switch_button

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selroren.core.ui.theme.textColorNavyBlue

/**
 * App-styled on/off switch.
 */
@Composable
fun CustomSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    checkedTrackColor: Color = textColorNavyBlue
) {
    // The unchecked colours are the same whatever checkedTrackColor is given. A track colour
    // passed in, as CustomSwitchGrey passes Gray, changes only the checked state.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = checkedTrackColor,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = Color.LightGray,
            uncheckedBorderColor = Color.LightGray
        )
    )
}

/**
 * The same switch in grey: the checked track is grey instead of navy.
 */
@Composable
fun CustomSwitchGrey(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) = CustomSwitch(checked, onCheckedChange, modifier, checkedTrackColor = Color.Gray)
