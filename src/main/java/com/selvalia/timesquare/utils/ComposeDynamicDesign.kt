/*
 * Keeps the app's theme colors and fonts as Compose snapshot state, so composables that read a
 * property are redrawn when it changes. Each property starts from a hard-coded Compose color or
 * from a resource loaded through the two private helpers, which use the context given at
 * construction. Calling update later overwrites each property with values taken from a
 * FestivalDesignManager, converting raw color values and font values into Compose Color and
 * FontFamily. The detail body font is the one property update may leave unchanged, when the
 * manager offers no font for it.
 */
package com.selvalia.timesquare.utils

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.FontFamily
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.font

/**
 * The context is used while the property initializers run, so every resource default is read once,
 * here, against that context's configuration and theme; resources are not read again afterwards.
 */
class ComposeDynamicDesign(val context: Context) {
    /**
     * Defaults hold until update is first called; titles, list text and tab titles start as fixed
     * white on a fixed black background rather than resource colors.
     */
    var backgroundColor by mutableStateOf(androidx.compose.ui.graphics.Color.Black)
    var mainPageTitleFont by mutableStateOf(fontFamily(R.font.outfit_bold))
    var mainPageTitleColor by mutableStateOf(androidx.compose.ui.graphics.Color.White)

    var formInputFieldLabelTextFont by mutableStateOf(fontFamily(R.font.manrope_regular))
    /**
     * Resource-backed defaults go through colorFromRes, so the color a property starts with
     * depends on the resources the construction context resolves.
     */
    var formInputFieldLabelTextColor by mutableStateOf(colorFromRes(R.color.form_input_field_label))
    var formInputFieldTextFont by mutableStateOf(fontFamily(R.font.manrope_regular))
    var formInputFieldTextColor by mutableStateOf(colorFromRes(R.color.form_input_field_text))
    var formInputFieldBackgroundColor by mutableStateOf(colorFromRes(R.color.form_input_field_background))
    var formInputRequiredStarColor by mutableStateOf(colorFromRes(R.color.form_input_field_label_required_star))
    var formInputFieldPlaceholderColor by mutableStateOf(colorFromRes(R.color.form_input_field_placeholder))
    var formInputFieldIconColor by mutableStateOf(colorFromRes(R.color.form_input_field_icon))

    /**
     * Several defaults here read the same festivalYellow resource, but each is its own state
     * object, so update can later give them different values.
     */
    var filterPageCheckmarkColor by mutableStateOf(colorFromRes(R.color.festivalYellow))
    var filterPageApplyButtonBackgroundColor by mutableStateOf(colorFromRes(R.color.festivalYellow))
    var filterPageApplyButtonTextColor by mutableStateOf(colorFromRes(R.color.textColor))
    var filterPageApplyButtonFont by mutableStateOf(fontFamily(R.font.outfit_bold))

    /**
     * Body text defaults to fixed white, while its hyperlink color comes from a resource.
     */
    var detailPageBodyColor by mutableStateOf(androidx.compose.ui.graphics.Color.White)
    var detailPageBodyFontFamilyNormal by mutableStateOf(fontFamily(R.font.manrope_regular))
    var detailPageBodyHyperlinkColor by mutableStateOf(colorFromRes(R.color.festivalYellow))

    var categoryLabelTextColor by mutableStateOf(colorFromRes(R.color.category_label_text))
    var categoryLabelTextFont by mutableStateOf(fontFamily(R.font.manrope_regular))
    var categoryLabelBackgroundColor by mutableStateOf(colorFromRes(R.color.category_label_background))

    var topTabBarTitleColor by mutableStateOf(androidx.compose.ui.graphics.Color.White)
    var topTabBarTitleFont by mutableStateOf(fontFamily(R.font.outfit_semibold))
    var topTabBarSelectedTitleColor by mutableStateOf(androidx.compose.ui.graphics.Color.White)
    var topTabBarSelectedTitleFont by mutableStateOf(fontFamily(R.font.outfit_bold))
    var topTabBarSelectedLineColor by mutableStateOf(colorFromRes(R.color.festivalYellow))

