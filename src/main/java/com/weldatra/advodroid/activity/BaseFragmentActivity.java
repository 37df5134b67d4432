/*
 * Base activity for screens that host a fragment. onCreate inflates the layout given by
 * getContentLayoutId, which subclasses may override, and installs the toolbar as the action bar
 * when the layout has one. The activity listens on the default EventBus only between onResume and
 * onPause; a SomethingWentWrongEvent arriving in that window shows a snackbar. Back handling
 * routes the home button through the back-press dispatcher, and the app is sent to its parent
 * screen when this activity is the task root.
 */
package com.weldatra.advodroid.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.events.SomethingWentWrongEvent;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is the base Fragment activity to use for displaying a fragment.
 */
public abstract class BaseFragmentActivity extends BackPressCompatActivity {

    @Override
    public boolean handleBackPress() {
        // When the activity is the task root there is nothing behind it in the task, so the parent
        // is reached through DeeplinkBackstackManagment; true is returned in both branches.
        if (isTaskRoot()) {
            DeeplinkBackstackManagment.navigateUp(this);
        }
        return true;
    }

    public void slideOutDown(){
        // An enter animation of 0 means no animation for the incoming screen, while this one
        // slides down.
        overridePendingTransition(0,R.anim.slide_down);
    }

    public int getContentLayoutId() {
        return R.layout.base_fragment_container;
    }

    public void setActionBarTitleResource(int titleRes) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleRes);
        }
    }

    public void setActionBarTitleText(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void configureActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Calls only slideOutDown and does not finish the activity; the transition applies to the next
     * finish or start.
     */
    public void close() {
        slideOutDown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentLayoutId());

        // The layout may lack basetoolbar; without one, no action bar is set up and the title
        // methods do nothing.
        Toolbar toolbar = findViewById(R.id.basetoolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this,R.color.primary)));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SomethingWentWrongEvent event) {
        View belowActionBar = findViewById(R.id.body);
        if (null != belowActionBar) {
           SnackBarUtils.showSnackBar(belowActionBar, R.string.login_error_screen, false, false, null,null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the home button through the same dispatcher as the system back key, so both
            // follow one path.
            getOnBackPressedDispatcher().onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering after super.onResume and unregistering before super.onPause limits onEvent
        // delivery to the resumed state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null root drops the root view's own layout params, so the overload
        // below supplies MATCH_PARENT in both directions.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
