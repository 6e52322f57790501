/*
 * Update body; snake_case property names serialize unchanged as JSON keys.
 */
package com.selroren.feature.profile.bugreport

data class XurrentUpdateRequest(
    val member_id: Long,
    val agile_board_column_id: Long
)
