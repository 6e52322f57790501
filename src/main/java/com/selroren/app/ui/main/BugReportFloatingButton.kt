/*
 * Shows a draggable round button on internal builds that captures the current screen and opens a
 * full-screen bottom sheet with the bug report screen, passing the capture as its first
 * attachment. A tap runs onBugReportFabClick, which calls captureScreenshotAttachment and only
 * afterwards sets showSheet, so the sheet is not in the picture. Capture uses PixelCopy from API
 * 26 and view drawing below that or when PixelCopy fails, then writes a JPEG to the cache and
 * tries to copy it to the device gallery. The saveable offsetX and offsetY states are shared by
 * the drag handler, the edge snap and the clamping effect.
 */
package com.selroren.app.ui.main

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.selroren.app.managers.RemoteConfigAccess
import com.selroren.app.ui.profile.bugreport.BugReportScreen
import com.selroren.app.ui.profile.isInternalBuildVariant
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.OverlayScrimColor
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.profile.bugreport.BugReportAttachment
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BugReportFloatingEntry(route: String?) {
    // Each guard returns before any state is remembered, so while hidden the button keeps no
    // position or sheet state and starts fresh when it shows again.
    if (!isInternalBuildVariant(LocalContext.current)) return
    if (!RemoteConfigAccess.internalBugReportToolsEnabled) return
    if (route == "splash" || route == "permission_screen") return

    val context = LocalContext.current
    // Null when the composition's context is not itself an Activity; the click then opens the
    // sheet without taking a new capture.
    val activity = context as? Activity
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val floatingButtonSize = 64.dp
    // Pixel sizes for the drag bounds, e.g. at density 2.0 a 64dp button is 128px and a 360dp-wide
    // screen is 720px, so the button starts at x = 592.
    val buttonSizePx = with(density) { floatingButtonSize.toPx() }
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.toPx() }
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }

    // The sheet flag survives configuration changes, but initialScreenshot uses plain remember, so
    // after recreation a reopened sheet gets an empty attachment list.
    val showSheet = rememberSaveable { createShowSheetState() }
    val initialScreenshot = remember { mutableStateOf<BugReportAttachment?>(null) }

    // The start values are computed only on first composition; after a restore the saved values
    // win, which is why the LaunchedEffect below clamps them again.
    val offsetX = rememberSaveable {
        createMaxOffsetState(screenWidthPx, buttonSizePx)
    }
    val offsetY = rememberSaveable {
        createCenteredOffsetState(screenHeightPx, buttonSizePx)
    }

    // Re-clamps whenever the screen size changes, e.g. after rotating to 720px tall with a 128px
    // button, a saved y of 686 becomes 592.
    LaunchedEffect(screenWidthPx, screenHeightPx) {
        offsetX.floatValue = offsetX.floatValue.coerceIn(0f, screenWidthPx - buttonSizePx)
        offsetY.floatValue = offsetY.floatValue.coerceIn(0f, screenHeightPx - buttonSizePx)
    }

    // offset comes before size so the button is placed before being sized, and clip comes before
    // background and clickable so both the fill and the touch ripple stay inside the circle; the
    // border takes the shape separately.
    val modifier = Modifier
        .offset { IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt()) }
        .size(floatingButtonSize)
        .zIndex(1100f)
        .clip(CircleShape)
        .background(Color(0xFFFA5372))
        .border(2.dp, Color(0x66FFFFFF), CircleShape)
        .clickable(
            onClick = {
                onBugReportFabClick(route, scope, activity, initialScreenshot, showSheet)
            }
        )
        .pointerInput(screenWidthPx, screenHeightPx) {
            // pointerInput is keyed on the screen size so this block restarts with fresh bounds;
            // otherwise its lambdas would keep the old width and height. Taps still reach
            // clickable, because detectDragGestures only acts once movement passes the touch slop.
            // The snap compares the button's left edge, not its centre, with half of maxX: with
            // maxX 592, x 290 goes to 0 and x 300 goes to 592.
            detectDragGestures(
                onDragEnd = {
                    // Snap to the nearest horizontal edge
                    val minX = 0f
                    val maxX = screenWidthPx - buttonSizePx
                    offsetX.floatValue = if (offsetX.floatValue < maxX / 2f) minX else maxX
                },
                onDrag = { change, dragAmount ->
                    handleDragChange(screenWidthPx, buttonSizePx, screenHeightPx, offsetX, offsetY, change, dragAmount)
                }
            )
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The 24dp icon, 4dp gap and small label are centred as one group inside the 64dp circle.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_bug),
                contentDescription = stringResource(R.string.bug_report_floating_label),
                tint = Color.White,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.bug_report_floating_label),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

    // The sheet exists only while the flag is true, so clearing the flag is what removes it; this
    // log runs on every recomposition of this branch.
    if (showSheet.value) {
        Logger.d(
            "[BugReportFlow][FAB] Sheet content compose. " +
                "initialAttachmentsCount=${listOfNotNull(initialScreenshot.value).size}"
        )
        // Dismissals started by the sheet itself (scrim tap, swipe, back) only clear the flag,
        // while the screen's own close callback goes through hideSheetThenDismiss.
        ModalBottomSheet(
            onDismissRequest = { dismissSheet(showSheet) },
            sheetState = sheetState,
            modifier = Modifier.fillMaxSize(),
            scrimColor = OverlayScrimColor
        ) {
            // Arguments are positional: the close callback first, then a list of zero or one
            // attachment.
            BugReportScreen(
                { hideSheetThenDismiss(scope, sheetState, showSheet) },
                listOfNotNull(initialScreenshot.value)
            )
        }
    }
}

