package com.selvalia.timesquare.extensions

/**
 * One run of a [StateChangeEffect]: it is created (remembered) once per key value and does its
 * work on creation.
 *
 * - With [onFirst] set and [shouldRun] false (the initial key of StateChangeEffectIgnoringInitial),
 *   only [onFirst] is called and the effect is skipped.
 * - Otherwise the [effect] runs when [function] returns true.
 */
class StateChangeEffectImpl(
    onFirst: (() -> Unit)?,
    function: () -> Boolean,
    effect: () -> Unit,
    shouldRun: Boolean
) {
    init {
        // onFirst and effect never both run for one key value. When onFirst is null, shouldRun is
        // ignored.
        if (onFirst != null && !shouldRun) {
            onFirst()
        } else if (function()) {
            effect()
        }
    }
}
