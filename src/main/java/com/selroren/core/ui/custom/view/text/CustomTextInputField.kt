/*
 * Builds styled Compose text inputs on top of BasicTextField. Each one wraps the raw field in
 * OutlinedTextFieldDefaults.DecorationBox, with an OutlinedTextFieldDefaults.Container drawn
 * behind it. Each public composable sets up keyboard actions that end in the caller's onDone, a
 * solid cursor brush and a text style. It then hands one MutableInteractionSource to both the
 * field and its decoration, so focus and press state reach the outline. Edits pass through a
 * length check before they reach the caller's onValueChange, and only the general field keeps its
 * own copy of the text. Error state is shown by tinting the container and, for passwords, by
 * supporting text, while isError is passed as false throughout.
 */
package com.selroren.core.ui.custom.view.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.textFieldErrorContainerColor
import com.selroren.core.ui.theme.textFieldHintColor
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.theme.tutorialTitleTextColor

/**
 * Password input whose content is the `label` argument and whose floating caption is `text`. The
 * caller owns the value, so a keystroke shows only once the caller passes the accepted string back
 * as `label`. A trailing icon switches between masked and plain display. A non-null `errorText`
 * both tints the container and appears as supporting text.
 */
@Composable
fun CustomBasicPasswordTextField(
    modifier: Modifier,
    text: String,
    label: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    keyboardOptions: KeyboardOptions,
    errorText: String? = null,
    maxLength: Int? = null,
) {
    // Created once and kept across recompositions, then shared with the decoration box and
    // container, so the outline reacts to the same focus and press events as the text field.
    val interactionSource by remember { mutableStateOf(MutableInteractionSource()) }
    // Starts masked, and rememberSaveable keeps the choice across recreation such as rotation. The
    // toggle in the decoration flips it.
    var passwordVisible by rememberSaveable { createPasswordVisibilityState() }

    // Both Next and Done end in the caller's onDone, so a Next key acts like Done here.
    val keyboardActions = KeyboardActions(
        onNext = { runPasswordAction(onDone, this) },
        onDone = { runPasswordAction(onDone, this) }
    )

    // Masking affects drawing only; the string reported to onValueChange is always the real text.
    val visualTransformation: VisualTransformation =
        if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()

    // Two equal stops make the gradient one solid colour, so the cursor is drawn in plain
    // productPriceColor.
    val brush = Brush.verticalGradient(
        listOf(
            productPriceColor,
            productPriceColor,
        )
    )

    // Wide letter spacing with centred alignment spreads the masked dots evenly across the field.
    val contentTextStyle = TextStyle(
        color = textColorNavyBlue,
        fontSize = 16.sp,
        fontFamily = Type.workSansRegular,
        letterSpacing = 16.sp,
        textAlign = TextAlign.Center
    )
    // Edits longer than maxLength are dropped in onPasswordValueChange. Because the field shows
    // `label`, a dropped edit leaves the previous text on screen.
    BasicTextField(
        value = label,
        onValueChange = { passwordValue ->
            onPasswordValueChange(maxLength, onValueChange, passwordValue)
        },
        modifier = modifier,
        singleLine = true,
        textStyle = contentTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = brush,
        decorationBox = { innerTextField ->
            drawPasswordDecoration(
                text,
                passwordVisible = passwordVisible,
                onTogglePasswordVisibility = { passwordVisible = !passwordVisible },
                errorText = errorText,
                label = label,
                interactionSource = interactionSource,
                innerTextField = innerTextField
            )
        }
    )
}

/**
 * Draws the outlined frame, caption, visibility toggle and error line around the raw password
 * field passed in as innerTextField.
 */
