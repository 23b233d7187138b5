package com.selvalia.timesquare.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.selvalia.timesquare.activities.MainActivity
import com.selvalia.timesquare.activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import kotlin.coroutines.ContinuationInterceptor

/**
 * Drives the app's screens as a user would, under Robolectric: finds what is shown on the window on
 * top (an activity or a dialog), in views and in Compose, taps it, types into it, and takes its
 * picture. The start command and the tests use it.
 */
class UiDriver(var activity: Activity) {
    /** The controller of the MainActivity that [launch] started, to move it through its lifecycle. */
    var controller: ActivityController<out Activity>? = null

    companion object {
        /**
         * Boots the app as Android would: SplashActivity (with [intent]'s extras, as a notification
         * hands them), then the activity that it starts, MainActivity.
         */
        fun launch(intent: Intent? = null): UiDriver {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Done before any activity is built, so Compose recomposes after its state changes.
            restartComposeDispatcher()
            Device.start(app)
            // As a user who allowed them when the app asked
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
            // setup() takes the splash through create, start and resume.
            val splashController = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
            val splash = splashController.get()
            val driver = UiDriver(splash)
            // The splash may start MainActivity only after its own work ends. After 20 s without
            // that, the driver stays on the splash.
            waitUntil(20_000) { shadowOf(splash).peekNextStartedActivity() != null }
            // Taking the intent off the queue keeps it from being seen as a later start.
            shadowOf(splash).nextStartedActivity?.let { next ->
                driver.controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
                driver.activity = driver.controller!!.get()
            }
            // As on a device, the splash that finished itself goes away once MainActivity shows
            if (splash.isFinishing) splashController.pause().stop().destroy()
            idle(2000)
            return driver
        }

        /**
         * Robolectric drops the main looper's messages between the tests of a process, and with them
         * a dispatch Compose's main dispatcher had asked for, so the dispatcher (and with it Compose's
         * snapshot notifications: no recomposition after a state change) waits for ever: ask again.
         */
        private fun restartComposeDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
            fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
            val callback = field("dispatchCallback")
            (field("handler") as Handler).post(callback as Runnable)
            (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        }

        /** Lets the main looper run what is due, and background work come back, for [millis]. */
        fun idle(millis: Long = 0) {
            // The loop body runs at least once. With millis 0, tasks run twice and the clock does
            // not move.
            val end = System.currentTimeMillis() + millis
            do {
                runDueTasks()
                if (millis > 0) pass(20)
            } while (System.currentTimeMillis() < end)
            runDueTasks()
        }

        /**
         * Runs the main looper's due tasks. A running animation posts its next frame from each frame,
         * and Robolectric moves the clock on at each frame, so there is a cap, as a device has its
         * pace: a spinner that never stops keeps this busy for a second at most.
         */
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        private fun runDueTasks() {
            val looper = shadowOf(Looper.getMainLooper())
            val end = System.currentTimeMillis() + 1000
            var tasks = 0
            // At most 2000 tasks or one second of wall time per call, whichever comes first.
            while (!looper.isIdle && tasks++ < 2000 && System.currentTimeMillis() < end) looper.runOneTask()
            // Robolectric draws no frames, and a frame's draw pass moves scroll animations on
            // (computeScroll: a DrawerLayout opening or closing), lays out what Compose changed and
            // draws what changed (an image that Coil fetches once it knows its drawn size), so that
            // part of it is run here
            fun frame(view: View) {
                // Views that are not visible are skipped along with their whole subtree.
                if (view.visibility != View.VISIBLE) return
                view.computeScroll()
                if (view is ViewRootForTest && view.hasPendingMeasureOrLayout) view.measureAndLayoutForTest()
                if (view is ViewGroup) for (i in 0 until view.childCount) frame(view.getChildAt(i))
            }
            // A failure in this frame pass is ignored. The tasks above have already run.
            runCatching {
                windowRoots().forEach { root ->
                    frame(root)
                    // The recording is thrown away: the draw only runs the draw pass.
                    if (root.isShown && root.isDirty) Picture().apply { root.draw(beginRecording(root.width, root.height)) }.endRecording()
                }
            }
        }

        private fun windowRoots(): List<View> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val field = global.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            return (field.get(instance) as List<View>).toList()
        }

