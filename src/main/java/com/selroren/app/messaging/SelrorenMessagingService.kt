/*
 * Receives Firebase Cloud Messaging callbacks and passes them to PersonaClick. Incoming messages
 * go to a PersonaClickManager created in onCreate, and refreshed push tokens are registered
 * through the Personaclick singleton.
 */
package com.selroren.app.messaging

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selroren.app.managers.personaclick.PersonaClickManager
import com.selroren.app.utils.Logger
import com.personaclick.sdk.Personaclick
import com.belritix.api.OnApiCallbackListener
import org.json.JSONArray
import org.json.JSONObject

class SelrorenMessagingService : FirebaseMessagingService()
{
    private lateinit var personaClickManager: PersonaClickManager

    override fun onCreate()
    {
        super.onCreate()
        // onMessageReceived reads this lateinit field, so it must be set before any message
        // arrives; Android calls a service's onCreate before dispatching work to it.
        personaClickManager = PersonaClickManager(this)
    }

    override fun handleIntent(intent: Intent)
    {
        // The base service dispatches token refreshes to onNewToken and messages to
        // onMessageReceived, which passes them to the manager.
        super.handleIntent(intent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage)
    {
        super.onMessageReceived(remoteMessage)
        personaClickManager.remoteMessage(remoteMessage)

        // Logs only when the message has a notification payload with a non-null body, so data-only
        // messages skip this.
        remoteMessage.notification?.body?.let { body ->
            Logger.e("MS--> Message Notification Body: $body")
        }
    }

    override fun onNewToken(token: String)
    {
        super.onNewToken(token)
        Logger.e("MS--> notificationToken=$token")
        // All three callbacks are empty, so the registration outcome is neither recorded nor acted
        // on.
        Personaclick.getInstance().registerManager.setPushTokenNotification(token, object : OnApiCallbackListener() {
            override fun onSuccess(response: JSONArray) { }
            override fun onSuccess(response: JSONObject?) { }
            override fun onError(code: Int, msg: String?) { }
        })
    }
}
