package nl.galdelor.viewnavigation.animations

/**
 * Easing curves (Robert Penner's easing equations) used by the transitions.
 */
enum class Ease {
    /**
     * Each of these values needs its own case in EasingInterpolator.
     */
    CUBIC_OUT,
    CIRC_IN,
    CIRC_OUT,
    QUINT_IN,
    QUINT_OUT
}
