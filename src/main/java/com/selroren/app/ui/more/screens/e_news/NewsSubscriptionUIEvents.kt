/*
 * Sealed event set: each subclass carries one input edit (mail, name, surname, checkbox) or names
 * an action, so a `when` over it can be exhaustive.
 */
package com.selroren.app.ui.more.screens.e_news

sealed class NewsSubscriptionUIEvents {
    data class UpdateMail(val mail: String) : NewsSubscriptionUIEvents()
    data class UpdateName(val name: String) : NewsSubscriptionUIEvents()
    data class UpdateSurname(val surname: String) : NewsSubscriptionUIEvents()
    data class UpdateCheck(val isChecked: Boolean) : NewsSubscriptionUIEvents()
    /**
     * Data objects carry no payload, so one shared instance serves every click.
     */
    data object ContinueClicked : NewsSubscriptionUIEvents()
    data class ChangeBottomSheetState(val value: Boolean) : NewsSubscriptionUIEvents()
    data object PopUpDismiss : NewsSubscriptionUIEvents()
}
