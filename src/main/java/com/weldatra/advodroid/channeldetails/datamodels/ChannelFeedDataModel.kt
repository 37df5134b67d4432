/*
 * Holds one channel's or topic's display state as observable properties and supplies the binding
 * adapters that draw it. Each bindable setter stores its value and then notifies data binding, so
 * layouts bound to that property re-run their expressions and adapters; channelId, label and
 * shareableUrl send no notification. The banner and topic-cover adapters request the image through
 * GlideLoader. When there is no URL or the load fails, they fall back to a tinted box or a
 * screen-wide solid bitmap. The join and follow adapters restyle buttons from a boolean, the
 * follow one through a fade out, icon swap and fade in.
 */
package com.weldatra.advodroid.channeldetails.datamodels

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.imageloading.BaseRequestListener
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.util.ui.UIUtil
import kotlin.math.roundToInt

/**
 * A data model for Channel feed
 */
// The numbers passed to notifyPropertyChanged are the generated data binding property ids
class ChannelFeedDataModel : BaseObservable() {

    @get:Bindable
    var name: String? = null
        set(name) {
            field = name
            // The value is assigned before notifying, so observers that call the getter in
            // response already see the new value.
            notifyPropertyChanged(28)
        }

    @get:Bindable
    var joined = false
        set(joined) {
            field = joined
            notifyPropertyChanged(64)
        }

    @get:Bindable
    var bannerUrl: String? = null
        set(bannerUrl) {
            field = bannerUrl
            notifyPropertyChanged(14)
        }

    @get:Bindable
    var description: String? = null
        set(description) {
            field = description
            notifyPropertyChanged(27)
        }

    @get:Bindable
    var memberCount = 0
        set(count) {
            field = count
            notifyPropertyChanged(65)
        }

    /**
     * Private and not observable; it is read through getChannelId and written only through setId,
     * and changing it refreshes no views.
     */
    private var channelId: String? = null

    fun getChannelId(): String? {
        return channelId
    }

    @Bindable
    var items: List<*>? = null
        set(items) {
            field = items
            notifyPropertyChanged(89)
        }

    @Bindable
    var featured = false
        set(isFeatured) {
            field = isFeatured
            notifyPropertyChanged(49)
        }

    /**
     * Color int handed to UIUtil.tintDrawable for the banner placeholder box, both when no banner
     * URL exists and when the banner load fails.
     */
    @Bindable
    var tintColor = 0
        set(tintColor) {
            field = tintColor
            notifyPropertyChanged(13)
        }

    @get:Bindable
    var topic = false
        set(topic) {
            field = topic
            notifyPropertyChanged(155)
        }

    @Bindable
    var coverUrl: String? = null
        set(coverUrl) {
            field = coverUrl
            notifyPropertyChanged(33)
        }
    /**
     * Not bindable and sends no notification, so changing label does not refresh any bound view.
     */
    var label: String? = null

    /** The channel's link to share; not bound to any view. */
    var shareableUrl: String? = null
    /**
     * Only way to set channelId; like label, it triggers no binding update.
     */
    fun setId(channelId: String?) {
        this.channelId = channelId
    }

