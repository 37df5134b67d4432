package com.weldatra.advodroid.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.fragment.OnFragmentInteractionInterface;
import com.weldatra.advodroid.ui.ManageToolbarInterface;
import com.weldatra.advodroid.util.ui.UIUtil;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@DeepLink({"sc://answered_polls", "sc://assistant_search", "sc://assistant", "sc://notifications", "sc://resources", "sc://todos", "sc://polls/{item_id}", "sc://service/{service_id}", "sc://todos/{item_id}"})
@AndroidEntryPoint
public class AssistantContentActivity extends Hilt_AssistantContentActivity implements AssistantSearchView.PopupDisplayCallback, ManageToolbarInterface {

    // Set by AssistantContentActivity_MembersInjector when the Hilt base class runs inject() on
    // context availability.
    @Inject
    CacheManager cacheManager;

    // Clicking it only hides the soft keyboard, through onBackgroundClick.
    public View backgroundView;
    // Null until a valid type is resolved. resolveListType assigns it only on a match, so an
    // intent without a usable type leaves the previous value in place.
    public ApplicationConstants.AssistantListType listType;
    // Set when onNewIntent arrives while the application is not resumed. onStart clears it and
    // handles the stored intent once.
    public boolean intentPending;

    /**
     * Pops the back stack when it holds two or more entries, unless exactly two fragments are added
     * and Glide's "com.bumptech.glide.manager" fragment is among them. That case, and a count below
     * two, falls to the default back handling.
     */
    @Override
    public boolean handleBackPress() {
        int backstackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backstackCount >= 2 && (getSupportFragmentManager().getFragments().size() != 2 || getSupportFragmentManager().findFragmentByTag("com.bumptech.glide.manager") == null)) {
            if (backstackCount >= 1) {
                getSupportFragmentManager().popBackStack();
                return false;
            }
            return true;
        } else {
            // When this activity is the task root, DeeplinkBackstackManagment.navigateUp is called
            // first, and the default handling still runs afterwards.
            if (isTaskRoot()) {
                DeeplinkBackstackManagment.navigateUp(this);
            }
        }
        return super.handleBackPress();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.assistant_content_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backgroundView = findViewById(R.id.background_view);

        backgroundView.setOnClickListener(this::onBackgroundClick);
        // Every push or pop, including those from showFragment and handleBackPress, re-runs
        // syncToolbar, which also finishes the activity once the stack is empty.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);

        // Only on first creation. After recreation the fragments come back on their own, the list
        // type is resolved again with the saved deep-link flag, and onRestoreInstanceState re-syncs
        // the toolbar.
        if (savedInstanceState == null) {
            handleIntentExtras(getIntent().getExtras());
        } else {
            resolveListType(savedInstanceState);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent matters because onStart, getListTypeExtra and
        // onSaveInstanceState all read getIntent(), so they must see this new one.
        setIntent(intent);
        // This is an application-wide flag. When it is false, the fragment transaction is
        // postponed until onStart instead of running now.
        if (WeldaTraApplication.getInstance().resumed) {
            handleIntentExtras(intent.getExtras());
        } else {
            intentPending = true;
        }
    }

    public final ApplicationConstants.AssistantListType resolveListType(Bundle savedInstanceState) {
        // The type string always comes from the current intent's extras. The bundle passed in only
        // supplies the deep-link flag, which is why recreation can work from the saved state.
        String listTypeParam = getListTypeExtra(savedInstanceState);
        // Both a non-blank type and a true "is_deep_link_flag" are needed. For example, type "2"
        // with the flag true picks the constant whose ordinal is 2. A non-numeric string makes
        // Integer.parseInt throw NumberFormatException, and when nothing matches, listType keeps
        // its old value.
        if (StringUtils.isNotBlank(listTypeParam) && savedInstanceState.getBoolean("is_deep_link_flag")) {
            for (ApplicationConstants.AssistantListType type : ApplicationConstants.AssistantListType.values()) {
                if (type.ordinal() == Integer.parseInt(listTypeParam)) {
                    listType = type;
                    break;
                }
            }
        }
        return listType;
    }