private fun createShowSheetState(): MutableState<Boolean> = mutableStateOf(false)

private fun createMaxOffsetState(screenWidthPx: Float, buttonSizePx: Float): MutableFloatState =
    androidx.compose.runtime.mutableFloatStateOf(screenWidthPx - buttonSizePx)

/**
 * Starts the button vertically centred, e.g. (1500 - 128) / 2 = 686px.
 */
private fun createCenteredOffsetState(screenHeightPx: Float, buttonSizePx: Float): MutableFloatState =
    androidx.compose.runtime.mutableFloatStateOf((screenHeightPx - buttonSizePx) / 2f)

private fun dismissSheet(showSheet: MutableState<Boolean>) {
    showSheet.value = false
}

@OptIn(ExperimentalMaterial3Api::class)
private fun hideSheetThenDismiss(
    scope: kotlinx.coroutines.CoroutineScope,
    sheetState: androidx.compose.material3.SheetState,
    showSheet: MutableState<Boolean>
) {
    // Clearing the flag only after hide() returns lets the hide animation finish; clearing it
    // first would drop the sheet from composition at once. If the scope is cancelled during hide,
    // the flag stays true.
    scope.launch {
        sheetState.hide()
        showSheet.value = false
    }
}

private fun onBugReportFabClick(
    route: String?,
    scope: kotlinx.coroutines.CoroutineScope,
    activity: Activity?,
    initialScreenshot: MutableState<BugReportAttachment?>,
    showSheet: MutableState<Boolean>
) {
    Logger.d(
        "[BugReportFlow][FAB] Clicked route=$route"
    )
    // Runs in the composition's coroutine scope. The sheet opens even when there is no activity or
    // the capture returns null.
    scope.launch {
        if (activity == null) {
            Logger.e("[BugReportFlow][FAB] Activity is null, screenshot capture skipped")
        } else {
            initialScreenshot.value = captureScreenshotAttachment(activity)
            Logger.d(
                "[BugReportFlow][FAB] Captured screenshot uri=${initialScreenshot.value?.uriString} " +
                    "file=${initialScreenshot.value?.fileName} size=${initialScreenshot.value?.sizeBytes}"
            )
        }
        showSheet.value = true
        Logger.d(
            "[BugReportFlow][FAB] Opening sheet with initialScreenshot=${initialScreenshot.value != null}"
        )
    }
}

private fun handleDragChange(
    screenWidthPx: Float,
    buttonSizePx: Float,
    screenHeightPx: Float,
    offsetX: MutableFloatState,
    offsetY: MutableFloatState,
    change: androidx.compose.ui.input.pointer.PointerInputChange,
    dragAmount: androidx.compose.ui.geometry.Offset
) {
    // Consuming the change stops parent scrollables from also handling this drag; each axis is
    // then clamped, e.g. x 580 plus a drag of 30 in a 720px screen with a 128px button is held at
    // 592.
    change.consume()
    offsetX.floatValue = (offsetX.floatValue + dragAmount.x).coerceIn(0f, screenWidthPx - buttonSizePx)
    offsetY.floatValue = (offsetY.floatValue + dragAmount.y).coerceIn(0f, screenHeightPx - buttonSizePx)
}

/**
 * Returns null on any failure, because the outer runCatching ends in a return null from the
 * function. A gallery failure alone still yields an attachment that points to the cache file.
 */
