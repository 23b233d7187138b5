/*
 * An abstract base with no members that the banner and audio playlist content classes extend.
 */
package com.selvalia.timesquare.models.festival

abstract class FestivalMediaContent
