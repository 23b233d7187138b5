/*
 * Empty abstract base that gives every artist media content class here one common type.
 */
package com.selvalia.timesquare.models.artist

abstract class ArtistMediaContent() {


}