    var listItemTitleColor by mutableStateOf(androidx.compose.ui.graphics.Color.White)
    var listItemTitleFont by mutableStateOf(fontFamily(R.font.outfit_semibold))
    var listItemSubtitleColor by mutableStateOf(androidx.compose.ui.graphics.Color.White)
    var listItemSubtitleFont by mutableStateOf(fontFamily(R.font.manrope_regular))

    /**
     * The chat colors all start from separate resource entries, so a resource change can alter one
     * chat element without touching the others.
     */
    var chatSentMessageBackgroundColor by mutableStateOf(colorFromRes(R.color.chat_sent_message_background))
    var chatReceivedMessageBackgroundColor by mutableStateOf(colorFromRes(R.color.chat_received_message_background))
    var chatTimeColor by mutableStateOf(colorFromRes(R.color.chat_time))
    var chatTimeFont by mutableStateOf(fontFamily(R.font.manrope_regular))
    var chatStatusMessagesTextColor by mutableStateOf(colorFromRes(R.color.chat_status_message_text))
    var chatStatusMessagesTextFont by mutableStateOf(fontFamily(R.font.manrope_regular))
    var chatStatusMessagesBackgroundColor by mutableStateOf(colorFromRes(R.color.chat_status_message_background))
    var chatSendMessageActiveIconColor by mutableStateOf(colorFromRes(R.color.chat_sent_message_active_icon))
    var chatSendMessageActiveBackgroundColor by mutableStateOf(colorFromRes(R.color.chat_sent_message_active_background))
    var chatUnreadIconColor by mutableStateOf(colorFromRes(R.color.chat_unread_icon))

