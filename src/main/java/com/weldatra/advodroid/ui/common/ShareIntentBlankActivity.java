/*
 * Hosts the share flows as an activity that only shows bottom sheets and dialogs: a content share
 * sheet, an overflow menu, an invite-friends sheet and a channel share sheet. onCreate picks the
 * argument bundle (saved state first, else launch extras), and onPostResume hands it to
 * handleLaunchIntent whenever no sheet fragment is attached. For content, the feed is taken from
 * the cache, a trackable link is fetched, and shareFeed fills packageInfos and otherShareInfos
 * before the sheet opens. Invite and channel flows fill the same two lists from the allowed-app
 * array. Sheets end the activity through ShareDialogEvent messages on the EventBus, and the error
 * dialog ends it when dismissed.
 */
package com.weldatra.advodroid.ui.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.InviteFriendsLinkModel;
import com.weldatra.advodroid.api.model.TrackableLinksResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.retrofit.UserActionApiService;
import com.weldatra.advodroid.api.retrofit.exception.ApiErrorMessage;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.SocialApp;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hilt injects retrofitHelper into this activity; the generated Hilt_ base class does the
 * injection before onCreate continues.
 */
@AndroidEntryPoint
public class ShareIntentBlankActivity extends Hilt_ShareIntentBlankActivity {

    /**
     * Event names passed to the analytics helpers: the first marks the start of a content share,
     * the second any failure to open the sheet.
     */
    private static final String STR_TRACK_SHARE_LOAD = "ADV:ShareDrawer:load";
    private static final String STR_TRACK_SHARE_ERROR = "ADV:ShareButton:error";

    /**
     * Feed being shared; filled from the cache by resolveFeed and then updated in place with the
     * short and uniquified URLs by applyTrackableLink.
     */
    public Feed feed;
    /**
     * Raw list of PackageInfo for suggested apps that are both allowed and installed; replaced on
     * each share attempt and merged first by collectShareTargets.
     */
    public ArrayList packageInfos;
    /**
     * Raw list of ResolveInfo for other apps that accept a plain-text ACTION_SEND, minus the
     * suggested apps and this app.
     */
    public List otherShareInfos;
    public String channelId;
    public String feedId;
    /**
     * Maps a package name to its SocialApp; it must be built by initAppPackageMap before
     * getOtherShareTargets or getAllowedInstalledPackages run, since both read it without a null
     * check.
     */
    public HashMap appPackageMap;
    public AlertDialog alertDialog;
    public String location;
    public String position;
    public String profileId;
    public ProgressDialog progressDialog;
    public boolean flexible;
    /**
     * Bundle that drives handleLaunchIntent: the restored state after recreation, otherwise the
     * launch extras.
     */
    public Bundle savedInstanceState;
    /**
     * Invite URL from the server; while it is blank, the invite flow requests a new one before
     * showing the sheet.
     */
    public String inviteFriendsLink;
    public ApplicationConstants.BottomSheetDialogType dialogType;
    public String shareChannelName;
    public String shareChannelUrl;

    /**
     * Static setter used by the invite-link callback to store the link on the activity instance.
     */
    public static void setInviteLink(ShareIntentBlankActivity activity, String inviteLink) {
        activity.inviteFriendsLink = inviteLink;
    }

    /**
     * Supplies the Retrofit services for the trackable-link and invite-link requests.
     */
    @Inject
    RetrofitHelper retrofitHelper;

    /**
     * Carries only the dialog type, so handleLaunchIntent finds no feed and picks the branch for
     * that type, for example INVITE_FRIENDS.
     */
    public static Intent createDialogIntent(Activity activity, ApplicationConstants.BottomSheetDialogType dialogType) {
        Intent intent = new Intent(activity, ShareIntentBlankActivity.class);
        intent.putExtra("com.weldatra.advodroid.DIALOG_TYPE", dialogType);

        return intent;
    }

