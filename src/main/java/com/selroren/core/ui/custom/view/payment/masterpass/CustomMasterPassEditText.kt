/*
 * Wraps an inflated MasterPass input layout in a Compose AndroidView and shows one of its three
 * fields (card number, CVV or SMS PIN), chosen by the type. createMasterPassView runs once: it
 * inflates the layout, reveals the chosen field, wires focus and text listeners and opens the
 * keyboard. bindMasterPassView runs on each update: it refreshes the label and stores the error
 * flag in the root view's tag. The listeners and the binder all read that tag and call
 * applyMasterPassInputStyle, which picks the label color and the field border, then moves the
 * label between its inline and floating positions.
 */
package com.selroren.core.ui.custom.view.payment.masterpass

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import pelriren.masterpass.attributes.MasterPassEditText
import com.selroren.core.resources.R
import com.selroren.core.ui.utils.openSoftKeyboard
import kotlin.math.roundToInt

private const val INLINE_LABEL_TEXT_SIZE_SP = 11f
private const val FLOATING_LABEL_TEXT_SIZE_SP = 11f

@Composable
fun CustomMasterPassEditText(
    modifier: Modifier = Modifier,
    errorText: String? = null,
    type: MASTERPASS_EDITTEXT_TYPE,
    onValueChange: (MasterPassEditText) -> Unit,
    textLabelInput: String? = null
) {
    // The listeners keep the onValueChange given at creation, while update only refreshes the
    // label text and the error flag.
    AndroidView(
        modifier = modifier,
        factory = { context -> createMasterPassView(type, errorText, onValueChange, context) },
        update = { view -> bindMasterPassView(type, textLabelInput, errorText, view) },
    )
}

private fun createMasterPassView(
    type: MASTERPASS_EDITTEXT_TYPE,
    errorText: String?,
    onValueChange: (MasterPassEditText) -> Unit,
    context: Context
): View {

    // Inflated with no parent, so the AndroidView supplies the layout params.
    val rootView = LayoutInflater.from(context).inflate(R.layout.compose_view_masterpass_edittext, null, false)
    // All three fields exist in the layout, and only the one matching type is made visible below;
    // the others keep their layout visibility.
    val cardNumberEditText: MasterPassEditText = rootView.findViewById(R.id.edtMasterPassCardNumber)!!
    val cvvEditText: MasterPassEditText = rootView.findViewById(R.id.edtMasterPassCardCVV)!!
    val pinEditText: MasterPassEditText = rootView.findViewById(R.id.edtMasterPassSmsPin)!!
    val labelView: TextView = rootView.findViewById(R.id.txtInputLabel)!!
    val inputView: MasterPassEditText = when (type) {
        MASTERPASS_EDITTEXT_TYPE.CARD_NO -> {
            cardNumberEditText.visibility = View.VISIBLE
            cardNumberEditText
        }
        MASTERPASS_EDITTEXT_TYPE.CVV -> {
            cvvEditText.visibility = View.VISIBLE
            cvvEditText
        }
        MASTERPASS_EDITTEXT_TYPE.SMS_PIN -> {
            pinEditText.visibility = View.VISIBLE
            pinEditText
        }
    }

    // A null or empty errorText leaves the layout's label text; bindMasterPassView may later
    // replace it with the placeholder.
    if (!errorText.isNullOrEmpty()) {
        labelView.text = errorText
    }

    // The root view's tag holds the current error state
    rootView.tag = false

    inputView.apply {
        // Losing focus reports the field, so the caller sees its value once the user leaves it.
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val hasError = (rootView.tag as? Boolean) == true
            applyMasterPassInputStyle(context, labelView, this, hasError, hasFocus, type)
            if (!hasFocus) {
                onValueChange(this)
            }
        }

        // Every edit restyles the field from the current focus and error flag, then reports the
        // field.
        setTextChangeListener {
            val hasError = (rootView.tag as? Boolean) == true
            applyMasterPassInputStyle(context, labelView, this, hasError, this.hasFocus(), type)
            onValueChange(this)
        }
    }

    openSoftKeyboard(context, inputView)
    return rootView
}

