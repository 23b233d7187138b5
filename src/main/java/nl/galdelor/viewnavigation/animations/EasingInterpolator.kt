package nl.galdelor.viewnavigation.animations

import android.animation.TimeInterpolator
import kotlin.math.sqrt

/**
 * Interpolates with one of the Penner easing equations, taken with start 0, change 1 and
 * duration 1, so the input fraction maps straight to the output fraction.
 */
class EasingInterpolator(val ease: Ease) : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        // The input is expected in 0..1; outside that range, the circ curves take the square root
        // of a negative number and give NaN.
        val t = input.toDouble()
        val value = when (ease) {
            // For example, 0.5 gives (-0.5)³ + 1 = 0.875.
            Ease.CUBIC_OUT -> (t - 1).let { it * it * it + 1 }
            // For example, 0.5 gives 1 - √0.75 ≈ 0.134.
            Ease.CIRC_IN -> -(sqrt(1 - t * t) - 1)
            Ease.CIRC_OUT -> (t - 1).let { sqrt(1 - it * it) }
            Ease.QUINT_IN -> t * t * t * t * t
            Ease.QUINT_OUT -> (t - 1).let { it * it * it * it * it + 1 }
        }
        return value.toFloat()
    }
}
