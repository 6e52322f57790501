/*
 * Holds the controller and the isNewType flag so that a (slug, categoryCode) callback forwards
 * both strings unchanged to openGuidePlp.
 */
package com.selroren.app.navigation

import androidx.navigation.NavHostController

private class NavHostCallback(
    private val navController: NavHostController,
    private val isNewType: Boolean,
) : (String, String) -> Unit {
    override fun invoke(slug: String, categoryCode: String) {
        openGuidePlp(isNewType, navController, slug, categoryCode)
    }
}
