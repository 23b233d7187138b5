package nl.galdelor.viewnavigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.WindowInsets

/**
 * One screen of the navigation stack. The navigator gives it its activity and navigator, creates
 * its view and calls its lifecycle methods as it is shown, covered, uncovered and removed.
 */
abstract class Screen<V : ScreenView> {
    /**
     * Set by the navigator before the view is created; reading it earlier throws.
     */
    lateinit var activity: Activity
    lateinit var navigator: Navigator

    val context: Context
        get() = activity

    /**
     * Only recreateView sets it, so the view and viewCreated always go together.
     */
    lateinit var view: V
        private set

    /** The last window insets this screen received; nested screens start from their parent's. */
    var lastWindowInsets: WindowInsets? = null

    val isViewCreated: Boolean
        get() = this::view.isInitialized

    abstract fun createView(): V

    /**
     * Creates a new view (dropping a previous one) and calls [viewCreated].
     */
    open fun recreateView() {
        // Each call replaces the view with a new instance, so anything bound to the old view has
        // to be set up again in viewCreated.
        view = createView()
        viewCreated()
    }

    open fun viewCreated() {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    /**
     * Only the current screen receives this.
     */
    open fun onSaveInstanceState(outState: Bundle?) {}

    open fun onLowMemory() {}

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    /**
     * @return true when the screen handled the back press itself
     */
    open fun handleBack(): Boolean = false
}