@Composable
private fun drawPasswordDecoration(
    text: String,
    passwordVisible: Boolean,
    onTogglePasswordVisibility: () -> Unit,
    errorText: String?,
    label: String,
    interactionSource: MutableInteractionSource,
    innerTextField: @Composable () -> Unit
) {
    // Receives the same transformation as the field, so label placement and content layout work
    // from the same shown text the field draws.
    OutlinedTextFieldDefaults.DecorationBox(
        value = label,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        interactionSource = interactionSource,
        isError = false,
        label = { drawPasswordLabel(text) },
        trailingIcon = { drawPasswordToggle(passwordVisible, onTogglePasswordVisibility) },
        supportingText = { drawPasswordErrorText(errorText) },
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = productPriceColor,
            focusedLabelColor = productPriceColor,
            unfocusedLabelColor = searchbar_text_color
        ),
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
        container = { drawPasswordContainer(errorText, interactionSource) }
    )
}

/**
 * Floating caption for the password field; it receives the public `text` argument, not the typed
 * value.
 */
@Composable
private fun drawPasswordLabel(label: String) {
    Text(
        text = label,
        fontSize = 11.sp,
        fontFamily = Type.workSansRegular,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun drawPasswordToggle(passwordVisible: Boolean, onToggle: () -> Unit) {
    // Shows the current state: the visible icon while text is plain, the invisible icon while it
    // is masked.
    val icon =
        if (passwordVisible) ImageVector.vectorResource(R.drawable.ic_password_visible) else ImageVector.vectorResource(
            R.drawable.ic_password_invisible
        )
    // Describes what a tap will do, which is the opposite of the current state.
    val description = if (passwordVisible) "Hide password" else "Show password"
    // Tapping flips the saved visibility flag through onToggle, which recomposes both the field
    // and this icon.
    IconButton(onClick = onToggle) {
        drawVisibilityIcon(icon, description)
    }
}

@Composable
private fun drawVisibilityIcon(vector: ImageVector, description: String) {
    Icon(vector, description)
}

/**
 * Draws nothing when errorText is null, so the supporting slot stays empty in the normal state.
 */
@Composable
private fun drawPasswordErrorText(errorText: String?) {
    if (errorText != null) {
        Text(
            text = errorText,
            color = textFieldErrorContainerColor,
            fontSize = 11.sp,
            fontFamily = Type.workSansRegular,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Background and outline of the password field. Errors show only through the container colour,
 * because isError stays false.
 */
@Composable
private fun drawPasswordContainer(errorText: String?, interactionSource: MutableInteractionSource) {
    // Focused and unfocused use the same colour, so focus changes only the outline:
    // productPriceColor when focused, searchbar_bg otherwise. For example, errorText "Too short"
    // gives the error colour in both states.
    val unfocusedContainerColor = if (errorText != null) textFieldErrorContainerColor else Color.White
    val focusedContainerColor = if (errorText != null) textFieldErrorContainerColor else Color.White
    OutlinedTextFieldDefaults.Container(
        enabled = true,
        isError = false,
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = focusedContainerColor,
            unfocusedContainerColor = unfocusedContainerColor,
            cursorColor = productPriceColor,
            focusedIndicatorColor = productPriceColor,
            unfocusedIndicatorColor = searchbar_bg,
            unfocusedTrailingIconColor = Color.Transparent,
            focusedLabelColor = productPriceColor,
            unfocusedLabelColor = Color.Black
        ),
        shape = RoundedCornerShape(5.dp),
        focusedBorderThickness = 1.dp,
        unfocusedBorderThickness = 1.dp
    )
}

/**
 * Initial visibility flag is false, so the field opens masked.
 */
private fun createPasswordVisibilityState() = mutableStateOf(false)

/**
 * Keyboard handler for the password field; it only runs onDone.
 */
private fun runPasswordAction(onDone: () -> Unit, keyboardActionScope: KeyboardActionScope) {
    onDone()
}

/**
 * Gate between typing and the caller. It forwards the new string only when no limit is set or the
 * length fits. With maxLength 6, "123456" passes, while a pasted "1234567" is dropped whole rather
 * than trimmed, and no callback runs.
 */
private fun onPasswordValueChange(
    maxLength: Int?,
    onValueChange: (String) -> Unit,
    passwordValue: String
) {
    // Deleting down to an empty string always passes whenever maxLength is zero or more, since a
    // length of 0 is within it.
    if (maxLength == null || passwordValue.length <= maxLength) {
        onValueChange(passwordValue)
    }
}

/**
 * General text input that keeps its own TextFieldValue, so cursor and selection survive
 * recomposition, while the caller still receives every accepted string. It starts from `label`,
 * shows `text` as the floating caption and `hint` as placeholder. A clear icon appears while the
 * field is focused and not empty.
 */
@Composable
fun CustomBasicTextField(
    modifier: Modifier,
    text: String,
    label: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    keyboardOptions: KeyboardOptions,
    maxLength: Int? = null,
    errorText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    hint: String? = null,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
    showClear: Boolean = true,
) {
    val interactionSource by remember { mutableStateOf(MutableInteractionSource()) }
    // Focus flag read by the clear icon; onFocusChanged on the field keeps it current.
    var focusState by rememberSaveable { createFocusState() }

    // TextFieldValue.Saver stores both text and selection, so the cursor position survives
    // recreation along with the content.
    var textFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(label))
    }

    // Takes over text that the caller changes from outside
    LaunchedEffect(label) {
        // The comparison matters. When the caller echoes back what the user just typed, the texts
        // match and the local value keeps its cursor; only a real outside change replaces it. A
        // new TextFieldValue(label) carries the default selection at offset zero, so after an
        // outside change the cursor sits at the start.
        if (label != textFieldValue.text) {
            textFieldValue = TextFieldValue(label)
        }
    }

    // Next, Done and Search all end in onDone.
    val keyboardActions = KeyboardActions(
        onNext = { runTextFieldAction(onDone, this) },
        onDone = { runTextFieldAction(onDone, this) },
        onSearch = { runTextFieldAction(onDone, this) }
    )

    val brush = Brush.verticalGradient(
        listOf(
            productPriceColor,
            productPriceColor,
        )
    )

    // A disabled field draws its text in the muted searchbar_text_color.
    val contentTextStyle = TextStyle(
        color = if (enabled) textColorNavyBlue else searchbar_text_color,
        fontSize = 12.sp,
        fontFamily = Type.workSansRegular
    )

    // Accepted edits update the local value and notify the caller, while rejected edits change
    // neither, so the old text stays. The clear action in the decoration sends "" to the caller
    // and resets the local value directly, outside the length check.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            onTextFieldValueChange(maxLength, onValueChange, newValue, state = {
                textFieldValue = it
            })
        },
        modifier = modifier.onFocusChanged { focusState = it.hasFocus },
        enabled = enabled,
        textStyle = contentTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = brush,
        decorationBox = { innerTextField ->
            drawTextFieldContainer(
                text = text,
                value = textFieldValue.text,
                focusState = focusState,
                innerTextField = innerTextField,
                errorText = errorText,
                hint = hint,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                showClear = showClear,
                onClear = {
                    onValueChange("")
                    textFieldValue = TextFieldValue("")
                },
                contentPadding = contentPadding
            )
        }
    )
}

