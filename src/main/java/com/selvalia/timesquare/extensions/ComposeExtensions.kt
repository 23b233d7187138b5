package com.selvalia.timesquare.extensions

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.snap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.scale
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * Simply disables a click event on a composable.
 */
fun Modifier.disableClickThrough(enabled: Boolean = true): Modifier = composed {
    // The source is remembered so that it stays the same across recompositions.
    val source = remember {
        MutableInteractionSource()
    }
    // There is no indication and the click handler is empty, so taps are consumed without visual
    // feedback and do not reach composables underneath while enabled.
    clickable(
        interactionSource = source,
        indication = null,
        enabled = enabled,
        onClick = {},
    )
}

/**
 * Default [clickable] provides for common overloads, the only difference is that [indication] is
 * not set to null by default (but [LocalIndication]).
 */
@Composable
fun Modifier.clickableDefaults(
    source: MutableInteractionSource? = remember(::MutableInteractionSource),
    indication: Indication? = LocalIndication.current,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = clickable(source, indication, enabled, onClickLabel, role, onClick)

/**
 * Allows you to easily create [clickable]s with a composable ripple indication.
 *
 * @see ripple
 */
@Composable
fun Modifier.clickableRipple(
    bounded: Boolean = true,
    enabled: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
    onClick: () -> Unit,
) =
    clickableDefaults(
        indication = ripple(
            bounded,
            radius,
            color,
        ),
        enabled = enabled,
        onClick = onClick,
    )

/**
 * Same as [drawColoredShadow], but providing [borderRadius] wrapped in DP as input
 */
fun Modifier.drawColoredShadow(
    color: Color = Color.Black,
    alpha: Float = 0.05f,
    borderRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 2.dp,
    blurRadius: Dp = 10.dp,
    spread: Dp = 0.dp,
    enabled: Boolean = true,
) = drawColoredShadow(color, alpha, offsetX, offsetY, blurRadius, spread, enabled) { drawScope, canvas, paint ->
    with(drawScope) {
        canvas.drawRoundRect(
            0f,
            0f,
            size.width,
            size.height,
            borderRadius.toPx(),
            borderRadius.toPx(),
            paint,
        )
    }
}

/**
 * You can draw a true colored shadow with this modifier. Has overhead when using it, since you
 * need to draw a colored rectangle shape in it's parent class. BUT that's what makes it a true
 * colored shadow. You can add a [spread] to make the shadow bigger or smaller.
 *
 * WARNING: TO MAKE THIS WORK YOU NEED TO ADD A BACKGROUND COLOR (- alpha) OR ALL THAT'S DRAWN WILL BE THE
 * SHADOW
 */
fun Modifier.drawColoredShadow(
    color: Color = Color.Black,
    alpha: Float = 0.07f,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 7.dp,
    spread: Dp = 0.dp,
    enabled: Boolean = true,
    drawShadowRect: (DrawScope, Canvas, Paint) -> Unit,
) = if (enabled) {
    drawBehind {

        // the rect itself is drawn fully transparent, only its shadow layer uses the given alpha
        val colorWithTransparency = color.copy(alpha = 0f).toArgb()
        // The rectangle itself is painted with alpha 0, and only the shadow layer gets this color.
        // So only the blurred shadow is visible, and the content or background drawn later covers
        // the area under the shape.
        val colorWithoutTransparency = color.copy(alpha = alpha).toArgb()
        val canvas = drawContext.canvas
        val paint = Paint().apply {
            val frameworkPaint = asFrameworkPaint()
            frameworkPaint.color = colorWithTransparency
            frameworkPaint.setShadowLayer(
                blurRadius.toPx(),
                offsetX.toPx(),
                offsetY.toPx(),
                colorWithoutTransparency,
            )
        }

        // The spread scale is applied to the shared canvas, so it must be undone by the matching
        // restore. Otherwise it would leak into the content drawn after this modifier.
        canvas.save()
        // With zero or negative spread no scale is applied, so a negative spread never shrinks the
        // shape.
        if (spread > 0.dp) {
            canvas.scale(
                calcSpreadScale(spread.toPx(), size.width),
                calcSpreadScale(spread.toPx(), size.height),
                center.x,
                center.y,
            )
        }
        // Called inside the save/restore pair, so the caller's shape is drawn with the spread
        // scale already in effect.
        drawShadowRect(this, canvas, paint)
        canvas.restore()
    }
} else {
    this
}

private fun calcSpreadScale(
    spread: Float,
    size: Float,
) = 1 + (spread / size * 2)

fun Modifier.listShadow(shadowGravity: ShadowGravity) =
    drawColoredShadow(
        alpha = 0.05f,
        offsetY = if (shadowGravity == ShadowGravity.TOP) (-2).dp else 2.dp,
    ) { drawScope, canvas, paint ->
        with(drawScope) {
            // Only half the height is drawn, the top half for TOP and the bottom half otherwise.
            // Together with the vertical offset, this keeps the shadow to one edge.
            canvas.drawRoundRect(
                0f,
                if (shadowGravity == ShadowGravity.TOP) 0f else size.height / 2,
                size.width,
                if (shadowGravity == ShadowGravity.TOP) size.height / 2 else size.height,
                10.dp.toPx(),
                10.dp.toPx(),
                paint,
            )
        }
    }

/**
 * Translates a color hex to a [Color]
 */
fun String.toColor(): Color? {
    // Returns null for an empty string without attempting to parse.
    if (isEmpty()) return null

    return try {
        // A missing leading # is added before parsing, since parseColor requires it.
        if (startsWith("#"))
            Color(android.graphics.Color.parseColor(this))
        else
            Color(android.graphics.Color.parseColor("#$this"))
    } catch (e: Exception) {
        // parseColor throws on an unknown format, which is turned into null here.
        return null
    }
}

/**
 * Reads the LocalDensity and allows you to do conversions that only depend on the density inside
 * the initializer of any of your variables. This can be good to just avoid writing LocalDensity.current
 * again and again. E.g. switching from dp to px and vice-verse
 *
 * @sample
 *
 * When you need to convert between different units you can make use of this shorthand method and
 * use it right in the initializer of any of your variables.
 *
 * ContentScale.Fit.calculateScaledSize(
 *     srcSize = density.run { srcSize.toSize() },
 *     dstSize = dstSize
 * )
 *
 * @param converter - lambda where all conversions will be done, it is provided with the current density
 * provided by [LocalDensity].
 */
@Composable
fun <T> withDensity(converter: Density.() -> T): T = LocalDensity.current.run(converter)

/**
 * Calculates a size that would fit within the given max width and height, while keeping the original aspect ratio.
 */
fun Size.getMaxSizeIn(maxWidth: Float, maxHeight: Float): Size {
    // A source with a zero or negative side has no aspect ratio to keep, so the whole box is
    // returned. This also avoids dividing by zero below.
    if (width <= 0 || height <= 0) return Size(maxWidth, maxHeight)

    // Picks the side that limits the fit. If the box is relatively taller than the source, width
    // is the limit and the source scales to the box width; otherwise height is the limit. For
    // example, Size(100, 50) in 200 x 200 gives 200/200 = 1 > 50/100 = 0.5, so the scale is 2 and
    // the result is 200 x 100.
    val scaleFactor = if (maxHeight / maxWidth > height / width) {
        maxWidth / width
    } else {
        maxHeight / height
    }

    return Size(width * scaleFactor, height * scaleFactor)
}

@Composable
fun withContentColor(contentColor: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
}

@OptIn(ExperimentalFoundationApi::class)
private val bringIntoViewAfterImeAnimationFactory: @Composable Modifier.() -> Modifier = {
    imeAnimationTarget {
        bringIntoView()
    }
}

/**
 * Calls [bringIntoView] after the keyboard has animated into its final position.
 * Usually you will use this kind of modifier on an element over a TextField which
 * needs to bring into view after the keyboard appears.
 */
fun Modifier.bringIntoViewAfterImeAnimation() = composed(factory = bringIntoViewAfterImeAnimationFactory)

fun Modifier.footerButton(
    ignoreNavigationBarsPadding: Boolean = false,
    horizontalPadding: Dp = 46.dp,
    verticalPadding: Dp = 11.dp,
): Modifier {
    return fillMaxWidth()
        .drawColoredShadow(
            color = Color.Black,
            alpha = 0.1f,
            offsetY = (-2).dp,
            blurRadius = 12.dp,
        )
        .background(Color.White)
        .conditional(!ignoreNavigationBarsPadding) {
            navigationBarsPadding()
        }
        .padding(
            horizontal = horizontalPadding,
            vertical = verticalPadding,
        )
}

fun Modifier.boundsDifferenceToWindow(boundsDiff: MutableState<Rect>) = composed {
    // The root view size gives the window edges against which the right and bottom gaps are
    // measured.
    val rootView = LocalView.current.rootView

    onGloballyPositioned { coordinates ->
        // distance from each edge of this composable to the matching edge of the window
        val bounds = coordinates.boundsInWindow()
        // Each field holds the distance to the matching window edge, not a coordinate. For
        // example, right is how far this composable's right edge is from the window's right edge.
        boundsDiff.value = Rect(
            left = bounds.left,
            top = bounds.top,
            right = rootView.width - bounds.right,
            bottom = rootView.height - bounds.bottom,
        )
    }
}

@Composable
fun boundsDifferenceToWindowWithoutInsets(boundsDiff: Rect, insets: WindowInsets): WindowInsets {
    // Each side is the part of the inset that reaches past the gap between this composable and the
    // window edge, clamped at 0. For example, an inset bottom of 300px with the composable 100px
    // above the window bottom gives 200px, and a 400px gap gives 0.
    val leftDiff = max(0, (insets.getLeft(LocalDensity.current, LocalLayoutDirection.current) - boundsDiff.left).toInt())
    val topDiff = max(0, (insets.getTop(LocalDensity.current) - boundsDiff.top).toInt())
    val rightDiff = max(0, (insets.getRight(LocalDensity.current, LocalLayoutDirection.current) - boundsDiff.right).toInt())
    val bottomDiff = max(0, (insets.getBottom(LocalDensity.current) - boundsDiff.bottom).toInt())

    return WindowInsets(leftDiff, topDiff, rightDiff, bottomDiff)
}

fun insetsPaddingValuesComparedToWindow(
    density: Density,
    boundsDiff: Rect,
    insets: WindowInsets,
) = insets.exclude(
    WindowInsets(
        boundsDiff.left.toInt(),
        boundsDiff.top.toInt(),
        boundsDiff.right.toInt(),
        boundsDiff.bottom.toInt(),
    ),
).asPaddingValues(density)

/**
 * Among other things, WindowInsets contain rectangular coordinates that represent the covered screen areas of any elements.
 * This API allows you to intersect these insets with other coordinates
 * to obtain boundaries that exclude the specified coordinates, without taking them into account.
 *
 * It can be quite helpful when composable uses other rectangles,
 * to avoid additional intersections - for example, this API can be useful when composable is in a separate window,
 * and all coordinates-insets are relative to the window.
 */
fun Modifier.paddingBottomInsetsComparedToWindow(insets: WindowInsets, bottomPaddingState: MutableState<Dp>) = composed {
    val density = LocalDensity.current

    // Pass your WindowInsets, like WindowInsets.ime
    val imeWindowInsets = insets
    val rect = remember {
        mutableStateOf(Rect.Zero)
    }

    // Compute updated padding values whenever `insets` of `rect` change from recompositions or IME animations
    val paddingValues = remember { derivedStateOf { insetsPaddingValuesComparedToWindow(density, rect.value, imeWindowInsets) } }

    val systemNavigationBarHeight by remember { derivedStateOf { paddingValues.value.calculateBottomPadding() } }
    // Keyed on the target state, so a new MutableState gets a new lambda that writes to it. The
    // current derived value is pushed into it whenever that value changes.
    val bottomPaddingSyncFunction = remember(bottomPaddingState) { { bottomPaddingState.value = systemNavigationBarHeight } }
    StateChangeEffect(systemNavigationBarHeight) { bottomPaddingSyncFunction() }

    // This fills rect after each layout, and the derived padding above reads it. Until the first
    // layout, rect stays Rect.Zero and the full insets are used.
    boundsDifferenceToWindow(rect)
}

/**
 * Among other things, WindowInsets contain rectangular coordinates that represent the covered screen areas of any elements.
 * This API allows you to intersect these insets with other coordinates
 * to obtain boundaries that exclude the specified coordinates, without taking them into account.
 *
 * It can be quite helpful when composable uses other rectangles,
 * to avoid additional intersections - for example, this API can be useful when composable is in a separate window,
 * and all coordinates-insets are relative to the window.
 */
fun Modifier.paddingBottomInsetsComparedToWindow(insets: WindowInsets) = composed {
    val density = LocalDensity.current

    // Pass your WindowInsets, like WindowInsets.ime
    val imeWindowInsets = insets
    val rect = remember {
        mutableStateOf(Rect.Zero)
    }

    // Compute updated padding values whenever `insets` of `rect` change from recompositions or IME animations
    val paddingValues = remember { derivedStateOf { insetsPaddingValuesComparedToWindow(density, rect.value, imeWindowInsets) } }

    val systemNavigationBarHeight by remember { derivedStateOf { paddingValues.value.calculateBottomPadding() } }

    // Measured bounds are captured before the padding is applied, so the padding does not change
    // the bounds it is computed from.
    boundsDifferenceToWindow(rect).padding(bottom = systemNavigationBarHeight)
}

private val paddingBottomImeFactory: @Composable Modifier.() -> Modifier = { paddingBottomInsetsComparedToWindow(WindowInsets.ime) }

fun Modifier.paddingBottomImeComparedToWindow() = composed(factory = paddingBottomImeFactory)

private val paddingBottomNavigationBarsWithImeFactory: @Composable Modifier.() -> Modifier = {
    val ime = WindowInsets.ime
    val navigationBars = WindowInsets.navigationBars

    val imeAndNavigationBarsInsets = remember(ime, navigationBars) {
        // Remembered so the same union object is passed on while both insets stay the same. This
        // keeps the derived state in the callee tied to one insets instance.
        ime.union(navigationBars)
    }

    paddingBottomInsetsComparedToWindow(imeAndNavigationBarsInsets)
}

fun Modifier.paddingBottomNavigationBarsWithImeComparedToWindow() = composed(factory = paddingBottomNavigationBarsWithImeFactory)

fun Modifier.paddingBottomNavigationBarsWithImeComparedToWindow(bottomPaddingState: MutableState<Dp>) = composed {
    val ime = WindowInsets.ime
    val navigationBars = WindowInsets.navigationBars

    val imeAndNavigationBarsInsets = remember(ime, navigationBars) {
        ime.union(navigationBars)
    }

    paddingBottomInsetsComparedToWindow(imeAndNavigationBarsInsets, bottomPaddingState)
}

/**
 * Creates [WindowInsets] with the same [WindowInsets.left], [WindowInsets.top],
 * [WindowInsets.right], and [WindowInsets.bottom] [all].
 *
 * @param all The padding on all sides.
 */
fun WindowInsets(
    all: Dp = 0.dp,
) = WindowInsets(horizontal = all, vertical = all)

/**
 * Creates [WindowInsets] with horizontal ([left] and [right]) and vertical ([top] and [bottom])
 * insets.
 *
 * @param horizontal The left and right padding.
 * @param vertical The top and bottom padding.
 */
fun WindowInsets(
    horizontal: Dp = 0.dp,
    vertical: Dp = 0.dp,
) = WindowInsets(horizontal, vertical, horizontal, vertical)

/**
 * Start and end are resolved as Ltr, so the result keeps each operand's start and end as given. It
 * does not map them to left and right.
 */
operator fun PaddingValues.plus(other: PaddingValues) =
    PaddingValues(
        start = calculateStartPadding(LayoutDirection.Ltr) + other.calculateStartPadding(LayoutDirection.Ltr),
        top = calculateTopPadding() + other.calculateTopPadding(),
        end = calculateEndPadding(LayoutDirection.Ltr) + other.calculateEndPadding(LayoutDirection.Ltr),
        bottom = calculateBottomPadding() + other.calculateBottomPadding(),
    )

fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier) =
    if (condition) this.then(modifier(Modifier)) else this

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
) = composed {
    val autofill = LocalAutofill.current
    val autofillNode = AutofillNode(autofillTypes = autofillTypes, onFill = onFill)
    // The node is added to the autofill tree, and its bounds below are updated after each layout
    // so the autofill service can place its suggestions.
    LocalAutofillTree.current += autofillNode

    onGloballyPositioned {
        autofillNode.boundingBox = it.boundsInWindow()
    }
        .onFocusChanged { focusState ->
            autofill?.run {
                // Autofill is requested while the field is focused and cancelled when focus
                // leaves. If no autofill service is available, nothing happens.
                if (focusState.isFocused) {
                    requestAutofillForNode(autofillNode)
                } else {
                    cancelAutofillForNode(autofillNode)
                }
            }
        }
}