    companion object {
        /**
         * Plain accessor returning the same value as model.bannerUrl, used as the URL for the
         * banner request.
         */
        private fun bannerUrlOf(model: ChannelFeedDataModel): String? {
            return model.bannerUrl
        }

        /**
         * Loads the channel banner with rounded corners; without a banner
         * a tinted box is shown instead.
         */
        @JvmStatic
        @BindingAdapter(value = ["channelBannerUrl", "channelCornerRadius"])
        fun bindChannelBanner(
            view: ImageView,
            model: ChannelFeedDataModel?,
            cornerRadius: Int
        ) {
            // The channelBannerUrl attribute carries the whole model, not a URL. A null model
            // leaves the view untouched, while a null, empty or whitespace-only bannerUrl shows
            // the tinted box at once with no image request.
            if (model == null || model.bannerUrl.isNullOrBlank()) {
                model?.let { setTintedDrawable(view, it.tintColor, R.drawable.rounded_corner_channel_box) }
                return
            }

            // Center-crop runs before the corner rounding, so the corners are cut from the cropped
            // image; cornerRadius is in pixels. On failure, the listener swaps in the same tinted
            // box used for a missing URL.
            GlideLoader.requestUrlWithListener(view.context, bannerUrlOf(model),
                    object : BaseRequestListener<Drawable>() {
                        override fun onFailed() {
                            // Passing alpha 0 keeps the drawable's own alpha rather than making it
                            // transparent; see createTintedDrawable.
                            setTintedDrawable(view, model.tintColor, R.drawable.rounded_corner_channel_box, 0)
                        }
                    }
            )
                .transforms(CenterCrop(), RoundedCorners(cornerRadius))
                .into(view)
        }

        @JvmStatic
        @BindingAdapter("channelTopicCoverImage")
        fun bindTopicCoverImage(view: ImageView, model: ChannelFeedDataModel?) {
            // Null or non-topic models return early and leave whatever image the view already
            // shows.
            if (model == null || !model.topic) {
                return
            }
            // A null or blank coverUrl skips the let block, leaving requesterId null. Otherwise it
            // holds what into(view) returns, and a failed load draws the default bitmap through
            // the listener.
            val requesterId = model.coverUrl.takeUnless { it.isNullOrBlank() }?.let {
                GlideLoader.requestUrlWithListener(view.context, it, object :
                BaseRequestListener<Drawable>() {
                    override fun onFailed() {
                        setDefaultBitmap(view)
                    }
                }).into(view)
            }
            // Handles the missing-URL case, so a topic without a cover still shows the solid
            // default bitmap.
            if (requesterId == null) {
                setDefaultBitmap(view)
            }
        }

        private fun setTintedDrawable(
            view: ImageView,
            tintColor: Int,
            @DrawableRes drawableRes: Int,
            alpha: Int = 0
        ) {
            view.setImageDrawable(createTintedDrawable(view.context, tintColor, drawableRes, alpha))
        }

        private fun createTintedDrawable(
            context: Context,
            tintColor: Int,
            @DrawableRes drawableRes: Int,
            alpha: Int
        ): Drawable? {
            val drawable = ContextCompat.getDrawable(context, drawableRes)

            // mutate() gives this drawable its own state, so tinting it does not recolor other
            // drawables loaded from the same resource.
            drawable?.let { UIUtil.tintDrawable(drawable.mutate(), tintColor) }
            // An alpha of 0 means keep the default, so this helper cannot produce a fully
            // transparent drawable.
            if (alpha != 0 && drawable != null) {
                drawable.alpha = alpha
            }
            return drawable
        }

        private fun setDefaultBitmap(view: ImageView) {
            view.setImageBitmap(createDefaultBitmap(view.context))
        }

        private fun createDefaultBitmap(context: Context): Bitmap {
            // The color comes from the application instance, not from the passed context; only the
            // size depends on the context.
            val color = AssetManager.getDefaultColor(WeldaTraApplication.getInstance())

            val width = UIUtil.getScreenWidth(context).roundToInt()
            // Height follows width by a fixed divisor: for a screen 1080 pixels wide, 1080 / 1.78
            // ≈ 606.7, which rounds to 607, giving a 1080 × 607 bitmap.
            val height = (width / 1.78).roundToInt()
            return UIUtil.createBitmap(width, height, color)
        }

        /**
         * Updates the join button's icon, tint and label
         * for the joined status
         */
        @JvmStatic
        @BindingAdapter("channelJoined")
        fun updateJoinButton(view: AppCompatButton, joined: Boolean) {
            // Joined shows a check in black on grey_5, and not joined shows a plus in white on the
            // theme tint. The same color is applied to the text at the end.
            val drawable = ContextCompat.getDrawable(view.context, if (joined) R.drawable.ic_check else R.drawable.ic_add)
            val color = view.context.getColor(if (joined) R.color.black else R.color.white)
            view.backgroundTintList =
                ColorStateList.valueOf(if (joined) view.context.getColor(R.color.grey_5) else AssetManager.getThemeTint(view.context))
            UIUtil.tintDrawable(drawable, color)
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            // The feature flag only changes the wording: following or topic_detail_join_toggle
            // when it is on, joined or channel_detail_join_toggle when it is off.
            if (joined) {
                if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) {
                    view.setText(R.string.following)
                } else {
                    view.setText(R.string.joined)
                }
            } else {
                if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) {
                    view.setText(R.string.topic_detail_join_toggle)
                } else {
                    view.setText(R.string.channel_detail_join_toggle)
                }
            }
            view.setTextColor(color);
        }


        /**
         * A listener to update the fade-in animation on the
         * view based on changes to the follow status
         */
        @JvmStatic
        @BindingAdapter("channelFollow")
        fun toggleFollowButton(view: ImageButton, following: Boolean) {
            // currentState is always the negation of newState, so the two never match. Every call
            // therefore fades the button out, swaps the icon and fades it back in.
            animateIfChanged(
                view,
                currentState = !following,
                newState = following,
                updateUi = {setFollowIcon(view, following)}
            )
        }

        private fun setFollowIcon(view: ImageButton, following: Boolean) {
            val drawable = ContextCompat.getDrawable(view.context, if (following) R.drawable.ic_check else R.drawable.ic_add)
            // The icon is tinted black in both states; only the drawable differs.
            UIUtil.tintDrawable(drawable, view.context.getColor(R.color.black))
            view.setImageDrawable(drawable)
        }

        /**
         * Animates the translation on the view if the [currentState] is
         * different from the [newState]. Updates the UI in between
         * animations
         */
        private fun animateIfChanged(
            view: View,
            currentState: Boolean?,
            newState: Boolean?,
            updateUi: Runnable
        ) {
            // This checks only the View Animation from getAnimation; property animations started
            // through animate() are separate and not cancelled here.
            if (view.animation != null && !view.animation.hasEnded()) {
                view.animation.cancel()
            }
            // Equal states, including both null, apply the update immediately with no fade.
            if (currentState == newState) {
                updateUi.run()
            } else {
                // animate() starts on its own. The end action runs when the fade to 0 completes,
                // so the UI update happens while the view is invisible.
                view.animate()
                        .alpha(0f)
                        .withEndAction { runAndFadeIn(updateUi, view) }
            }
        }

        /**
         * Update the user-interface and fade-in the
         * channel's contents.
         */
        private fun runAndFadeIn(
            updateUi: Runnable,
            view: View
        ) {
            // The update runs first, so the view fades back to full opacity already showing its
            // new state.
            updateUi.run()
            view.animate().alpha(1f)
        }
    }
}
