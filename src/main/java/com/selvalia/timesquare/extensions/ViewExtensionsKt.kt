/*
 * Extension helpers for Android views. Two builders create and attach a bottom navigation bar or a
 * festival background image inside an Anko layout, one adds a clear button to text fields, and one
 * runs code once before the next draw. The rest answer small questions about lists or act on
 * toolbars and scroll views. Each function works only on its receiver, and no state is shared
 * between them.
 */
package com.selvalia.timesquare.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ScrollView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AlignedCropImageView
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.setDrawableRight

import org.jetbrains.anko.custom.ankoView

fun ViewGroup.bottomNavigationView(init: BottomNavigationView.() -> Unit = {}): BottomNavigationView {
    // Anko creates the view with the parent's context, runs init on it and adds it to this group;
    // theme 0 applies no extra theme.
    return ankoView({ BottomNavigationView(it) }, theme = 0, init = init)
}

fun EditText.setClearable() {
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // The clear icon shows only while the text has non-blank content, so text that is only
            // whitespace shows none.
            val drawable = if (p0.toString().isBlank()) null else context.getDrawable(R.drawable.ic_clear_black)
            this@setClearable.setDrawableRight(drawable)
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }

    this.addTextChangedListener(textWatcher)

    // A tap on the right-hand (clear) drawable empties the field
    this.setOnTouchListener { v, event ->
        if (this.text.toString().isNotBlank() && event.action == MotionEvent.ACTION_UP && event.x >= (this.width - this.compoundDrawables[2].bounds.width()))
            this.setText("")
        // Returning false leaves the event unconsumed, so the field still handles it normally.
        false
    }
}

fun RecyclerView.shouldAnimateTop(): Boolean {
    val layoutManager = layoutManager as? LinearLayoutManager

    // A layout manager that is not linear gives null, which never equals 0, so the result is
    // false; it is also false when no item is fully visible.
    return layoutManager?.findFirstCompletelyVisibleItemPosition() == 0
}

fun ViewGroup.festivalBackgroundImageView(allignment: Int = AlignedCropImageView.Allignment.TOP, init: FestivalBackgroundImageView.() -> Unit = {}): FestivalBackgroundImageView {
    return ankoView({ FestivalBackgroundImageView(it, allignment) }, 0, init)
}

fun View.onPreDraw(onPreDraw: () -> Unit) {
    val predrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The observer is fetched again rather than captured, and removal happens before the
            // callback, so the action runs only once; returning true lets the draw go ahead.
            val observer = viewTreeObserver
            if (observer.isAlive)
                observer.removeOnPreDrawListener(this)
            onPreDraw.invoke()
            return true
        }
    }

    viewTreeObserver.addOnPreDrawListener(predrawListener)
}

fun Toolbar.setNavigationIconColor(color: Int): Unit? {
    // The icon is mutated first so tinting it does not also change other drawables sharing its
    // state; the result is null when there is no icon.
    return this.navigationIcon?.mutate()?.let {
        it.setTint(color)
        this.navigationIcon = it
    }
}

/**
 * Java-style accessor for [lparamsMargin], for callers written that way.
 */
fun View.getLparamsMargin(): ViewGroup.MarginLayoutParams = lparamsMargin

/**
 * Scrolls at once so the end of the content is in view; without content nothing moves.
 */
fun ScrollView.scrollToBottom() {
    val content = getChildAt(0) ?: return
    // With content bottom 1200, bottom padding 16 and height 800, it scrolls to 416; shorter
    // content clamps to 0.
    scrollTo(scrollX, maxOf(0, content.bottom + paddingBottom - height))
}
