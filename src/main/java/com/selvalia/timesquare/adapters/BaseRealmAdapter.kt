package com.selvalia.timesquare.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.extensions.shouldAnimateTop
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Mirrors a live RealmResults in a RecyclerView, turning Realm change sets into fine-grained
 * adapter notifications.
 */
abstract class BaseRealmAdapter<T : RealmModel, S : RecyclerView.ViewHolder> : EmptyAdapter<S>, OrderedRealmCollectionChangeListener<RealmResults<T>> {
    // Private fields
    private var realmChangeListenerAdded = false

    // Public fields
    var dataChangeListener: (() -> Unit) = {}
    var adapterData: RealmResults<T>

    // Public methods
    constructor(adapterData: RealmResults<T>) {
        this.adapterData = adapterData
    }

    /**
     * A RealmResults can invalidate itself due to a change in the Realm.
     */
    private fun isDataValid() = adapterData.isValid

    /**
     * Offsets the given item index with the result of getItemIndexOffset().
     */
    protected fun itemToRealIndex(index: Int) = index + getItemIndexOffset()

    /**
     * Returns the opposite of itemToRealIndex(), by offsetting the given index with the result of getItemIndexOffset() the other way around.
     */
    protected fun realToItemIndex(index: Int) = index - getItemIndexOffset()

    /**
     * Subclasses override this to shift Realm indices, for example by 1 when the first row is a
     * header.
     */
    protected open fun getItemIndexOffset() = 0

    fun updateData(realmResults: RealmResults<T>) {
        // Removes only this adapter's listener from the old results.
        val listening = realmChangeListenerAdded
        if (listening && isDataValid()) adapterData.removeChangeListener(this)
        realmChangeListenerAdded = false
        adapterData = realmResults
        // The listener is moved to the new results only while the adapter is listening, so a
        // detached adapter stays unsubscribed until it is attached again.
        if (listening) addRealmChangeListener()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        addRealmChangeListener()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        removeRealmChangeListener()
    }

    override fun onViewAttachedToWindow(v: View) {
        super.onViewAttachedToWindow(v)
        addRealmChangeListener()
    }

    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        removeRealmChangeListener()
    }

    fun addRealmChangeListener() {
        // The flag stops attach events from both the RecyclerView and item views from adding
        // duplicate listeners.
        if (isDataValid() && !realmChangeListenerAdded) {
            realmChangeListenerAdded = true
            adapterData.addChangeListener(this)
            notifyDataSetChanged()
        }
    }

    fun removeRealmChangeListener() {
        if (isDataValid() && realmChangeListenerAdded) {
            realmChangeListenerAdded = false
            adapterData.removeChangeListener(this)
        }
    }

    /**
     * Invalidated results show as an empty list instead of being read.
     */
    override fun getItemCount() = if (isDataValid()) adapterData.size else 0

    override fun onChange(collection: RealmResults<T>?, changeSet: OrderedCollectionChangeSet?) {
        // `null` means the async query returns the first time.
        if (changeSet == null) {
            notifyDataSetChanged()
            return
        }

        val animateTop = recyclerView.shouldAnimateTop()

        // For deletions, the adapter has to be notified in reverse order.
        val deletionRanges = changeSet.deletionRanges
        // Removing from the end first keeps the start indices of earlier ranges valid.
        for (i in deletionRanges.indices.reversed()) {
            val range = deletionRanges[i]
            // Realm indices are shifted into adapter positions so any leading rows are skipped.
            notifyItemRangeRemoved(itemToRealIndex(range.startIndex), range.length)
        }

        val insertionRanges = changeSet.insertionRanges
        for (range in insertionRanges) {
            notifyItemRangeInserted(itemToRealIndex(range.startIndex), range.length)
        }

        val changeRanges = changeSet.changeRanges
        for (range in changeRanges) {
            notifyItemRangeChanged(itemToRealIndex(range.startIndex), range.length)
        }

        if (animateTop)
            recyclerView.scrollToPosition(0)

        // Runs only for real change sets, not for the first async result.
        dataChangeListener()
    }
}
