/*
 * Shows an info page's title and HTML text above a code entry field, then checks the entered trial
 * code with the server through AddTrialRequest and answers each outcome with a dialog. Each edit
 * in the code input is stored in `code`, and the verify button hands that value to
 * verifyTrialCode. While a request runs, setLoading covers the view with a blocking spinner, and
 * every callback removes it first. On success, confirming the dialog can replace this screen with
 * the festival screen. The pending request is kept so that onDestroy can cancel it.
 */
package com.selvalia.timesquare.screens.appinfo

import android.app.Activity
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.appcompat.app.AlertDialog

import com.selvalia.timesquare.R
import com.selvalia.timesquare.activities.MainActivity
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.extensions.setHtmlText
import com.selvalia.timesquare.extensions.replaceSystemWindowInsets
import com.selvalia.timesquare.models.realm.AppInfoPage
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.AddTrialRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import nl.selvalia.selvalia_extensions.hideKeyboard
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent
import nl.selvalia.selvalia_extensions.objNull
import nl.selvalia.selvalia_extensions.removeFromSuperView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

class AppTrialInfoPageDetailScreen(var appInfoPage: AppInfoPage) :
  BaseScreen<AppTrialInfoPageDetailScreenView>() {

  /**
   * Starts empty, so pressing the button before typing passes an empty string to verifyTrialCode.
   */
  private var code: String = ""
  private var verifyCodeRequest: AddTrialRequest? = null
  private var isLoading: Boolean = false
  private var loaderView: ViewGroup? = null

  /**
   * The isLoading guard means repeated true calls add only one overlay, and a false call with no
   * overlay showing does nothing. The overlay is clickable, so it takes the touches meant for the
   * content beneath it.
   */
  private fun setLoading(loading: Boolean) {
    if (isLoading != loading) {
      isLoading = loading
      if (loading) {
        loaderView = view.frameLayout {
          backgroundResource = R.color.loader_overlay_background
          isClickable = true
          progressWheel()
        }.lparamsMargin(width = matchParent, height = matchParent)
      } else {
        // loaderView keeps its old reference after removal, but the next true call assigns a fresh
        // overlay before it is used again.
        loaderView?.removeFromSuperView()
      }
    }
  }

  override fun createView(): AppTrialInfoPageDetailScreenView {
    return AppTrialInfoPageDetailScreenView(context)
  }

  override fun viewCreated() {
    super.viewCreated()

    setupToolbar(enableBackButton = true, title = "")
    view.textTextView.setHtmlText(appInfoPage.text, navigator = navigator)
    view.titleTextView.text = appInfoPage.title

    // The listener reads `code` at click time, so it always sends the latest input.
    view.verifyCodeButton.setOnClickListener {
      verifyTrialCode(code)
    }

    view.codeInput.codeChanged = {
      code = it
      // Hide the keyboard once the full code has been entered
      if (code.length == 6) {
        (context as MainActivity).hideKeyboard()
      }
    }
  }

  fun verifyTrialCode(trialCode: String) {
    setLoading(true)
    val request = AddTrialRequest(RequestManager.getInstance(), trialCode,
        onSuccess = { responseData ->
          setLoading(false)
          val trialCodeData = responseData.objNull("trialCode")
          val endDate = (trialCodeData?.optLong("endDate", 0L) ?: 0L) * 1000

          val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

          val activity = context as? Activity
          if (activity == null || !activity.isFinishing) {
            // endDate is read as seconds and multiplied by 1000 for Date; for example, 1700000000
            // becomes 1700000000000 ms. A missing trialCode object or endDate gives 0, which
            // formats as the epoch start. The dialog cannot be cancelled, so only the OK button
            // closes it.
            AlertDialog.Builder(context).apply {
              setCancelable(false)
              setTitle(R.string.app_trial_code_success_title)
              setMessage(context.getString(R.string.app_trial_code_sucess_message, formatter.format(Date().apply { time = endDate })))
              setPositiveButton(R.string.app_trial_code_ok) { _, _ ->
                val festivalId = responseData.objNull("festival")?.optLong("id")
                // If there is no festival object, the null id skips navigation and the user stays
                // on this screen.
                festivalId?.let { navigator.replaceCurrentScreen(FestivalAppScreen(festivalId, cameFromDeeplink = true)) }
              }
            }.show()
          }
        },
        onNetworkFailure = {
          setLoading(false)

          RequestManager.getInstance().showGenericRequestCancelOrRetryError(context,
          {
            //cancel
          },
          {
            // The retry reuses this call's trialCode rather than the current `code` field, and it
            // creates a new request that replaces verifyCodeRequest.
            verifyTrialCode(trialCode)
          })
        },
        onHttpFailure = { code ->
          setLoading(false)
          when (code) {
            // A 500 status gets the same cancel-or-retry prompt as a network failure.
            500 -> {
              RequestManager.getInstance().showGenericRequestCancelOrRetryError(context,
                  {
                    //cancel
                  },
                  {
                    verifyTrialCode(trialCode)
                  })
            }
            // A 403 shows the limit-exceeded message. Either button clears the input, and Contact
            // also opens the contact page in a browser if one is found.
            403 -> {
              val activity = context as? Activity
              if (activity == null || !activity.isFinishing) {
                AlertDialog.Builder(context).apply {
                  setCancelable(true)
                  setTitle(R.string.app_trial_code_failure_title)
                  setMessage(R.string.app_trial_code_failure_limit_exceeded_message)

                  // Clearing is posted to the input's queue rather than run directly inside the
                  // dialog callback.
                  setPositiveButton(R.string.ok) { _, _ ->
                    view.codeInput.post { view.codeInput.clear() }
                  }
                  setNegativeButton(R.string.contact) { _, _ ->
                    view.codeInput.post { view.codeInput.clear() }
                    context.startActivityIfFound(webIntent("https://www.festival-app.example/contact-us"))
                  }
                }.show()
              }
            }
            else -> {
              // Any other status gets a generic failure message.
              val activity = context as? Activity
              if (activity == null || !activity.isFinishing) {
                AlertDialog.Builder(context).apply {
                  setCancelable(true)
                  setTitle(R.string.app_trial_code_failure_title)
                  setMessage(R.string.app_trial_code_failure_message)

                  setPositiveButton(R.string.ok) { _, _ ->
                    view.codeInput.post { view.codeInput.clear() }
                  }
                  setOnCancelListener {
                    view.codeInput.post { view.codeInput.clear() }
                  }
                  // The dismiss listener also fires after OK or a cancel, so the clear can be
                  // posted more than once for one dialog.
                  setOnDismissListener {
                    view.codeInput.post { view.codeInput.clear() }
                  }
                }.show()
              }
            }
          }

        }
    )
    // Each call overwrites this field, so onDestroy cancels only the most recent request.
    verifyCodeRequest = request
    request.enqueue()
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onWindowInsetsChanged(windowInsets: WindowInsets): WindowInsets {
    // The view handles the keyboard inset itself, so the bottom inset is consumed here
    view.handleKeyboard(windowInsets.systemWindowInsetBottom)
    // The bottom inset is zeroed, so the base handling receives no keyboard height.
    return super.onWindowInsetsChanged(windowInsets.replaceSystemWindowInsets(bottom = 0))
  }

  override fun onDestroy() {
    // The request is cancelled before the base teardown runs.
    verifyCodeRequest?.cancelRequest()
    super.onDestroy()
  }
}