    public final String getListTypeExtra(Bundle savedInstanceState) {
        String listTypeParam = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            listTypeParam = getIntent().getExtras().getString("assistant_list_type");
        }
        return listTypeParam;
    }

    /**
     * listType must be set: a null listType makes the switch throw NullPointerException, and a
     * type without a case reaches the IllegalArgumentException. Where StringUtils.isNotBlank rejects the
     * title, a string resource is used in its place.
     */
    public final Fragment createFragment(Bundle savedInstanceState) {
        String title = savedInstanceState.getString("title");
        switch (listType) {
            case NOTIFICATIONS:
                return AssistantDetailsFragment.newInstance(listType, getString(R.string.notification_title),
                        savedInstanceState.getString("ids", ""));
            case RESOURCES:
                BehaviorAnalytics.trackSimpleEvent("ADV: Resources:load");
                return AssistantDetailsFragment.newInstance(listType, null, null);
            case ANSWERED_POLLS:
                return AssistantDetailsFragment.newInstance(listType,
                        StringUtils.isNotBlank(title) ? title : getString(R.string.answered_polls),
                        null);
            case SEARCH: {
                String searchType = savedInstanceState.getString("assistant_search_type", "");
                AssistantAnalytics.trackLoad(searchType);
                return AssistantSearchFragment.createFragment(
                        title,
                        searchType,
                        savedInstanceState.getString("endpoint"),
                        savedInstanceState.getString("api_verb", ""),
                        savedInstanceState.getString("payload", ""),
                        StringUtils.isNoneBlank(savedInstanceState.getString("service_command", "")),
                        StringUtils.isNoneBlank(savedInstanceState.getString("hide_search_bar", ""))
                );
            }
            case POLL:
                return AssistantDetailsFragment.newInstance(listType, getString(R.string.answered_polls),
                        savedInstanceState.getString("item_id", ""));
            case TODO:
                return AssistantDetailsFragment.newInstance(listType,
                        StringUtils.isNotBlank(title) ? title : getString(R.string.todo),
                        savedInstanceState.getString("item_id", ""));
            case SERVICE: {
                String serviceId = savedInstanceState.getString("service_id", "");
                BehaviorAnalytics.newBuilder().addProperty("service_id", serviceId)
                        .track("ADV:AssistantServiceLanding:load");
                return AssistantDetailsFragment.newInstance(listType, StringUtils.isNotBlank(title) ? title : getString(R.string.services),
                        serviceId);
            }
            default:
                throw new IllegalArgumentException("Unknown list type: " + listType);
        }
    }

    public final void handleIntentExtras(Bundle bundle) {
        resolveListType(bundle);
        // With no resolvable type there is nothing to show, so the activity closes instead of
        // calling showFragment, which needs listType.name().
        if (listType == null) {
            finish();
        } else {
            showFragment(bundle);
        }
    }

    public final void onBackgroundClick(View view) {
        UIUtil.hideKeyboard(this);
    }

    public final void onBackStackChanged() {
        syncToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before handling, so a later onStart does not replay the same intent.
        if (intentPending) {
            intentPending = false;
            handleIntentExtras(getIntent().getExtras());
        }
    }

    /**
     * Fragments are keyed by listType.name(). An earlier fragment found under that key is removed
     * in the same transaction, before the new one is added.
     */
    public final void showFragment(Bundle bundle) {
        Fragment lastFrag = getSupportFragmentManager().findFragmentByTag(listType.name());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (lastFrag != null) {
            ft.remove(lastFrag);
        }
        // addToBackStack(null) makes each shown screen one back-stack entry. A back press
        // therefore pops to the previous screen, and an emptied stack finishes the activity
        // through syncToolbar.
        ft.add(R.id.root_container, createFragment(bundle), listType.name())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Calls syncToolbar after the base restore. An empty back stack at this point finishes the
        // activity.
        syncToolbar();
    }

    /**
     * An empty back stack finishes the activity. The toolbar gets no title and an up arrow, and
     * only a top fragment implementing OnFragmentInteractionInterface supplies it.
     */
    public final void syncToolbar() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment top = getSupportFragmentManager().findFragmentById(R.id.root_container);
            if (top instanceof OnFragmentInteractionInterface) {
                OnFragmentInteractionInterface callback = (OnFragmentInteractionInterface) top;
                configure(callback.getToolbar(), null, true);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved without a type. On recreation the flag then reads as false, so
        // resolveListType leaves listType unset.
        if (listType != null) {
            // The flag is copied from the current intent and is false when that intent has no
            // extras.
            boolean isDeeplinkFlag = (getIntent().getExtras() != null) && getIntent().getExtras().getBoolean("is_deep_link_flag");
            outState.putBoolean("is_deep_link_flag", isDeeplinkFlag);
            // Saved as the ordinal in text form, for example "3", which is the same format
            // resolveListType parses from the intent extra.
            outState.putString("assistant_list_type", String.valueOf(listType.ordinal()));
        }
        super.onSaveInstanceState(outState);
    }

    // The popup visibility callback from AssistantSearchView needs no reaction here.
    @Override
    public void onPopupVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void configure(Toolbar toolbar, String title, boolean showUp) {
        // The toolbar becomes the action bar first. The title and up-arrow settings apply only if
        // that produced an action bar.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setHomeButtonEnabled(showUp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showUp);
        }
    }
}
