/*
 * Signals that the chat list changed, without carrying any data.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat

class FestivalDelegatesChatsChangedEvent
