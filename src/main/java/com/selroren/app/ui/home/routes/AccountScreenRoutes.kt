/*
 * Groups route names as distinct string constants so callers share one spelling for each.
 */
package com.selroren.app.ui.home.routes

object AccountScreenRoutes {
    const val AccountRoute = "account"
    const val AccountNavHostRoute = "account_host"
    const val AccountPointsRoute = "account_points_host"
    const val AccountPointsMovementsRoute = "account_points_movements_host"
    const val AccountPointsDetailRoute = "account_points_detail_route"
    const val BackPressed = "back_pressed"
}
