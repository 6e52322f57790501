/*
 * Wraps android.util.Log so that every message goes out under one fixed tag, and only while
 * LOG_ENABLE is true. Every overload funnels its text through buildMsg, which prefixes "=> " and
 * pretty-prints text shaped like a JSON object or array. Tag overloads fold the caller's tag into
 * the message, and the Any? overloads serialize their argument with Gson first.
 */
package com.selroren.app.utils

import android.util.Log
import com.google.gson.Gson
import kotlin.jvm.JvmField
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object Logger {
    private const val TAG = "SELROREN-LOG"
    @JvmField
    var LOG_ENABLE = false
    @JvmField
    val HTTP_LOG_ENABLE = false
    private val DETAIL_ENABLE = false

    private fun buildMsg(msg: String): String {
        val buffer = StringBuilder()
        if (DETAIL_ENABLE) {
            // Only reached when DETAIL_ENABLE is true, which prefixes a file:line pair from the
            // current thread's stack.
            val stackTrace = Thread.currentThread().stackTrace[4]
            buffer.append(stackTrace.fileName).append(":").append(stackTrace.lineNumber)
        }
        buffer.append("=> ")
        // Detection looks only at the first and last characters. For example, "{a}" qualifies,
        // fails to parse, and the swallowed JSONException leaves the raw text to be logged
        // unchanged.
        val isJSONObject = msg.startsWith("{") && msg.endsWith("}")
        val isJSONArray = msg.startsWith("[") && msg.endsWith("]")
        var json = msg
        try {
            if (isJSONObject) {
                // toString(4) indents each nesting level by four spaces.
                json = JSONObject(msg).toString(4)
            } else if (isJSONArray) {
                json = JSONArray(msg).toString(4)
            }
        } catch (e: JSONException) {
        }
        buffer.append(json)
        return buffer.toString()
    }

    @JvmStatic
    fun d(msg: String) {
        if (LOG_ENABLE) {
            Log.d(TAG, buildMsg(msg))
        }
    }

    @JvmStatic
    fun i(msg: String) {
        if (LOG_ENABLE) {
            Log.i(TAG, buildMsg(msg))
        }
    }

    @JvmStatic
    fun v(msg: String) {
        if (LOG_ENABLE) {
            Log.v(TAG, buildMsg(msg))
        }
    }

    /**
     * The caller's tag becomes a message prefix; the log tag stays SELROREN-LOG.
     */
    @JvmStatic
    fun d(tag: String, msg: String) {
        if (LOG_ENABLE) {
            Log.d(TAG, buildMsg("$tag: $msg"))
        }
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (LOG_ENABLE) {
            Log.i(TAG, buildMsg("$tag: $msg"))
        }
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
        if (LOG_ENABLE) {
            Log.v(TAG, buildMsg("$tag: $msg"))
        }
    }

    @JvmStatic
    fun w(msg: String) {
        if (LOG_ENABLE) {
            Log.w(TAG, buildMsg(msg))
        }
    }

    @JvmStatic
    fun w(msg: String, e: Throwable?) {
        if (LOG_ENABLE) {
            // The throwable goes to Log.w, so its stack trace follows the message.
            Log.w(TAG, buildMsg(msg), e)
        }
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        if (LOG_ENABLE) {
            Log.w(TAG, buildMsg("$tag: $msg"))
        }
    }

    @JvmStatic
    fun w(tag: String, msg: String, e: Throwable?) {
        if (LOG_ENABLE) {
            Log.w(TAG, buildMsg("$tag: $msg"), e)
        }
    }

    @JvmStatic
    fun e(msg: String, e: Throwable?) {
        if (LOG_ENABLE) {
            Log.e(TAG, buildMsg(msg), e)
        }
    }

    @JvmStatic
    fun e(msg: String) {
        if (LOG_ENABLE) {
            Log.e(TAG, buildMsg(msg))
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (LOG_ENABLE) {
            Log.e(TAG, buildMsg("$tag: $msg"))
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String, e: Throwable?) {
        if (LOG_ENABLE) {
            Log.e(TAG, buildMsg("$tag: $msg"), e)
        }
    }

    @JvmStatic
    fun d(data: Any?) {
        if (LOG_ENABLE) {
            // A new Gson is built on every call, and a null argument serializes to the text null.
            // A serialization exception here propagates to the caller.
            val json = Gson().toJson(data)
            Log.d(TAG, buildMsg(json))
        }
    }

    @JvmStatic
    fun e(data: Any?) {
        if (LOG_ENABLE) {
            // Here a serialization failure is caught, and only its message, or "Unknown error", is
            // logged.
            try {
                val json = Gson().toJson(data)
                Log.e(TAG, buildMsg(json))
            }catch (e: Exception){
                Log.e(TAG, e.message?: "Unknown error")
            }
        }
    }

    @JvmStatic
    fun i(data: Any?) {
        if (LOG_ENABLE) {
            val json = Gson().toJson(data)
            Log.i(TAG, buildMsg(json))
        }
    }

    @JvmStatic
    fun v(data: Any?) {
        if (LOG_ENABLE) {
            val json = Gson().toJson(data)
            Log.v(TAG, buildMsg(json))
        }
    }

    @JvmStatic
    fun w(data: Any?) {
        if (LOG_ENABLE) {
            val json = Gson().toJson(data)
            Log.w(TAG, buildMsg(json))
        }
    }

    @JvmStatic
    fun w(url: String, data: Any?) {
        if (LOG_ENABLE) {
            val json = Gson().toJson(data)
            Log.w(TAG, buildMsg("$url -> $json"))
        }
    }
}
