/*
 * Wraps a CenterCropVideoView, a progress view and a click overlay from a data-bound layout, and
 * plays a video from a URL string. playVideo strips an optional "video:" prefix, hides the video
 * at alpha 0, shows progress, sets the URI and starts playback, then hands prepared, info and
 * error events to listener objects; resumeVideo restores full alpha. playVideo does nothing while
 * loaded is true.
 */
package com.selroren.app.custom.view.videoView

import android.content.Context
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.MediaController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.selroren.app.R
import databinding.FragmentCustomPentiVideoViewBinding
import videolistener.ErrorListener
import videolistener.InfoListener
import videolistener.PreparedListener
import clicklistener.VideoClickListener

class SelrorenVideoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var controller = false
    var loaded = false
    var path: String? = null
    var mediaPlayer: MediaPlayer? = null
    var context1: Context? = null
    lateinit var binding: FragmentCustomPentiVideoViewBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToParent true adds the layout's views as children of this layout;
        // binding is assigned here so every later read of videoView finds it set.
        val viewRoot = DataBindingUtil.inflate<FragmentCustomPentiVideoViewBinding>(
            layoutInflater,
            R.layout.fragment_custom_selroren_video_view,
            this,
            true
        )
        binding = viewRoot
    }

    val videoView: CenterCropVideoView
        get() = binding.videoView

    class VideoMediaController(context: Context?, canHide: Boolean) :
        MediaController(context, canHide) {
        /**
         * show(0) keeps the controller on screen until hide() is called, instead of using the
         * default timeout.
         */
        override fun show() {
            super.show(0)
        }
    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    fun resumeVideo() {
        videoView.alpha = 1f
        videoView.start()
    }

    fun setVideoLarge(isOpenVideo: Boolean?) {}
    fun playVideo(
        isVideoUrl: String?,
        isLanding: Boolean,
        isCropDisable: Int = DEFAULT_INDEX,
    ) {
        if (loaded) return
        videoView.alpha = 0f
        var uri: String? = isVideoUrl
        if (isVideoUrl?.startsWith("video:") == true) uri = isVideoUrl.split("video:")[1]
        if (uri == null) return
        uri.toString() + ""
        binding.overlay.visibility = if (isLanding) View.GONE else View.VISIBLE
        binding.overlay.setOnClickListener(VideoClickListener(uri, this))
        showProgress()
        val vUri = Uri.parse(uri)
        uri.toString() + ""
        val videoView = videoView

        videoView.setVideoURI(vUri)
        showProgress()
        val mediaController: MediaController = VideoMediaController(videoView.context, true)
        mediaController.setMediaPlayer(videoView)
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        videoView.holder?.setFormat(PixelFormat.TRANSPARENT)
        videoView.setMediaController(null)
        videoView.requestFocus()
        // The surface is drawn above the window only when controller is true.
        if (controller) videoView.setZOrderOnTop(true)
        videoView.start()
        videoView.setOnPreparedListener(PreparedListener(this, isLanding))
        videoView.setOnInfoListener(InfoListener(this))
        videoView.setOnErrorListener(ErrorListener.INSTANCE)
        // Only the value 1 clears the click listener; the default DEFAULT_INDEX of 0 leaves it as
        // it is.
        if (isCropDisable == 1) videoView.setOnClickListener(null)
    }
}
