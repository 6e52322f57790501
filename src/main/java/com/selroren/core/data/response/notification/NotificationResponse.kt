/*
 * Holds a push notification as Serializable objects. Plain fields are assigned directly, while
 * actions, action URLs and the event arrive as JSON strings that their string setters parse with a
 * new Gson instance. Event holds an EventDeep payload, which lists further Event objects, so
 * parsed events can nest as deep as the JSON does.
 */
package com.selroren.core.data.response.notification

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class NotificationResponse : Serializable {
    var icon: String? = null
    var body: String? = null
    var event: Event? = null
    var image: String? = null
    var id: String? = null
    var url: String? = null
    var title: String? = null
    var type: String? = null
    var actions: java.util.ArrayList<Actions>? = null
    var actions_urls: java.util.ArrayList<String>? = null

    // Malformed JSON is ignored and the previous value is kept.
    fun setActions(actions: String?) {
        try {
            // Null or empty text makes Gson return null, which clears the list. The TypeToken
            // subclass keeps the Actions element type, so entries aren't parsed as plain maps.
            this.actions =
                Gson().fromJson(actions, object : TypeToken<java.util.ArrayList<Actions>>() {}.type)
        } catch (e: Exception) {
        }
    }

    // Malformed JSON is ignored and the previous value is kept.
    fun setActions_urls(actions_urls: String?) {
        try {
            this.actions_urls =
                Gson().fromJson(actions_urls, object : TypeToken<java.util.ArrayList<String>>() {}.type)
        } catch (e: Exception) {
        }
    }

    class EventDeep : Serializable {
        /**
         * payload starts as an empty list; JSON that supplies the key replaces it.
         */
        var payload: java.util.ArrayList<Event> = ArrayList()
        var type: String? = null
            private set
        var uri: String? = null
            private set

        fun setType(type: String?) {
            this.type = type
        }

        fun setUri(uri: String?) {
            this.uri = uri
        }
    }

    class Actions : Serializable {
        var action: String? = null
            private set
        var title: String? = null
            private set

        fun setAction(action: String?) {
            this.action = action
        }

        fun setTitle(title: String?) {
            this.title = title
        }
    }

    class Event : Serializable {
        var uri: String? = null
            private set
        var payload: EventDeep? = null
            private set
        var type: String? = null
            private set

        fun setType(type: String?) {
            this.type = type
        }

        fun setUri(uri: String?) {
            this.uri = uri
        }

        fun setPayload(payload: EventDeep?) {
            this.payload = payload
        }
    }

    // Malformed JSON is ignored and the previous value is kept.
    fun setEvent(event: String?) {
        try {
            // Gson writes Event's fields by reflection, so its private setters don't stop parsing,
            // and nested EventDeep payloads are filled the same way.
            this.event = Gson().fromJson<Event>(event, object : TypeToken<Event>() {}.type)
        } catch (e: Exception) {
        }
    }
}
