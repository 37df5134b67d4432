package com.weldatra.advodroid.userprofile.cards

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.ui.UtilColor
import java.util.Random
import kotlin.jvm.JvmStatic

/**
 * Data binding model for a short list card built from a [Feed] item.
 */
open class ShortListCardDataModel : BaseObservable() {
  @Bindable
  var mTitle: String? = null
  var feedItem: Feed? = null
    set
  lateinit var location: String
  @Bindable
  var mDescription: String? = null

  companion object {

    const val ITEM_TAG = "SHORT_LIST_CARD_ITEM"
    private const val ROUNDED_CORNER_RADIUS = 10

    /**
     * Shows the title in all caps for message content.
     */
    @JvmStatic
    @BindingAdapter("initTitle")
    fun initTitle(shortListTitle: TextView, model: ShortListCardDataModel) {
      // Matching ignores case, and a null feed item or type leaves the title in normal case.
      shortListTitle.isAllCaps = "content_message".equals(model.feedItem?.type, true)
    }

    /**
     * Shows the card image: the background image of the item,
     * or a message icon on a colored background for message content.
     */
    @JvmStatic
    @BindingAdapter("setAvatarImage")
    fun setAvatarImage(shortListImage: ImageView, model: ShortListCardDataModel) {
      val context = shortListImage.context
      // Clears any pending Glide load first, because recycled views could otherwise receive an
      // earlier item's image.
      Glide.with(shortListImage)
              .clear(shortListImage)
      shortListImage.visibility = View.VISIBLE
      // A view that showed a message card keeps its color and icon scaling; both go back to the
      // layout's here, and the message branches below set them again.
      shortListImage.background = null
      shortListImage.scaleType = ImageView.ScaleType.FIT_CENTER
      val publicationState = model.feedItem?.attributes?.publicationState

      // drafts in progress always load the background image first
      if ("draft_in_progress".equals(publicationState, true)) {
        GlideLoader.requestUrl(context, model.feedItem?.attributes?.backgroundImageUrl)
                .placeholder(R.color.article_card_overlay)
                .transform(RoundedCorners(ROUNDED_CORNER_RADIUS))
                .fallback(R.drawable.empty_shortlist_image_drawable)
                .into(shortListImage)
        if ("content_message".equals(model.feedItem?.type, true)) {

          //if there's a border color set on the attributes
          //we'll directly use that for the background color.
          if (!model.feedItem?.attributes?.borderColor.isNullOrBlank()) {
              // getIntBorderColor gives white for a string Color.parseColor cannot read.
              shortListImage.setBackgroundColor(model.feedItem!!.attributes.intBorderColor)
          } else {
            // A new random color is picked on every bind, so the same card can change color when
            // it is bound again.
            shortListImage.setBackgroundColor(UtilColor.randomFeedColor(Random(System.currentTimeMillis()), WeldaTraApplication.getInstance()))
          }


          // CENTER_INSIDE keeps the icon at its own size inside the colored background instead of
          // cropping it.
          shortListImage.setImageResource(R.drawable.message_icon)
          shortListImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        }
      } else {
        // Message content always takes the icon, even when it has a background image URL.
        if ("content_message".equals(model.feedItem?.type, true)) {

          //if there's a border color set on the attributes
          //we'll directly use that for the background color.
          if (!model.feedItem?.attributes?.borderColor.isNullOrBlank()) {
            shortListImage.setBackgroundColor(model.feedItem!!.attributes.intBorderColor)
          } else {
            shortListImage.setBackgroundColor(UtilColor.randomFeedColor(Random(System.currentTimeMillis()), WeldaTraApplication.getInstance()))
          }
          shortListImage.setImageResource(R.drawable.message_icon)
          shortListImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        } else if (Util.isNotEmpty(model.feedItem?.attributes?.backgroundImageUrl)) {
          // load the image URL
          GlideLoader.requestUrl(context, model.feedItem?.attributes?.backgroundImageUrl)
                  .placeholder(R.color.article_card_overlay)
                  .transform(RoundedCorners(ROUNDED_CORNER_RADIUS))
                  .fallback(R.drawable.empty_shortlist_image_drawable)
                  .into(shortListImage)
        } else {
          // back to default case
          shortListImage.setImageResource(R.drawable.empty_shortlist_image_drawable)
        }
      }
    }
  }

  /**
   * Returns the title.
   */
  fun getTitle() : String? {
    // Returns the backing field; binding reads it through this getter.
    return mTitle
  }
  /**
   * Method to set the title and notify UI.
   */
  fun setTitle(mTitle: String?) {
    this.mTitle = mTitle
    // 149 is taken to be the generated BR id of the title property; it must stay in step with the
    // BR class.
    notifyPropertyChanged(149)
  }
  /**
   * Returns the item description.
   */
  fun getDescription() : String? {
    return mDescription
  }
  /**
   * Method to set the item description and notify UI.
   */
  fun setDescription(mDescription: String?) {
    this.mDescription = mDescription
    // 42 is taken to be the generated BR id of the description property; it must stay in step with
    // the BR class.
    notifyPropertyChanged(42)
  }

  /**
   * Method used to set the properties and notify view of changes.
   */
  fun initializeFromFeed() {
    setTitle(feedItem?.title)
    setDescription(feedItem?.description)
    // notifyChange makes every binding refresh, on top of the two property notifications.
    notifyChange()
  }


  fun isNote(): Boolean {
    return "content_message".equals(feedItem?.type, true)
  }
}
