/*
 * Shows a full-screen camera barcode scanner that returns the first decoded text to the previous
 * navigation entry. Camera permission is checked on entry and requested once if missing, and a
 * denial pops the screen. Until permission is granted, only a placeholder message renders. After
 * that, a lifecycle observer and the scanner view share one CodeScanner through a single-slot
 * array, so the observer can stop and restart the camera that the view factory created.
 */
package com.selroren.app.ui.product.search

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.selroren.core.ui.utils.findActivity

@Composable
fun BarcodeScanScreen(controller: NavController) {
    val context = LocalContext.current
    context.findActivity()
    val lifecycleOwner = LocalLifecycleOwner.current
    // One-slot holder kept across recompositions; the view factory fills it and the lifecycle
    // observer reads it, so it stays null until the view is built.
    val scannerHolder = remember { arrayOfNulls<CodeScanner>(1) }

    var hasPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        )
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted ->
        hasPermission = granted
        // A denied request closes the screen instead of staying on the placeholder.
        if (!granted) {
            controller.popBackStack()
        }
    }

    // Keyed on Unit, so the request runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        if (!hasPermission) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    BackHandler {
        controller.popBackStack()
    }

    if (!hasPermission) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "Kamera izni gerekli", color = Color.White)
        }
        // Returning early keeps the effect and the scanner view out of composition; once the
        // launcher sets hasPermission to true, recomposition reaches them.
        return
    }

    // The camera is released while paused or when the screen leaves, and restarted on resume.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // The null check covers a resume that arrives before the factory has stored the
                // scanner.
                Lifecycle.Event.ON_RESUME -> scannerHolder[0]?.startPreview()
                Lifecycle.Event.ON_PAUSE -> scannerHolder[0]?.releaseResources()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            scannerHolder[0]?.releaseResources()
        }
    }

    AndroidView(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        factory = { ctx ->
            CodeScannerView(ctx).also { view ->
                val codeScanner = CodeScanner(ctx, view).apply {
                    // Hand the scanned text back to the previous screen on the main thread
                    decodeCallback = DecodeCallback { result ->
                        Handler(Looper.getMainLooper()).post {
                            // The text is stored under the key barcode_result on the previous
                            // entry's state handle before popping, so that entry can read it once
                            // it is back on top.
                            controller.previousBackStackEntry
                                ?.savedStateHandle
                                ?.set("barcode_result", result.text)
                            controller.popBackStack()
                        }
                    }
                }
                scannerHolder[0] = codeScanner
                // Tapping the view restarts the preview, for example after a pause has released
                // it.
                view.setOnClickListener { codeScanner.startPreview() }
                codeScanner.startPreview()
            }
        }
    )
}
