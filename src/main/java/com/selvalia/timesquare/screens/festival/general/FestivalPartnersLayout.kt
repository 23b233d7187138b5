/*
 * Shows festival partner logos as a row of circles. Each image is loaded with Picasso, and its
 * view is added only when the bitmap arrives. Views stay sorted by sortOrder and are placed by
 * margin: overlapping leftward or rightward by a fraction of the circle size, or spaced apart.
 * Detaching from the window cancels in-flight downloads into a pending list, and attaching again
 * restarts them. stopLoading drops that list, and resetAll also removes the shown views.
 */
package com.selvalia.timesquare.screens.festival.general

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.FrameLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.realm.festival.FestivalPartner
import de.hdodenhof.circleimageview.CircleImageView
import nl.selvalia.selvalia_extensions.color
import org.jetbrains.anko.dip
import org.jetbrains.anko._FrameLayout

class FestivalPartnersLayout(context: Context, isBig: Boolean, private val type: Int): _FrameLayout(context) {
    /**
     * Partners whose download pauseLoading cancelled, waiting for continueLoading to restart them.
     */
    private val pendingPicassoDownloads = arrayListOf<FestivalPartner>()
    /**
     * Picasso holds a Target only weakly, so this list keeps each one alive until its callback
     * runs; it is also how downloads are cancelled.
     */
    private val picassoDownloads = arrayListOf<Pair<FestivalPartner, Target>>()
    private val partnerViews = arrayListOf<Pair<FestivalPartner, CircleImageView>>()
    /**
     * Circle diameter in pixels: 28dp when isBig, otherwise 22dp.
     */
    val size: Int
    /**
     * Fraction of size each later view shifts in overlap modes; at 22px, index 2 is offset by 2 ×
     * 0.32 × 22 ≈ 14px.
     */
    private val overlapSize = 0.32f
    private val noOverlapSpacing: Int
    companion object {
        const val typeLeftOverlap = 1
        const val typeRightOverlap = 2
        const val typeNoOverlap = 3
    }

    init {
        size = if (isBig) context.dip(28) else context.dip(22)
        noOverlapSpacing = context.dip(6)
    }


    fun addAllPartners(partners: List<FestivalPartner>) {
        partners.forEach {
            addPartner(it)
        }
    }

    fun addPartner(realmPartner: FestivalPartner) {

        // A managed Realm object is copied out, so it stays readable in the later Picasso callback
        // after the realm is closed.
        val partner = if (realmPartner.isManaged) {
            defaultRealm().let {
                val copy = it.copyFromRealm(realmPartner)
                it.close()
                copy
            }
        } else {
            realmPartner
        }

        if (partner.isEnabled) {
            // Partner is already shown
            if (partnerViews.any { it.first.id == partner.id }) return

            val target = object : com.squareup.picasso.Target {
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    // A failed partner is just dropped from tracking and is not queued for retry.
                    picassoDownloads.removeAll { it.first.id == partner.id }
                }

                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    picassoDownloads.removeAll { it.first.id == partner.id }

                    CircleImageView(context).apply {
                        setImageBitmap(bitmap)
                        borderColor = context.color(R.color.festival_partners_border)
                        borderWidth = context.dip(1)
                        // Right-overlap views anchor to the right edge so that rightMargin offsets
                        // apply; the other modes anchor left.
                        addView(this, FrameLayout.LayoutParams(size, size, if (type == typeRightOverlap) Gravity.RIGHT else Gravity.LEFT))
                        partnerViews.add(Pair(partner, this))
                        if (partnerViews.size > 1) {
                            // Sorting after each arrival makes positions follow sortOrder rather
                            // than download order.
                            partnerViews.sortBy { it.first.sortOrder }
                        }
                        rearrangeViews()
                    }
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }
            }

            Picasso.get().load(partner.imageUrl.ifBlank { null }).resize(size, size).centerCrop().into(target)
            picassoDownloads.add(Pair(partner, target))
        }
    }

    private fun rearrangeViews() {
        // Each view is brought to front in turn, so iterating in reverse leaves index 0 on top in
        // overlap modes.
        val indices = if (type == typeRightOverlap || type == typeLeftOverlap) partnerViews.indices.reversed() else partnerViews.indices
        indices.forEach { rearrangeView(it) }
        alpha = 0f
        animate().alpha(1f).setDuration(200)
    }

    private fun rearrangeView(index: Int) {
        partnerViews[index].second.apply {
            if (type == typeNoOverlap) {
                // For example, with size 22px and spacing 6px, index 2 gets leftMargin (22 + 6) ×
                // 2 = 56px.
                lparamsMargin.leftMargin = ((size.toFloat() + noOverlapSpacing) * index).toInt()
            } else {
                if (type == typeRightOverlap) lparamsMargin.rightMargin = (size * overlapSize * index).toInt() else lparamsMargin.leftMargin = (size * overlapSize * index).toInt()
            }
            bringToFront()
        }
    }

    fun continueLoading() {
        pendingPicassoDownloads.forEach { pending ->
            if (! picassoDownloads.any { it.first.id == pending.id }) {
                addPartner(pending)
            }
        }
        pendingPicassoDownloads.clear()
    }

    fun pauseLoading() {
        // Each cancelled partner is queued only once, even across repeated pauses.
        picassoDownloads.forEach { download -> Picasso.get().cancelRequest(download.second); if(!(pendingPicassoDownloads.any { it.id == download.first.id }))pendingPicassoDownloads.add(download.first) }
        picassoDownloads.clear()
    }

    fun stopLoading() {
        pauseLoading()
        pendingPicassoDownloads.clear()
    }

    fun resetAll() {
        stopLoading()
        removeAllViews()
        partnerViews.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        continueLoading()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseLoading()
    }

}
