/*
 * Renders a form field that shows the chosen delegate categories of a festival and lets the user
 * change them. The caller owns the selection: this code only reads the list it is given and never
 * stores changes itself. Tapping the field opens a bottom sheet seeded with the current selection.
 * Applying the sheet passes the new list to onSelectionChange, so the tags only update once the
 * caller recomposes with that list.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.festival.FestivalDelegateCategory
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.LocalDynamicDesign
import com.selvalia.timesquare.screens.festival.delegates.delegates.filter.FestivalDelegatesFilterBottomSheetDialog
import com.selvalia.timesquare.widgets.ZMIcon
import com.selvalia.timesquare.widgets.inputShape

import nl.selvalia.selvalia_extensions.string

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FestivalDelegatesCategorySelectionField(
    modifier: Modifier = Modifier,
    festival: Festival,
    selection: List<FestivalDelegateCategory>,
    onSelectionChange: (categories: List<FestivalDelegateCategory>) -> Unit,
) {
    // Read here during composition because the click lambda below is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current

    // Padding comes after clip, background and clickable, so the rounded background and the touch
    // area both cover the padded space.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(inputShape)
            .background(LocalDynamicDesign.current.formInputFieldBackgroundColor)
            .clickable {
                // A new sheet is built on every tap from the selection of the latest composition,
                // so it always opens with what the field currently shows.
                val bottomSheet = FestivalDelegatesFilterBottomSheetDialog(
                    context = context,
                    festival = festival,
                    initialCategorySelection = selection,
                    onApplyFilter = onSelectionChange,
                    title = context.string(R.string.delegates_profile_edit_categories_title),
                    applyButtonText = context.string(R.string.delegates_profile_edit_categories_button),
                    false,
                )
                bottomSheet.show()
            }
            .padding(horizontal = 15.dp, vertical = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the tags all width left over after the chevron, so long selections wrap
        // onto new lines instead of pushing the icon off.
        FlowRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // An empty list shows placeholder text in place of tags.
            if (selection.isEmpty()) {
                Text(
                    text = stringResource(R.string.delegates_profile_edit_categories_empty),
                    color = LocalDynamicDesign.current.formInputFieldPlaceholderColor,
                    fontSize = 16.sp,
                    fontFamily = LocalDynamicDesign.current.formInputFieldTextFont,
                )
            } else {
                // The sort is stable and returns a new list, so the caller's list keeps its order.
                // For example, orders 2, 1, 1 display as 1, 1, 2, with the two 1s in their
                // original order.
                for (category in selection.sortedBy { it.sortOrder }) {
                    CategoryTag(category = category)
                }
            }
        }

        // The chevron sits at the trailing edge, centred vertically against however many tag lines
        // wrap.
        ZMIcon(
            icon = R.drawable.ic_chevron_bottom,
            color = LocalDynamicDesign.current.formInputFieldTextColor,
        )
    }
}

/**
 * Draws one category as a small rounded label. Its title is cut to a single line with an ellipsis,
 * so a long name cannot stretch the label.
 */
@Composable
private fun CategoryTag(
    modifier: Modifier = Modifier,
    category: FestivalDelegateCategory,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(3.dp))
            .background(LocalDynamicDesign.current.categoryLabelBackgroundColor)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = category.title,
            color = LocalDynamicDesign.current.categoryLabelTextColor,
            fontFamily = LocalDynamicDesign.current.categoryLabelTextFont,
            overflow = TextOverflow.Ellipsis, maxLines = 1,
        )
    }
}
