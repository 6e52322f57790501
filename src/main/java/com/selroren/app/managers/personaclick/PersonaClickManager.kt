/*
 * Turns a push message's string data map into a system notification. remoteMessage maps the data
 * into a NotificationResponse and builds a PendingIntent that relaunches the app with the payload
 * and any deeplink. It then downloads the icon and picture with Coil on a background IO scope and
 * switches to the main thread to post. createNotification keeps a single high-importance channel,
 * skips messages without a title or body, and always posts under id 0, so each new notification
 * replaces the previous one.
 */
package com.selroren.app.managers.personaclick

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.selroren.core.data.response.notification.NotificationResponse
import com.selroren.core.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonaClickManager(private val context: Context) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later messages can still
     * be handled.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        const val CHANNEL_ID = "special_notification_channel"
        const val INTENT_KEY_PERSONACLICK_DATA = "personaclick_data"
    }

    private fun createPendingIntent(data: NotificationResponse): PendingIntent {
        // Precedence is event payload uri, then event uri, then top-level url. For example, with
        // only url set, that url becomes the deeplink. With none set, no intent data is attached.
        val deeplinkUrl = data.event?.payload?.uri ?: data.event?.uri ?: data.url
        val deeplink = deeplinkUrl?.let { Uri.parse(it) }

        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        // These flags clear any existing task, so the app starts fresh and sees these extras.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK

        intent.putExtra("NOTIFICATION_TYPE", data.type)
        intent.putExtra("NOTIFICATION_ID", data.id)
        // The whole response is serialized to JSON so the launched activity can rebuild it from
        // one extra.
        intent.putExtra(INTENT_KEY_PERSONACLICK_DATA, Gson().toJson(data))

        if (deeplink != null) {
            intent.data = deeplink
            intent.putExtra("DEEPLINK_DATA", deeplink.toString())
        }

        // Request code 0 with FLAG_UPDATE_CURRENT gives every notification the same PendingIntent
        // identity. The newest message's extras therefore overwrite earlier ones.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun loadBitmap(url: String?): Bitmap? {
        // Null or empty URLs return null without creating a loader.
        if (url.isNullOrEmpty()) return null

        return try {
            // Disabling hardware bitmaps makes Coil decode a software bitmap that toBitmapOrNull
            // can hand to the notification.
            val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()

            val imageLoader = ImageLoader(context)
            when (val result = imageLoader.execute(request)) {
                is SuccessResult -> result.drawable.toBitmapOrNull()
                is ErrorResult -> null
            }
        } catch (e: Exception) {
            // Any failure yields null, so a bad image drops only that image, not the notification.
            null
        }
    }

    private suspend fun loadImagesAndCreateNotification(
        data: NotificationResponse,
        pendingIntent: PendingIntent
    ) {
        // The two images load one after the other, and either may be null independently.
        val iconImage = loadBitmap(data.icon)
        val largeImage = loadBitmap(data.image)

        withContext(Dispatchers.Main) {
            createNotification(
                context = context,
                data = data,
                iconImage = iconImage,
                largeImage = largeImage,
                pendingIntent = pendingIntent
            )
        }
    }

    /**
     * Keys missing from the map become null. The actions, action_urls and event values are passed
     * to their setters as raw strings.
     */
    private fun toNotificationResponse(map: Map<String, String>): NotificationResponse {
        return NotificationResponse().apply {
            title = map["title"]
            body = map["body"]
            icon = map["icon"]
            type = map["type"]
            id = map["id"]
            url = map["url"]
            setActions(map["actions"])
            setActions_urls(map["action_urls"])
            image = map["image"]
            setEvent(map["event"])
        }
    }

    @Suppress("DEPRECATION")
    fun createNotification(
        context: Context,
        data: NotificationResponse,
        iconImage: Bitmap?,
        largeImage: Bitmap?,
        pendingIntent: PendingIntent
    ) {
        // Title and body are both required. Without them nothing is posted, and the channel
        // cleanup below does not run either.
        if (data.title.isNullOrEmpty() || data.body.isNullOrEmpty()) return

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every channel except CHANNEL_ID is deleted, so the app is left with exactly one
            // notification channel.
            val notificationChanels = notificationManager.notificationChannels
            notificationChanels.forEach {
                if (it.id != CHANNEL_ID) {
                    notificationManager.deleteNotificationChannel(it.id)
                }
            }
            // Exceptions from channel creation are swallowed, and the builder still runs.
            try {
                notificationManager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.all_notifications), NotificationManager.IMPORTANCE_HIGH)
                )
            } catch (e: Exception) {
            }
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // The downloaded picture sets the expanded big-picture layout, while the icon image
        // becomes the large icon.
        if (largeImage != null) {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeImage))
        }

        if (iconImage != null) {
            builder.setLargeIcon(iconImage)
        }

        if (!data.title.isNullOrEmpty() && !data.body.isNullOrEmpty()) {
            // The fixed id 0 replaces any earlier notification from this class instead of stacking
            // them.
            notificationManager.notify(0, builder.build())
        }
    }

    fun remoteMessage(message: RemoteMessage) {
        // Parsing and intent creation run on the caller's thread. Only the image loading and
        // posting are launched asynchronously.
        val notificationResponse = toNotificationResponse(message.data)
        val pendingIntent = createPendingIntent(notificationResponse)
        scope.launch {
            loadImagesAndCreateNotification(notificationResponse, pendingIntent)
        }
    }
}