@Composable
fun LazyListState.animateScrollToItemIfNeeded(scrollToIndex: MutableState<Int>) {
    val coroutineScope = rememberCoroutineScope()
    // Re-runs each time the requested index changes. A negative value means no scroll is pending.
    LaunchedEffect(scrollToIndex.value) {
        if (scrollToIndex.value >= 0) {
            val index = scrollToIndex.value
            coroutineScope.launch {
                this@animateScrollToItemIfNeeded.animateScrollToItem(index)
                // Reset only after the scroll finishes, so a later request for the same index
                // counts as a change and triggers the effect again.
                scrollToIndex.value = -1
            }
        }
    }
}

fun Modifier.dashedBorder(
    border: BorderStroke,
    shape: Shape = RectangleShape,
    on: Dp,
    off: Dp,
) = dashedBorder(border.width, border.brush, shape, on, off)

fun Modifier.dashedBorder(
    width: Dp,
    color: Color,
    shape: Shape = RectangleShape,
    on: Dp,
    off: Dp,
) = dashedBorder(width, SolidColor(color), shape, on, off)

fun Modifier.dashedBorder(
    width: Dp,
    brush: Brush,
    shape: Shape,
    on: Dp,
    off: Dp,
) = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            name = "border"
            properties["width"] = width
            if (brush is SolidColor) {
                properties["color"] = brush.value
                value = brush.value
            } else {
                properties["brush"] = brush
            }
            properties["shape"] = shape
        }
    } else {
        NoInspectorInfo
    },
    factory = {
        val draw = remember<CacheDrawScope.() -> DrawResult>(shape, width, on, off, brush) {
            {
                // draws the outline of the shape as a dashed stroke over the content
                val outline = shape.createOutline(size, layoutDirection, this)
                // The outline and path are built in the draw cache, so they are rebuilt only when
                // the size or the remembered keys change.
                val path = Path().apply { addOutline(outline) }
                val stroke = Stroke(
                    width = width.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(on.toPx(), off.toPx())),
                )
                onDrawWithContent {
                    // The content is drawn first so the dashed stroke lies on top of it.
                    drawContent()
                    drawPath(path, brush, style = stroke)
                }
            }
        }
        this
            .then(
                Modifier.drawWithCache(draw),
            )
    },
)