private fun bindMasterPassView(
    type: MASTERPASS_EDITTEXT_TYPE,
    placeHolderText: String? = null,
    errorText: String? = null,
    view: View
) {
    val labelView: TextView = view.findViewById(R.id.txtInputLabel)!!
    // Must pick the same field as the factory did for this type, or the styling lands on a hidden
    // view.
    val inputView: MasterPassEditText = when (type) {
        MASTERPASS_EDITTEXT_TYPE.CARD_NO -> view.findViewById(R.id.edtMasterPassCardNumber)!!
        MASTERPASS_EDITTEXT_TYPE.CVV -> view.findViewById(R.id.edtMasterPassCardCVV)!!
        MASTERPASS_EDITTEXT_TYPE.SMS_PIN -> view.findViewById(R.id.edtMasterPassSmsPin)!!
    }

    // A null or empty placeholder keeps whatever label is already shown, such as the error text
    // set at creation.
    if (!placeHolderText.isNullOrEmpty()) {
        labelView.text = placeHolderText
    }

    // Any non-null errorText, even an empty one, sets the error flag that the listeners read from
    // the tag.
    val hasError = errorText != null
    view.tag = hasError

    applyMasterPassInputStyle(view.context, labelView, inputView, hasError, inputView.hasFocus(), type)
}

private fun applyMasterPassInputStyle(
    context: Context,
    labelView: TextView,
    inputView: MasterPassEditText,
    hasError: Boolean,
    hasFocus: Boolean,
    masterpassEdittextType: MASTERPASS_EDITTEXT_TYPE
) {
    // SMS_PIN always floats. An empty, unfocused CARD_NO stays inline, and typing one digit floats
    // it.
    val shouldFloatLabel = hasFocus || !inputView.text.isNullOrEmpty() || masterpassEdittextType == MASTERPASS_EDITTEXT_TYPE.SMS_PIN
    // A floating label with an error, or a focused field, gets the first color. An inline label
    // gets the second color even when there is an error.
    val textColor = if (shouldFloatLabel && (hasError || hasFocus)) {
        Color.parseColor("#fa5373")
    } else {
        Color.parseColor("#81819b")
    }

    when {
        // The error border wins over the focus border when both apply.
        hasError -> {
            labelView.setTextColor(textColor)
            inputView.background = ContextCompat.getDrawable(context, R.drawable.boarder_error_background)
        }

        hasFocus -> {
            labelView.setTextColor(textColor)
            inputView.background = ContextCompat.getDrawable(context, R.drawable.boarder)
        }

        else -> {
            labelView.setTextColor(textColor)
            inputView.background = ContextCompat.getDrawable(context, R.drawable.boarder_passive)
        }
    }

    updateMasterPassLabelPosition(context, labelView, shouldFloatLabel)
}

private fun updateMasterPassLabelPosition(
    context: Context,
    labelView: TextView,
    shouldFloatLabel: Boolean
) {
    // The inline offset is 22dp: at density 2.0 that is 44px down, and a floating label sits at 0.
    val translationY = if (shouldFloatLabel) 0f else context.dpToPx(22f).toFloat()
    labelView.animate()
        .translationY(translationY)
        .setDuration(150)
        .start()
    labelView.textSize = if (shouldFloatLabel) FLOATING_LABEL_TEXT_SIZE_SP else INLINE_LABEL_TEXT_SIZE_SP
    labelView.setBackgroundColor(if (shouldFloatLabel) Color.parseColor("#ffffff") else Color.TRANSPARENT)
}

/**
 * Multiplies by the screen density and rounds to the nearest pixel, so 1.5dp at density 1.0 gives
 * 2.
 */
fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()

/**
 * The icon is left unchanged unless the input is a password type; passwordOn shows the invisible
 * icon.
 */
fun passwordIconUpdate(imageView: ImageView, passwordOn: Boolean, isInputPasswordType: Boolean) {
    if (isInputPasswordType) {
        if (passwordOn) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.ic_password_invisible))
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.ic_password_visible))
        }
    }
}
