/*
 * Holds the state of a bug-report form and publishes each change as a new copy of BugReportUiState
 * through a StateFlow. initialize must run first: it reads the app version name, derives an
 * optional request id from it, parses request ids from embedded release notes and builds a session
 * preview. It then fetches request names from the repository and uses them to prune ids. The edit
 * methods clear the message and success flag. submit validates the description, sends a snapshot
 * of the state to the repository and turns the Result into a message.
 */
package com.selroren.app.ui.profile.bugreport

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.utils.CrashlyticsUtil
import com.selroren.app.utils.Logger
import com.selroren.feature.profile.bugreport.BugReportAttachment
import com.selroren.feature.profile.bugreport.BugReportSubmitResult
import com.selroren.feature.profile.bugreport.XurrentBugReportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BugReportViewModel @Inject constructor(
    private val repository: XurrentBugReportRepository
) : ViewModel() {

    /**
     * Every change goes through update with copy, so writes from UI calls and from the coroutines
     * below don't overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(BugReportUiState())
    val uiState: StateFlow<BugReportUiState> = _uiState.asStateFlow()

    /**
     * Calling this again keeps existing attachments but resets the selection to the
     * version-derived id.
     */
    fun initialize(context: Context, initialAttachments: List<BugReportAttachment> = emptyList()) {
        // Lowercased once here; if the package lookup fails the value is "-".
        val versionName = getAppVersionName(context).lowercase()
        val versionRequestId = extractRequestIdFromVersion(versionName)
        val releaseNoteIds = extractReleaseNoteTaskIds()
        // Only the version-derived id is preselected; without one the selection starts empty.
        val initialSelectedIds = listOfNotNull(versionRequestId).toSet()
        Logger.d(
            "[BugReportFlow][VM] initialize version=$versionName autoId=$versionRequestId incomingInitialAttachments=${initialAttachments.size}"
        )

        // Existing attachments come first in the merge, so on a duplicate uriString the earlier
        // entry wins.
        _uiState.update { state ->
            val mergedAttachments = (state.attachments + initialAttachments)
                .distinctBy { it.uriString }
            state.copy(
                attachments = mergedAttachments,
                autoRequestId = versionRequestId,
                selectedRequestIds = initialSelectedIds,
                isTaskNamesLoading = releaseNoteIds.isNotEmpty(),
                releaseNoteTaskIds = releaseNoteIds,
                taskLink = repository.getTaskLink(initialSelectedIds.toList()),
                contextDataPreview = buildContextDataPreview(
                    context = context,
                    appVersion = versionName
                )
            ).also { updated ->
                Logger.d(
                    "[BugReportFlow][VM] initialize state attachments=${updated.attachments.size} uris=${updated.attachments.joinToString { attachment -> attachment.uriString }}"
                )
            }
        }

        // Names arrive after the first update. Until then isTaskNamesLoading is true only if there
        // were release-note ids to look up.
        viewModelScope.launch {
            val names = repository.fetchRequestNames(releaseNoteIds)

            _uiState.update { state ->
                val visibleReleaseNoteTaskIds = state.releaseNoteTaskIds.filter { names.containsKey(it) }
                // A version-derived selection is kept even when no name came back for it.
                // Otherwise only named ids survive, including ids the user toggled while the fetch
                // ran, because the state is read at update time.
                val filteredSelectedIds = if (state.autoRequestId != null) {
                    state.selectedRequestIds
                } else {
                    state.selectedRequestIds.filter { names.containsKey(it) }.toSet()
                }

                // The task link is rebuilt from the pruned selection.
                state.copy(
                    requestNames = names,
                    taskLink = repository.getTaskLink(filteredSelectedIds.toList()),
                    isTaskNamesLoading = false,
                    releaseNoteTaskIds = visibleReleaseNoteTaskIds,
                    selectedRequestIds = filteredSelectedIds
                )
            }
        }
    }

    fun updateDescription(value: String) {
        // Editing clears any earlier result message and success flag.
        _uiState.update { it.copy(description = value, message = null, isSuccess = false) }
    }

    fun addAttachments(newAttachments: List<BugReportAttachment>) {
        Logger.d("[BugReportFlow][VM] addAttachments incoming=${newAttachments.size} uris=${newAttachments.joinToString { it.uriString }}")
        // Incoming duplicates by uriString are dropped, and the entry already in the list is kept.
        _uiState.update { state ->
            state.copy(
                attachments = (state.attachments + newAttachments).distinctBy { it.uriString },
                message = null,
                isSuccess = false
            ).also { updated ->
                Logger.d("[BugReportFlow][VM] addAttachments merged=${updated.attachments.size} uris=${updated.attachments.joinToString { attachment -> attachment.uriString }}")
            }
        }
    }

    fun removeAttachment(uriString: String) {
        // Removes every attachment with this uriString; an unknown uri leaves the list unchanged.
        _uiState.update { state ->
            state.copy(
                attachments = state.attachments.filterNot { it.uriString == uriString },
                message = null,
                isSuccess = false
            )
        }
    }

    fun toggleRequestId(requestId: Long) {
        _uiState.update { state ->
            val updated = state.selectedRequestIds.toMutableSet()
            if (updated.contains(requestId)) {
                updated.remove(requestId)
            } else {
                updated.add(requestId)
            }
            val selectedIds = updated.toSet()

            // The task link is recomputed for each new selection.
            state.copy(
                selectedRequestIds = selectedIds,
                taskLink = repository.getTaskLink(selectedIds.toList()),
                message = null,
                isSuccess = false
            )
        }
    }

    fun clearMessage() {
        // Only the message is cleared; isSuccess keeps its value.
        _uiState.update { it.copy(message = null) }
    }

    fun submit(context: Context) {
        // Read once, so the request sends the description, attachments and ids as they were at the
        // tap, not edits made while it runs.
        val state = _uiState.value
        if (state.description.isBlank()) {
            // A blank or whitespace-only description stops here with a validation message, and the
            // repository is not called.
            _uiState.update { it.copy(message = "Açıklama zorunludur.") }
            return
        }

        viewModelScope.launch {
            Logger.d(
                "BugReportVM",
                "[BugReportFlow][VM] submit clicked attachments=${state.attachments.size} selectedRequestIds=${state.selectedRequestIds.toList()} descriptionLen=${state.description.length}"
            )
            // isSubmitting is set before the suspending call and reset on both success and
            // failure.
            _uiState.update { it.copy(isSubmitting = true, message = null, isSuccess = false) }

            repository.submitBugReport(
                context = context,
                description = state.description,
                attachments = state.attachments,
                selectedRequestIds = state.selectedRequestIds.toList()
            ).onSuccess { result ->
                Logger.d(
                    "BugReportVM",
                    "[BugReportFlow][VM] submit success createdNoteCount=${result.createdNoteCount} requestCount=${result.requestCount}"
                )
                // On success the description and attachments are emptied, while the selected ids
                // and task link stay.
                _uiState.update {
                    it.copy(
                        description = "",
                        attachments = emptyList(),
                        isSubmitting = false,
                        message = successMessage(result),
                        isSuccess = true
                    )
                }
            }.onFailure { throwable ->
                Logger.e(
                    "BugReportVM",
                    "[BugReportFlow][VM] submit failure: ${throwable.message}",
                    throwable
                )
                // On failure the form contents are kept. The throwable's message is shown, or a
                // fixed fallback when it has none.
                _uiState.update {
                    it.copy(
                        isSubmitting = false,
                        message = throwable.message ?: "Bug raporu gönderilemedi.",
                        isSuccess = false
                    )
                }
            }
        }
    }

    private fun successMessage(result: BugReportSubmitResult): String {
        // A positive createdNoteCount reports requestCount. For example, 3 notes over 2 requests
        // gives a message starting "2 task". Zero notes gives the other fixed text.
        return if (result.createdNoteCount > 0) {
            "${result.requestCount} task için bug raporu gönderildi."
        } else {
            "Bug raporu Teams'e gönderildi."
        }
    }

    private fun buildContextDataPreview(context: Context, appVersion: String): List<Pair<String, String>> {
        // When this data is null, only Environment, App Version, the guest session label and a
        // cart count of "0" survive the filter.
        val data = CrashlyticsUtil.crashlyticsKeyData
        // Screens are joined with " > ", so [Home, Cart] becomes "Home > Cart"; a null or empty
        // list becomes "", which safe turns into "-".
        val recentScreens = data?.recentScreens?.joinToString(" > ").orEmpty()

        // Rows whose value is "-" or blank are dropped, so a failed version lookup disappears
        // while the cart count, defaulting to "0", stays.
        return listOf(
            "Environment" to resolveEnvironment(appVersion),
            "App Version" to appVersion,
            "Oturum Durumu" to if (data?.isLoggedIn == true) "Giriş Yapmış" else "Misafir",
            "User Id" to safe(data?.userId),
            "Customer Id" to safe(data?.customerId),
            "Device Id" to safe(data?.deviceId),
            "Dil" to safe(data?.language),
            "Para Birimi" to safe(data?.currency),
            "Cart Item Count" to (data?.cartItemCount?.toString() ?: "0"),
            "Current Screen" to safe(data?.lastScreen),
            "Previous Screen" to safe(data?.previousScreen),
            "Recent Screens" to safe(recentScreens),
            "Last Action" to safe(data?.lastAction),
            "Last Error Type" to safe(data?.lastErrorType)
        ).filter { it.second != "-" && it.second.isNotBlank() }
    }

    /**
     * Maps null, empty and whitespace-only input to "-", the marker the preview filter removes.
     */
    private fun safe(value: String?): String = value?.takeIf { it.isNotBlank() } ?: "-"


    /**
     * Parses a fixed text held in this method, not fetched data.
     */
    private fun extractReleaseNoteTaskIds(): List<Long> {
        val releaseNotes = """
            MARKET SÜRÜMÜ
            SÜRÜMLE BİRLİKTE ÇIKMASI BEKLENEN MADDELER;
            https://helpdesk.example/requests/77278925
            https://helpdesk.example/requests/77058793
            Toplam 2 task bulunmaktadır.
        """.trimIndent()

        // Only standalone digit runs of six or more count, so shorter numbers in the text are
        // skipped. Duplicates are removed in first-seen order.
        return Regex(
            pattern = """\b\d{6,}\b"""
        )
            .findAll(releaseNotes)
            .mapNotNull { it.value.toLongOrNull() }
            .distinct()
            .toList()
    }


    private fun extractRequestIdFromVersion(versionName: String): Long? {
        // Group 2 is the digits between a feature/, bugfix/ or hotfix/ prefix and a following
        // hyphen. For example, "2.1-dev-bugfix/123456-crash" gives 123456. With no trailing
        // hyphen, or if the digits overflow a Long, the result is null.
        return Regex("""(feature|bugfix|hotfix)/(\d+)-""", RegexOption.IGNORE_CASE)
            .find(versionName)?.groupValues?.getOrNull(2)?.toLongOrNull()
    }

    private fun getAppVersionName(context: Context): String {
        // Any exception, such as a missing package, yields "-" instead of failing initialize.
        return runCatching {
            // API 33 added the PackageInfoFlags overload; older devices use the int-flag form.
            val info = if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
            info.versionName ?: "-"
        }.getOrDefault("-")
    }

    /**
     * Checks run in order and the first match wins, so a name containing both "-dev" and
     * "-staging" resolves to development; anything else, including "-", is production.
     */
    private fun resolveEnvironment(versionName: String): String = when {
        versionName.lowercase().contains("-dev") -> "development"
        versionName.lowercase().contains("-staging") -> "staging"
        versionName.lowercase().contains("-prodtest") -> "productiontester"
        else -> "production"
    }
}