/**
 * Card-entry variant with no local text state. What it shows is rebuilt from `label`, so typed
 * text appears only after the caller passes it back.
 */
@Composable
fun CustomBasicTextFieldForNewCard(
    modifier: Modifier,
    text: String,
    label: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    keyboardOptions: KeyboardOptions,
    maxLength: Int? = null,
    errorText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    hint: String? = null,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
) {
    val interactionSource by remember { mutableStateOf(MutableInteractionSource()) }
    // Focus flag, kept across recreation, that decides whether the clear button is drawn.
    var focusState by rememberSaveable { createNewCardFocusState() }
    // Rebuilt only when label changes. The selection is a cursor at the end of the text; for
    // example, label "1234" gives TextRange(4), so each accepted keystroke leaves the cursor after
    // the last character.
    val newCardTextFieldValue = remember(label) {
        TextFieldValue(label, TextRange(label.length.coerceAtMost(label.length)))
    }

    // Next and Done go to onDone; a Search key is not given a handler here.
    val keyboardActions = KeyboardActions(
        onNext = { runNewCardAction(onDone, this) },
        onDone = { runNewCardAction(onDone, this) }
    )

    val brush = Brush.verticalGradient(
        listOf(
            productPriceColor,
            productPriceColor,
        )
    )

    val contentTextStyle = TextStyle(
        color = if (enabled) textColorNavyBlue else searchbar_text_color,
        fontSize = 12.sp,
        fontFamily = Type.workSansRegular
    )

    // maxLength is checked in onNewCardValueChange, but the decoration's clear button calls
    // onValueChange("") directly.
    BasicTextField(
        value = newCardTextFieldValue,
        onValueChange = { textFieldValue ->
            onNewCardValueChange(
                maxLength,
                onValueChange,
                textFieldValue
            )
        },
        modifier = modifier.onFocusChanged { focusState = it.hasFocus },
        enabled = enabled,
        textStyle = contentTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = brush,
        decorationBox = { innerTextField ->
            drawNewCardContainer(
                text = text,
                value = label,
                focusState = focusState,
                innerTextField = innerTextField,
                errorText = errorText,
                hint = hint,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                onValueChange = onValueChange,
                contentPadding = contentPadding
            )
        }
    )
}