@Composable
fun <T> rememberConditionallyUpdatedState(value: T, condition: (T) -> Boolean): State<T> {
    // The first value is stored no matter what condition says. After that, the state only follows
    // values that pass the condition and otherwise keeps the last accepted one.
    val state = remember { mutableStateOf(value) }

    if (condition(value)) {
        state.value = value
    }

    return state
}

fun Modifier.squareOrWider(xPosition: Float = 0.5f) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The width is raised to at least the height, and the height stays as measured.
    val squareSize = placeable.width.coerceAtLeast(placeable.height)

    layout(squareSize, placeable.height) {
        // Places the content horizontally inside the extra width, with xPosition 0 at the left,
        // 0.5 centered and 1 at the right. For example, 40 x 60 content gets a width of 60 and x =
        // (60 - 40) * 0.5 = 10.
        placeable.place(((squareSize - placeable.width) * xPosition).toInt(), 0)
    }
}

/**
 * With an unspecified line height, the fallback multiplies the font size, so 16sp with 1.4 gives
 * 22.4sp.
 */
fun TextStyle.lineHeightSp(fallbackLineHeight: Float = 1.4f) = when {
    // An sp line height is used as is.
    lineHeight.isSp -> lineHeight

    // An em line height is relative to the font size, so 16sp with 1.5em gives 24sp.
    lineHeight.isEm -> fontSize * lineHeight.value

    else -> fontSize * fallbackLineHeight
}

private val animatePlacementFactory: @Composable Modifier.() -> Modifier = { animateContentSize(snap()) }

fun Modifier.animatePlacement() = composed(factory = animatePlacementFactory)

/**
 * This modifier allows you to clear every other focus when a user taps on this composable.
 */
@Composable
fun Modifier.clearFocusOnClick(): Modifier {
    val focusManager = LocalFocusManager.current

    return clickableDefaults(
        indication = null,
    ) {
        // Clearing focus here drops focus from any focused field when this area is tapped, so the
        // tap has no ripple but does dismiss focus.
        focusManager.clearFocus()
    }
}

/**
 * Converts the receiving dimension [Int] to [Dp].
 */
@Composable
fun Int.toDp(): Dp = withDensity { this@toDp.toDp() }

/**
 * Converts the receiving dimension [Size] to [DpSize].
 */
@Composable
fun Size.toDpSize(): DpSize = withDensity { this@toDpSize.toDpSize() }

@Composable
fun IntSize.toDpSize(): DpSize = toSize().toDpSize()

@Composable
fun WithTextColor(color: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides color) {
        content()
    }
}
