/*
 * Drives a festival home list: a single header row sits at adapter position 0, and each
 * FestivalMedia in adapterData follows it, so a data index is always the position minus one.
 * getItemViewType picks a row type from the media's type flags, and onCreateViewHolder builds the
 * matching holder and wires click callbacks that look the media back up through
 * bindingAdapterPosition. onBindViewHolder then dispatches on the media's content class, casts the
 * holder and hands it colors and fonts read from designManager at bind time. Attach and detach
 * events are forwarded to the audio player and countdown holders.
 */
package com.selvalia.timesquare.screens.festival.home

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.models.AppRecommendation
import com.selvalia.timesquare.models.festival.FestivalMediaAudioPlayerContent
import com.selvalia.timesquare.models.festival.FestivalMediaBannerContent
import com.selvalia.timesquare.models.festival.FestivalMediaCountdownContent
import com.selvalia.timesquare.models.festival.FestivalMediaLineOfTextContent
import com.selvalia.timesquare.models.festival.FestivalMediaNewsContent
import com.selvalia.timesquare.models.festival.FestivalMediaPushContent
import com.selvalia.timesquare.models.festival.FestivalMediaRecommendationsContent
import com.selvalia.timesquare.models.festival.FestivalMediaSocialsContent
import com.selvalia.timesquare.models.festival.FestivalMediaSwitchContent
import com.selvalia.timesquare.models.realm.festival.FestivalMedia
import com.selvalia.timesquare.screens.festival.home.pushnotifications.FestivalPushNotificationsViewHolder
import com.selvalia.timesquare.screens.festival.home.viewholders.FestivalHomeHeaderViewHolder
import com.selvalia.timesquare.screens.festival.home.viewholders.FestivalMediaAudioPlayerContentViewHolder
import com.selvalia.timesquare.screens.festival.home.viewholders.FestivalMediaBannerContentViewHolder
import com.selvalia.timesquare.screens.festival.home.viewholders.FestivalMediaCountdownContentViewHolder
import com.selvalia.timesquare.screens.festival.home.viewholders.FestivalMediaLineOfTextContentViewHolder
import com.selvalia.timesquare.screens.festival.home.viewholders.FestivalMediaNewsContentViewHolder
import com.selvalia.timesquare.screens.festival.home.viewholders.FestivalMediaSocialsContentViewHolder
import com.selvalia.timesquare.screens.festival.home.viewholders.FestivalMediaSwitchContentViewHolder
import com.selvalia.timesquare.screens.recommendations.MediaRecommendationsContentViewHolder
import com.selvalia.timesquare.utils.AudioPlayerPlaylist
import com.selvalia.timesquare.utils.FestivalDesignManager

/**
 * adapterData is a var, so after it is replaced the caller must also notify the adapter, because
 * counts and positions are computed from it on demand.
 */
