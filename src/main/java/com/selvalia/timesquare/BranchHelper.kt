/*
 * Presents a deep-link session API whose answers are fixed: every ReferringParams property and
 * type check returns a constant default, and BranchError reports -1 with an empty message. Callers
 * of initSession get their callback at once with both arguments null, so they always take the
 * no-link, no-error path.
 */
package com.selvalia.timesquare

import android.app.Activity
import android.content.Context
import android.content.Intent

class BranchHelper {
    class ReferringParams {
        val clickedBranchLink: Boolean
            get() = false
        val type: String
            get() = ""
        val id: Long
            get() = -1

        fun isTypeArtist(): Boolean {
            return false
        }

        fun isTypeFestival(): Boolean {
            return false
        }

        fun isTypeVenue(): Boolean {
            return false
        }
    }

    class BranchError {
        val errorCode: Int
            get() = -1
        val message: String
            get() = ""
    }

    companion object {

        fun initSession(
            activity: Activity,
            intent: Intent,
            sessionInitDone: (referringParams: ReferringParams?, branchError: BranchError?) -> Unit
        ) {
            sessionInitDone(null, null)
        }

        fun initApplication(context: Context) {

        }
    }
}