    /**
     * Adds the channel name and URL that handleLaunchIntent reads in its SHARE_CHANNEL branch.
     */
    public static Intent createChannelShareIntent(Context ctx, ApplicationConstants.BottomSheetDialogType dialogType, String shareChannelName, String shareChannelUrl) {
        Intent intent = new Intent(ctx, ShareIntentBlankActivity.class);
        intent.putExtra("com.weldatra.advodroid.DIALOG_TYPE", dialogType);
        intent.putExtra("share_channel_name", shareChannelName);
        intent.putExtra("share_channel_url", shareChannelUrl);
        return intent;
    }

    /**
     * Convenience form for launches from inside the app: not external and locked to portrait.
     */
    public static Intent createShareIntent(Context ctx, String feedId, String channelId, ApplicationConstants.BottomSheetDialogType dialogType, String location, String position, String profileId) {
        return createShareIntentWithFlags(ctx, feedId, channelId, dialogType, false, false, location, position, profileId);
    }

    /**
     * Puts every value the content and overflow-menu flows read back in onCreate; flexible=true
     * later lets the orientation follow the sensor instead of portrait.
     */
    public static Intent createShareIntentWithFlags( Context ctx
                                                   , String feedId
                                                   , String channelId
                                                   , ApplicationConstants.BottomSheetDialogType dialogType
                                                   , boolean isExternalLaunch
                                                   , boolean flexible
                                                   , String location
                                                   , String position
                                                   , String profileId) {
        Intent intent = new Intent(ctx, ShareIntentBlankActivity.class);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("com.weldatra.advodroid.customtabs.FEED_ID", feedId);
        intent.putExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId);
        intent.putExtra("com.weldatra.advodroid.DIALOG_TYPE", dialogType);
        intent.putExtra("location", location);
        intent.putExtra("position", position);
        intent.putExtra("flexible", flexible);

        // An external launch adds NEW_TASK, which Android needs when ctx is not an activity, and
        // REORDER_TO_FRONT, which brings an existing instance forward instead of stacking another
        // one.
        if (isExternalLaunch) {
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }

