/*
 * Returns null for every item, so all items share one content type.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

object DefaultContentTypeSelector : Function1<Any?, Void?> {
  override fun invoke(item: Any?): Void? = null
}
