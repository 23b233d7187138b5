package com.selvalia.timesquare.extensions

/**
 * Click action that does nothing.
 */
internal object DisableClickThroughAction : () -> Unit {
    /**
     * Consumes the click so it is not passed to whatever lies underneath.
     */
    override operator fun invoke() {}
}
