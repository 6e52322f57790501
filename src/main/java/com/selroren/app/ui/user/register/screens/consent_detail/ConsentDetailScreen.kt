/*
 * Shows a consent or agreement text as formatted HTML in a vertically scrolling column. The screen
 * turns the type string into an InformationTextType, fetches that text through getConsentText from
 * the InformationManager singleton, and renders the parsed result in a MaterialTextView hosted by
 * AndroidView. A non-null text argument overrides any text that was looked up.
 */
package com.selroren.app.ui.user.register.screens.consent_detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.google.android.material.textview.MaterialTextView
import com.selroren.app.managers.InformationManager
import com.selroren.app.utils.SelrorenConsentTypes
import com.selroren.core.data.model.InformationTextType

@Composable
fun ConsentDetailScreen(type: String? = null, text: String? = null, onBack: () -> Unit = {}) {
    // Starts empty, so an unmatched type with a null text argument renders an empty view.
    var consentText by remember { mutableStateOf("") }

    // This lookup runs on every recomposition. Each matched type string picks exactly one
    // InformationTextType, while any other value, null included, falls back to text or to an empty
    // string.
    when (type) {
        SelrorenConsentTypes.KVKK.type -> consentText = getConsentText(InformationTextType.kvkk)
        SelrorenConsentTypes.MEMBERSHIP.type -> consentText =
            getConsentText(InformationTextType.membershipAgreement)
        SelrorenConsentTypes.PRIVACY_POLICY.type -> consentText =
            getConsentText(InformationTextType.privacyPolicy)
        SelrorenConsentTypes.TEXT_PERMISSION.type -> consentText = getConsentText(InformationTextType.text_permission)
        SelrorenConsentTypes.STAR_CARD_AGREEMENT.type -> consentText =
            getConsentText(InformationTextType.STARCARD)
        SelrorenConsentTypes.STAR_CARD_INFORMATION.type -> consentText =
            getConsentText(InformationTextType.STARCARDCLARIFICATIONTEXT)
        SelrorenConsentTypes.STAR_CARD_EXPLICIT_CONSENT.type -> consentText =
            getConsentText(InformationTextType.STARCARDCONSENTTEXT)
        SelrorenConsentTypes.MAIL.type -> consentText =
            getConsentText(InformationTextType.EMAIL)
        SelrorenConsentTypes.DISTANCE_SALES_AGREEMENT.type -> consentText =
            getConsentText(InformationTextType.distance_sales_agreement)
        SelrorenConsentTypes.DISTANCE_SALE.type -> consentText =
            getConsentText(InformationTextType.distance_sales)
        SelrorenConsentTypes.PRE_INFORMATION_FORM.type -> consentText =
            getConsentText(InformationTextType.PRE_INFORMATION_FORM)
        else -> consentText = text ?: ""
    }
    // Example: type KVKK with text "<b>Hi</b>" shows a bold "Hi" rather than the kvkk consent,
    // because text wins here.
    val displayText = text ?: consentText
    // Legacy mode separates block-level elements such as paragraphs with blank lines.
    val spanned = HtmlCompat.fromHtml(displayText, HtmlCompat.FROM_HTML_MODE_LEGACY)

    Column(
        Modifier
            .fillMaxSize()
            .padding(top = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The factory builds the view once, and update puts the latest spanned text on it after
        // each recomposition.
        AndroidView(
            factory = { ctx -> MaterialTextView(ctx) },
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 100.dp),
            update = { view -> view.text = spanned }
        )
    }
}

/**
 * Returns an empty string when the manager has no consent for this type or that consent's
 * description is null.
 */
fun getConsentText(consentType: InformationTextType): String =
    InformationManager.getInstance().getConsent(consentType)?.description ?: ""
