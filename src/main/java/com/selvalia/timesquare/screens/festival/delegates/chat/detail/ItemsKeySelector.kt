/*
 * Turns a list index into a key by applying the key function to items[index]; out-of-range indices
 * throw.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

class ItemsKeySelector(
  private val key: (item: Any?) -> Any,
  private val items: List<Any?>,
) : Function1<Int, Any> {
  override fun invoke(index: Int): Any = key(items[index])
}
