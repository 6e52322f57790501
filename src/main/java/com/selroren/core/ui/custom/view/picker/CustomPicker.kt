/*
 * Shows a chosen value in a read-only, single-line outlined field, with a small label and a
 * dropdown icon at the end. The field is disabled, so it never edits its text and the value only
 * changes when the caller passes a new one. Because of that, every color is set through the
 * disabled slots. The error string only decides which container and border colors are used; its
 * text is never displayed.
 */
package com.selroren.core.ui.custom.view.picker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.textFieldErrorContainerColor
import com.selroren.core.ui.theme.transparentGrayBackgroundColor

/**
 * The caller's modifier comes first and full width is added after it. An error of null or "" both
 * count as no error.
 */
@Composable
fun CustomPickerOutlined(
    modifier: Modifier,
    pickerText: String,
    value: String,
    error: String? = null
) {

    // The empty onValueChange and enabled = false together keep the field from editing, so any
    // picking behavior has to be supplied by the caller.
    OutlinedTextField(
        value = value,
        onValueChange = {},
        enabled = false,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(5.dp),
        textStyle = TextStyle(
            fontFamily = Type.workSansRegular,
            fontSize = 11.sp
        ),
        label = {
            Text(
                pickerText,
                fontFamily = Type.workSansRegular,
                fontSize = 10.sp
            )
        },
        trailingIcon = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_picker_dropdown),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
        },
        colors = OutlinedTextFieldDefaults.colors(
            disabledTextColor = textColorNavyBlue,
            disabledContainerColor = if (error.isNullOrEmpty()) transparentGrayBackgroundColor else textFieldErrorContainerColor,
            disabledBorderColor = if (error.isNullOrEmpty()) size_select_button_color else pinkfa5372,
            disabledLabelColor = searchbar_text_color,
        ),
    )
}
