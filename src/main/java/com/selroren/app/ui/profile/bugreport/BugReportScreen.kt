/*
 * Builds the bug-report form: a description field, an optional picker for release-note tasks,
 * media attachments, a send button, an optional task link and a card that previews the context
 * data. The screen owns no report data itself; it renders `viewModel.uiState` and forwards each
 * edit, toggle, add, remove and submit to the view model. Attachments come in through the
 * `attachments` parameter or the system document picker, and are turned into `BugReportAttachment`
 * values by `toAttachment`. Each thumbnail loads its own bitmap, and a tap opens a dialog that
 * plays videos or shows images. Results come back as `state.message`, which is shown in a snackbar
 * and may close the screen.
 */
package com.selroren.app.ui.profile.bugreport

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.widget.VideoView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.profile.bugreport.BugReportAttachment

/**
 * Hosts the whole form and routes every user action to the view model; only `previewAttachment` is
 * local UI state, and it exists only while a preview dialog is open.
 */
@Composable
fun BugReportScreen(
    onBackClick: () -> Unit,
    attachments: List<BugReportAttachment> = listOf(),
    viewModel: BugReportViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    var previewAttachment by remember { mutableStateOf<BugReportAttachment?>(null) }

    // Keyed on the list of URI strings rather than the list object, so `initialize` runs on first
    // composition and again only when the incoming attachments change in content or order, not on
    // every recomposition.
    LaunchedEffect(attachments.map { it.uriString }) {
        viewModel.initialize(context, attachments)
    }
    LaunchedEffect(state.attachments.map { it.uriString }) {
        state.attachments
    }
    // The result is an empty list when the user cancels the picker, so nothing is sent to the view
    // model in that case.
    val pickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        if (uris.isEmpty()) return@rememberLauncherForActivityResult
        // `mapNotNull` drops any URI that `toAttachment` cannot describe (no MIME type, no cursor
        // row or missing name/size columns), so only fully described files reach `addAttachments`.
        viewModel.addAttachments(uris.mapNotNull { it.toAttachment(context) })
    }

    // `showSnackbar` suspends until the snackbar is dismissed or times out, so `clearMessage` and
    // the success check run only after the user has seen the message. Because the effect is keyed
    // on the message, a new message cancels this run and starts a fresh one.
    LaunchedEffect(state.message) {
        val message = state.message ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.clearMessage()
        // `state` is a delegated property, so this reads the current value after the snackbar
        // closes, not the value captured when the effect started.
        if (state.isSuccess) {
            onBackClick()
        }
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            TopBarView(
                TopBarComponentUIModel(
                    stringResource(R.string.bug_report_screen_title),
                    true,
                ),
                onBackClick
            )
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                item {
                    Card(
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF7F9))
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(14.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            Text(
                                text = stringResource(R.string.bug_report_description_label),
                                style = MaterialTheme.typography.titleSmall,
                                color = TextColorNavyBlue
                            )
                            OutlinedTextField(
                                value = state.description,
                                onValueChange = viewModel::updateDescription,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(180.dp),
                                placeholder = {
                                    Text(text = stringResource(R.string.bug_report_description_label))
                                },
                                colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = TextColorNavyBlue,
            unfocusedTextColor = TextColorNavyBlue,
            cursorColor = ProductPriceColor,
            focusedBorderColor = ProductPriceColor,
            unfocusedBorderColor = Color(0xFFDCC7CC),
            focusedLabelColor = TextColorNavyBlue,
            unfocusedLabelColor = Color(0xFF81819B),
        )
                            )
                        }
                    }
                }

                // The task picker shows only when there is no automatic request id and there are
                // release-note task ids to choose from. When an automatic id exists, the link row
                // further down may appear instead.
                if (state.autoRequestId == null && state.releaseNoteTaskIds.isNotEmpty()) {
                    item {
                        Card(
                            shape = RoundedCornerShape(14.dp),
                            colors = CardDefaults.cardColors(containerColor = Color(0xFFF7F8FD))
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(14.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(R.string.bug_report_pick_release_task_title),
                                        style = MaterialTheme.typography.titleSmall,
                                        color = TextColorNavyBlue
                                    )
                                    // Shows how many ids are in `selectedRequestIds`, next to a
                                    // fixed suffix, e.g. two toggled tasks give "2 seçili".
                                    Text(
                                        text = "${state.selectedRequestIds.size} seçili",
                                        style = MaterialTheme.typography.labelMedium,
                                        color = ProductPriceColor
                                    )
                                }
                                Text(
                                    text = stringResource(R.string.bug_report_task_selection_hint),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = Color(0xFF81819B),
                                )
                                // While task names load, only a small spinner is shown, so no item
                                // can be toggled before its name is known.
                                if (state.isTaskNamesLoading) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(20.dp)
                                    )
                                } else {
                                    Column(
                                        verticalArrangement = Arrangement.spacedBy(8.dp)
                                    ) {
                                        // Ids with no entry in `requestNames` are skipped, so the
                                        // rendered list can be shorter than `releaseNoteTaskIds`.
                                        state.releaseNoteTaskIds.forEach { id ->
                                            val name = state.requestNames[id] ?: return@forEach
                                            val selected = state.selectedRequestIds.contains(id)
                                            TaskSelectionItem(
                                                id = id,
                                                name = name,
                                                selected = selected
                                            ) {
                                                viewModel.toggleRequestId(id)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                item {
                    CustomSelrorenButton(
                        true,
                        stringResource(R.string.bug_report_add_media_button),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The MIME filters limit the picker to images and videos; several files
                        // can be picked at once.
                        pickerLauncher.launch(arrayOf("image/*", "video/*"))
                    }
                }

                // The row is left out entirely when there is nothing attached, so no empty
                // horizontal list takes up space.
                if (state.attachments.isNotEmpty()) {
                    item {
                        AttachmentPreviewRow(
                            attachments = state.attachments,
                            onRemoveAttachment = viewModel::removeAttachment,
                            onAttachmentClick = { previewAttachment = it }
                        )
                    }
                }

                item {
                    CustomSelrorenButton(
                        false,
                        stringResource(R.string.bug_report_send_button),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        viewModel.submit(context)
                    }
                }

                // The link row needs both a non-null `taskLink` and a non-null `autoRequestId`, so
                // a link alone is not displayed.
                state.taskLink?.let { link ->
                    if (state.autoRequestId != null) {
                        item {
                            Row(
                                modifier = Modifier
                                    .clickable {
                                        // Opens the link with whatever app handles `ACTION_VIEW`
                                        // for that URI.
                                        context.startActivity(
                                            Intent(Intent.ACTION_VIEW, link.toUri())
                                        )
                                    }
                                    .fillMaxWidth()
                                    .border(
                                        width = 1.dp,
                                        color = MaterialTheme.colorScheme.primary,
                                        shape = RoundedCornerShape(10.dp)
                                    )
                                    .padding(vertical = 10.dp, horizontal = 12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = link,
                                    modifier = Modifier.weight(1f),
                                    color = MaterialTheme.colorScheme.primary,
                                    textDecoration = TextDecoration.Underline,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )
                                Icon(
                                    painter = painterResource(R.drawable.icons_right_arrow),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    }
                }

                // The context card is always the last content item, whether or not
                // `contextDataPreview` has entries.
                item {
                    BugReportContextCard(state.contextDataPreview)
                }

                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }

    // The dialog sits outside the Scaffold and is composed only while an attachment is selected;
    // dismissing it clears the selection, which removes it.
    previewAttachment?.let { selected ->
        AttachmentPreviewDialog(selected) {
            previewAttachment = null
        }
    }

    // A blocking loading dialog covers the screen for as long as `isSubmitting` is true.
    if (state.isSubmitting) {
        LoadingDialog()
    }
}

/**
 * Draws one selectable task row whose background, border, checkbox fill and font weight all follow
 * `selected`; the whole card is the click target.
 */
@Composable
private fun TaskSelectionItem(
    id: Long,
    name: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val cardColor = if (selected) Color(0xFFFAF0F4) else Color.White
    val borderColor = if (selected) ProductPriceColor else Color(0xFFD9DCE8)
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        border = BorderStroke(1.dp, borderColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A hand-drawn checkbox: an 18dp rounded box, filled and bordered in the accent color
            // when selected, with a white check mark on top.
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .background(
                        if (selected) ProductPriceColor else Color.Transparent,
                        RoundedCornerShape(5.dp)
                    )
                    .then(
                        Modifier.border(
                            width = 1.dp,
                            color = if (selected) ProductPriceColor else Color(0xFFAEB4CB),
                            shape = RoundedCornerShape(5.dp),
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (selected) {
                    Text(
                        text = "✓",
                        style = MaterialTheme.typography.labelSmall,
                        color = Color.White
                    )
                }
            }
            Spacer(modifier = Modifier.width(10.dp))
            // The label joins the id and name, e.g. id 42 and name "Login" give "42 - Login",
            // clipped to two lines.
            Text(
                text = "$id - $name",
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                ),
                color = TextColorNavyBlue,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Lists label/value pairs of the data sent with the report, or a placeholder text when the list is
 * empty.
 */
@Composable
private fun BugReportContextCard(data: List<Pair<String, String>>) {
    Card(
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF6F6F9))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text = stringResource(R.string.bug_report_user_data_title),
                style = MaterialTheme.typography.titleSmall,
                color = TextColorNavyBlue
            )
            Text(
                text = stringResource(R.string.bug_report_user_data_subtitle),
                style = MaterialTheme.typography.bodySmall,
                color = Color(0xFF81819B)
            )
            if (data.isEmpty()) {
                Text(
                    text = stringResource(R.string.bug_report_user_data_empty),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(0xFF81819B),
                    modifier = Modifier.padding(top = 4.dp)
                )
                // Leaves the Column content lambda early, so the label/value block below is never
                // composed for empty data.
                return@Column
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                modifier = Modifier.padding(top = 4.dp)
            ) {
                data.forEach { (label, value) ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Weights 0.42 and 0.58 split each row's width, so labels take a little
                        // under half and values the rest, wrapping independently.
                        Text(
                            text = label,
                            modifier = Modifier.weight(0.42f),
                            style = MaterialTheme.typography.labelMedium,
                            color = Color(0xFF81819B)
                        )
                        Text(
                            text = value,
                            modifier = Modifier.weight(0.58f),
                            style = MaterialTheme.typography.bodySmall,
                            color = TextColorNavyBlue
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders attachments in a horizontal lazy list keyed by URI string. The keys must be unique, as
 * LazyRow rejects duplicate keys. Keys also keep each item's thumbnail state attached to the right
 * file when one is removed.
 */
@Composable
private fun AttachmentPreviewRow(
    attachments: List<BugReportAttachment>,
    onRemoveAttachment: (String) -> Unit,
    onAttachmentClick: (BugReportAttachment) -> Unit,
) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(
            items = attachments,
            key = { it.uriString }
        ) { attachment ->
            AttachmentThumbnail(
                attachment = attachment,
                onRemove = { onRemoveAttachment(attachment.uriString) },
                onClick = { onAttachmentClick(attachment) }
            )
        }
    }
}

/**
 * Shows an 88dp tile with a decoded thumbnail, or the start of the file name when no bitmap is
 * available, plus a close button at the top end that removes the attachment.
 */
@Composable
private fun AttachmentThumbnail(
    attachment: BugReportAttachment,
    onRemove: () -> Unit,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Starts with null, so the file name shows first and the image replaces it once decoding
    // finishes; the key restarts loading only when the URI changes.
    val thumbnail = produceState<Bitmap?>(initialValue = null, key1 = attachment.uriString) {
        value = runCatching {
            val uri = attachment.uriString.toUri()
            when {
                uri.scheme == ContentResolver.SCHEME_FILE -> {
                    BitmapFactory.decodeFile(uri.path)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    // On API 29 and up, `loadThumbnail` handles both images and videos, scaled to
                    // fit 220x220, so the older video branch below runs only on earlier versions.
                    context.contentResolver.loadThumbnail(uri, Size(220, 220), null)
                }
                attachment.mimeType.startsWith("video/") -> {
                    // Before API 29, videos get a single frame from `MediaMetadataRetriever`;
                    // `release` in `finally` frees the retriever even when `setDataSource` throws.
                    MediaMetadataRetriever().run {
                        try {
                            setDataSource(context, uri)
                            frameAtTime
                        } finally {
                            release()
                        }
                    }
                }
                else -> context.contentResolver.openInputStream(uri)?.use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            }
        }.onFailure {
            // Any exception is logged with the URI and turned into null by `getOrNull`, so the
            // tile falls back to the file-name text instead of failing.
            Logger.e("[BugReportFlow][Screen] Thumbnail load failed uri=${attachment.uriString} error=${it.message}")
        }.getOrNull()
    }
    Box(
        modifier = Modifier
            .size(88.dp)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(10.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // A null bitmap, from a thrown exception or from a decoder returning null, leads to the
        // text fallback.
        thumbnail.value?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White, RoundedCornerShape(10.dp))
            )
        } ?: run {
            // Only the first 10 characters fit, e.g. "screenshot_2.png" is shown as "screenshot".
            Text(
                text = attachment.fileName.take(10),
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // Placed after the image in the Box so it draws on top; it passes only the URI string up,
        // which is the id `removeAttachment` receives.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp),
            onClick = { onRemove() }
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
    }
}

/**
 * Shows one attachment in a dialog: videos loop in a platform `VideoView`, and anything else is
 * loaded as an image through Coil at a fixed 360dp height.
 */
@Composable
private fun AttachmentPreviewDialog(
    attachment: BugReportAttachment,
    onDismiss: () -> Unit
) {
    // Remembered per URI string so the parse and the File/Uri choice below are not redone on each
    // recomposition.
    val uri = remember(attachment.uriString) { attachment.uriString.toUri() }
    // Local files are loaded as File, everything else by its Uri
    val content = remember(uri) {
        // `content` feeds only the image branch; the video branch always uses the parsed `uri`.
        if (uri.scheme == ContentResolver.SCHEME_FILE) java.io.File(uri.path.orEmpty()) else uri
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Text(
                text = "Close",
                modifier = Modifier.padding(12.dp).clickable { onDismiss() }
            )
        },
        title = { Text(attachment.fileName) },
        text = {
            if (attachment.mimeType.startsWith("video/")) {
                // `factory` runs once when the view is created, so the URI is set a single time
                // per dialog instance.
                AndroidView(
                    factory = { context ->
                        VideoView(context).apply {
                            setVideoURI(uri)
                            // Looping is set on the prepared player, then `start()` is called on
                            // the enclosing `VideoView` receiver, not on `mediaPlayer`.
                            setOnPreparedListener { mediaPlayer: MediaPlayer ->
                                mediaPlayer.isLooping = true
                                start()
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(360.dp)
                )
            } else {
                AsyncImage(
                    model = content,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(360.dp)
                )
            }
        }
    )
}

/**
 * Builds an attachment from a picked URI using the resolver's MIME type and the display-name and
 * size columns, returning null whenever one of these cannot be read.
 */
private fun Uri.toAttachment(context: Context): BugReportAttachment? {
    // A URI with no known MIME type is dropped before any query is made.
    val mimeType = context.contentResolver.getType(this) ?: return null
    context.contentResolver.query(
        this,
        arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE),
        null,
        null,
        null
    )?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
        val sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
        // Null is returned if the cursor has no row or either column is missing, since
        // `getColumnIndex` reports an absent column as -1.
        if (!cursor.moveToFirst() || nameIndex == -1 || sizeIndex == -1) return null
        // A null display name is stored as an empty string rather than rejecting the file.
        val fileName = cursor.getString(nameIndex).orEmpty()
        val fileSize = cursor.getLong(sizeIndex)
        // The URI is stored as a string; this is the identity used for list keys, thumbnail
        // loading and removal.
        return BugReportAttachment(
            this.toString(),
            fileName,
            mimeType,
            fileSize
        )
    }
    // Reached only when `query` itself returned null, because every path inside `use` returns.
    return null
}