/**
 * Read-only display by default, since enabled defaults to false, with a trailing edit icon that
 * calls onEdit. The caller decides what editing means. The text comes from `label` with the cursor
 * at its end, and `text` is the caption.
 */
@Composable
fun CustomBasicTextFieldNonEditable(
    modifier: Modifier,
    text: String,
    label: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    keyboardOptions: KeyboardOptions,
    maxLength: Int? = null,
    errorText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    hint: String? = null,
    enabled: Boolean = false,
    singleLine: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
    onEdit: () -> Unit = {},
) {
    val interactionSource by remember { mutableStateOf(MutableInteractionSource()) }
    var focusState by rememberSaveable { createNonEditableFocusState() }
    // Rebuilt on every composition, so the shown text always equals `label`, with the cursor after
    // its last character.
    val nonEditableTextFieldValue = TextFieldValue(label, TextRange(label.length))

    // These actions, like maxLength, matter only when the caller passes enabled = true, since a
    // disabled BasicTextField takes no input.
    val keyboardActions = KeyboardActions(
        onNext = { runNonEditableAction(onDone, this) },
        onDone = { runNonEditableAction(onDone, this) }
    )

    val brush = Brush.verticalGradient(
        listOf(
            productPriceColor,
            productPriceColor,
        )
    )

    val contentTextStyle = TextStyle(
        color = if (enabled) textColorNavyBlue else searchbar_text_color,
        fontSize = 12.sp,
        fontFamily = Type.workSansRegular
    )

    // When enabled, edits within maxLength go straight to the caller; the field shows them only
    // after label changes.
    BasicTextField(
        value = nonEditableTextFieldValue,
        onValueChange = { textFieldValue ->
            onNonEditableValueChange(
                maxLength,
                onValueChange,
                textFieldValue
            )
        },
        modifier = modifier.onFocusChanged { focusState = it.hasFocus },
        enabled = enabled,
        textStyle = contentTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = brush,
        decorationBox = { innerTextField ->
            drawNonEditableContainer(
                text = text,
                value = label,
                innerTextField = innerTextField,
                errorText = errorText,
                hint = hint,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                onEdit = onEdit,
                contentPadding = contentPadding
            )
        }
    )
}

/**
 * Decoration for the read-only field: caption, placeholder hint and the edit icon in the trailing
 * slot, over a grey-backed container.
 */
@Composable
private fun drawNonEditableContainer(
    text: String,
    value: String,
    innerTextField: @Composable () -> Unit,
    errorText: String?,
    hint: String?,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    onEdit: () -> Unit,
    contentPadding: PaddingValues
) {
    // The decoration is told enabled = true whatever the field's own flag, so caption and frame
    // use the enabled colour set.
    OutlinedTextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = false,
        label = { drawNonEditableText(text) },
        placeholder = { drawNonEditableHint(hint) },
        trailingIcon = { drawEditIcon(onEdit) },
        colors = OutlinedTextFieldDefaults.colors(
            disabledTextColor = searchbar_text_color,
            cursorColor = productPriceColor,
            focusedLabelColor = productPriceColor,
            unfocusedLabelColor = searchbar_text_color
        ),
        contentPadding = contentPadding,
        container = { drawNonEditableOutline(errorText, interactionSource) }
    )
}

