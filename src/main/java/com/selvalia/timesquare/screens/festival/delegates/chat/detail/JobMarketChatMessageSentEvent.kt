/*
 * Event value holding only a vacancyId string, compared by value as a data class.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

data class JobMarketChatMessageSentEvent(val vacancyId: String)
