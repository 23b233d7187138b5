package nl.galdelor.viewnavigation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity whose content is a [Navigator]'s stack of screens. Subclasses create the content
 * view (holding the navigator's container) and then the navigator; the activity forwards its
 * lifecycle and the back button to it.
 */
abstract class ViewNavigationActivity : AppCompatActivity() {
    lateinit var navigator: Navigator
        private set

    abstract fun createView(): View

    abstract fun createNavigator(): Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must come first, because the navigator adds the root's view to its
        // container when it is built.
        setContentView(createView())
        navigator = createNavigator()

        // Bound to this activity's lifecycle, so the dispatcher removes the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!navigator.handleBack()) {
                    // Nothing left to go back to: let the activity handle it (it finishes).
                    isEnabled = false
                    // With this callback disabled, the press passes to the dispatcher's default
                    // handling, which finishes the activity.
                    onBackPressedDispatcher.onBackPressed()
                    // Enabled again so later presses come back to the navigator.
                    isEnabled = true
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Screens start after the activity and stop before it, in onStart and onStop.
        navigator.onStart()
    }

    override fun onResume() {
        super.onResume()
        navigator.onResume()
    }

    override fun onPause() {
        navigator.onPause()
        super.onPause()
    }

    override fun onStop() {
        navigator.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // onCreate may have failed before the navigator was set, which would make the plain getter
        // throw.
        if (::navigator.isInitialized) navigator.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigator.currentScreen()?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Every screen in the stack is told, covered ones included.
        navigator.backStack.forEach { it.onLowMemory() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        navigator.currentScreen()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