/**
 * One-line caption, so a long caption is cut off instead of wrapping.
 */
@Composable
private fun drawNonEditableText(text: String) {
    Text(
        text = text,
        fontSize = 11.sp,
        fontFamily = Type.workSansRegular,
        maxLines = 1
    )
}

/**
 * Placeholder the decoration box shows for empty content; nothing is drawn when hint is null.
 */
@Composable
private fun drawNonEditableHint(hint: String?) {
    if (hint != null) {
        Text(
            text = hint,
            color = textFieldHintColor,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
        )
    }
}

/**
 * The tint is fixed to productPriceColor. The icon carries its own clickable modifier, so a tap on
 * it runs onEdit.
 */
@Composable
private fun drawEditIcon(onEdit: () -> Unit) {
    val iconTint: Color =
        productPriceColor
    val icon: ImageVector = ImageVector.vectorResource(R.drawable.ic_edit)
    Icon(
        icon,
        "",
        Modifier.clickable(onClick = onEdit),
        iconTint
    )
}

/**
 * Container for the read-only field: grey when unfocused and white when focused, unless errorText
 * is set, which uses the error colour in both states.
 */
@Composable
private fun drawNonEditableOutline(errorText: String?, interactionSource: MutableInteractionSource) {
    // For example, errorText null and unfocused gives transparentGrayBackgroundColor; errorText
    // "Invalid" gives textFieldErrorContainerColor.
    val unfocusedContainerColor = if (errorText != null) textFieldErrorContainerColor else transparentGrayBackgroundColor
    val focusedContainerColor = if (errorText != null) textFieldErrorContainerColor else Color.White
    OutlinedTextFieldDefaults.Container(
        enabled = true,
        isError = false,
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            disabledTextColor = searchbar_text_color,
            focusedContainerColor = focusedContainerColor,
            unfocusedContainerColor = unfocusedContainerColor,
            cursorColor = productPriceColor,
            focusedIndicatorColor = productPriceColor,
            unfocusedIndicatorColor = searchbar_bg,
            unfocusedTrailingIconColor = Color.Transparent,
            focusedLabelColor = productPriceColor,
            unfocusedLabelColor = Color.Black
        ),
        shape = RoundedCornerShape(5.dp),
        focusedBorderThickness = 1.dp,
        unfocusedBorderThickness = 1.dp
    )
}

/**
 * Initial focus flag: unfocused.
 */
private fun createNonEditableFocusState() = mutableStateOf(false)

/**
 * Keyboard handler for the read-only field; it only runs onDone.
 */
private fun runNonEditableAction(
    onDone: () -> Unit,
    keyboardActionScope: KeyboardActionScope
) {
    onDone()
}

/**
 * Same length gate as the other fields, but it takes a TextFieldValue and forwards only its text.
 * A cursor move with unchanged text therefore still calls onValueChange with the same string.
 */
private fun onNonEditableValueChange(
    maxLength: Int?,
    onValueChange: (String) -> Unit,
    textFieldValue: TextFieldValue,
) {
    if (maxLength == null || textFieldValue.text.length <= maxLength) {
        onValueChange(textFieldValue.text)
    }
}

/**
 * Decoration for the card field. It reuses drawTextFieldOutline, so its frame and colours match
 * the general field.
 */
@Composable
private fun drawNewCardContainer(
    text: String,
    value: String,
    focusState: Boolean,
    innerTextField: @Composable () -> Unit,
    errorText: String?,
    hint: String?,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    onValueChange: (String) -> Unit,
    contentPadding: PaddingValues
) {
    // The trailing clear button gets the caller's current value and focus flag. Tapping it sends
    // an empty string straight to the caller.
    OutlinedTextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = false,
        label = { drawNewCardLabel(text) },
        placeholder = { drawNewCardHint(hint) },
        trailingIcon = { drawNewCardClearButton(value, onClear = { onValueChange("") }, focusState = focusState) },
        colors = OutlinedTextFieldDefaults.colors(
            disabledTextColor = searchbar_text_color,
            cursorColor = productPriceColor,
            focusedLabelColor = productPriceColor,
            unfocusedLabelColor = searchbar_text_color
        ),
        contentPadding = contentPadding,
        container = { drawTextFieldOutline(errorText, interactionSource) }
    )
}

