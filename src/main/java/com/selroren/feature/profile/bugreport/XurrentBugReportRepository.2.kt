/*
 * Helpers for Xurrent request notes: one merges a note's two attachment lists without repeats, and
 * the other picks a link for an attachment from its view, then its text, then its key.
 */
package com.selroren.feature.profile.bugreport

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.selroren.app.utils.CrashlyticsUtil
import com.selroren.app.utils.Logger
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Null lists count as empty; noteAttachments entries come first, and a later entry matching an
 * earlier one on id, key and text is dropped even if its view differs.
 */
private fun XurrentRequestNote.allAttachments(): List<XurrentRequestNoteAttachment> =
    (noteAttachments.orEmpty() + attachments.orEmpty()).distinctBy { "${it.id}:${it.key}:${it.text}" }

private fun XurrentRequestNoteAttachment.resolveUri(): String? {
    val raw = view?.trim().orEmpty()
    // A whitespace-only view counts as absent, so text is consulted instead.
    val normalizedLink = raw.ifBlank { text.extractUrlFromText().orEmpty() }
    if (normalizedLink.isNotBlank()) return normalizedLink

    val normalizedKey = key?.trim().orEmpty()
    if (normalizedKey.startsWith("http://") || normalizedKey.startsWith("https://")) {
        return normalizedKey
    }

    return null
}
