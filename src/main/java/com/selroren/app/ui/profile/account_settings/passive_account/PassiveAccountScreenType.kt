/*
 * The two steps that the deactivation screen switches between.
 */
package com.selroren.app.ui.profile.account_settings.passive_account

enum class PassiveAccountScreenType {
    WARNING, INPUT
}
