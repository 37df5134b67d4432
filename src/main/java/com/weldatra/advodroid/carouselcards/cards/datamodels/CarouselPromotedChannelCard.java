/*
 * Adds view helpers to the promoted channel card model for showing follow state and follower
 * counts. setFollowIcon sets the icon at once. applyFollowState fades the icon out and swaps it
 * only when the fade ends. Both choose between the two drawables that getFollowDrawable also
 * returns. setFollowerText chooses its plural resource from a feature flag read through the shared
 * CacheManager instance.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodels;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.cache.CacheManager;

public class CarouselPromotedChannelCard extends CtaPromotedChannelCardModel {

    public static void setFollowIcon(ImageView imageView, boolean isFollowing) {
        imageView.setImageDrawable(getFollowDrawable(imageView.getContext(), isFollowing));
    }

    /**
     * The view stays unclickable from the start of the fade until its end, so taps during the fade
     * are ignored.
     */
    public void applyFollowState(final ImageView imageView, boolean isFollowing) {
        final Animation hideAnimation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.fade_out);
        imageView.setClickable(false);
        imageView.startAnimation(hideAnimation);
        // The drawable is chosen now and captured by the listener, so the isFollowing value at
        // call time decides the final icon.
        final Drawable drawableToSet = isFollowing
                ? ContextCompat.getDrawable(imageView.getContext(), R.drawable.follow_on_color)
                : ContextCompat.getDrawable(imageView.getContext(), R.drawable.follow_off_white);

        // The icon is swapped once the fade-out finishes
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setClickable(true);
                imageView.setImageDrawable(drawableToSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * followersCount both selects the plural form and is formatted into it: 1 picks the singular
     * string, while 5 picks the plural string with 5 inserted.
     */
    public static void setFollowerText(TextView text, int followersCount) {
        Resources target = text.getContext().getResources();
        int resourceInt = R.plurals.follower;
        // When the flag is on, the "followed" plurals replace the "follower" ones.
        if(CacheManager.instance.getFeatureFlagCacheManager().isChannelsToTopicsEnabled()) {
            resourceInt = R.plurals.followed;
        }
        text.setText(target.getQuantityString(resourceInt, followersCount, followersCount));
    }

    public static Drawable getFollowDrawable(Context context, boolean followState) {
        return followState ? ContextCompat.getDrawable(context, R.drawable.follow_on_color)
                : ContextCompat.getDrawable(context, R.drawable.follow_off_white);
    }
}
