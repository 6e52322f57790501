package com.selroren.app.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.selroren.app.managers.UserAccountManager
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * Runs the app as a person does, for the job tests: starts the launcher activity (with a
 * VIEW intent of a link when given), taps "Later" on the first-start permission screens, then waits for texts, taps,
 * types and opens links into the running app. The backend stand-in must be started before the application is created:
 * [JobsTest], which job tests extend, starts it in a `@BeforeClass` and gives a tall window.
 */
class AppDriver(val compose: ComposeTestRule) {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    lateinit var scenario: ActivityScenario<Activity>

    /** Launches the app and goes past the permission screens; returns once the screen after them has settled. */
    fun start(link: String? = null): AppDriver {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val intent = if (link == null) launcher else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launcher.component)
        compose.mainClock.autoAdvance = false
        scenario = ActivityScenario.launch(intent)
        val later = context.getString(com.selroren.app.R.string.later)
        var tapped = 0
        var quiet = 0
        for (i in 0 until 400) {
            step()
            if (has(later)) {
                runCatching { compose.onAllNodes(hasText(later))[0].performClick() }.onSuccess { tapped++ }
                quiet = 0
            } else if (tapped > 0 && ++quiet >= 12) {
                return this
            }
        }
        fail("the permission screens did not pass:\n${tree()}")
        return this
    }

    /** Logs in from the Account tab with an e-mail and password (the stand-in's user: demo@example.com / demo1234). */
    fun login(email: String = "demo@example.com", password: String = "demo1234"): AppDriver {
        tap("Account", substring = true).tap("Log in")
        type(0, email).tap("Continue")
        tap("I will log in with my password")
        type(0, password).tap("Log in")
        return waitFor("My orders")
    }

    /** Lets [ms] of the app's time pass: the Compose clock and the main looper. */
    fun step(ms: Long = 250) {
        compose.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(10)
    }

    /** What the screen shows now, as the Compose semantics tree. */
    fun tree(): String = runCatching { compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE) }.getOrElse { it.toString() }

    /** Whether a node of the screen shows [text] (a part of its text, or of its content description). */
    fun has(text: String): Boolean = nodes(text).isNotEmpty()

    private fun matcher(text: String, substring: Boolean = true) =
        hasText(text, substring) or hasContentDescription(text, substring)

    private fun nodes(text: String) =
        runCatching { compose.onAllNodes(matcher(text)).fetchSemanticsNodes() }.getOrDefault(emptyList())

    /** Waits (in the app's time, up to [seconds]) until [text] shows; fails with the screen otherwise. */
    fun waitFor(text: String, seconds: Int = 60): AppDriver = waitUntil("'$text' to show", seconds) { has(text) }

    /** Waits (in the app's time, up to [seconds]) until [condition] holds; fails with the screen otherwise. */
    fun waitUntil(what: String, seconds: Int = 60, condition: () -> Boolean): AppDriver {
        repeat(seconds * 4) {
            if (condition()) return this
            step()
        }
        fail("waited for $what:\n${tree()}")
        return this
    }

    /**
     * Taps the [index]th node whose text (or description) is [text] (or holds it, with [substring]), scrolled into view
     * first where it sits in a list, then lets the app settle.
     */
    fun tap(text: String, index: Int = 0, substring: Boolean = false): AppDriver {
        waitUntil("'$text' to show", 60) {
            runCatching { compose.onAllNodes(matcher(text, substring)).fetchSemanticsNodes().size > index }.getOrDefault(false)
        }
        val node = compose.onAllNodes(matcher(text, substring))[index]
        runCatching { node.performScrollTo() }
        node.performClick()
        settle()
        return this
    }

    /**
     * Runs the click action of the [index]th node whose text (or description) is [text] (or holds it, with [substring]),
     * as [tap] does but without scrolling to it or touching the screen, then lets the app settle: for a node of a long
     * page (a column with verticalScroll, whose scrolling waits for good on the paused clock) or one a pinned bar covers.
     */
    fun press(text: String, index: Int = 0, substring: Boolean = false): AppDriver {
        waitUntil("'$text' to show", 60) {
            runCatching { compose.onAllNodes(matcher(text, substring)).fetchSemanticsNodes().size > index }.getOrDefault(false)
        }
        compose.onAllNodes(matcher(text, substring))[index].performSemanticsAction(SemanticsActions.OnClick)
        settle()
        return this
    }

    /**
     * Taps the nearest clickable node beside the one whose text is [text] (the same parent, [after] it or before it): an
     * icon without a label, such as the plus or minus beside a quantity.
     */
    fun tapBeside(text: String, after: Boolean = true): AppDriver {
        waitFor(text)
        val node = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].fetchSemanticsNode()
        val siblings = node.parent!!.children
        val at = siblings.indexOfFirst { it.id == node.id }
        val side = if (after) siblings.drop(at + 1) else siblings.take(at).reversed()
        val target = side.first { SemanticsActions.OnClick in it.config }
        compose.onNode(SemanticsMatcher("node ${target.id}") { it.id == target.id }, useUnmergedTree = true).performClick()
        settle()
        return this
    }

    /**
     * Taps a node without a label, found from one in the window (not a zero-size one of an unlaid card, nor one of a
     * drawer closed beside the window) whose text holds [text], a button first (a pinned bar's, not a card's label):
     * [pick] walks from that node (the merged tree) to it, e.g. to its parent's first child (the heart beside a product
     * page's "Add to cart").
     */
    fun tapFrom(text: String, pick: (SemanticsNode) -> SemanticsNode): AppDriver {
        waitFor(text)
        val window = compose.onAllNodes(isRoot())[0].fetchSemanticsNode().boundsInRoot
        val shown = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes()
            .filter { it.size.width > 0 && window.contains(it.boundsInRoot.center) }
        val target = pick(shown.firstOrNull { SemanticsProperties.Role in it.config } ?: shown.first())
        // its click action, not a touch: the screen's content can lie over a pinned bar's node under the paused clock
        compose.onNode(SemanticsMatcher("node ${target.id}") { it.id == target.id }).performSemanticsAction(SemanticsActions.OnClick)
        settle()
        return this
    }

    /** Types [value] into the [index]th text field of the screen (the fields in the order the screen gives them). */
    fun type(index: Int, value: String): AppDriver {
        field(index).performTextInput(value)
        settle()
        return this
    }

    /** The [index]th text field of the screen. */
    fun field(index: Int): SemanticsNodeInteraction = compose.onAllNodes(hasSetTextAction())[index]

    /** Opens [uri] in the running app, as a link tapped in another app does. */
    fun link(uri: String): AppDriver {
        scenario.onActivity {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        }
        settle()
        return this
    }

    /** The last code the stand-in sent by SMS to [phone] (it prints each: "[stand-in SMS] code for <number>: <code>"). */
    fun smsCode(phone: String): String {
        val sent = Regex("""\[stand-in SMS] code for \S*${phone.takeLast(10)}: (\d+)""")
        waitUntil("an SMS code for $phone") { sent.containsMatchIn(printed) }
        return sent.findAll(printed).last().groupValues[1]
    }

    /** Waits until standard output (where the stand-in prints each request) holds [text]. */
    fun waitForPrinted(text: String): AppDriver = waitUntil("'$text' on the output") { text in printed }

    /**
     * Taps the link [text] of the web page on screen: Robolectric's WebView draws nothing, so the link's address is
     * read from the page the WebView was given and handed to its WebViewClient, as a tap on the link does.
     */
    fun tapLink(text: String): AppDriver {
        var href: String? = null
        var web: WebView? = null
        waitUntil("a web page with the link '$text'") {
            scenario.onActivity { activity ->
                web = webViews(activity.window.decorView).firstOrNull()
                val page = web?.let { shadowOf(it).lastLoadData }
                    ?.let { if (it.encoding == "base64") String(Base64.decode(it.data, Base64.DEFAULT)) else it.data }.orEmpty()
                href = Regex("""<a href="([^"]+)"[^>]*>\s*${Regex.escape(text)}\s*</a>""").find(page)?.groupValues?.get(1)
            }
            href != null
        }
        val tap = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(href)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        scenario.onActivity { web!!.webViewClient.shouldOverrideUrlLoading(web, tap) }
        return settle()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The system back button. */
    fun back(): AppDriver {
        scenario.onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        settle()
        return this
    }

    /** Lets the app run for [steps] steps of 250 ms. */
    fun settle(steps: Int = 8): AppDriver {
        repeat(steps) { step() }
        return this
    }

    /**
     * Ends the app (for an `@After`): under Robolectric the app's singletons outlive it into the next test, so its activity
     * is destroyed (its collectors of app-wide events, which would act on the next app's account, stop) and the account
     * manager, which holds the session and the cart ids, is dropped, to be made again from the next application.
     */
    fun finish() {
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
        UserAccountManager::class.java.getDeclaredField("selfInstance").run {
            isAccessible = true
            set(null, null)
        }
    }

    companion object {
        /** What is printed on standard output from the first driver on (it still goes to the output as well). */
        private val printed = StringBuffer().also { log ->
            val out = System.out
            System.setOut(PrintStream(object : OutputStream() {
                override fun write(b: Int) {
                    out.write(b)
                    log.append(b.toChar())
                }
            }, true))
        }
    }
}