/**
 * Draws nothing unless both conditions hold. Focused with value "" shows no icon, and neither does
 * unfocused with "12".
 */
@Composable
private fun drawNewCardClearButton(text: String, onClear: () -> Unit, focusState: Boolean) {
    if (text.isNotEmpty() && focusState) {
        val clearIcon = ImageVector.vectorResource(R.drawable.ic_clear_input)
        Icon(
            clearIcon,
            "",
            Modifier.clickable(onClick = onClear)
        )
    }
}

/**
 * One-line caption for the card field.
 */
@Composable
private fun drawNewCardLabel(text: String) {
    Text(
        text = text,
        fontSize = 11.sp,
        fontFamily = Type.workSansRegular,
        maxLines = 1
    )
}

/**
 * Placeholder for the card field; nothing when hint is null.
 */
@Composable
private fun drawNewCardHint(hint: String?) {
    if (hint != null) {
        Text(
            text = hint,
            color = textFieldHintColor,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
        )
    }
}

/**
 * Initial focus flag for the card field: unfocused.
 */
private fun createNewCardFocusState() = mutableStateOf(false)

/**
 * Keyboard handler for the card field; it only runs onDone.
 */
private fun runNewCardAction(
    onDone: () -> Unit,
    keyboardActionScope: KeyboardActionScope
) {
    onDone()
}

/**
 * Length gate for the card field. Only the text is forwarded, because the cursor is placed again
 * from label at its end.
 */
private fun onNewCardValueChange(
    maxLength: Int?,
    onValueChange: (String) -> Unit,
    textFieldValue: TextFieldValue,
) {
    if (maxLength == null || textFieldValue.text.length <= maxLength) {
        onValueChange(textFieldValue.text)
    }
}

/**
 * Decoration for the general field. `value` is the field's local text, so the clear icon follows
 * what is on screen, not the caller's copy.
 */
@Composable
private fun drawTextFieldContainer(
    text: String,
    value: String,
    focusState: Boolean,
    innerTextField: @Composable () -> Unit,
    errorText: String?,
    hint: String?,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    showClear: Boolean,
    onClear: () -> Unit,
    contentPadding: PaddingValues
) {
    // Uses the same outline as the card field: white container, error colour when errorText is
    // set.
    OutlinedTextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = false,
        label = { drawTextFieldLabel(text) },
        placeholder = { drawHintText(hint) },
        trailingIcon = { drawClearIcon(value, showClear, focusState, onClear) },
        colors = OutlinedTextFieldDefaults.colors(
            disabledTextColor = searchbar_text_color,
            cursorColor = productPriceColor,
            focusedLabelColor = productPriceColor,
            unfocusedLabelColor = searchbar_text_color
        ),
        contentPadding = contentPadding,
        container = { drawTextFieldOutline(errorText, interactionSource) }
    )
}

/**
 * One-line caption for the general field.
 */
@Composable
private fun drawTextFieldLabel(text: String) {
    Text(
        text = text,
        fontSize = 11.sp,
        fontFamily = Type.workSansRegular,
        maxLines = 1
    )
}

/**
 * Draws the clear icon only when all three hold: text not empty, field focused and showClear set.
 * With showClear false it stays hidden even while typing.
 */
@Composable
private fun drawClearIcon(
    text: String,
    showClear: Boolean,
    focusState: Boolean,
    onClear: () -> Unit
) {
    if (text.isNotEmpty() && focusState && showClear) {
        val clearIcon = ImageVector.vectorResource(R.drawable.ic_clear_input)
        Icon(
            clearIcon,
            "",
            Modifier.clickable(onClick = onClear)
        )
    }
}

