/*
 * Talks to the Xurrent REST API, S3-style attachment storage and a chat webhook to file bug
 * reports and network debug reports. A submission resolves request ids from the selection or from
 * the app version name, and gathers context fields from Crashlytics key data. It then uploads the
 * attachments to storage and adds one note per request with those uploads. Next it polls the notes
 * for shareable attachment links, posts a MessageCard to the webhook, and moves each request to a
 * bug-fix column. Each step reports its progress through logFlow, and HTTP failures are logged
 * through logHttpFailure before they are thrown.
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
 * Joins both attachment lists of a note and treats a null list as empty. Duplicates are kept;
 * callers remove duplicate links afterwards.
 */
private fun XurrentRequestNote.allAttachments(): List<XurrentRequestNoteAttachment> {
    return (attachments.orEmpty() + noteAttachments.orEmpty())
}

/**
 * Returns the first trimmed, non-blank value in the order uri, url, href, downloadUri,
 * downloadUrl, or null when all of them are blank or missing.
 */
private fun XurrentRequestNoteAttachment.resolveUri(): String? {
    return listOf(uri, url, href, downloadUri, downloadUrl)
        .firstNotNullOfOrNull { it?.trim()?.takeIf(String::isNotBlank) }
}

@Singleton
class XurrentBugReportRepository @Inject constructor(
    private val api: XurrentApi,
    private val uploadClient: OkHttpClient,
    private val config: XurrentConfig
) {

    companion object {
        private const val REPO_TAG = "BugReportRepo"
        private const val BUGFIX_COLUMN_NAME = "Bugfix"
        private const val LAST_RESPONSE_FILE_NAME = "last_service_response.txt"
        /**
         * A last response body longer than this many characters is written to a text attachment
         * instead of being dropped.
         */
        private const val INLINE_RESPONSE_LIMIT = 900
        /**
         * Allows up to 8 link lookups with 1000 ms between them, so at most 7 delays, about 7 s of
         * waiting, plus the time of the calls.
         */
        private const val SHARABLE_URI_MAX_RETRY = 8
        private const val SHARABLE_URI_RETRY_DELAY_MS = 1000L
        /**
         * Group 2 is the numeric request id. For example, a version name containing
         * "Feature/4521-login" yields 4521. The match ignores case but needs a hyphen right after
         * the digits.
         */
        private val FEATURE_BRANCH_REQUEST_REGEX = Regex("(feature|bugfix|hotfix)/(\\d+)-", RegexOption.IGNORE_CASE)
    }

    /**
     * Ids are deduplicated, and an id whose lookup fails maps to an empty string instead of being
     * dropped, so every distinct input id has a key.
     */
    suspend fun fetchRequestNames(requestIds: List<Long>): Map<Long, String> = withContext(Dispatchers.IO) {
        requestIds.distinct().associateWith { requestId ->
            fetchSingleRequestName(requestId).orEmpty()
        }
    }

    /**
     * Returns the trimmed subject capped at 120 characters. Any failure, including a non-success
     * response, is logged and becomes null.
     */
    private suspend fun fetchSingleRequestName(requestId: Long): String? =
        runCatching {
            val response = api.getRequestDetails(
                requestId,
                authorizationHeader(),
                config.accountId
            )
            if (!response.isSuccessful || response.body() == null) {
                throw HttpException(response)
            }
            response.body()?.subject?.trim()?.takeIf { it.isNotBlank() }?.take(120)
        }.onFailure { throwable ->
            Logger.e(throwable)
        }.getOrNull()

    /**
     * Sequential submission flow. Every exception inside is caught, logged by message and returned
     * as a failure. The order of steps is uploads, then notes, then link polling, then the
     * webhook, then the request updates.
     */
    suspend fun submitBugReport(
        context: Context,
        description: String,
        attachments: List<BugReportAttachment>,
        selectedRequestIds: List<Long>
    ): Result<BugReportSubmitResult> = withContext(Dispatchers.IO) {
        runCatching {
            val requestIds = resolveRequestIds(context, selectedRequestIds)
            // An empty id list fails here, before any upload or note is created.
            if (requestIds.isEmpty()) {
                error("Bug report also needs at least one selected request.")
            }

            val contextEntries = buildCrashlyticsEntries(context)

            logFlow("submit start requests=$requestIds attachments=${attachments.size}")

            val uploadedAttachments = if (attachments.isEmpty()) {
                emptyList()
            } else {
                val storageResponse = getStorage()
                attachments.map { uploadAttachment(context, storageResponse, it) }
            }

            // The long-response file is uploaded with its own storage fetch, after the user's
            // attachments.
            val longResponseAttachment = createLongResponseAttachmentIfNeeded(context)
            val collectedAttachments = attachments.toMutableList()
            longResponseAttachment?.let { collectedAttachments += it }

            val uploadedWithLongResponseAttachment = if (longResponseAttachment == null) {
                uploadedAttachments
            } else {
                val storageResponse = getStorage()
                uploadedAttachments + listOf(uploadAttachment(context, storageResponse, longResponseAttachment))
            }

            // One note per request, created one at a time with the same uploaded attachments. A
            // failed note throws and stops the remaining requests.
            val noteIds = requestIds.map { requestId ->
                createXurrentNote(
                    requestId = requestId,
                    description = description,
                    contextEntries = contextEntries,
                    uploadedAttachments = uploadedWithLongResponseAttachment
                )
            }

            logFlow("submit notes created noteIds=$noteIds")

            // Each note belongs to the request it was created on
            val sharableUris = requestIds.zip(noteIds).map { (requestId, noteId) ->
                async {
                    fetchSharableAttachmentUrisWithRetry(
                        requestId = requestId,
                        noteId = noteId,
                        uploadedKeys = uploadedWithLongResponseAttachment.map { it.key }.toSet()
                    )
                }
            }.awaitAll().flatten().distinct()

            // Unlike the lambda path, a webhook error here fails the whole result, and it happens
            // before the request updates, so the notes exist but the requests are not moved.
            sendTeamsNotification(
                requestIds = requestIds,
                description = description,
                contextEntries = contextEntries,
                sharableUris = sharableUris,
                uploadedAttachments = uploadedWithLongResponseAttachment,
                originalAttachments = collectedAttachments
            )

            requestIds.forEach { requestId -> updateRequestAssignmentAndColumn(requestId) }
            // Calling first() is safe because an empty list was rejected earlier.
            val taskLink = requestIdToLink(requestIds.first())
            logFlow("submit success taskLink=$taskLink")

            BugReportSubmitResult(
                createdNoteCount = noteIds.size,
                requestCount = requestIds.size
            )
        }.onFailure { throwable ->
            logFlow("submit failure=${throwable.message.orEmpty()}")
        }
    }

    /**
     * Builds the link for the first positive id, or returns null when there is none.
     */
    fun getTaskLink(requestIds: List<Long>): String? = requestIds.firstOrNull { it > 0L }?.let(::requestIdToLink)

    /**
     * Posts a MessageCard that describes one captured HTTP call to the webhook. A missing webhook
     * URL or a non-success response fails the Result.
     */
    suspend fun sendNetworkDebugReportToTeams(
        context: Context,
        requestUrl: String,
        requestMethod: String,
        requestPath: String,
        requestHeaders: List<String>,
        requestBody: String,
        responseInfo: String,
        durationMs: Long,
        curlCommand: String
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            if (config.teamsWebhookUrl.isBlank()) {
                error("Teams webhook URL is missing.")
            }

            val contextEntries = buildCrashlyticsEntries(context)
            val facts = JSONArray().apply {
                put(JSONObject().put("name", "HTTP Method").put("value", requestMethod.ifBlank { "-" }))
                put(JSONObject().put("name", "Path").put("value", requestPath.ifBlank { "-" }))
                // A negative duration is shown as "-" instead of a number.
                put(JSONObject().put("name", "Duration").put("value", if (durationMs >= 0L) "${durationMs} ms" else "-"))
                put(JSONObject().put("name", "URL").put("value", requestUrl.ifBlank { "-" }))
                put(JSONObject().put("name", "Header Count").put("value", requestHeaders.size.toString()))
                put(JSONObject().put("name", "Sent At").put("value", nowUtc()))
                contextEntries.forEach { (name, value) ->
                    put(JSONObject().put("name", name).put("value", value))
                }
            }

            // Each section is trimmed and capped so the card stays bounded: 1000 characters for
            // the response, 2000 for the body and headers, and 8000 for the cURL command.
            val responseText = responseInfo.trim().ifBlank { "-" }.take(1000)
            val requestBodyText = requestBody.trim().ifBlank { "empty" }.take(2000)
            val requestHeadersText = requestHeaders.joinToString("\n").ifBlank { "-" }.take(2000)
            val curlText = curlCommand.trim().ifBlank { "-" }.take(8000)
            val text = buildString {
                append("Response: ").append(responseText).append("\n\n")
                append("Request Headers:\n").append(requestHeadersText).append("\n\n")
                append("Request Body:\n").append(requestBodyText).append("\n\n")
                append("cURL:\n").append(curlText)
            }

            val payload = JSONObject()
                .put("@type", "MessageCard")
                .put("@context", "http://schema.org/extensions")
                .put("themeColor", "D32F2F")
                .put("summary", "Lumira Network Bug Report")
                .put(
                    "sections",
                    JSONArray().put(
                        JSONObject()
                            .put("activityTitle", "Lumira Network Bug Report")
                            .put("facts", facts)
                            .put("text", text)
                    )
                )

            val notify = okhttp3.Request.Builder()
                .url(config.teamsWebhookUrl)
                .post(payload.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            // use() closes the response. A non-success response logs its body and throws an
            // IOException, which runCatching turns into a failure.
            FirebasePerfOkHttpClient.execute(uploadClient.newCall(notify)).use { response ->
                if (!response.isSuccessful) {
                    logHttpFailure("networkDebugTeamsWebhook", response.code, response.body?.string())
                    throw IOException("Teams notification failed (${response.code})")
                }
            }
            logFlow("network debug teams webhook success method=$requestMethod path=$requestPath")
        }.onFailure { Logger.e(it) }
    }

    /**
     * Creates a note on one request and returns its id. Upload sizes are sent as strings, and the
     * inline flag marks images. A non-success response or an empty body throws HttpException.
     */
    private suspend fun createXurrentNote(
        requestId: Long,
        description: String,
        contextEntries: List<Pair<String, String>>,
        uploadedAttachments: List<UploadedAttachment>
    ): Long {
        val noteAttachments = uploadedAttachments.map {
            XurrentNoteAttachment(
                it.key,
                it.sizeBytes.toString(),
                it.inline
            )
        }
        // The same attachment list fills both attachment parameters of the request.
        val request = XurrentCreateNoteRequest(
            buildNoteText(description, contextEntries, uploadedAttachments),
            noteAttachments,
            noteAttachments,
            false
        )

        val inlineCount = noteAttachments.count { it.inline == true }
        logFlow(
            "create note requestId=$requestId attachments=${noteAttachments.size} inline=$inlineCount"
        )

        val response = api.createRequestNote(
            requestId,
            authorizationHeader(),
            config.accountId,
            request
        )
        if (!response.isSuccessful || response.body() == null) {
            logHttpFailure("createRequestNote", response.code(), response.errorBody()?.string())
            throw HttpException(response)
        }

        // The !! cannot fail because a null body was rejected above.
        val noteId = response.body()!!.id
        logFlow("create note success requestId=$requestId noteId=$noteId")
        return noteId
    }

    /**
     * Calls fetchSharableAttachmentUris until it returns links. Any exception counts as an empty
     * attempt. There is no delay after the last attempt; for example, links that first appear on
     * the third try cost two delays, about 2 s. An empty list comes back when all 8 attempts find
     * nothing.
     */
    private suspend fun fetchSharableAttachmentUrisWithRetry(
        requestId: Long,
        noteId: Long,
        uploadedKeys: Set<String>
    ): List<String> {
        repeat(SHARABLE_URI_MAX_RETRY) { attemptIndex ->
            val uris = runCatching {
                fetchSharableAttachmentUris(
                    requestId = requestId,
                    noteId = noteId,
                    uploadedKeys = uploadedKeys
                )
            }.getOrDefault(emptyList())

            if (uris.isNotEmpty()) return uris

            logFlow("fetch sharable uris retry attempt=${attemptIndex + 1}/$SHARABLE_URI_MAX_RETRY requestId=$requestId noteId=$noteId")
            if (attemptIndex < SHARABLE_URI_MAX_RETRY - 1) {
                delay(SHARABLE_URI_RETRY_DELAY_MS)
            }
        }

        return emptyList()
    }

    /**
     * Tries three sources in turn: the single note, then the same note found in the request's full
     * note list, then matching by upload key across all notes. Only a failed list call throws; the
     * retry loop absorbs that.
     */
    private suspend fun fetchSharableAttachmentUris(
        requestId: Long,
        noteId: Long,
        uploadedKeys: Set<String>
    ): List<String> {
        val singleNoteUris = runCatching {
            val response = api.getRequestNote(
                requestId,
                noteId,
                authorizationHeader(),
                config.accountId
            )
            if (response.isSuccessful && response.body() != null) {
                val note = response.body()!!
                val uris = note.allAttachments().mapNotNull { it.resolveUri() }.distinct()
                logFlow("getRequestNote requestId=$requestId noteId=$noteId noteAttachments=${note.noteAttachments.orEmpty().size} attachments=${note.attachments.orEmpty().size} uris=${uris.size}")
                uris
            } else {
                logHttpFailure("getRequestNote", response.code(), response.errorBody()?.string())
                emptyList()
            }
        }.getOrElse { throwable ->
            logFlow("getRequestNote exception requestId=$requestId noteId=$noteId error=${throwable.message}")
            emptyList()
        }

        if (singleNoteUris.isNotEmpty()) return singleNoteUris

        // Fall back to the full note list when the single note has no resolvable links yet
        val response = api.getRequestNotes(
            requestId,
            authorizationHeader(),
            config.accountId
        )
        if (!response.isSuccessful || response.body() == null) {
            logHttpFailure("getRequestNotes", response.code(), response.errorBody()?.string())
            throw HttpException(response)
        }

        val notes = response.body().orEmpty()
        // Only the first 10 note ids are logged, to keep the log line short.
        val noteIds = notes.take(10).joinToString { it.id.toString() }
        logFlow("getRequestNotes requestId=$requestId notesCount=${notes.size} noteIds=$noteIds")
        val sharableFromNote = notes
            .firstOrNull { it.id == noteId }
            ?.allAttachments()
            .orEmpty()
            .mapNotNull { it.resolveUri() }
            .distinct()

        if (sharableFromNote.isNotEmpty()) {
            logFlow("fetch sharable uris matched by noteId=$noteId count=${sharableFromNote.size}")
            return sharableFromNote
        }

        val allNoteAttachments = notes.flatMap { it.allAttachments() }
        // Attachments without a key or a link are dropped. Keys are trimmed, and with duplicate
        // keys, toMap keeps the last note's link.
        val keyMap = allNoteAttachments
            .mapNotNull { attachment ->
                val key = attachment.key?.trim().orEmpty()
                val uri = attachment.resolveUri()
                if (key.isBlank() || uri.isNullOrBlank()) null else key to uri
            }
            .toMap()

        // The result follows the iteration order of uploadedKeys, and keys without a matching link
        // are skipped.
        return uploadedKeys.mapNotNull { keyMap[it] }
            .distinct()
            .also { uris ->
                logFlow("fetch sharable uris fallback by key noteId=$noteId uploadedKeys=${uploadedKeys.size} resolved=${uris.size}")
            }
    }

    /**
     * Performs an S3-style POST form upload with the signed fields from the storage response.
     * Providers other than S3 fail with IllegalStateException. The file part is added last, as S3
     * POST uploads expect.
     */
    @Throws(IOException::class)
    private fun uploadAttachment(
        context: Context,
        storage: XurrentStorageResponse,
        attachment: BugReportAttachment
    ): UploadedAttachment {
        val s3 = storage.s3 ?: error("Unsupported storage provider: ${storage.provider}")
        val bytes = readBytes(context, attachment.uriString)
        // Fills the filename placeholder in the key template. For example,
        // "uploads/ab/${filename}" with "shot.png" becomes "uploads/ab/shot.png".
        val resolvedKey = s3.key.replace("\${filename}", attachment.fileName)
        logFlow("upload start file=${attachment.fileName} mime=${attachment.mimeType} size=${attachment.sizeBytes} resolvedKey=$resolvedKey")
        val multipart = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("Content-Type", attachment.mimeType)
            .addFormDataPart("acl", s3.acl)
            .addFormDataPart("key", resolvedKey)
            .addFormDataPart("policy", s3.policy)
            .addFormDataPart("success_action_status", s3.successActionStatus.toString())
            .addFormDataPart("x-amz-server-side-encryption", s3.xAmzServerSideEncryption)
            .addFormDataPart("x-amz-algorithm", s3.xAmzAlgorithm)
            .addFormDataPart("x-amz-credential", s3.xAmzCredential)
            .addFormDataPart("x-amz-date", s3.xAmzDate)
            .addFormDataPart("x-amz-signature", s3.xAmzSignature)
            .addFormDataPart(
                "file",
                attachment.fileName,
                bytes.toRequestBody(attachment.mimeType.toMediaTypeOrNull())
            )
            .build()

        val uploadRequest = okhttp3.Request.Builder()
            .url(storage.uploadUri)
            .post(multipart)
            .build()
        FirebasePerfOkHttpClient.execute(uploadClient.newCall(uploadRequest)).use { response ->
            if (!response.isSuccessful) {
                logHttpFailure("uploadAttachment", response.code, response.body?.string())
                throw IOException("Attachment upload failed (${response.code})")
            }
            val xml = response.body?.string().orEmpty()
            val uploadedKey = extractTag(xml, "Key").ifBlank { resolvedKey }
            val locationFromXml = extractTag(xml, "Location")
            logFlow("upload success file=${attachment.fileName} key=$uploadedKey locationPresent=${locationFromXml.isNotBlank()}")
            return UploadedAttachment(
                uploadedKey,
                attachment.sizeBytes,
                attachment.mimeType.startsWith("image/"),
                locationFromXml
            )
        }
    }

    /**
     * Posts the bug-report card. With no webhook URL it returns without doing anything. The
     * attachment section uses normalized shareable links if any are left, otherwise the uploaded
     * keys, otherwise the names of the selected files, otherwise nothing.
     */
    @Throws(IOException::class, JSONException::class)
    private fun sendTeamsNotification(
        requestIds: List<Long>,
        description: String,
        contextEntries: List<Pair<String, String>>,
        sharableUris: List<String>,
        uploadedAttachments: List<UploadedAttachment>,
        originalAttachments: List<BugReportAttachment>
    ) {
        if (config.teamsWebhookUrl.isBlank()) return

        // Links outside the attachment storage host are removed here, so the section can fall back
        // to keys even when the polling found links.
        val teamsSharableUris = sharableUris
            .mapNotNull(::normalizeTeamsAttachmentUri)
            .distinct()

        val facts = JSONArray().apply {
            put(JSONObject().put("name", "Request IDs").put("value", requestIds.joinToString(", ").ifBlank { "-" }))
            // Puts one task link per line, in the same order as the ids.
            put(JSONObject().put("name", "Task Links").put("value", requestIds.joinToString("\n") { requestIdToLink(it) }.ifBlank { "-" }))
            put(JSONObject().put("name", "Attachments").put("value", originalAttachments.size.toString()))
            contextEntries.forEach { (name, value) ->
                put(JSONObject().put("name", name).put("value", value))
            }
        }

        val attachmentText = buildString {
            if (teamsSharableUris.isNotEmpty()) {
                logFlow("teams payload uses sharableUris count=${teamsSharableUris.size}")
                append("\n\nAttachments:\n")
                teamsSharableUris.forEachIndexed { index, attachmentUri ->
                    append("${index + 1}. $attachmentUri\n")
                }
            } else if (uploadedAttachments.isNotEmpty()) {
                logFlow("teams payload no sharable uri; fallback to keys count=${uploadedAttachments.size}")
                append("\n\nUploaded Attachment Keys:\n")
                uploadedAttachments.forEach {
                    append("- ${it.key}\n")
                }
            } else if (originalAttachments.isNotEmpty()) {
                append("\n\nSelected Files:\n")
                originalAttachments.forEach {
                    append("- ${it.fileName} (${it.mimeType})\n")
                }
            }
        }

        val payload = JSONObject()
            .put("@type", "MessageCard")
            .put("@context", "http://schema.org/extensions")
            .put("themeColor", "E53935")
            .put("summary", "Lumira Bug Report")
            .put(
                "sections",
                JSONArray().put(
                    JSONObject()
                        .put("activityTitle", "Lumira Bug Report")
                        .put("facts", facts)
                        .put(
                            "text",
                            "Description: ${description.trim().ifBlank { "-" }}$attachmentText"
                        )
                )
            )

        val webhook = okhttp3.Request.Builder()
            .url(config.teamsWebhookUrl)
            .post(payload.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        FirebasePerfOkHttpClient.execute(uploadClient.newCall(webhook)).use { response ->
            if (!response.isSuccessful) {
                logHttpFailure("teamsWebhook", response.code, response.body?.string())
                throw IOException("Teams notification failed (${response.code})")
            }
            logFlow("teams webhook success requestIds=$requestIds")
        }
    }

    /**
     * Skipped unless both the assignee id and the board id are positive. Columns are fetched again
     * for each request, and a missing "Bugfix" column skips the update without an error.
     */
    private suspend fun updateRequestAssignmentAndColumn(requestId: Long) {
        if (config.bugfixAssigneeMemberId <= 0L || config.activeAgileBoardId <= 0L) return

        val columnId = resolveAgileBoardColumnId(BUGFIX_COLUMN_NAME) ?: return
        val response = api.updateRequest(
            requestId,
            authorizationHeader(),
            config.accountId,
            XurrentUpdateRequest(
                config.bugfixAssigneeMemberId,
                columnId
            )
        )
        if (!response.isSuccessful) {
            logHttpFailure("updateRequest", response.code(), response.errorBody()?.string())
            throw HttpException(response)
        }
    }

    /**
     * Compares names after trimming, collapsing whitespace and lowercasing. For example, "  BugFix
     * " matches "Bugfix", but "Bug Fix" does not.
     */
    private suspend fun resolveAgileBoardColumnId(columnName: String): Long? {
        val response = api.getAgileBoardColumns(
            config.activeAgileBoardId,
            authorizationHeader(),
            config.accountId
        )
        if (!response.isSuccessful || response.body() == null) {
            logHttpFailure("getAgileBoardColumns", response.code(), response.errorBody()?.string())
            throw HttpException(response)
        }

        val normalizedColumnName = columnName.normalizeColumnName()
        val columnId = response.body().orEmpty()
            .firstOrNull { it.name.normalizeColumnName() == normalizedColumnName }
            ?.id

        if (columnId == null) {
            logFlow("agile board column not found boardId=${config.activeAgileBoardId} columnName=$columnName")
        }
        return columnId
    }

    /**
     * Fetches the upload target and signed fields, logs the provider details and throws
     * HttpException on a non-success response or an empty body.
     */
    private suspend fun getStorage(): XurrentStorageResponse {
        val response = api.getAttachmentStorage(
            authorizationHeader(),
            config.accountId
        )
        if (!response.isSuccessful || response.body() == null) {
            logHttpFailure("getAttachmentStorage", response.code(), response.errorBody()?.string())
            throw HttpException(response)
        }
        response.body()?.let { storage ->
            logFlow(
                "storage provider=${storage.provider} sizeLimit=${storage.sizeLimit} allowedExtensions=${storage.allowedExtensions.joinToString(",")}"
            )
        }
        return response.body()!!
    }

    // Falls back to the request id encoded in a feature branch version name
    private fun resolveRequestIds(context: Context, selectedRequestIds: List<Long>): List<Long> =
        buildList {
            addAll(selectedRequestIds.filter { it > 0L }.distinct())
            if (isEmpty()) {
                val versionName = context.getAppVersionName()
                FEATURE_BRANCH_REQUEST_REGEX.find(versionName)?.groupValues?.getOrNull(2)?.toLongOrNull()?.let(::add)
            }
        }

    /**
     * Builds labeled context rows from Crashlytics key data. Text values are capped at 900
     * characters by safe(), and rows whose value is "-" or blank are removed, so "Is Logged In"
     * and "Cart Item Count" always stay because of their defaults.
     */
    private fun buildCrashlyticsEntries(context: Context): List<Pair<String, String>> {
        val keyData = CrashlyticsUtil.crashlyticsKeyData
        val versionName = context.getAppVersionName()
        val rawEntries = listOf(
            "Environment" to resolveEnvironment(versionName),
            "App Version" to versionName,
            "Is Logged In" to (keyData?.isLoggedIn?.toString() ?: "false"),
            "User Id" to safe(keyData?.userId),
            "Customer Id" to safe(keyData?.customerId),
            "Device Id" to safe(keyData?.deviceId),
            "Locale" to safe(keyData?.language),
            "Currency" to safe(keyData?.currency),
            "Cart Item Count" to (keyData?.cartItemCount?.toString() ?: "0"),
            "Current Screen" to safe(keyData?.lastScreen),
            "Previous Screen" to safe(keyData?.previousScreen),
            "Recent Screens" to safe(keyData?.recentScreens?.joinToString(" > ")),
            "Last Action" to safe(keyData?.lastAction),
            "Last Method" to safe(keyData?.lastMethod),
            "Last Host" to safe(keyData?.lastHost),
            "Last Path" to safe(keyData?.lastPath),
            "Last Status Code" to (keyData?.lastStatusCode?.toString() ?: "-"),
            "Last Duration Ms" to (keyData?.lastDurationMs?.toString() ?: "-"),
            "Last Request Id" to safe(keyData?.lastRequestId),
            "Last Response Snippet" to safe(keyData?.lastResponseSnippet),
            "Last Error Type" to safe(keyData?.lastErrorType),
            "Favorite Products" to safe(keyData?.favoriteProducts?.joinToString(", ")),
            "Last Orders" to safe(keyData?.lastOrders?.joinToString(", "))
        )

        return rawEntries
            .filter { (_, value) -> value != "-" && value.isNotBlank() }
    }

    /**
     * Matching happens after lowercasing; for example, "3.1.0-STAGING" gives staging. Any other
     * suffix, including "-", counts as production.
     */
    private fun resolveEnvironment(versionName: String): String {
        val lowerVersion = versionName.lowercase(Locale.ROOT)
        return when {
            lowerVersion.endsWith("-dev") -> "development"
            lowerVersion.endsWith("-staging") -> "staging"
            lowerVersion.endsWith("-prodtest") -> "productiontester"
            else -> "production"
        }
    }

    private fun Context.getAppVersionName(): String =
        runCatching {
            // Android 13 and later need the PackageInfoFlags overload. Any failure or a null name
            // gives "-", which later removes the "App Version" row.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, 0)
            }
            packageInfo.versionName ?: "-"
        }.getOrDefault("-")

    /**
     * Produces the Markdown note body: a header line that names the user id when one is known, the
     * description, and inline images as Markdown image syntax pointing at their upload keys. A
     * bullet list of bold context labels and values follows.
     */
    private fun buildNoteText(
        description: String,
        contextEntries: List<Pair<String, String>>,
        uploadedAttachments: List<UploadedAttachment>
    ): String = buildString {
        val keyData = CrashlyticsUtil.crashlyticsKeyData
        append(
            if (!keyData?.userId.isNullOrEmpty()) {
                "${keyData?.userId} bir bug gönderdi: "
            } else {
                "**Bug Detay:** "
            }
        )
        append(description.trim().ifBlank { "-" })

        val inlineImages = uploadedAttachments.filter { it.inline }
        if (inlineImages.isNotEmpty()) {
            append("\n")
            append("**Görsel:**\n")
            inlineImages.forEach { attachment ->
                append("![](")
                append(attachment.key)
                append(")\n")
            }
        }
        append("\n")
        contextEntries.forEach { (name, value) ->
            append("- **")
            append(name)
            append(":** ")
            append(value)
            append("\n")
        }
    }

    /**
     * Writes the last response body to a fixed file in the cache, overwriting the previous one,
     * but only when the body is longer than 900 characters. A write failure is logged and returns
     * null.
     */
    private fun createLongResponseAttachmentIfNeeded(context: Context): BugReportAttachment? {
        val keyData = CrashlyticsUtil.crashlyticsKeyData ?: return null
        val responseBody = keyData.lastResponseBody?.takeIf { it.isNotBlank() } ?: return null
        if (responseBody.length <= INLINE_RESPONSE_LIMIT) return null

        return runCatching {
            val responseFile = File(context.cacheDir, LAST_RESPONSE_FILE_NAME).apply {
                parentFile?.mkdirs()
                writeText(responseBody)
            }
            BugReportAttachment(
                uriString = Uri.fromFile(responseFile).toString(),
                fileName = responseFile.name,
                mimeType = "text/plain",
                sizeBytes = responseFile.length()
            )
        }.onFailure { throwable ->
            Logger.e("[BugReportFlow][Repo] Long response attachment creation failed: ${throwable.message}")
        }.getOrNull()
    }

    /**
     * Trailing slashes on the base URL are removed, so a base ending in "/" still gives a single
     * "/requests/42".
     */
    private fun requestIdToLink(requestId: Long): String = "${config.webBaseUrl.trimEnd('/')}/requests/$requestId"

    /**
     * Gives "-" for null or blank input, which marks the value to be removed.
     */
    private fun safe(value: String?): String = value?.trim()?.takeIf { it.isNotBlank() }?.take(900) ?: "-"

    /**
     * Accepts only links on the storage host. http is upgraded to https, and a path starting with
     * "/" gets the host added in front. Anything else becomes null.
     */
    private fun normalizeTeamsAttachmentUri(raw: String): String? {
        val trimmed = raw.trim()
        if (trimmed.isBlank()) return null
        if (trimmed.startsWith("https://storage.4me.com/")) return trimmed
        if (trimmed.startsWith("http://storage.4me.com/")) {
            return "https://${trimmed.removePrefix("http://")}"
        }
        if (trimmed.startsWith("/")) {
            return "https://storage.4me.com$trimmed"
        }
        return null
    }

    /**
     * Adds the scheme prefix only when the token does not already have it, so it is never doubled.
     */
    private fun authorizationHeader(): String =
        if (config.bearerToken.startsWith("Bearer ")) config.bearerToken else "Bearer ${config.bearerToken}"

    /**
     * Returns the text of the first matching element, or "". The match is non-greedy and
     * single-line, so content that spans a newline does not match.
     */
    private fun extractTag(xml: String, tag: String): String {
        val regex = Regex("<$tag>(.*?)</$tag>")
        return regex.find(xml)?.groupValues?.getOrNull(1).orEmpty()
    }

    private fun String.normalizeColumnName(): String =
        trim().replace("\\s+".toRegex(), " ").lowercase(Locale.ROOT)

    @Throws(IOException::class)
    private fun readBytes(context: Context, uriString: String): ByteArray {
        val uri = Uri.parse(uriString)
        // A file URI is read straight from disk when the file exists. Anything else, or a missing
        // file, goes through the ContentResolver. The whole content is loaded into memory.
        if (uri.scheme == "file") {
            val file = File(uri.path.orEmpty())
            if (file.exists()) {
                return file.readBytes()
            }
        }

        return context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: error("Attachment could not be read.")
    }

    /**
     * Each message goes to both Logger overloads and to the Crashlytics log, so the flow can be
     * traced in crash reports.
     */
    private fun logFlow(message: String) {
        Logger.d("[BugReportFlow][Repo] $message")
        Logger.d(REPO_TAG, "[BugReportFlow][Repo] $message")
        CrashlyticsUtil.getInstance().setLog("[BugReportFlow][Repo] $message")
    }

    private fun logHttpFailure(step: String, code: Int, body: String?) {
        // The body is flattened to one line and capped at 500 characters before it is logged.
        val safeBody = body.orEmpty().replace("\n", " ").replace("\r", " ").take(500)
        logFlow("$step failed code=$code body=$safeBody")
    }

    /**
     * Formats the current time in UTC with the US locale, or returns "-" if formatting fails.
     */
    private fun nowUtc(): String = runCatching {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
    }.getOrDefault("-")

}

/**
 * Returns the first http or https run of characters up to the next whitespace, or null when the
 * text is null, blank or has no such run.
 */
private fun String?.extractUrlFromText(): String? {
    val text = this?.trim().orEmpty()
    if (text.isBlank()) return null

    val regex = Regex("https?://\\S+")
    return regex.find(text)?.value
}
