package com.selvalia.timesquare.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Kotterknife-style view binding: `val title by bindView<TextView>(R.id.title)` finds the view by
 * id on first read and keeps it. A missing view throws for bindView and gives null for
 * bindOptionalView; a null result is not kept, so a later read looks again.
 */
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    LazyView { holder, property ->
        holder.itemView.findViewById<V>(id) ?: viewNotFound(id, property)
    }

/**
 * Same caching as bindView, but a missing view gives null instead of throwing.
 */
fun <V : View> View.bindOptionalView(id: Int): ReadOnlyProperty<View, V?> =
    LazyView { view, _ -> view.findViewById<V>(id) }

private fun viewNotFound(id: Int, property: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${property.name}' not found.")

private class LazyView<T, V>(private val finder: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    // Null means not looked up yet or not found. A found view is kept for as long as this delegate
    // lives.
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == null) {
            value = finder(thisRef, property)
        }
        return value as V
    }
}
