/*
 * Names the selection lists a profile-information drawer can show.
 */
package com.selroren.app.ui.profile.account_settings.profile

enum class ProfileInformationDrawerType {
    GENDER,
    CITY,
    TOWN,
    PROFESSION,
    NATIONALITY
}
