/*
 * Short aliases for the remote social-source and client-secret model types, so callers can avoid
 * full package names.
 */
package com.selvalia.timesquare.extensions

typealias TimeSquareInstagram = timesquare.core.model.data.remote.InstagramSource
typealias TimeSquareFacebook  = timesquare.core.model.data.remote.FacebookSource
typealias TimeSquareTikTok    = timesquare.core.model.data.remote.TikTokSource

typealias TimeSquareClientSecret = timesquare.core.model.data.remote.ClientSecret