/**
 * Placeholder for the general field; nothing when hint is null.
 */
@Composable
private fun drawHintText(hint: String?) {
    if (hint != null) {
        Text(
            text = hint,
            color = textFieldHintColor,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
        )
    }
}

/**
 * Outline for the general and card fields. The container is white in both focus states unless
 * errorText is set, so focus changes only the border colour.
 */
@Composable
private fun drawTextFieldOutline(errorText: String?, interactionSource: MutableInteractionSource) {
    val unfocusedContainerColor = if (errorText != null) textFieldErrorContainerColor else Color.White
    val focusedContainerColor = if (errorText != null) textFieldErrorContainerColor else Color.White
    OutlinedTextFieldDefaults.Container(
        enabled = true,
        isError = false,
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            disabledTextColor = searchbar_text_color,
            focusedContainerColor = focusedContainerColor,
            unfocusedContainerColor = unfocusedContainerColor,
            cursorColor = productPriceColor,
            focusedIndicatorColor = productPriceColor,
            unfocusedIndicatorColor = searchbar_bg,
            unfocusedTrailingIconColor = Color.Transparent,
            focusedLabelColor = productPriceColor,
            unfocusedLabelColor = Color.Black
        ),
        shape = RoundedCornerShape(5.dp),
        focusedBorderThickness = 1.dp,
        unfocusedBorderThickness = 1.dp
    )
}

/**
 * Initial focus flag for the general field: unfocused.
 */
private fun createFocusState() = mutableStateOf(false)

/**
 * Keyboard handler for the general field; it only runs onDone.
 */
private fun runTextFieldAction(onDone: () -> Unit, keyboardActionScope: KeyboardActionScope) {
    onDone()
}

/**
 * Both updates run in the same callback, so when the caller echoes the string back as label, the
 * local text already matches and the sync effect leaves the cursor alone. With maxLength 3, typing
 * "d" after "abc" runs neither update, and "abc" stays.
 */
private fun onTextFieldValueChange(
    maxLength: Int?,
    onValueChange: (String) -> Unit,
    textFieldValue: TextFieldValue,
    state: (TextFieldValue) -> Unit
) {
    if (maxLength == null || textFieldValue.text.length <= maxLength) {
        state(textFieldValue)
        onValueChange(textFieldValue.text)
    }
}

/**
 * Search input controlled by `label`. While focused, its text colour and search icon tint switch
 * to productPriceColor. A clear icon appears whenever there is text, and tapping the leading
 * search icon also empties the query.
 */
@Composable
fun CustomSearchTextField(
    modifier: Modifier,
    text: String,
    label: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    keyboardOptions: KeyboardOptions,
    maxLength: Int? = null
) {
    val interactionSource by remember { mutableStateOf(MutableInteractionSource()) }
    // Focus flag, kept across recreation, that drives the text colour and the search icon tint.
    var focusState by rememberSaveable { createSearchFocusState() }

    // All three actions run onDone, so the keyboard's search key submits the query.
    val keyboardActions = KeyboardActions(
        onNext = { runSearchAction(onDone, this) },
        onDone = { runSearchAction(onDone, this) },
        onSearch = { runSearchAction(onDone, this) }
    )

    val brush = Brush.verticalGradient(
        listOf(
            productPriceColor,
            productPriceColor,
        )
    )

    // Matches the leading icon: productPriceColor when focused, tutorialTitleTextColor otherwise.
    val contentTextStyle = TextStyle(
        color = if (focusState) productPriceColor else tutorialTitleTextColor,
        fontSize = 12.sp,
        fontFamily = Type.workSansRegular
    )
    // No visualTransformation is set, so the query is drawn exactly as typed.
    BasicTextField(
        value = label,
        onValueChange = { value ->
            onSearchValueChange(maxLength, onValueChange, value)
        },
        modifier = modifier.onFocusChanged { focusState = it.hasFocus },
        singleLine = true,
        textStyle = contentTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        cursorBrush = brush,
        decorationBox = { innerTextField ->
            drawSearchDecoration(
                text = text,
                focusState = focusState,
                label = label,
                onValueChange = onValueChange,
                interactionSource = interactionSource,
                innerTextField = innerTextField
            )
        }
    )
}

