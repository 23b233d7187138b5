package com.selvalia.timesquare.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows emptyView only when the adapter has no items and isLoading is false. The data observer is
 * registered while attached to a RecyclerView whose view is in a window, and unregistered
 * otherwise.
 */
abstract class EmptyAdapter<VH : RecyclerView.ViewHolder>
    : RecyclerView.Adapter<VH>(), View.OnAttachStateChangeListener {

    /**
     * View to display when adapter is empty (optional, default: null)
     */
    var emptyView: View? = null
    /**
     * Physically show or hide the empty view (ie if you have a loading event)
     */
    var isLoading: Boolean = false
        set(value) {
            field = value
            // Re-evaluates at once so toggling loading hides or reveals the empty view without
            // waiting for a data change.
            checkIfEmpty()
        }
    /**
     * Guards against registering the same observer twice, since attach to RecyclerView and attach
     * to window can both fire.
     */
    private var observerAttached: Boolean = false
    /**
     * Recycler view associated with this adapter.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Check if adapter contains any data.
     * @return true if empty otherwise false.
     */
    open val isEmpty: Boolean
        get() {
            val emptyItemCount = 0
            return itemCount == emptyItemCount
        }

    /**
     * Check is adapter is empty and swap views.
     */
    protected open fun checkIfEmpty() {
        if (emptyView != null) {
            val emptyViewVisible = !isLoading && isEmpty
            // GONE rather than INVISIBLE, so a hidden empty view takes no layout space.
            emptyView!!.visibility = if (emptyViewVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Observer that listens for changes in the adapter data.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        // Only full changes, inserts and removals can change the item count, so range-changed and
        // moved events are not overridden.
        override fun onChanged() {
            checkIfEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }
    }

    /**
     * Register data observer.
     */
    private fun registerDataObserver() {
        if (!observerAttached) {
            observerAttached = true
            registerAdapterDataObserver(observer)
        }

        // Runs even when already registered, so the empty view matches the current count after
        // every attach.
        checkIfEmpty()
    }

    /**
     * Unregister data observer.
     */
    private fun unregisterDataObserver() {
        if (observerAttached) {
            observerAttached = false
            unregisterAdapterDataObserver(observer)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
        // Lets the adapter follow window attach and detach of the RecyclerView, not just adapter
        // attach.
        recyclerView.addOnAttachStateChangeListener(this)

        registerDataObserver()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Unregisters before dropping the listener, so no data callback outlives the RecyclerView
        // link.
        unregisterDataObserver()
        recyclerView.removeOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(v: View) {
        // Re-registers when the RecyclerView returns to a window while still holding this adapter.
        registerDataObserver()
    }

    override fun onViewDetachedFromWindow(v: View) {
        unregisterDataObserver()
    }
}
