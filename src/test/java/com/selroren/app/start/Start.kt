package com.selroren.app.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.selroren.core.network.config.EnvironmentConfig
import com.selroren.stub.backend.BackendMain
import com.sun.net.httpserver.HttpServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The README's start command (`mvn -B test-compile exec:exec@start [-Dlink=URI]`): starts the backend stand-in on a free
 * port of 127.0.0.1, points the app at it and runs [StartScreens], which prints what the screens show.
 */
object Start {
    const val LINK_PROPERTY = "selroren.start.link"

    @JvmStatic
    fun main(args: Array<String>) {
        val server = startBackend()
        args.firstOrNull { it.isNotBlank() }?.let { System.setProperty(LINK_PROPERTY, it) }
        val result = JUnitCore().run(StartScreens::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop(0)
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /** Starts the backend stand-in on a free port of 127.0.0.1 and points the app at it. */
    fun startBackend(): HttpServer {
        val server = BackendMain.start(0, Paths.get("stubs/backend/data.json"))
        System.setProperty(EnvironmentConfig.BACKEND_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        return server
    }

    /** POSTs [body] (JSON when it is an object, a form otherwise) to [path] of the stand-in, as [token]'s bearer; its answer. */
    fun post(path: String, body: String, token: String?): String {
        val connection = URL(System.getProperty(EnvironmentConfig.BACKEND_URL_PROPERTY) + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    /** The demo account's access token, from the stand-in's password grant. */
    fun demoToken(): String = JsonParser.parseString(post("/authorizationserver/oauth/token", "grant_type=password&username=demo@example.com&password=demo1234", null))
        .asJsonObject["access_token"].asString
}

/** Launches the app's launcher activity under Robolectric and prints its Compose semantics tree as the screens settle. */
@RunWith(DeviceTestRunner::class)
class StartScreens {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun show() {
        screens(compose, System.getProperty(Start.LINK_PROPERTY)) { println("\n==== screen ====\n$it") }
    }
}

/**
 * Launches the launcher activity (with a VIEW intent of [link] when given) and hands [show] the first screen and then
 * each one that stays unchanged for 2 s; ends once a screen after the first has stayed for 10 s. Returns the last one.
 * A first start stops at the notification permission screen: like a person, it taps "Later" there to go on.
 */
fun screens(compose: ComposeTestRule, link: String?, show: (String) -> Unit): String {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val intent = if (link == null) launcher else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launcher.component)
    compose.mainClock.autoAdvance = false
    val later = context.getString(com.selroren.app.R.string.later)
    ActivityScenario.launch<Activity>(intent).use {
        var first = ""
        var shown = ""
        var seen = ""
        var same = 0
        for (step in 0 until 1200) {
            val tree = runCatching { compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE) }.getOrElse { it.toString() }
            if (tree == seen) same++ else { seen = tree; same = 0 }
            if (tree.isNotBlank() && tree != shown && (first.isEmpty() || same == 8)) {
                if (first.isEmpty()) first = tree
                show(tree)
                shown = tree
                if (tree.contains("Text = '[$later]'")) compose.onNodeWithText(later).performClick()
            }
            if (shown != first && same >= 40) break
            compose.mainClock.advanceTimeBy(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
        return shown
    }
}
