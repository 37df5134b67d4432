/*
 * Opens the assistant's service browser, from a deep link or from newIntent, by adding
 * AssistantExploreFragment with two endpoints read from the assistant bootstrap cache. The
 * services endpoint gets the channel id as a query parameter when both are present. The
 * quick-actions endpoint is passed on unchanged.
 */
package com.weldatra.advodroid.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment;
import com.weldatra.advodroid.cache.AssistantDataCacheManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.network.WebUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

/**
 * The assistant's services screen (sc://services, sc://services/channels/{id}): the services and
 * quick actions the assistant bootstrap points at, narrowed to one channel when an id is given. A
 * command picked here goes back to the caller as the "service_command" result.
 */
@DeepLink({"sc://services", "sc://services/channels/{id}"})
@AndroidEntryPoint
public class AssistantExploreActivity extends Hilt_AssistantExploreActivity {

    // Named like the {id} placeholder of the channel deep link; newIntent puts the id under this
    // key as well.
    public static final String CHANNEL_ID = "id";

    public static Intent newIntent(Context context, String channelId) {
        return new Intent(context, AssistantExploreActivity.class).putExtra(CHANNEL_ID, channelId);
    }

    @Override
    public int getContentLayoutId() {
        // This layout must hold root_container, where onCreate adds the fragment.
        return R.layout.assistant_content_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment comes back on its own.
        if (savedInstanceState == null) {
            AssistantDataCacheManager cache = CacheManager.Companion.getInstance().getAssistantDataCacheManager();
            String services = cache.getBootstrapEndpoint("services");
            String channelId = getIntent().getStringExtra(CHANNEL_ID);
            // A blank services endpoint is passed on untouched and the channel id is then dropped;
            // for channel "42" the endpoint gains channel_id=42 through WebUtils.appendParams.
            if (StringUtils.isNotBlank(services) && StringUtils.isNotBlank(channelId)) {
                services = WebUtils.appendParams(services, Collections.singletonMap("channel_id", channelId));
            }
            // add rather than replace is enough, because this runs only on a fresh start, when the
            // container is still empty.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_container, AssistantExploreFragment.Companion.newInstance(services,
                            cache.getBootstrapEndpoint("quick_actions")))
                    .commit();
        }
    }
}
