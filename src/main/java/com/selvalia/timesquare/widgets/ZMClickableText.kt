package com.selvalia.timesquare.widgets

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.selvalia.timesquare.screens.base.LocalDynamicDesign
import kotlinx.coroutines.coroutineScope

/**
 * Text that reports the character offset of a tap to onClick. It does so only when canClick
 * accepts the offset at touch down and the pointer is then lifted rather than cancelled.
 */
@Composable
fun ZMClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    canClick: (Int) -> Boolean = { true },
    onClick: (Int) -> Unit,
) {
    // Create a mutable state to hold the TextLayoutResult
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Render the BasicText with the given content and style
    BasicText(
        text = text,
        modifier = modifier
            .pointerInput(onClick, canClick) {
                // The pointerInput block is keyed on onClick and canClick, so a new lambda for
                // either restarts gesture detection.
                coroutineScope {
                    // For each gesture event scope
                    forEachGesture {
                        // For each pointer event scope
                        awaitPointerEventScope {
                            // Wait for the first finger to put on the screen
                            val down = awaitFirstDown()
                            // Check if onClick action is valid at the tapping offset
                            if (layoutResult.value?.let { layoutResult ->
                                    val offset = layoutResult.getOffsetForPosition(down.position)
                                    // The character offset comes from the latest text layout,
                                    // stored by onTextLayout below.
                                    canClick(offset)
                                } == false) {
                                // When canClick rejects the offset, the down event is left
                                // unconsumed so parent handlers can still receive it. While no
                                // layout exists yet, the check compares null to false and the
                                // gesture goes on.
                                return@awaitPointerEventScope
                            }
                            // Consume the down event
                            down.consume()
                            // Wait for the pointer to be released or the gesture to be cancelled
                            val up = waitForUpOrCancellation()
                            // If the pointer was released rather than cancelled, the onClick action is valid
                            if (up != null && layoutResult.value != null) {
                                // Pass the valid offset to the onClick lambda
                                onClick(layoutResult.value!!.getOffsetForPosition(up.position))
                            }
                        }
                    }
                }
            },
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}

@Composable
fun ZMClickableText(
    text: String,
    linkText: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    onClick: () -> Unit,
) {
    // With a single link the index passed back is not needed, so it is dropped.
    ZMClickableText(
        text = text,
        linkTexts = listOf(linkText),
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = { onClick() },
    )
}

/**
 * Styles and annotates each link text inside text, and reports which entry of linkTexts was
 * tapped.
 */
@Composable
fun ZMClickableText(
    text: String,
    linkTexts: List<String>,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    onClick: (linkTextIndex: Int) -> Unit,
) {
    // Links keep the surrounding font size and family, and are drawn bold and underlined in the
    // design's hyperlink colour.
    val design = LocalDynamicDesign.current
    val linkStyle = SpanStyle(
        fontSize = style.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = style.fontFamily,
        textDecoration = TextDecoration.Underline,
        color = design.detailPageBodyHyperlinkColor,
    )

    val linkStartIndices = remember { mutableListOf<Int>() }
    // Rebuilt when the text, link texts or link style change. linkStartIndices is refilled as a
    // side effect of this build, in the same order as linkTexts.
    val annotatedLinkText = remember(text, linkTexts, linkStyle) {
        linkStartIndices.clear()
        buildAnnotatedString {
            append(text)
            linkTexts.forEach { linkText ->
                val startIndex = text.indexOf(linkText)
                val endIndex = startIndex + linkText.length
                linkStartIndices.add(startIndex)
                addStyle(
                    style = linkStyle,
                    start = startIndex,
                    end = endIndex,
                )
                // canClick below looks up this tag, so only offsets inside a link span start a
                // click.
                addStringAnnotation(
                    tag = "clickedLink",
                    annotation = "true",
                    start = startIndex,
                    end = endIndex,
                )
            }
        }
    }

    ZMClickableText(
        text = annotatedLinkText,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        canClick = { offset ->
            annotatedLinkText.getStringAnnotations(
                tag = "clickedLink",
                start = offset,
                end = offset
            ).firstOrNull()?.let { annotation ->
                annotation.item == "true"
            } ?: false
        },
        onClick = { offset ->
            onClick(
                // We don't have the end index, so we need to find the start index that's less than the offset index
                linkStartIndices.indexOfLast { linkStartIndex -> linkStartIndex <= offset }
            )
        }
    )
}
