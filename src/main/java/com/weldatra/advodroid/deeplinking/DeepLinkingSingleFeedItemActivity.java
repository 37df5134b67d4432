/*
 * Shows a single feed item, received as JSON in the feed_item extra, inside a
 * FilteredFeedsFragment placed in the base container layout under a toolbar with a back button.
 * createIntent builds that intent. onCreate and onNewIntent both pass their intent to
 * loadFeedFromIntent, and a missing or blank JSON string shows the 404 message and finishes. The
 * up button and back press both run close, which sets the slide-down exit animation.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.databinding.BaseViewModel;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import dagger.hilt.android.AndroidEntryPoint;

import org.apache.commons.lang3.StringUtils;

@AndroidEntryPoint
public class DeepLinkingSingleFeedItemActivity extends Hilt_DeepLinkingSingleFeedItemActivity {

    /**
     * Data binding for base_fragment_container, used here for its toolbar.
     */
    public BaseViewModel binding;
    /**
     * Last loaded JSON, written to the saved state under the same feed_item key as the intent
     * extra.
     */
    public String feedItemJson;

    /**
     * Serializes the feed to JSON and stores it in the intent together with the origin.
     */
    public static Intent createIntent(final Context context,
                                      final Feed feed,
                                      final String deepLinkOrigin) {
        final Intent intent = new Intent(context, DeepLinkingSingleFeedItemActivity.class);
        intent.putExtra("feed_item", JsonUtil.toJson(feed));
        intent.putExtra("deep_link_origin", deepLinkOrigin);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.base_fragment_container);
        Toolbar toolbar = binding.toolbarBinding.toolbar;

        // The toolbar is optional; without it no action bar is set and no back button appears.
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            // Hide the title and enable the back button
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final Intent intent = getIntent();

        if (intent != null) {
            loadFeedFromIntent(intent);
        } else {
            showNotFoundAndFinish();
        }
    }

    public final void loadFeedFromIntent(final Intent intent) {
        feedItemJson = intent.getStringExtra("feed_item");

        if (StringUtils.isNotBlank(feedItemJson)) {

            // Skips committing a fragment transaction on an activity that is already destroyed.
            if (!isDestroyed()) {
                final FilteredFeedsFragment feedsFragment = FilteredFeedsFragment.newDeepLinkFragment(
                        feedItemJson,
                        getIntent().getStringExtra("deep_link_origin"));
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.root_container, feedsFragment)
                        .commit();
            }
        }
        else {
            showNotFoundAndFinish();
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        loadFeedFromIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            // finish is called before close, so the slide-down transition set in close applies to
            // this finish.
            close();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets no enter animation and a slide-down exit, then hands the activity to
     * UIUtil.onActivityClose.
     */
    private void close() {
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.onActivityClose(this);
    }

    @Override
    public boolean isSwipeDismissEnabled() {
        return true;
    }

    /**
     * The exit animation is set before the superclass handles the back press.
     */
    @Override
    public boolean handleBackPress() {
        close();
        return super.handleBackPress();
    }

    public final void showNotFoundAndFinish() {
        // Show not found message
        SnackBarUtils.showSnackBar(R.string.api_404_error);

        finish();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        if (StringUtils.isNotBlank(feedItemJson)) {
            outState.putString("feed_item", feedItemJson);
        }
        super.onSaveInstanceState(outState);
    }
}