class FestivalHomeAdapter(
    val context : Context,
    val designManager: FestivalDesignManager,
    var adapterData: List<FestivalMedia>,
    val playlistInfoCallback : (AudioPlayerPlaylist) -> Unit,
) : EmptyAdapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a switch row is bound, so a new title shows on rows that are bound
     * afterwards.
     */
    var switchButtonTitle: String = ""
    /**
     * Built eagerly, and the same instance is returned every time a header holder is requested.
     */
    val headerViewHolder = FestivalHomeHeaderViewHolder(context)


    /**
     * View type ids are not contiguous, and 0 is left free as the fallback for media that match no
     * flag.
     */
    companion object FestivalMediaAdapter {
        const val TYPE_NEWS = 1
        const val TYPE_AUDIO_PLAYER = 5
        const val TYPE_SOCIALS = 4
        const val TYPE_RECOMMENDATIONS = 6
        const val TYPE_HEADER = 7
        const val TYPE_SWITCH = 8
        const val TYPE_COUNTDOWN = 9
        const val TYPE_BANNER = 10
        const val TYPE_LINE_OF_TEXT = 11
        const val TYPE_PUSH = 12
    }

    /**
     * Checked once per holder in onCreateViewHolder, so holders created while this is null get no
     * row click handler.
     */
    var onItemClickListener: ((FestivalMedia) -> Unit)? = null
    var onRecommendationSeeAllClickListener: ((FestivalMedia) -> Unit)? = null
    /**
     * Receives both the recommendations row's media and the tapped recommendation.
     */
    var onRecommendationItemClickListener: ((FestivalMedia, AppRecommendation) -> Unit)? = null
    var onSocialItemClickListener : ((FestivalMediaSocialsContent.FestivalMediaSocialContent) -> Unit)? = null


    /**
     * The flags are tested in order and the first true one wins, so media with several flags set
     * takes the earliest type. For example, position 3 reads adapterData[2], and a media with no
     * flag set yields 0, which later becomes a blank row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER
        }

        val media = adapterData[position - 1]
        return when {
            media.isTypeNews -> TYPE_NEWS
            media.isTypeSocials -> TYPE_SOCIALS
            media.isTypeAudioPlayer -> TYPE_AUDIO_PLAYER
            media.isTypeRecommendations -> TYPE_RECOMMENDATIONS
            media.isTypeSwitch -> TYPE_SWITCH
            media.isTypeCountdown -> TYPE_COUNTDOWN
            media.isTypeBanner -> TYPE_BANNER
            media.isTypeLineOfText -> TYPE_LINE_OF_TEXT
            media.isTypePush -> TYPE_PUSH
            else -> 0
        }
    }

    /**
     * The extra row is the header, so an empty list still reports a count of 1.
     */
    override fun getItemCount(): Int {
        return adapterData.size + 1
    }

    /**
     * Only the media list is considered, so the list counts as empty even while the header row is
     * shown.
     */
    override val isEmpty: Boolean get() = adapterData.isEmpty()

    /**
     * Unknown view types get a holder wrapping a plain empty View, so unrecognised media take up a
     * row but show nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            TYPE_HEADER -> headerViewHolder
            TYPE_NEWS -> FestivalMediaNewsContentViewHolder(parent.context)
            TYPE_SOCIALS -> FestivalMediaSocialsContentViewHolder(parent.context).apply {
                // Social item taps are forwarded through the adapter-level listener, which is read
                // at tap time, so it can be set after the holder exists.
                onItemClickListener = { item ->
                    onSocialItemClickListener?.invoke(item)
                }
            }
            TYPE_AUDIO_PLAYER -> FestivalMediaAudioPlayerContentViewHolder(parent.context)
            TYPE_RECOMMENDATIONS -> MediaRecommendationsContentViewHolder(parent.context).apply {
                // The media is resolved from the holder's current position at tap time rather than
                // captured at creation, because a recycled holder may later show a different row.
                // A position of NO_POSITION (-1) gives index -2, so getOrNull returns null and
                // nothing is invoked.
                onSeeAllClickListener = {
                    this@FestivalHomeAdapter.adapterData.getOrNull(
                        this.bindingAdapterPosition - 1
                    )?.let {
                        onRecommendationSeeAllClickListener?.invoke(it)
                    }
                }
                onItemClickListener = { item ->
                    this@FestivalHomeAdapter.adapterData.getOrNull(
                        this.bindingAdapterPosition - 1
                    )?.let { media ->
                        onRecommendationItemClickListener?.invoke(media,item)
                    }
                }
            }
            TYPE_SWITCH -> FestivalMediaSwitchContentViewHolder(parent.context)
            TYPE_COUNTDOWN -> FestivalMediaCountdownContentViewHolder(parent.context)
            TYPE_BANNER -> FestivalMediaBannerContentViewHolder(parent.context)
            TYPE_LINE_OF_TEXT -> FestivalMediaLineOfTextContentViewHolder(parent.context)
            TYPE_PUSH -> FestivalPushNotificationsViewHolder(parent.context)
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }

        // Recommendations rows are skipped here because they report their own clicks through the
        // two recommendation listeners above.
        onItemClickListener?.let {
            if (viewType != TYPE_RECOMMENDATIONS) {
                viewHolder.itemView.setOnClickListener {
                    // The header at position 0 maps to index -1, so getOrNull makes taps on it do
                    // nothing.
                    this@FestivalHomeAdapter.adapterData.getOrNull(viewHolder.bindingAdapterPosition - 1)
                        ?.let {
                            onItemClickListener?.invoke(it)
                        }
                }

            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder is never bound here; only media rows receive content and styling.
        if (getItemViewType(position) == TYPE_HEADER) {
            return
        }

        // This dispatch uses the content class, while the holder was chosen from the type flags,
        // so the flag and the content class of each media must match or the cast throws. Content
        // that matches no branch leaves the holder untouched.
        when (val content = adapterData[position - 1].content) {
            is FestivalMediaNewsContent -> {
                (holder as FestivalMediaNewsContentViewHolder).onBind(
                    content,
                    designManager.newsItemTitleColor,
                    designManager.newsItemTitleFont,
                    designManager.newsItemDateColor,
                    designManager.newsItemDateFont,
                    designManager.newsItemTextColor,
                    designManager.newsItemTextFont
                )
            }
            is FestivalMediaSocialsContent -> {
                (holder as FestivalMediaSocialsContentViewHolder).onBind(content,designManager.socialMediaIconAndTextColor,designManager.socialMediaTextFont)
            }
            is FestivalMediaAudioPlayerContent -> {
                (holder as FestivalMediaAudioPlayerContentViewHolder).onBind(
                    content,
                    playlistInfoCallback,
                    designManager.spotifyPlayerSongColor,
                    designManager.spotifyPlayerSongFont,
                    designManager.spotifyPlayerArtistColor,
                    designManager.spotifyPlayerArtistFont,
                    designManager.spotifyPlayerProgressBarColor
                )
            }
            is FestivalMediaRecommendationsContent -> {
                (holder as MediaRecommendationsContentViewHolder).onBind(
                    content.appRecommendations,
                    designManager.recommendedAppsTitleColor,
                    designManager.recommendedAppsTitleFont,
                    designManager.recommendedAppsSeeAllTitleColor,
                    designManager.recommendedAppsSeeAllTitleFont,
                    designManager.recommendedAppsCarouselTitleColor,
                    designManager.recommendedAppsCarouselTitleFont,
                    designManager.recommendedAppsCarouselDateColor,
                    designManager.recommendedAppsCarouselDateFont
                )
            }
            is FestivalMediaSwitchContent -> {
                (holder as FestivalMediaSwitchContentViewHolder).onBind(
                    content,
                    switchButtonTitle,
                    designManager.homeSwitchButtonColor,
                    designManager.homeSwitchButtonIconAndTextColor,
                    designManager.homeSwitchButtonTextFont,
                )
            }
            is FestivalMediaCountdownContent -> {
                (holder as FestivalMediaCountdownContentViewHolder).onBind(
                    content,
                    designManager.countdownNumbersColor,
                    designManager.countdownNumbersFont,
                    designManager.listItemSubtitleColor(),
                    designManager.listItemSubtitleFont(),
                    designManager.countdownTitleColor,
                    designManager.countdownTitleFont
                )
            }
            is FestivalMediaBannerContent -> {
                (holder as FestivalMediaBannerContentViewHolder).onBind(
                    content,
                    designManager.homeBannerTitleFont,
                    designManager.homeBannerSubtitleFont,
                    designManager.homeBannerButtonTextFont
                )
            }
            is FestivalMediaLineOfTextContent -> {
                (holder as FestivalMediaLineOfTextContentViewHolder).onBind(
                    content,
                    designManager.homeSloganColor,
                    designManager.homeSloganFont
                )
            }
            is FestivalMediaPushContent -> {
                (holder as FestivalPushNotificationsViewHolder).onBind(
                    content.pushNotification,
                    designManager.pushNotificationDateColor,
                    designManager.pushNotificationDateFont,
                    designManager.pushNotificationTextColor,
                    designManager.pushNotificationTextFont
                )
            }
        }
    }

    /**
     * Every row is rebound, which is how changed designManager values reach rows that are already
     * on screen. Rebinding the switch rows also picks up a changed switchButtonTitle.
     */
    fun updateDesign() {
        notifyDataSetChanged()
    }

    /**
     * Only audio player and countdown holders react to attachment. Each one is paired with the
     * viewDetached call below, so whatever they start while on screen is stopped when they leave
     * it.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FestivalMediaAudioPlayerContentViewHolder) {
            holder.viewAttached()
        } else if (holder is FestivalMediaCountdownContentViewHolder) {
            holder.viewAttached()
        }
    }

    /**
     * Mirrors onViewAttachedToWindow for the same two holder types, so both overrides must be
     * changed together when a holder type is added.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FestivalMediaAudioPlayerContentViewHolder) {
            holder.viewDetached()
        } else if (holder is FestivalMediaCountdownContentViewHolder) {
            holder.viewDetached()
        }
    }
}
