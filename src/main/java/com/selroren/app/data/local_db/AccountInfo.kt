/*
 * Holds a student's id, name and grade, with the id defaulting to zero when omitted.
 */
package com.selroren.app.data.local_db

data class AccountInfo(
    var studentId: Int = 0,
    var studentName: String,
    var studentGrade: Int
)