private suspend fun captureScreenshotAttachment(activity: Activity): BugReportAttachment? {
    return runCatching {
        val contentView = activity.findViewById<View>(android.R.id.content)
        val decorView = activity.window.decorView.rootView
        // The content view leaves out the status and navigation bars; the decor root is used only
        // when the content view is missing or not yet laid out.
        val targetView = if (
            contentView != null && contentView.width > 0 && contentView.height > 0
        ) {
            contentView
        } else {
            decorView
        }
        val width = targetView.width
        val height = targetView.height
        if (width <= 0 || height <= 0) {
            Logger.e(
                "[BugReportFlow][Capture] Invalid target size w=$width h=$height"
            )
            return@runCatching null
        }
        Logger.d(
            "[BugReportFlow][Capture] targetView size w=$width h=$height"
        )
        // The Window form of PixelCopy requires API 26, so older versions only draw the view; on
        // newer ones a failed PixelCopy falls back to drawing, and null from both ends the
        // capture.
        val bitmap = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            captureWithViewDraw(targetView)
        } else {
            captureWithPixelCopy(activity.window, width, height) ?: captureWithViewDraw(targetView)
        } ?: return@runCatching null
        // The timestamp keeps names unique between taps; the same name is used for the cache copy
        // and the gallery copy.
        val displayName = "Screenshot_${System.currentTimeMillis()}_com.selroren.app.jpg"
        val cacheFile = File(activity.cacheDir, displayName)
        // The cache copy is always written, and its length is reported as sizeBytes even when the
        // attachment URI points to the gallery copy.
        FileOutputStream(cacheFile).use { output ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, output)
            output.flush()
        }
        Logger.d(
            "[BugReportFlow][Capture] Cache file saved path=${cacheFile.absolutePath} size=${cacheFile.length()}"
        )

        // Wrapped separately so a gallery error is only logged and the cache file is still used.
        val saveToDeviceResult = runCatching {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/SelrorenBugReport")
                    // A pending entry is hidden from other apps until IS_PENDING is set back to 0
                    // after the bytes are written.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val resolver = activity.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null insert result makes this block return null, and the cache file URI is
                // then used instead.
                if (uri != null) {
                    resolver.openOutputStream(uri)?.use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
                    }
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                }
                Logger.d(
                    "[BugReportFlow][Capture] MediaStore uri=$uri"
                )
                uri
            } else {
                // The shared Pictures folder is written directly on versions before API 29; any
                // exception here, such as a missing storage permission, is caught by the wrapping
                // runCatching.
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SelrorenBugReport")
                dir.mkdirs()
                val file = File(dir, displayName)
                FileOutputStream(file).use { output ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, output)
                    output.flush()
                }
                // Asks the media scanner to index the new file so it shows up in gallery apps.
                MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
                Logger.d(
                    "[BugReportFlow][Capture] Legacy gallery file path=${file.absolutePath}"
                )
                Uri.fromFile(file)
            }
        }
        saveToDeviceResult.exceptionOrNull()?.let { error ->
            Logger.e(
                "[BugReportFlow][Capture] Device storage save failed: ${error.message}"
            )
        }

        // For example, if the MediaStore insert throws, getOrNull gives null and the attachment
        // uses the cache file URI.
        val uri = saveToDeviceResult.getOrNull() ?: Uri.fromFile(cacheFile)
        BugReportAttachment(
            uriString = uri.toString(),
            fileName = displayName,
            mimeType = "image/jpeg",
            sizeBytes = cacheFile.length()
        ).also { attachment ->
            Logger.d(
                "[BugReportFlow][Capture] Attachment created " +
                    "uri=${attachment.uriString} mime=${attachment.mimeType} size=${attachment.sizeBytes}"
            )
        }
    }.getOrElse { error ->
        Logger.e(
            "[BugReportFlow][Capture] Fatal capture error: ${error.message}"
        )
        return null
    }
}

private suspend fun captureWithPixelCopy(window: android.view.Window, width: Int, height: Int): Bitmap? {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // Suspends until PixelCopy reports back. The callback runs on the main looper.
    // Copies only the content view's area of the window when the bitmap is sized to it.
    val contentView = window.decorView.findViewById<View>(android.R.id.content)
    // Width and height come from the chosen target view, so they match the content view only when
    // it was chosen; a decor-view capture gets a null source rect, which copies the whole window.
    // E.g. content at (0, 63) sized 720x1437 gives Rect(0, 63, 720, 1500).
    val srcRect = if (contentView != null && contentView.width == width && contentView.height == height) {
        val location = IntArray(2)
        contentView.getLocationInWindow(location)
        android.graphics.Rect(location[0], location[1], location[0] + width, location[1] + height)
    } else {
        null
    }
    // Resumes with the PixelCopy result code; nothing cancels the pending request if the coroutine
    // is cancelled.
    val result = suspendCancellableCoroutine<Int> { continuation ->
        android.view.PixelCopy.request(
            window,
            srcRect,
            bitmap,
            { copyResult ->
                continuation.resume(copyResult)
            },
            android.os.Handler(android.os.Looper.getMainLooper())
        )
    }
    // On any code other than SUCCESS the caller gets null and falls back to drawing the view.
    if (result == android.view.PixelCopy.SUCCESS) {
        Logger.d("[BugReportFlow][Capture] PixelCopy success")
        return bitmap
    }

    Logger.e(
        "[BugReportFlow][Capture] PixelCopy failed code=$result"
    )
    return null
}

/**
 * Draws the view tree into a software canvas. runCatching catches any Throwable, so a failed
 * bitmap allocation also yields null.
 */
private fun captureWithViewDraw(targetView: View): Bitmap? {
    return runCatching {
        val bitmap = Bitmap.createBitmap(targetView.width, targetView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        targetView.draw(canvas)
        Logger.d("[BugReportFlow][Capture] Fallback view.draw success")
        bitmap
    }.getOrElse { error ->
        Logger.e("[BugReportFlow][Capture] Fallback view.draw failed: ${error.message}")
        null
    }
}
