/*
 * Submits a bug report through XurrentBugReportRepository and wraps the outcome in a Result. It
 * checks the account id and token first, then runs submit(). submit() collects the request ids,
 * context entries and attachments, uploads the attachments once, and then, for each request,
 * creates a note, polls for shareable links and moves the request. The webhook notification is the
 * last step, and its failure is only logged.
 */
package com.selroren.feature.profile.bugreport

import android.content.Context
import com.selroren.app.utils.Logger
import kotlin.coroutines.cancellation.CancellationException

internal class SubmitBugReportLambda(
    private val repository: XurrentBugReportRepository,
    private val context: Context,
    private val selectedRequestIds: List<Long>,
    private val attachments: List<BugReportAttachment>,
    private val description: String
) {
    /**
     * A blank account id or token fails the call before any network work is done. Any other
     * throwable from submit() is logged and returned as a failure.
     */
    suspend operator fun invoke(): Result<BugReportSubmitResult> {
        val config = repository.config
        if (config.accountId.isBlank() || config.bearerToken.isBlank()) {
            return Result.failure(
                IllegalStateException("Xurrent config missing. Set account/token.")
            )
        }
        return try {
            Result.success(submit())
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Throwable) {
            Logger.e(error)
            Result.failure(error)
        }
    }
    
    private suspend fun submit(): BugReportSubmitResult {
        val resolvedRequestIds = repository.resolveRequestIds(context, selectedRequestIds)
        val crashEntries = repository.buildCrashlyticsEntries(context)
        // The optional long-response log file goes into the same upload batch as the user's files.
        val logAttachment = repository.createLongResponseAttachmentIfNeeded(context)
        val allAttachments = attachments + listOfNotNull(logAttachment)
        
        repository.logFlow(
            "submit start selectedRequestIds=$selectedRequestIds resolvedRequestIds=$resolvedRequestIds attachments=${
                allAttachments.joinToString { "${it.fileName}|${it.mimeType}|${it.sizeBytes}" }
            }"
        )
        
        // Storage is fetched only when there is something to upload, so a report without files
        // makes no storage call.
        val uploaded = if (allAttachments.isEmpty()) {
            emptyList()
        } else {
            val storage = repository.getStorage()
            allAttachments.map { attachment ->
                repository.uploadAttachment(context, storage, attachment)
            }
        }
        
        val foundAttachmentUris = mutableListOf<String>()
        var createdNotes = 0
        // With no resolved ids, no notes are created and the result reports zero notes and zero
        // requests. This path does not fail in that case.
        if (resolvedRequestIds.isNotEmpty()) {
            resolvedRequestIds.forEach { requestId ->
                val noteId = repository.createXurrentNote(
                    requestId = requestId,
                    description = description,
                    contextEntries = crashEntries,
                    uploadedAttachments = uploaded
                )
                // Requests are handled one after another. If an update throws, the remaining ids
                // are skipped and invoke() returns a failure; for example, with ids [5, 9], a
                // throw on 5 leaves createdNotes at 1 and 9 untouched.
                createdNotes++
                val expectedAttachmentKeys = uploaded.map { it.key }.toSet()
                val uris = repository.fetchSharableAttachmentUrisWithRetry(
                    requestId = requestId,
                    noteId = noteId,
                    uploadedKeys = expectedAttachmentKeys
                )
                foundAttachmentUris.addAll(uris)
                repository.updateRequestAssignmentAndColumn(requestId)
            }
        }
        
        repository.logFlow("submit noteFlow completed createdNotes=$createdNotes sharableUris=${foundAttachmentUris.size}")
        
        // The notification is best effort. A webhook error is logged, and the result is still
        // returned with the counts gathered above.
        runCatching {
            repository.sendTeamsNotification(
                requestIds = resolvedRequestIds,
                description = description,
                contextEntries = crashEntries,
                sharableUris = foundAttachmentUris,
                uploadedAttachments = uploaded,
                originalAttachments = allAttachments
            )
        }.onFailure { Logger.e(it) }
        
        return BugReportSubmitResult(
            createdNoteCount = createdNotes,
            requestCount = resolvedRequestIds.size
        )
    }
}