        /** Idles until [condition] holds, for at most [timeoutMillis]; returns whether it held. */
        fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMillis
            while (System.currentTimeMillis() < end) {
                idle()
                // A condition that throws counts as not yet holding.
                if (runCatching(condition).getOrDefault(false)) return true
                pass(25)
            }
            return false
        }

        /**
         * Waits [millis] and moves the main looper's clock on as much, as time passes on a device
         * (postDelayed work comes due, and runs at the next [runDueTasks]; the looper's own idleFor
         * would never end while an animation runs).
         */
        private fun pass(millis: Long) {
            Thread.sleep(millis)
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(millis))
        }
    }

    /** The root views of all windows, the one on top last. */
    fun windows(): List<View> = windowRoots().filter { it.isShown }.ifEmpty { listOf(activity.window.decorView) }

    fun top(): View = windows().last()

    /** The visible texts of the window on top, in layout order: views' texts and hints, Compose texts. */
    fun texts(root: View = top()): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) {
                // A hint is listed only when the text is blank.
                view.text?.toString()?.takeIf { it.isNotBlank() }?.let(out::add)
                    ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let(out::add)
            }
            if (view is ViewRootForTest) {
                semantics(view).forEach { node -> nodeText(node)?.let(out::add) }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps the view or Compose node whose text or content description is [label]. */
    fun tap(label: String): Boolean {
        findView(label)?.let { view ->
            var target: View? = view
            // Climb to the nearest clickable ancestor. Without one, the matched view itself is
            // clicked.
            while (target != null && !target.isClickable) target = target.parent as? View
            (target ?: view).performClick()
            tapped()
            return true
        }
        findNode(label)?.let { node ->
            // A disabled Compose control keeps its OnClick action, but a user can't use it
            if (node.config.contains(SemanticsProperties.Disabled)) return false
            // Neither the node nor its ancestors has OnClick: not tapped.
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: return false
            tapped()
            return true
        }
        return false
    }

    /** A finger's tap at the point [x], [y] of the screen (as [screenshot] draws it), on the window on top. */
    fun tapAt(x: Float, y: Float): Boolean {
        val root = top()
        val at = placeOf(root)
        // A point outside the top window is no tap, e.g. a 300-wide dialog placed at x 90 takes x
        // 90 up to 389.
        if (x < at[0] || y < at[1] || x >= at[0] + root.width || y >= at[1] + root.height) return false
        val time = SystemClock.uptimeMillis()
        // The event's coordinates are relative to the window, so the window's place is subtracted.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x - at[0], y - at[1], 0))
        // Past the wait for a second tap, so that a single tap counts
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(400))
        tapped()
        return true
    }

    /** After a tap: the camera or gallery that it opened answers, as the user takes or picks a photo there. */
    private fun tapped() {
        idle()
        if (Device.answerPhotoRequest(activity)) idle()
    }

    /** Types [text] into the focused field, else the first empty field of the window on top. */
    fun type(text: String): Boolean {
        val fields = mutableListOf<EditText>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is EditText) fields.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(top())
        // A field that is not focused and already holds text is never typed into.
        val field = fields.firstOrNull { it.isFocused } ?: fields.firstOrNull { it.text.isEmpty() }
        if (field != null) {
            field.requestFocus()
            field.setText(text)
            idle()
            return true
        }
        // Compose fields are tried only when no EditText qualifies.
        val nodes = composeNodes(top()).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val node = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() }
            ?: return false
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        idle()
        return true
    }

    /** Replaces the text of the Compose text field that follows the text [label] (its label) on the window on top. */
    fun typeInto(label: String, text: String): Boolean {
        val nodes = composeNodes(top())
        // The label match ignores case, and the first match is used.
        val start = nodes.indexOfFirst { nodeText(it).equals(label, true) }.takeIf { it >= 0 } ?: return false
        // The first settable node after the label, in tree order, even if it sits far below the
        // label.
        val node = nodes.drop(start + 1).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: return false
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        idle()
        return true
    }

    fun back() {
        // A dialog on top takes the back key, as on a device
        val top = top()
        // Anything on top other than the activity's decor view counts as a dialog.
        if (top !== activity.window.decorView) {
            top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        } else activity.onBackPressed()
        idle()
    }

    /** Scrolls the first scrollable view of the window on top by one screen, down or up. */
    fun scroll(down: Boolean = true): Boolean {
        fun find(view: View): View? {
            if (!view.isShown) return null
            // Direction 1 asks for down, -1 for up. The outermost scrollable view wins over those
            // inside it.
            if (view.canScrollVertically(if (down) 1 else -1)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        val view = find(top()) ?: return scrollCompose(down)
        if (view is androidx.recyclerview.widget.RecyclerView) view.scrollBy(0, if (down) view.height else -view.height)
        else view.scrollBy(0, if (down) view.height else -view.height)
        idle()
        return true
    }

    /** Scrolls the first vertically scrollable Compose node of the window on top by its height. */
    private fun scrollCompose(down: Boolean): Boolean {
        val node = composeNodes(top()).firstOrNull {
            it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollBy) != null
        } ?: return false
        val height = node.size.height.toFloat()
        // A reversed list (newest at the bottom) scrolls by amounts along its own direction
        val reversed = node.config[SemanticsProperties.VerticalScrollAxisRange].reverseScrolling
        // The sign flips when the list is reversed, e.g. scrolling down on a reversed list passes
        // -height.
        node.config[SemanticsActions.ScrollBy].action?.invoke(0f, if (down != reversed) height else -height)
        idle()
        return true
    }

    /** Writes a PNG of the screen: each window drawn where it stands, the one on top last. */
    fun screenshot(file: File) {
        val windows = windows()
        // The first window sets the screen size, and later windows are clipped to it.
        val screen = windows.first()
        // At least 1 by 1, because createBitmap rejects a zero size before the first layout.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { root ->
            val at = placeOf(root)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Where the window of [root] stands on the screen. */
    private fun placeOf(root: View): IntArray {
        val screen = windows().first()
        val at = IntArray(2).also(root::getLocationOnScreen)
        // Robolectric places no window: a dialog that has no place is drawn centred, as Android shows it
        if (root !== screen && at[0] == 0 && at[1] == 0) {
            // E.g. a 300-wide dialog on a 480-wide screen stands at x 90.
            at[0] = (screen.width - root.width) / 2
            at[1] = (screen.height - root.height) / 2
        }
        return at
    }

    fun findView(label: String, root: View = top()): View? {
        fun matches(view: View) = (view as? TextView)?.text?.toString()?.trim().equals(label, true) ||
            view.contentDescription?.toString().equals(label, true)
        fun walk(view: View): View? {
            if (!view.isShown) return null
            if (matches(view)) return view
            // Children are searched last to first, so the one drawn on top wins.
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root)
    }

    private fun findNode(label: String): SemanticsNode? = composeNodes(top()).firstOrNull { node ->
        nodeText(node).equals(label, true) ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.equals(label, true) } == true
    }?.let { node ->
        var target: SemanticsNode? = node
        // Climb to the nearest ancestor with OnClick. Without one, the matched node itself is
        // returned, and the tap then fails.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target ?: node
    }

    private fun composeNodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) out.addAll(semantics(view))
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun semantics(root: ViewRootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach(::walk)
        }
        // The unmerged tree has every node, including texts that a merged button would hide.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Editable text first, otherwise the Text parts joined by spaces. A blank result is null.
     */
    private fun nodeText(node: SemanticsNode): String? =
        (node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }
            ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text })?.takeIf { it.isNotBlank() }
}
