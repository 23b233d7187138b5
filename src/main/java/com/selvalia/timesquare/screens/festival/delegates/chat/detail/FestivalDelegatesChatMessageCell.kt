/*
 * Renders one festival-delegates chat message as a rounded bubble pushed to one side of the row,
 * with its formatted time underneath. The public cell chooses the sent or received variant from
 * item.isYours. Both variants hand off to ChatMessageContent and differ only in which bottom
 * corner is square and which background color they pass. ChatMessageContent stacks an optional
 * cropped image above optional text inside a thin colored frame. All colors and fonts are read
 * from LocalDynamicDesign.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvalia.timesquare.extensions.WithTextColor
import com.selvalia.timesquare.extensions.defaultOptions
import com.selvalia.timesquare.screens.base.LocalDynamicDesign

private val CornerRadius = 10.dp
private val ChatMessagePadding = 3.dp
/**
 * Here 10dp minus 3dp gives 7dp. The inner curve then follows the outer curve after the 3dp frame
 * padding, so the colored band keeps an even width around the corners.
 */
private val InnerCornerRadius = CornerRadius - ChatMessagePadding

@Composable
fun FestivalDelegatesChatMessageCell(
    item: FestivalDelegatesChatMessage,
    onImageClicked: (imageUrl: String) -> Unit,
) {
    // The 52dp inset goes on the side away from the bubble. Your own messages start 52dp in and
    // hug the end edge, while others hug the start edge, so a bubble never spans the full row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = if (item.isYours) 52.dp else 0.dp,
                end = if (item.isYours) 0.dp else 52.dp,
            ),
        contentAlignment = when (item.isYours) {
            true -> Alignment.CenterEnd
            false -> Alignment.CenterStart
        },
    ) {
        // End alignment applies to both variants, so the time always sits under the bubble's end
        // edge, even for received messages.
        Column(
            horizontalAlignment = Alignment.End,
        ) {
            when (item.isYours) {
                true -> ChatMessageCellSentContent(item, onImageClicked)
                false -> ChatMessageCellReceivedContent(item, onImageClicked)
            }

            // Leaves a 5dp gap between the bubble and its time.
            Spacer(modifier = Modifier.height(5.dp))

            val dynamicDesign = LocalDynamicDesign.current

            Text(
                text = item.formattedTime,
                color = dynamicDesign.chatTimeColor,
                fontFamily = dynamicDesign.chatTimeFont,
            )
        }
    }
}

@Composable
private fun ChatMessageCellSentContent(
    message: FestivalDelegatesChatMessage,
    onImageClicked: (imageUrl: String) -> Unit,
) {
    val dynamicDesign = LocalDynamicDesign.current

    WithTextColor(dynamicDesign.detailPageBodyColor) {
        // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart in that order. A
        // sent bubble therefore has a square bottom-end corner, on the side it is aligned to. The
        // inner shape squares the same corner so the frame matches.
        ChatMessageContent(
            message = message,
            shape = RoundedCornerShape(
                CornerRadius,
                CornerRadius,
                0.dp,
                CornerRadius
            ),
            innerShape = RoundedCornerShape(
                InnerCornerRadius,
                InnerCornerRadius,
                0.dp,
                InnerCornerRadius
            ),
            backgroundColor = LocalDynamicDesign.current.chatSentMessageBackgroundColor,
            onImageClicked = onImageClicked,
        )
    }
}

@Composable
private fun ChatMessageCellReceivedContent(
    message: FestivalDelegatesChatMessage,
    onImageClicked: (imageUrl: String) -> Unit,
) {
    val dynamicDesign = LocalDynamicDesign.current

    WithTextColor(dynamicDesign.detailPageBodyColor) {
        // A received bubble squares its bottom-start corner instead, matching its start-side
        // alignment.
        ChatMessageContent(
            message = message,
            shape = RoundedCornerShape(
                CornerRadius,
                CornerRadius,
                CornerRadius,
                0.dp
            ),
            innerShape = RoundedCornerShape(
                InnerCornerRadius,
                InnerCornerRadius,
                InnerCornerRadius,
                0.dp
            ),
            backgroundColor = LocalDynamicDesign.current.chatReceivedMessageBackgroundColor,
            onImageClicked = onImageClicked,
        )
    }
}

@Composable
private fun ChatMessageContent(
    modifier: Modifier = Modifier,
    message: FestivalDelegatesChatMessage,
    shape: Shape,
    innerShape: Shape,
    backgroundColor: Color,
    onImageClicked: (imageUrl: String) -> Unit,
) {
    // The order of the modifiers matters. The first clip and the background paint the outer shape,
    // then the 3dp padding insets the content, and the second clip rounds the content with the
    // smaller inner shape. Together these give the image rounded corners inside the colored frame.
    Column(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .padding(ChatMessagePadding)
            .clip(innerShape),
        horizontalAlignment = Alignment.Start,
    ) {
        if (message.imageUrl != null) {
            // The image fills the bubble's width at a 1.5 width-to-height ratio, so a 240dp-wide
            // bubble gives a 160dp-tall image, cropped to fill. Tapping the image passes its URL
            // to onImageClicked.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(message.imageUrl)
                    .defaultOptions()
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f)
                    .clickable { onImageClicked(message.imageUrl) },
                contentScale = ContentScale.Crop,
            )
        }

        // When the text is empty, the text block and its 10dp padding are skipped, so an
        // image-only message shows just the framed image.
        if (message.text.isNotEmpty()) {
            val dynamicDesign = LocalDynamicDesign.current

            Text(
                text = message.text,
                modifier = Modifier
                    .padding(10.dp),
                color = dynamicDesign.detailPageBodyColor,
                fontSize = 16.sp,
                fontFamily = dynamicDesign.detailPageBodyFontFamilyNormal,
            )
        }
    }
}
