package com.selroren.app.ui.profile.account_settings.account_permissions

import com.selroren.core.data.request.ConsentData

/*
 * Builds the updated consent list from the existing consents and the four
 * permission toggles.
 *
 * Only existing consents whose key is in {EMAIL, SMS, PHONE, WHATSAPP} are
 * kept; they are copied and their active flag is then set according to the
 * user's toggles. Any other keys are dropped.
 */
object AccountPermissionsConsentMapper {

    private val allowedUserPermissionKeys = setOf("EMAIL", "SMS", "PHONE", "WHATSAPP")

    fun buildUpdatedConsents(
        existingPermissions: Map<String, ConsentData>,
        selections: AccountPermissionSelections,
        whatsappTemplate: ConsentData?,
    ): ArrayList<ConsentData> {
        // Each kept consent is rebuilt as a new ConsentData, so setting active below leaves the
        // caller's map untouched; a null active on an allowed key throws.
        val filteredPermissions = existingPermissions.filterKeys { allowedUserPermissionKeys.contains(it) }
            .mapValues { (_, consent) ->
                ConsentData(consent.id, consent.active!!)
            }.toMutableMap()

        // WHATSAPP is added from the template when it has no existing consent; any other
        // key missing from existing consents is not added, so its toggle is ignored.
        if (whatsappTemplate != null && !filteredPermissions.containsKey("WHATSAPP")) {
            filteredPermissions["WHATSAPP"] = ConsentData(whatsappTemplate.id, false)
        }
        filteredPermissions["EMAIL"]?.active = selections.mailPermission
        filteredPermissions["SMS"]?.active = selections.smsPermission
        filteredPermissions["PHONE"]?.active = selections.callCenterPermission
        filteredPermissions["WHATSAPP"]?.active = selections.whatsappPermission

        return ArrayList(filteredPermissions.values)
    }
}
