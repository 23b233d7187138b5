package com.selvalia.timesquare.customviews

import android.content.Context
import androidx.appcompat.widget.SwitchCompat

/**
 * The app's on/off switch. Rows set its track and thumb tints themselves.
 */
class TSSwitch(context: Context) : SwitchCompat(context)
