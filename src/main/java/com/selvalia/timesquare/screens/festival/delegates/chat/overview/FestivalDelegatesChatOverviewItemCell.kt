/*
 * Draws one row of the chat overview as a horizontal layout: a square picture, then a column
 * holding two lines. The top line holds the name and, if there is one, the time. The bottom line
 * holds the last message and, if there are any, the unread dot. Colours and fonts come from the
 * dynamic design that an enclosing composable provides. The time and the dot are added only when
 * they apply, and each brings its own spacer, so no gap is left at the row's end when they are
 * absent.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvalia.timesquare.extensions.defaultOptions
import com.selvalia.timesquare.extensions.orIfEmpty
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.LocalDynamicDesign
import com.selvalia.timesquare.screens.festival.delegates.chat.FestivalDelegatesChatSummary
import com.selvalia.timesquare.widgets.HorizontalSpacer
import com.selvalia.timesquare.widgets.VerticalSpacer

/**
 * One chat in the overview list: the other user's picture (the festival icon when they have none),
 * name and the time of the last message, the last message itself and a dot while the chat has
 * unread messages.
 */
@Composable
fun FestivalDelegatesChatOverviewItemCell(
    festival: Festival,
    chat: FestivalDelegatesChatSummary,
    onClick: () -> Unit,
) {
    // Read from the composition, so the row follows the design provided by its enclosing
    // composable.
    val dynamicDesign = LocalDynamicDesign.current

    // clickable comes before padding, so the whole padded row, not just its content, responds to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty user image URL falls back to the festival icon. Crop fills the 50 dp square,
        // which is then clipped to rounded corners.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(chat.user.imageUrl.orIfEmpty(festival.iconUrl))
                .defaultOptions()
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )

        HorizontalSpacer(15.dp)

        // weight(1f) gives the text column all the width left after the picture and the spacer.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name takes the remaining width and is cut to one line with an ellipsis, so a
                // long name never pushes the time out of the row.
                Text(
                    text = chat.user.name,
                    modifier = Modifier.weight(1f),
                    color = dynamicDesign.listItemTitleColor,
                    fontSize = 16.sp,
                    fontFamily = dynamicDesign.listItemTitleFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A chat without messages has no time to show.
                if (chat.dateTimeString.isNotEmpty()) {
                    HorizontalSpacer(10.dp)
                    Text(
                        text = chat.dateTimeString,
                        color = dynamicDesign.chatTimeColor,
                        fontSize = 12.sp,
                        fontFamily = dynamicDesign.chatTimeFont,
                        maxLines = 1
                    )
                }
            }

            VerticalSpacer(4.dp)

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Like the name, the last message is cut to one line so that the unread dot keeps
                // its place at the end.
                Text(
                    text = chat.lastMessage,
                    modifier = Modifier.weight(1f),
                    color = dynamicDesign.listItemSubtitleColor,
                    fontSize = 14.sp,
                    fontFamily = dynamicDesign.listItemSubtitleFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The spacer sits inside this check, so a chat with nothing unread has no trailing
                // gap.
                if (chat.hasUnreadMessages) {
                    HorizontalSpacer(10.dp)
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .background(dynamicDesign.chatUnreadIconColor, CircleShape)
                    )
                }
            }
        }
    }
}