    /**
     * Replaces every themed value with the manager's, one state write per property, in declaration
     * order. Some manager members are read as properties and others are called as functions, but
     * each color is passed to the Compose Color constructor as a packed ARGB value (for example
     * 0xFFFFFFFF gives opaque white), and each font value is wrapped in a new FontFamily. A
     * composable reading a property is invalidated only when the new value is not equal to the old
     * one.
     */
    fun update(manager: FestivalDesignManager) {
        backgroundColor = androidx.compose.ui.graphics.Color(manager.backgroundColor)
        // Each call builds a new FontFamily from the manager's value, so after update the resource
        // defaults from construction are no longer in use.
        mainPageTitleFont = FontFamily(manager.mainPageTitleFont())
        mainPageTitleColor = androidx.compose.ui.graphics.Color(manager.mainPageTitleColor())

        formInputFieldLabelTextFont = FontFamily(manager.formInputFieldLabelTextFont)
        formInputFieldLabelTextColor = androidx.compose.ui.graphics.Color(manager.formInputFieldLabelTextColor)
        formInputFieldTextFont = FontFamily(manager.formInputFieldTextFont)
        formInputFieldTextColor = androidx.compose.ui.graphics.Color(manager.formInputFieldTextColor)
        formInputFieldBackgroundColor = androidx.compose.ui.graphics.Color(manager.formInputFieldBackgroundColor)
        formInputRequiredStarColor = androidx.compose.ui.graphics.Color(manager.formInputRequiredStarColor)
        formInputFieldPlaceholderColor = androidx.compose.ui.graphics.Color(manager.formInputFieldPlaceholderColor)
        formInputFieldIconColor = androidx.compose.ui.graphics.Color(manager.formInputFieldIconColor)

        filterPageCheckmarkColor = androidx.compose.ui.graphics.Color(manager.filterPageCheckmarkColor())
        filterPageApplyButtonBackgroundColor = androidx.compose.ui.graphics.Color(manager.filterPageApplyButtonBackgroundColor())
        filterPageApplyButtonTextColor = androidx.compose.ui.graphics.Color(manager.filterPageApplyButtonTextColor())
        filterPageApplyButtonFont = FontFamily(manager.filterPageApplyButtonFont())

        detailPageBodyColor = androidx.compose.ui.graphics.Color(manager.detailPageBodyColor())
        // Only the first entry of the manager's body font collection is used. When that entry is
        // null, the let is skipped and the elvis keeps the current family, either the resource
        // default or the one set by an earlier update.
        detailPageBodyFontFamilyNormal = manager.detailPageBodyFontFamily().get(0)?.let { FontFamily(it) }
            ?: detailPageBodyFontFamilyNormal
        detailPageBodyHyperlinkColor = androidx.compose.ui.graphics.Color(manager.detailPageBodyHyperlinkColor())

        categoryLabelTextColor = androidx.compose.ui.graphics.Color(manager.categoryLabelTextColor)
        categoryLabelTextFont = FontFamily(manager.categoryLabelTextFont)
        categoryLabelBackgroundColor = androidx.compose.ui.graphics.Color(manager.categoryLabelBackgroundColor)

        topTabBarTitleColor = androidx.compose.ui.graphics.Color(manager.topTabBarTitleColor())
        topTabBarTitleFont = FontFamily(manager.topTabBarTitleFont())
        topTabBarSelectedTitleColor = androidx.compose.ui.graphics.Color(manager.topTabBarSelectedTitleColor())
        topTabBarSelectedTitleFont = FontFamily(manager.topTabBarSelectedTitleFont())
        topTabBarSelectedLineColor = androidx.compose.ui.graphics.Color(manager.topTabBarSelectedLineColor())

        listItemTitleColor = androidx.compose.ui.graphics.Color(manager.listItemTitleColor())
        listItemTitleFont = FontFamily(manager.listItemTitleFont())
        listItemSubtitleColor = androidx.compose.ui.graphics.Color(manager.listItemSubtitleColor())
        listItemSubtitleFont = FontFamily(manager.listItemSubtitleFont())

        // The chat values are read from manager properties instead of function calls, but they go
        // through the same conversion as the colors above.
        chatSentMessageBackgroundColor = androidx.compose.ui.graphics.Color(manager.chatSentMessageBackgroundColor)
        chatReceivedMessageBackgroundColor = androidx.compose.ui.graphics.Color(manager.chatReceivedMessageBackgroundColor)
        chatTimeColor = androidx.compose.ui.graphics.Color(manager.chatTimeColor)
        chatTimeFont = FontFamily(manager.chatTimeFont)
        chatStatusMessagesTextColor = androidx.compose.ui.graphics.Color(manager.chatStatusMessagesTextColor)
        chatStatusMessagesTextFont = FontFamily(manager.chatStatusMessagesTextFont)
        chatStatusMessagesBackgroundColor = androidx.compose.ui.graphics.Color(manager.chatStatusMessagesBackgroundColor)
        chatSendMessageActiveIconColor = androidx.compose.ui.graphics.Color(manager.chatSendMessageActiveIconColor)
        chatSendMessageActiveBackgroundColor = androidx.compose.ui.graphics.Color(manager.chatSendMessageActiveBackgroundColor)
        chatUnreadIconColor = androidx.compose.ui.graphics.Color(manager.chatUnreadIconColor)
    }

    /**
     * Loads a font resource through the context's font extension and wraps the result in a
     * FontFamily. It is called only from the property initializers.
     */
    private fun fontFamily(fontRes: Int) = FontFamily(context.font(fontRes))

    /**
     * Context.getColor resolves the resource against the context's theme and returns an ARGB int,
     * which Color turns into a Compose color. Like fontFamily, it is used only for the initial
     * values.
     */
    private fun colorFromRes(colorRes: Int) = androidx.compose.ui.graphics.Color(context.getColor(colorRes))
}
