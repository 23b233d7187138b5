/*
 * Property delegate whose lazily computed value can be discarded: reset swaps in a fresh Lazy, so
 * the next read runs init again.
 */
package com.selvalia.timesquare.utils

import kotlin.reflect.KProperty

@Suppress("RedundantVisibilityModifier")
class ResettableLazy<PROPTYPE>(val init: () -> PROPTYPE) {
    public fun makeInitBlock(): Lazy<PROPTYPE> = lazy { init() }

    /**
     * Volatile so a reset made on one thread is seen by reads on other threads.
     */
    @Volatile
    public var lazyHolder: Lazy<PROPTYPE> = makeInitBlock()

    public operator fun getValue(thisRef: Any?, property: KProperty<*>): PROPTYPE {
        return lazyHolder.value
    }

    public fun reset() {
        lazyHolder = makeInitBlock()
    }
}

fun <PROPTYPE> resettableLazy(init: () -> PROPTYPE) = ResettableLazy(init)
