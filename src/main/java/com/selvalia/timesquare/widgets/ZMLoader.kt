/*
 * Draws an endlessly spinning loader in Compose: a ring whose colour fades from clear to solid,
 * with a round dot at its solid end. One infinite transition drives an angle from 0 to 360
 * degrees, and that angle rotates the ring and the dot together.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ZMLoader(
    modifier: Modifier = Modifier,
    progressColor: Color = Color.White,
    size: Dp = 50.dp,
    strokeWidth: Dp = 4.dp
) {

    val infiniteTransition = rememberInfiniteTransition()
    // Linear tween, so the ring turns one full circle per 1000 ms at a steady speed; at 250 ms the
    // angle is 90.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween<Float>(1000, easing = LinearEasing)
        )
    )
    // Rotate by the animated angle, then shift back a quarter turn so the gradient starts at the top
    val modifierAngle = Modifier.rotate(angle).rotate(-90f)
    // A progress of 0.01f draws only a 3.6 degree arc, which the round cap turns into a dot, and
    // the transparent track hides the rest of the circle.
    CircularProgressIndicator(
        progress = 0.01f,
        modifier = modifier
            .size(size)
            .then(modifierAngle)
            .border(
                strokeWidth,
                Brush.sweepGradient(
                    listOf(
                        progressColor.copy(alpha = 0f),
                        progressColor
                    )
                ),
                CircleShape
        ).then(
                Modifier.rotate(90f)
            ),
        color = progressColor,
        strokeWidth = strokeWidth,
        trackColor = Color.Transparent,
        strokeCap = StrokeCap.Round,
    )
}
