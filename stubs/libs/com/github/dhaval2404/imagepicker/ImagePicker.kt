// Stand-in for Dhaval2404's ImagePicker (JitPack only, not on Maven Central): not the real library.
// Builds the system intent the picker would start (camera capture or gallery pick); crop/compress/size are kept
// as extras for the caller, no cropping UI exists here.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

class ImagePicker private constructor() {

    class Builder(private val activity: Activity) {
        private var cameraOnly = false
        private var galleryOnly = false
        private var crop = false
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0
        private var mimeTypes: Array<String> = emptyArray()

        fun crop(): Builder = apply { crop = true }
        fun cameraOnly(): Builder = apply { cameraOnly = true; galleryOnly = false }
        fun galleryOnly(): Builder = apply { galleryOnly = true; cameraOnly = false }
        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }
        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { this.mimeTypes = mimeTypes }
        fun maxResultSize(width: Int, height: Int): Builder = apply { maxWidth = width; maxHeight = height }

        fun createIntent(onResult: (Intent) -> Unit) {
            // Neither cameraOnly nor galleryOnly set opens the gallery here, while the library
            // then lets the user choose camera or gallery.
            val intent = if (cameraOnly) {
                // Without EXTRA_OUTPUT, Android returns only a thumbnail bitmap, not the file Uri
                // the library gives back.
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            } else {
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    if (mimeTypes.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
            }
            intent.putExtra(EXTRA_CROP, crop)
                .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            onResult(intent)
        }
    }

    companion object {
        const val EXTRA_CROP = "extra.crop"
        const val EXTRA_MAX_SIZE_KB = "extra.max_size_kb"
        const val EXTRA_MAX_WIDTH = "extra.max_width"
        const val EXTRA_MAX_HEIGHT = "extra.max_height"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
