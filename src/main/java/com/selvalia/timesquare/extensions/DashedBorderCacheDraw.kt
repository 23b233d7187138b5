/*
 * Builds a dashed border for drawWithCache. The cache phase turns the shape into an outline,
 * converts width, on and off to pixels, and prepares a dashed stroke; non-rectangular outlines
 * also get an inset outline, a clip path and a border path. The draw phase draws the content
 * first. It then draws either a dashed rectangle inset by half the stroke, or a wider dashed
 * stroke clipped to the outline followed by a dashed hairline along the outline itself. The draw
 * lambda captures the cached values and reuses them until the cache is rebuilt.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp

/**
 * on and off are the dash and gap lengths of every dash pattern, and brush paints every stroke.
 */
internal class DashedBorderCacheDraw(
    private val shape: Shape,
    private val width: Dp,
    private val on: Dp,
    private val off: Dp,
    private val brush: Brush,
) : (CacheDrawScope) -> DrawResult {
    override operator fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        val outline: Outline = shape.createOutline(
            drawWithCache.size,
            drawWithCache.layoutDirection,
            drawWithCache
        )
        // Dp.Hairline maps to exactly one pixel instead of its Dp conversion.
        val strokePx = if (width == Dp.Hairline) 1f
        else with(drawWithCache) { width.toPx() }
        var borderSize = Size.Zero
        var insetOutline: Outline? = null
        var stroke: Stroke? = null
        var clipPath: Path? = null
        var inset = 0f
        var borderPath: Path? = null
        // A non-positive stroke or an empty layout leaves stroke null, so the draw phase only
        // draws the content.
        if (strokePx > 0f && drawWithCache.size.minDimension > 0f) {
            if (outline is Outline.Rectangle) {
                stroke = Stroke(
                    width = strokePx,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals =
                            floatArrayOf(with(drawWithCache) { on.toPx() }, with(drawWithCache) { off.toPx() })
                    )
                )
            } else {
                // The stroke is 20% wider than requested, and its outer part is cut away by the
                // clip. For example, strokePx 2 gives fillArea 2.4 and inset 2 - 1.2 = 0.8.
                val fillArea = strokePx * 1.2f
                inset = strokePx - fillArea / 2
                // Outline shrunk by the inset on every side.
                borderSize = Size(
                    width = drawWithCache.size.width - 2 * inset,
                    height = drawWithCache.size.height - 2 * inset
                )
                // The outline is rebuilt at the shrunk size, so the shape derives its corners for
                // that size. For example, 100x40 with inset 0.8 becomes 98.4x38.4. It sits at the
                // origin and is shifted by inset later.
                insetOutline = shape.createOutline(
                    size = borderSize,
                    layoutDirection = drawWithCache.layoutDirection,
                    density = drawWithCache
                )
                stroke = Stroke(
                    width = fillArea,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals =
                            floatArrayOf(with(drawWithCache) { on.toPx() }, with(drawWithCache) { off.toPx() })
                    )
                )
                // Clipping path for outlines that are not plain rectangles.
                if (outline is Outline.Rounded) {
                    // A rounded outline is turned into a path so that clipPath can use it.
                    clipPath = Path().also { it.addRoundRect(outline.roundRect) }
                } else if (outline is Outline.Generic) {
                    // A generic outline already carries a path, which is reused as is.
                    clipPath = outline.path
                }

                val fill = Path()
                // Path of the inset outline, unless it is a simple rounded rect drawn with drawRoundRect.
                if (insetOutline is Outline.Rounded) {
                    // A simple rounded rect skips the path and is drawn with drawRoundRect after a
                    // canvas translate. Only non-simple ones are baked into a path, with the inset
                    // offset applied here.
                    if (!insetOutline.roundRect.isSimple) {
                        fill.addRoundRect(insetOutline.roundRect)
                        fill.translate(Offset(inset, inset))
                        borderPath = fill
                    }
                } else if (insetOutline is Outline.Generic) {
                    fill.addPath(insetOutline.path, Offset(inset, inset))
                    borderPath = fill
                }
            }
        }

        // This lambda runs on each draw and only reads the values computed above. The content is
        // drawn first so the border sits on top.
        return drawWithCache.onDrawWithContent {
            drawContent()
            stroke?.let { stroke ->
                if (insetOutline != null && clipPath != null) {
                    // Draw the inset border clipped to the outline.
                    val isSimpleRounded = insetOutline is Outline.Rounded &&
                            insetOutline.roundRect.isSimple
                    val drawContext = drawContext
                    // The size is saved so it can be put back once the canvas is restored.
                    val c = drawContext.size
                    // save and restore scope the clip and translate to the inset border alone, so
                    // the hairline below is not shifted. The finally block keeps the save balanced
                    // even if drawing throws.
                    drawContext.canvas.save()
                    try {
                        drawContext.transform.clipPath(clipPath)
                        if (isSimpleRounded) {
                            // Moves the origin by inset so the origin-based simple rounded rect
                            // lines up with the shrunk outline.
                            drawContext.transform.translate(inset, inset)
                        }

                        if (isSimpleRounded) {
                            val roundRect = (insetOutline as Outline.Rounded).roundRect
                            drawRoundRect(
                                brush = brush,
                                topLeft = Offset(roundRect.left, roundRect.top),
                                size = Size(roundRect.width, roundRect.height),
                                cornerRadius = roundRect.topLeftCornerRadius,
                                style = stroke
                            )
                        } else if (borderPath != null) {
                            // Reached for non-simple rounded and generic outlines. borderPath
                            // already contains the inset offset.
                            drawPath(borderPath, brush, style = stroke)
                        }
                    } finally {
                        drawContext.canvas.restore()
                        drawContext.size = c
                    }
                    // Dashed hairline along the outline itself.
                    clipRect(0f, 0f, size.width, size.height, ClipOp.Intersect) {
                        if (isSimpleRounded) {
                            // The outer outline is drawn with the default Stroke width, a
                            // hairline, over the clipped inner stroke.
                            val roundRect = (outline as Outline.Rounded).roundRect
                            drawRoundRect(
                                brush = brush,
                                topLeft = Offset(roundRect.left, roundRect.top),
                                size = Size(roundRect.width, roundRect.height),
                                cornerRadius = roundRect.topLeftCornerRadius,
                                style = Stroke(
                                    pathEffect = PathEffect.dashPathEffect(
                                        intervals =
                                            floatArrayOf(on.toPx(), off.toPx())
                                    )
                                )
                            )
                        } else {
                            // Generic and non-simple rounded outlines trace the clip path itself
                            // with a dashed hairline.
                            drawPath(
                                clipPath,
                                brush,
                                style = Stroke(
                                    pathEffect = PathEffect.dashPathEffect(
                                        intervals =
                                            floatArrayOf(on.toPx(), off.toPx())
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // Rectangle: inset by half the stroke width so the stroke stays inside the bounds.
                    drawRect(
                        brush = brush,
                        topLeft = Offset(
                            stroke.width / 2,
                            stroke.width / 2
                        ),
                        size = Size(size.width - stroke.width, size.height - stroke.width),
                        style = stroke
                    )
                }
            }
        }
    }
}
