/*
 * Holds only the numeric id; Gson skips any other reply fields.
 */
package com.selroren.feature.profile.bugreport

data class XurrentCreateNoteResponse(val id: Long)
