/*
 * Every venue media content class here extends this common base type.
 */
package com.selvalia.timesquare.models.venue

abstract class VenueMediaContent