        return intent;
    }

    /**
     * Copies only the first trackable link onto the feed; the caller checks that the list is not
     * empty, since get(0) on an empty list throws.
     */
    public static void applyTrackableLink(TrackableLinksResponse trackableLinksResponse, Feed feed) {
        TrackableLinksResponse.TrackableLink trackableLink = trackableLinksResponse.getTrackableLinks().get(0);
        feed.setShortUrl(trackableLink.getShortUrl());
        feed.setUniquifiedOriginalUrl(trackableLink.getUniquifiedOriginalUrl());
    }

    /**
     * True while either sheet fragment is attached under the tags used by showShareDialog,
     * showInviteFriendsDialog, showShareChannelDialog and showOverflowMenu; onPostResume uses this
     * to avoid opening a second sheet.
     */
    public final boolean isShareSheetShowing() {
        FragmentManager fm = getSupportFragmentManager();
        BottomSheetDialogFragment shareDialogFragment = (BottomSheetDialogFragment) fm.findFragmentByTag("BottomSheetShareDialog");
        BottomSheetDialogFragment overflowMenuDialog = (BottomSheetDialogFragment) fm.findFragmentByTag("BottomSheetOverFlowMenu");
        if (shareDialogFragment != null || overflowMenuDialog != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wraps suggested apps first and other targets after them in ShareDataModel, so the merged
     * list keeps that order; both lists must be filled beforehand or the loops throw on null.
     */
    public final ArrayList collectShareTargets() {
        ArrayList shareTargets = new ArrayList();
        for (PackageInfo packageInfo : (ArrayList<PackageInfo>) packageInfos) {
            shareTargets.add(new ShareDataModel(packageInfo));
        }
        for (ResolveInfo resolveInfo : (List<ResolveInfo>) otherShareInfos) {
            shareTargets.add(new ShareDataModel(resolveInfo));
        }
        return  shareTargets;
    }

    /**
     * Closes both dialogs; closing the error dialog also ends the activity through its dismiss
     * listener.
     */
    public final void dismissDialogs() {
        dismissProgressDialog();
        dismissAlertDialog();
    }

    /**
     * The field is cleared only when the dialog was showing, so a progress dialog that is already
     * closed keeps its reference.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public final void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Builds the suggested apps for the invite and channel flows, which have no feed to check with
     * canShare.
     */
    public final ArrayList getInstalledAllowedPackages(Context context) {
        ArrayList packageInfoList= new ArrayList();
        List<String> allowedApps = Arrays.asList(context.getResources().getStringArray(R.array.allowed_app_packages));
        List<PackageInfo> installedPackages = context.getPackageManager()
                .getInstalledPackages(0);
        // The outer loop over the allowed array makes the result follow the array's order, not
        // install order; a package listed twice in the array is added twice.
        for (String allowedApp : allowedApps) {
            for (PackageInfo packageInfo : installedPackages) {
                if (StringUtils.equals(allowedApp, packageInfo.packageName)) {
                    packageInfoList.add(packageInfo);
                }
            }
        }
        return packageInfoList;
    }

    public String getChannelId() {
        return channelId;
    }

    public Feed getFeed() {
        return feed;
    }

    /**
     * Reads the feed cache only once, while the field is null and feedId is not blank; later calls
     * return the stored feed without a lookup.
     */
    public final Feed resolveFeed() {
        if (feed == null && StringUtils.isNotBlank(feedId)) {
            feed = (Feed) Cache.getInstance().getFeedCache().get(feedId);
        }
        return feed;
    }

    /**
     * Queries every activity that takes a plain-text ACTION_SEND and keeps those whose package is
     * neither a key of appPackageMap nor this app, so apps shown as suggestions do not appear
     * twice.
     */
    public ArrayList getOtherShareTargets(Context context) {
        Intent shareAppIntent = new Intent();
        shareAppIntent.setAction(Intent.ACTION_SEND);
        shareAppIntent.setType("text/plain");

        String packageForCurrentApp = context.getPackageName();
        List<ResolveInfo> otherAppTargets = context.getPackageManager().queryIntentActivities(shareAppIntent, 0);
        ArrayList otherShareInfos = new ArrayList();
        for (ResolveInfo resolveInfo : otherAppTargets) {
            final String packageName = resolveInfo.activityInfo.packageName;
            // Any known social package is left out here even when it is not installed or cannot
            // share the feed, so it may appear in neither list.
            if (!appPackageMap.keySet().contains(packageName)
                    && !packageForCurrentApp.equals(packageName)) {
                otherShareInfos.add(resolveInfo);
            }
        }
        return otherShareInfos;
    }

    public HashMap getAppPackageMap() {
        return appPackageMap;
    }

    /**
     * Returns true only on the call that builds the map; later calls leave the existing map
     * untouched and return false.
     */
    public final boolean initAppPackageMap(Context context) {
        if (appPackageMap != null) return false;

        appPackageMap = new HashMap();
        // Keys come from string resources, so the package names checked by the share lists are set
        // in resources rather than in code.
        appPackageMap.put(context.getString(R.string.chatter_package_name), SocialApp.CHATTER);
        appPackageMap.put(context.getString(R.string.yammer_package_name), SocialApp.YAMMER);
        appPackageMap.put(context.getString(R.string.buffer_package_name), SocialApp.BUFFER);
        appPackageMap.put(context.getString(R.string.evernote_package_name), SocialApp.EVERNOTE);
        appPackageMap.put(context.getString(R.string.facebook_package_name), SocialApp.FACEBOOK);
        appPackageMap.put(context.getString(R.string.google_plus_package_name), SocialApp.GOOGLE_PLUS);
        appPackageMap.put(context.getString(R.string.linkedin_package_name), SocialApp.LINKED_IN);
        appPackageMap.put(context.getString(R.string.mms_package_name), SocialApp.MESSAGE);
        appPackageMap.put(context.getString(R.string.pinterest_package_name), SocialApp.PINTEREST);
        appPackageMap.put(context.getString(R.string.pocket_package_name), SocialApp.POCKET);
        appPackageMap.put(context.getString(R.string.twitter_package_name), SocialApp.TWITTER);
        appPackageMap.put(context.getString(R.string.instagram_package_name), SocialApp.INSTAGRAM);
        appPackageMap.put(context.getString(R.string.gmail_package_name), SocialApp.GMAIL);
        appPackageMap.put(context.getString(R.string.whatsapp_package_name), SocialApp.WHATSAPP);
        return true;
    }

    /**
     * Filters the allowed packages by SocialApp.canShare for this feed, then keeps only those
     * installed, in allowed-array order.
     */
    public final ArrayList getAllowedInstalledPackages(Context context, Feed feed) {
        List<String> allowedPackages = Arrays.asList(context.getResources().getStringArray(R.array.allowed_app_packages));
        List<String> shareable = new ArrayList<>();
        for (final String pkg : allowedPackages) {
            // Every entry of the allowed array must be a key of appPackageMap; for any other entry
            // get returns null and canShare throws.
            if ( ((SocialApp)appPackageMap.get(pkg)).canShare(feed)) {
                shareable.add(pkg);
            }
        }

        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        ArrayList<PackageInfo> packageInfos = new ArrayList<>();
        // When either list is empty the nested match is skipped and the result is an empty list.
        if (!installedPackages.isEmpty() && !shareable.isEmpty()) {
            for (String pkg : shareable) {
                for (PackageInfo packageInfo : installedPackages) {
                    if (pkg.equals(packageInfo.packageName)) {
                        packageInfos.add(packageInfo);
                    }
                }
            }
        }
        return packageInfos;
    }

    public boolean isFlexible() {
        return flexible;
    }

    /**
     * Final step of a content share, run from the trackable-link callback: it ends the loading
     * state and then shows the share sheet or the error dialog.
     */
    public final void shareFeed(Context context, Feed feed, String channelId, View v) {
        // The progress dialog opened by fetchAndShareFeed is closed here, and the view, if given,
        // is re-enabled, before either outcome.
        dismissProgressDialog();
        if (v != null) {
            v.setEnabled(true);
        }
        if (feed == null) {
            showErrorDialog(context);
        } else {
            this.feed = feed;
            this.channelId = channelId;
            ArrayList<PackageInfo> suggestedAppsInfos = getAllowedInstalledPackages(context, feed);
            otherShareInfos = getOtherShareTargets(context);
            // With no suggested app and no other target there is nothing to show, so the error
            // dialog appears (and ends the activity when closed) and a ZERO_SIZE share error is
            // tracked.
            if (suggestedAppsInfos.size() == 0 && otherShareInfos.size() == 0) {
                showErrorDialog(context);
                FeedTrackEvent event = new FeedTrackEvent(location, STR_TRACK_SHARE_ERROR,
                        feed.getId(), feed.getFeedItemId(),
                        channelId, null, position, profileId, null,
                        null, feed.isFeatured());
                event.setName("ZERO_SIZE");
                event.setLocation(getString(R.string.share_error));
                CommonTrackingUtil.trackReaction(event);
            } else {
                // The suggested list is stored only here, just before the sheet opens; the cast
                // below requires the context to be an AppCompatActivity.
                packageInfos = suggestedAppsInfos;
                showShareDialog((AppCompatActivity) context);
            }
        }
    }

    /**
     * The feed item id comes from the launch intent's FEED_ID extra rather than from the feed
     * field; other values come from fields set in onCreate.
     */
    public final void showOverflowMenu(AppCompatActivity activity) {
        BottomSheetOverFlowMenu overflowMenu = BottomSheetOverFlowMenu.newInstance();
        Bundle args = new Bundle();
        args.putString("feed_item_id",
                getIntent().getStringExtra("com.weldatra.advodroid.customtabs.FEED_ID"));
        args.putString("location", location);
        args.putString("profile_id", profileId);
        args.putString("content_channel_id", channelId);
        args.putString("position", position);
        overflowMenu.setArguments(args);
        overflowMenu.show(activity.getSupportFragmentManager(), "BottomSheetOverFlowMenu");
    }

    /**
     * The sheet gets only tracking values and the dialog type in its arguments; the app lists stay
     * in this activity's fields.
     */
    public final void showShareDialog(AppCompatActivity activity) {
        BottomSheetShareDialog shareDialog = BottomSheetShareDialog.newInstance();

        Bundle args = new Bundle();
        args.putString("location", location);
        args.putString("content_channel_id", channelId);
        args.putString("position", position);
        args.putString("profile_id",  profileId);
        args.putSerializable("com.weldatra.advodroid.DIALOG_TYPE",  dialogType);
        shareDialog.setArguments(args);

        shareDialog.show(activity.getSupportFragmentManager(), "BottomSheetShareDialog");
    }

    /**
     * A null bundle ends the activity at once; otherwise the branch is chosen in this order:
     * cached feed, then invite friends, then share channel, then finish.
     */
    public final void handleLaunchIntent(Bundle extras) {
        if (extras != null) {
            //known incoming intents share CONTENT (FEED) or INVITE FRIENDS or SHARE CHANNEL.
            Feed feed = resolveFeed();
            if (feed != null) {
                // The overflow menu needs no app lists, so the package map is not built on this
                // path.
                if(dialogType == ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU) {
                    showOverflowMenu(ShareIntentBlankActivity.this);
                    channelId = extras.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID");
                } else {
                    // The package map must exist before fetchAndShareFeed's callback reaches
                    // getAllowedInstalledPackages and getOtherShareTargets.
                    initAppPackageMap(this);
                    fetchAndShareFeed(this, resolveFeed(), extras.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"), null);
                }
            } else if(dialogType == ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS) {
                initAppPackageMap(this);
                // With a link already stored the sheet opens at once; otherwise a tap event is
                // tracked and the link is requested, and the request shows the sheet on success.
                if(StringUtils.isNotBlank(inviteFriendsLink)) {
                    showInviteFriendsDialog();
                } else {
                    CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent().setMembershipId("ADV:Invite:tap"));
                    requestInviteLink();
                }
            } else if (dialogType == ApplicationConstants.BottomSheetDialogType.SHARE_CHANNEL) {
                initAppPackageMap(this);
                shareChannelName = extras.getString("share_channel_name");
                shareChannelUrl = extras.getString("share_channel_url");
                showShareChannelDialog();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Fills the shared lists without a feed filter and opens the share sheet with the invite link
     * as its URL argument.
     */
    public void showInviteFriendsDialog() {
        Context context = this;

        packageInfos = getInstalledAllowedPackages(context);
        otherShareInfos = getOtherShareTargets(context);
        // No targets at all shows the error dialog and tracks ZERO_SIZE under the invite error
        // event.
        if (packageInfos.size() == 0 && otherShareInfos.size() == 0) {
            showErrorDialog(context);
            CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent().setMembershipId("ADV:Invite:error")
                            .setName("ZERO_SIZE")
                            .setLocation(getString(R.string.share_error)));
        } else {
            BottomSheetShareDialog shareDialog = BottomSheetShareDialog.newInstance();
            Bundle args = new Bundle();
            args.putString("share_invite_friends_url", inviteFriendsLink);
            args.putSerializable("com.weldatra.advodroid.DIALOG_TYPE",  dialogType);
            shareDialog.setArguments(args);

            shareDialog.show(getSupportFragmentManager(), "BottomSheetShareDialog");
        }
    }

    /**
     * Same flow as the invite sheet but for a channel; the channel URL is passed both as the
     * invite URL argument and as its own argument.
     */
    public void showShareChannelDialog() {
        Context context = this;

        packageInfos = getInstalledAllowedPackages(context);
        otherShareInfos = getOtherShareTargets(context);
        if (packageInfos.size() == 0 && otherShareInfos.size() == 0) {
            showErrorDialog(context);
            CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent().setMembershipId("ADV:Invite:error")
                    .setName("ZERO_SIZE")
                    .setLocation(getString(R.string.share_error)));
        } else {
            BottomSheetShareDialog shareDialog = BottomSheetShareDialog.newInstance();
            Bundle args = new Bundle();
            args.putString("share_invite_friends_url", shareChannelUrl);
            args.putString("share_channel_name", shareChannelName);
            args.putString("share_channel_url", shareChannelUrl);
            args.putSerializable("com.weldatra.advodroid.DIALOG_TYPE",  dialogType);
            shareDialog.setArguments(args);
            shareDialog.show(getSupportFragmentManager(), "BottomSheetShareDialog");
        }
    }

    /**
     * The error dialog is stored in alertDialog so dismissAlertDialog and the DISMISS event can
     * close it.
     */
    public final void showErrorDialog(Context context){
        alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(null)
                .setMessage(R.string.share_error)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // Every way the dialog closes (OK, back, dismissAlertDialog from onPause or an event) runs
        // finish(), so this dialog always ends the activity.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        alertDialog.show();
    }

    /**
     * A null feed shows a message and finishes; otherwise a loading dialog opens, a share-load
     * event is tracked, and the trackable-link request is queued, with the flow continuing in the
     * callback.
     */
    public final void fetchAndShareFeed(Context context, Feed feed, String channelId, View v) {
        if (feed == null) {
            SnackBarUtils.showMessage(R.string.parameters_verification);
            finish();
            return;
        }

        // Indeterminate and not cancelable, so the user waits until shareFeed or finish closes it.
        progressDialog = ProgressDialog.show(context, null,
                context.getString(R.string.sharing), true, false);

        trackShareLoad(feed, channelId);

        // The request is keyed by the feed id and the app state identifier; the callback reuses
        // the same feed, channelId and view captured here.
        retrofitHelper.getUserActionService().getTrackableLinks(feed.getId(), StateManager.getAppStateIdentifier()).enqueue(new Callback<TrackableLinksResponse>() {
            @Override
            public void onResponse(Call<TrackableLinksResponse> call, Response<TrackableLinksResponse> response) {
                // A success with no links still goes through shareFeed but with a null feed, which
                // shows the error dialog.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getTrackableLinks() != null && response.body().getTrackableLinks().size() > 0) {
                        applyTrackableLink(response.body(), feed);
                        shareFeed(context, feed, channelId, v);
                    } else {
                        shareFeed(context, null, channelId, v);
                    }
                } else {
                    FeedTrackEvent event = new FeedTrackEvent(location, STR_TRACK_SHARE_ERROR,
                            feed.getId(), feed.getFeedItemId(),
                            ShareIntentBlankActivity.this.channelId, null, position, profileId, null,
                            null, feed.isFeatured());
                    ApiErrorResponse errorResponse = new ApiErrorResponse(response.message(), response.code());

                        // The error body is parsed as ApiErrorMessage; an IO or JSON failure is
                        // ignored, leaving just the HTTP status and message.
                        try {
                            String errors = response.errorBody().string();
                            ApiErrorMessage errorMessage = new Gson().fromJson(errors, ApiErrorMessage.class);
                            if (errorMessage != null) {
                                errorResponse.setErrors(errorMessage.getErrors());
                            }
                        } catch (IOException | JsonParseException e) {
                        }

                    // Example: a 404 with an unreadable body has no parsed errors, so the event
                    // name becomes "404"; with parsed errors the first error's code is used
                    // instead.
                    event.setName(errorResponse.hasErrors() ? errorResponse.getErrors().get(0).getCode() : String.valueOf(errorResponse.statusCode));
                    // Location falls back from the localized message to the plain message, then to
                    // the literal "Server Error".
                    event.setLocation(errorResponse.getLocalizedMessage() != null ?
                            errorResponse.getLocalizedMessage() : (errorResponse.getMessage() != null ? errorResponse.getMessage() : "Server Error"));
                    CommonTrackingUtil.trackReaction(event);
                    // Finishing goes through onPause, whose dismissDialogs call closes the
                    // progress dialog opened above.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<TrackableLinksResponse> call, Throwable t) {
                // A transport failure has no HTTP status, so the error is recorded with status 0
                // and the throwable's message.
                FeedTrackEvent event = new FeedTrackEvent(location, STR_TRACK_SHARE_ERROR,
                        feed.getId(), feed.getFeedItemId(),
                        ShareIntentBlankActivity.this.channelId, null, position, profileId, null,
                        null, feed.isFeatured());
                CommonTrackingUtil.trackReaction(CommonTrackingUtil.applyErrorToEvent(event,
                        new ApiErrorResponse(t.getMessage(), 0)));
                finish();
            }
        });
    }

    /**
     * Creates a new invite link on the server; on success it stores the link and opens the invite
     * sheet, on any error it tracks the error and finishes.
     */
    public final void requestInviteLink() {
        // Not cancelable, so the user waits until a response or failure closes it.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true, false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent().setMembershipId("ADV:Invite:cancel")
                        .setName("-1")
                        .setLocation("cancelled by user"));
            }
        });
        UserActionApiService userActionApiService = retrofitHelper.getUserActionService();
        JsonObject requestJson = new JsonObject();
        // Integer.parseInt requires the app state identifier to be numeric; any other value throws
        // NumberFormatException before the request is sent.
        requestJson.addProperty("program_id", Integer.parseInt(StateManager.getAppStateIdentifier()));
        userActionApiService.createInviteLink(requestJson)
                .enqueue(new Callback<InviteFriendsLinkModel>() {
                    @Override
                    public void onResponse(Call<InviteFriendsLinkModel> call, Response<InviteFriendsLinkModel> response) {
                        // The progress dialog closes before the sheet opens, and the link is
                        // stored first because showInviteFriendsDialog reads it from the field.
                        if (response.isSuccessful() && response.body() != null) {
                            dismissProgressDialog();
                            setInviteLink(ShareIntentBlankActivity.this, response.body().mInviteLink);
                            showInviteFriendsDialog();
                        } else {
                            FeedTrackEvent event = new FeedTrackEvent().setMembershipId("ADV:Invite:error");
                            ApiErrorResponse errorResponse = new ApiErrorResponse(response.message(), response.code());

                            try {
                                String errors = response.errorBody().string();
                                ApiErrorMessage errorMessage = new Gson().fromJson(errors, ApiErrorMessage.class);
                                if (errorMessage != null) {
                                    errorResponse.setErrors(errorMessage.getErrors());
                                }
                            } catch (IOException | JsonParseException e) {
                            }

                            event.setName(errorResponse.hasErrors() ? errorResponse.getErrors().get(0).getCode() : String.valueOf(errorResponse.statusCode));
                            event.setLocation(errorResponse.getLocalizedMessage() != null ?
                                    errorResponse.getLocalizedMessage() : (errorResponse.getMessage() != null ? errorResponse.getMessage() : "Server Error"));
                            CommonTrackingUtil.trackFeedEvent(event);
                            // Event name and location follow the same rules as the trackable-link
                            // error, but the event goes through trackFeedEvent.
                            dismissProgressDialog();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<InviteFriendsLinkModel> call, Throwable t) {
                        CommonTrackingUtil.trackFeedEvent(CommonTrackingUtil.applyErrorToEvent(new FeedTrackEvent()
                                        .setMembershipId("ADV:Invite:error"),
                                new ApiErrorResponse(t.getMessage(), 0)));
                        dismissProgressDialog();
                        finish();
                    }
                });
    }

    /**
     * Records the start of a content share with the content id, feed item id, featured flag and
     * channel id.
     */
    public final void trackShareLoad(Feed feed, String channelId) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        builder.addProperty("content_id", feed.getId());
        builder.addProperty("feed_item_id", feed.getFeedItemId());
        builder.addProperty("featured", feed.isFeatured());
        builder.addProperty("content_channel_id", channelId);
        builder.build().track(STR_TRACK_SHARE_LOAD);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Without saved state and without launch extras there is nothing to share, so a toast is
        // shown and the activity ends before any field is set.
        if ( savedInstanceState == null &&
                (intent == null || intent.getExtras() == null)) {
            SnackBarUtils.showToast(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
            finish();
            return;
        }

        // After recreation the saved bundle wins over the intent, so values written in
        // onSaveInstanceState replace the original extras.
        this.savedInstanceState = (savedInstanceState != null) ? savedInstanceState : intent.getExtras();
        flexible = this.savedInstanceState.getBoolean("flexible",false);

        // Sensor orientation only when the launcher asked for flexible; the default is portrait.
        if (flexible) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        dialogType =  (ApplicationConstants.BottomSheetDialogType)this.savedInstanceState
                                            .get("com.weldatra.advodroid.DIALOG_TYPE");
        feedId = this.savedInstanceState.getString("com.weldatra.advodroid.customtabs.FEED_ID");

        // Location, profile id, channel id and position are read only on a fresh launch; after
        // recreation these fields start out null.
        if (savedInstanceState == null) {
            location = this.savedInstanceState.getString("location");
            profileId =  this.savedInstanceState.getString("profile_id");
            channelId = this.savedInstanceState.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID");
            position =  this.savedInstanceState.getString("position");
        }
    }

    /**
     * Delivered on the main thread while the activity is between onStart and onStop, when it is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleUseCase(ShareDialogEvent event) {
        // DISMISS closes only the error dialog, which ends the activity through its dismiss
        // listener if it was showing; CLOSE finishes directly.
        if(event.getEventType() ==  ApplicationConstants.ShareDialogEventType.DISMISS) {
            dismissAlertDialog();
        } else if(event.getEventType() == ApplicationConstants.ShareDialogEventType.CLOSE) {
            finish();
        }
    }

    /**
     * Dialogs are closed before super.onPause so they do not outlive the window.
     */
    @Override
    public void onPause() {
        dismissDialogs();
        super.onPause();
        // The overflow menu type does not survive leaving the screen; the activity ends on any
        // pause.
        if(dialogType == ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU) {
            finish();
        }
    }

    /**
     * Runs after fragments resume, so the tag check sees any sheet still attached and only starts
     * a flow when none is.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        // Because onSaveInstanceState dismisses both sheets, a later resume finds none and runs
        // the launch flow again from the savedInstanceState field.
        if (isShareSheetShowing() == false) {
           handleLaunchIntent(savedInstanceState);
        }
    }

    /**
     * Closes the progress dialog and both sheets with state loss allowed, then writes the values
     * needed to rebuild the flow on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        dismissProgressDialog();
        FragmentManager fm = getSupportFragmentManager();
        BottomSheetDialogFragment shareDialogFragment = (BottomSheetDialogFragment) fm.findFragmentByTag("BottomSheetShareDialog");
        BottomSheetDialogFragment overflowMenuDialog = (BottomSheetDialogFragment) fm.findFragmentByTag("BottomSheetOverFlowMenu");

        // dismissAllowingStateLoss is used because plain dismiss is not allowed once state saving
        // has begun.
        if (shareDialogFragment != null) {
            shareDialogFragment.dismissAllowingStateLoss();
        }
        if (overflowMenuDialog != null) {
            overflowMenuDialog.dismissAllowingStateLoss();
        }

        // The app lists and the feed are saved as JSON strings.
        if (packageInfos != null) {
            String packageInfosJson = JsonUtil.toJson( packageInfos );
            outState.putString("PackageInfos", packageInfosJson);
        }

        if (otherShareInfos != null) {
            String otherShareInfosJson = JsonUtil.toJson( otherShareInfos );
            outState.putString("otherShareInfos", otherShareInfosJson);
        }

        if (feed != null) {
            String mFeedJson = JsonUtil.toJson( feed );
            outState.putString("mFeed", mFeedJson);
        }

        // Channel id, location and feed id are written only when not empty; a null or empty value
        // is simply left out.
        if (!TextUtils.isEmpty(channelId)) {
            outState.putString("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId);
        }

        if (!TextUtils.isEmpty(location)) {
            outState.putString("location", location);
        }

        if(!TextUtils.isEmpty(feedId)) {
            outState.putString("com.weldatra.advodroid.customtabs.FEED_ID", feedId);
        }

        // These four values are always written, so onCreate and the SHARE_CHANNEL branch find them
        // after recreation even when null.
        outState.putBoolean("flexible", flexible);
        outState.putSerializable("com.weldatra.advodroid.DIALOG_TYPE", dialogType);
        outState.putString("share_channel_name", shareChannelName);
        outState.putString("share_channel_url", shareChannelUrl);

        super.onSaveInstanceState(outState);
    }

    /**
     * Registration here and unregistration in onStop keep ShareDialogEvent delivery limited to the
     * started period.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering before super.onStop stops any more event delivery once the activity is no
     * longer visible.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
