/*
 * Turns an index into a content type by looking up items[index] and passing it to the contentType
 * function; the index must lie within items.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

class ItemsContentTypeSelector(
  private val contentType: (item: Any?) -> Any,
  private val items: List<Any?>,
) : Function1<Int, Any> {
  override fun invoke(index: Int): Any = contentType(items[index])
}