/**
 * Decoration for the search field: search icon leading, clear icon trailing, no placeholder or
 * supporting text.
 */
@Composable
private fun drawSearchDecoration(
    text: String,
    focusState: Boolean,
    label: String,
    onValueChange: (String) -> Unit,
    interactionSource: MutableInteractionSource,
    innerTextField: @Composable () -> Unit
) {
    OutlinedTextFieldDefaults.DecorationBox(
        value = label,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        label = { drawSearchLabel(text) },
        leadingIcon = { drawSearchIcon(onValueChange, focusState) },
        trailingIcon = { drawSearchClearButton(label, onValueChange) },
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = productPriceColor,
            focusedLabelColor = productPriceColor,
            unfocusedLabelColor = searchbar_text_color
        ),
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
        container = { drawSearchContainer(interactionSource) }
    )
}

@Composable
private fun drawSearchLabel(label: String) {
    Text(
        text = label,
        fontSize = 11.sp,
        fontFamily = Type.workSansRegular
    )
}

/**
 * The tint follows focus. Tapping the icon sends an empty string through clearSearchText, the same
 * as the clear button.
 */
@Composable
private fun drawSearchIcon(onValueChange: (String) -> Unit, focusState: Boolean) {
    val iconTint: Color =
        if (focusState) productPriceColor else tutorialTitleTextColor
    val icon: ImageVector = ImageVector.vectorResource(R.drawable.light_icons_search)
    Icon(
        icon,
        "",
        Modifier.clickable(onClick = { clearSearchText(onValueChange) }),
        iconTint
    )
}

/**
 * Shared by both search icons. The empty string goes straight to the caller without passing the
 * length gate.
 */
private fun clearSearchText(onValueChange: (String) -> Unit) {
    onValueChange("")
}

/**
 * Unlike the other clear icons, this one ignores focus: it shows whenever the text is not empty.
 */
@Composable
private fun drawSearchClearButton(text: String, onValueChange: (String) -> Unit) {
    if (text.isNotEmpty()) {
        val icon: ImageVector = ImageVector.vectorResource(R.drawable.ic_clear_input)
        Icon(
            icon,
            "",
            Modifier.clickable(onClick = { clearSearchText(onValueChange) })
        )
    }
}

/**
 * Unfocused, the container and indicator both use searchbar_bg with a 0dp border, so the bar reads
 * as a flat fill. Focused, it turns white with a 1dp productPriceColor border.
 */
@Composable
private fun drawSearchContainer(interactionSource: MutableInteractionSource) {
    OutlinedTextFieldDefaults.Container(
        enabled = true,
        isError = false,
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = searchbar_bg,
            cursorColor = productPriceColor,
            focusedIndicatorColor = productPriceColor,
            unfocusedIndicatorColor = searchbar_bg,
            unfocusedTrailingIconColor = Color.Transparent,
            focusedLabelColor = productPriceColor,
            unfocusedLabelColor = Color.Black
        ),
        shape = RoundedCornerShape(5.dp),
        focusedBorderThickness = 1.dp,
        unfocusedBorderThickness = 0.dp
    )
}

/**
 * Initial focus flag for the search field: unfocused.
 */
private fun createSearchFocusState() = mutableStateOf(false)

/**
 * Keyboard handler for the search field; it only runs onDone.
 */
private fun runSearchAction(onDone: () -> Unit, keyboardActionScope: KeyboardActionScope) {
    onDone()
}

/**
 * Length gate for the search field, working on the plain string value.
 */
private fun onSearchValueChange(
    maxLength: Int?,
    onValueChange: (String) -> Unit,
    value: String
) {
    // With maxLength 20, a 21-character paste is dropped whole instead of being cut to 20, and the
    // field keeps its previous query.
    if (maxLength == null || value.length <= maxLength) {
        onValueChange(value)
    }
}
