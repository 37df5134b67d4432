/*
 * Bottom-sheet dialog that lists share targets in a three-column grid and sends the chosen feed,
 * channel link or invite to that app. The host must be a ShareIntentBlankActivity: it supplies the
 * targets, the feed and the channel id, and it is finished when the sheet is hidden or dragged
 * away in landscape. A tap passes a debounce check and then runs startShare on a new thread. That
 * thread picks a path from dialogType: a feed share builds and starts the intent, queues a
 * PostShareJob engagement and calls the feed repository. The sheet fields sheetState, slideOffset
 * and expanded are shared by the bottom-sheet callbacks to decide whether a drag should snap back
 * to expanded.
 */
package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.EngagementRequest;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.databinding.ShareListBinding;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.sharedialog.ShareListAdapter;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.SetIntent;
import com.weldatra.advodroid.util.SocialApp;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Hilt injects the fields below through the parent class when it attaches, before onCreateDialog
 * runs.
 */
@AndroidEntryPoint
public class BottomSheetShareDialog extends Hilt_BottomSheetShareDialog {

    @Inject
    EventQueue eventQueue;
    @Inject
    ApiJobManagerHandler apiJobManagerHandler;
    @Inject
    FeedsActionRepository feedsActionRepository;
    @Inject
    ProgramDataCacheManager programDataCacheManager;

    /**
     * binding, adapter and sheet state exist only after setupDialog has run.
     */
    public ShareListBinding binding;
    public ShareListAdapter adapter;
    /**
     * Last bottom-sheet state seen by the callback, reset to 0 in setupDialog, and compared
     * against on each new drag.
     */
    public int sheetState;
    /**
     * Previous onSlide offset; the next slide compares against it to tell the drag direction.
     */
    public float slideOffset;
    /**
     * True when the latest slide moved up or held still; the STATE_EXPANDED callback clears it.
     */
    public boolean expanded;
    public boolean landscape;
    /**
     * location through shareChannelName are read from the fragment arguments in onCreateDialog.
     */
    public String location;
    public String contentChannelId;
    public String position;
    public String profileId;
    public String inviteFriendsUrl;
    public String shareChannelName;
    public ApplicationConstants.BottomSheetDialogType dialogType;

    public static BottomSheetShareDialog newInstance() {
        return new BottomSheetShareDialog();
    }

    /**
     * Reads the orientation from the application resources, not from the dialog or activity
     * configuration.
     */
    public static boolean isLandscapeOrientation() {
        return WeldaTraApplication.getInstance().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Builds an EngagementRequest holding one engagement with one share attribute (the feed short
     * URL and the target package). It is tagged with the feed id and the app state identifier and
     * then queued.
     */
    public final void sendShareEngagement(ShareIntentBlankActivity activity, String packageName, Feed feed, String channelId) {

        // If channelId is empty and the feed lists content channels, the first one is used. For
        // example, an empty id and channels [c1, c2] give c1. Only the request body gets this
        // fallback; enqueuePostShare still gets the caller's channelId.
        String resolvedChannelId = channelId;
        // fall back to the feed's first content channel id
        if (StringUtils.isEmpty(channelId)
                && feed.getAttributes().getContentChannelIds() != null
                && feed.getAttributes().getContentChannelIds().size() > 0) {
            resolvedChannelId = feed.getAttributes().getContentChannelIds().get(0);
        }

        List<EngagementRequest.RequestEngagement.ShareAttribute> shareAttributes = new ArrayList<>();
        shareAttributes.add(new EngagementRequest.RequestEngagement.ShareAttribute(feed.getShortUrl(), packageName));
        List<EngagementRequest.RequestEngagement> engagementList = new ArrayList<>();
        engagementList.add(new EngagementRequest.RequestEngagement(resolvedChannelId, shareAttributes));

        EngagementRequest engagementRequest = new EngagementRequest(
                engagementList,
                feed.getId(),
                StateManager.getAppStateIdentifier());
        enqueuePostShare(feed, channelId, engagementRequest);
    }

    /**
     * Hands the share to the job manager in the background. The job carries the position, location
     * and profileId read from the arguments, so those are null when no arguments were given.
     */
    public final void enqueuePostShare(Feed feed, String channelId, EngagementRequest engagementRequest) {
        apiJobManagerHandler.getJobManager().addJobInBackground(
                new PostShareJob(
                        feed,
                        engagementRequest,
                        channelId,
                        position,
                        location,
                        profileId));
    }

    /**
     * A null activity, for example once the fragment is detached, is ignored.
     */
    public final void finishActivity(AppCompatActivity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    public ShareListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Taps that arrive while the debounce event is not ready are dropped, so rapid taps start at
     * most one share per ready window.
     */
    public final void onShareItemSelected(ShareDataModel model) {
        if (eventQueue.isReady(EventQueue.debounceEvent)) {
            startShare(model);
        }
    }

    public void setAdapter(ShareListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds the sheet content. The host activity is cast to ShareIntentBlankActivity, so any
     * other host fails here.
     */
    public final Dialog setupDialog(Dialog dialog) {
        // Resets the tracked sheet state so a drag on a new dialog is not judged against a
        // leftover state.
        sheetState = 0;

        // The dialog's focused view, cast to ViewGroup, serves only as the layout-params parent;
        // attach is false, and setContentView attaches the root below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.custom_share_drawer, (ViewGroup) (dialog.getCurrentFocus()), false);

        ActionCallback<ShareDataModel> actionCallback = (ShareDataModel model) -> onShareItemSelected(model);

        // Targets come from the host activity once, when the dialog is created; the list is not
        // refreshed afterwards.
        ArrayList<ShareDataModel> shareTargets = ((ShareIntentBlankActivity) getActivity()).collectShareTargets();
        setAdapter(new ShareListAdapter(shareTargets, actionCallback));

        binding.shareList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.shareList.setAdapter(getAdapter());

        dialog.setContentView(binding.getRoot());
        // Width and behavior are set on show because the design_bottom_sheet frame and its
        // BottomSheetBehavior can only be looked up after the dialog is showing.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                BottomSheetDialog dialog = (BottomSheetDialog) d;
                // only for landscape orientation - start
                if (isLandscapeOrientation()) {
                    // In landscape the window is 70% of the display width, e.g. 1080 px gives
                    // (int)(756.0) = 756 px, at full height.
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int width = displaymetrics.widthPixels;
                    dialog.getWindow().setLayout((int) (width * 0.7), ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // only for landscape orientation - end

                FrameLayout bottomSheet =
                        (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                // landscape is stored here because the drag handling below reads it.
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                landscape = isLandscapeOrientation();
                // only for landscape orientation - start
                if (landscape) {
                    // Landscape skips the collapsed state and opens fully expanded.
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                // only for landscape orientation - end
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {

                        switch (newState) {

                            // Reaching expanded clears the upward-drag flag, so a later drag is
                            // not snapped back until onSlide reports upward motion again.
                            case BottomSheetBehavior.STATE_EXPANDED:
                                expanded = false;
                                break;

                            // A drag that starts from expanded or settling while the last slide
                            // moved up is forced back to expanded. Any other drag in landscape
                            // closes the host activity; in portrait the drag proceeds normally.
                            case BottomSheetBehavior.STATE_DRAGGING:
                                // keep the sheet expanded while it is still being dragged upwards
                                if ((sheetState == BottomSheetBehavior.STATE_EXPANDED
                                        || sheetState == BottomSheetBehavior.STATE_SETTLING)
                                        && expanded) {
                                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                } else if (landscape) {
                                    // Cancel
                                    finishActivity((AppCompatActivity) getActivity());
                                }
                                break;

                            // Hiding the sheet finishes the host activity, which also removes this
                            // dialog.
                            case BottomSheetBehavior.STATE_HIDDEN:
                                finishActivity((AppCompatActivity) getActivity());
                                break;
                        }

                        // Every state except -1 is recorded, so the next DRAGGING case compares
                        // against the state that came before it.
                        if (newState != -1) {
                            sheetState = newState;
                        }
                    }

                    // expanded becomes true when the offset did not drop. For example, going from
                    // 0.4 to 0.6 sets it true, and going from 0.6 to 0.4 sets it false. The new
                    // offset is then saved for the next call.
                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                        expanded = slideOffset >= BottomSheetShareDialog.this.slideOffset;
                        BottomSheetShareDialog.this.slideOffset = slideOffset;
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * Runs on startShare's worker thread. A target with no PackageInfo is sent a plain
     * ACTION_SEND. A target with PackageInfo goes through the SocialApp mapped to its package,
     * which builds the intent.
     */
    public final void shareToApp(ShareIntentBlankActivity activity, ShareDataModel shareDataModel, Feed feed, String channelId) {
        if (shareDataModel.getPackageInfo() == null) {
            // Tells listeners to dismiss before the share activity starts.
            EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.DISMISS));
            Intent sendIntent;
            // The Outlook target gets the richer intent from SetIntent only when the feed has both
            // a background image URL and share text; otherwise it takes the plain path.
            if (shareDataModel.getResolveInfo().activityInfo.packageName.equals(getString(R.string.outlook_package_name))
                    && !TextUtils.isEmpty(feed.getBackgroundImageUrl())
                    && !TextUtils.isEmpty(feed.getTextToShare())) {
                sendIntent = SetIntent.buildShareIntent(activity, shareDataModel.getResolveInfo().activityInfo.packageName, feed);
            } else {
                // Plain-text share of the feed short URL, limited to the chosen package.
                sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage(shareDataModel.getResolveInfo().activityInfo.packageName);
                sendIntent.putExtra(Intent.EXTRA_TEXT, feed.getShortUrl());
            }
            // Records the engagement and the repository share before starting the target. The
            // repository call is subscribed without handlers, so its result and errors are not
            // observed here.
            sendShareEngagement(activity, shareDataModel.getResolveInfo().activityInfo.packageName, feed, channelId);

            feedsActionRepository
                    .shareFeed(feed.getFeedItemId(), shareDataModel.getResolveInfo().activityInfo.packageName)
                    .subscribe();

            activity.startActivity(sendIntent);
        } else {
            // Looks up the SocialApp registered for this package in the host activity's map and
            // casts it.
            SocialApp app = (SocialApp) activity.getAppPackageMap().get(shareDataModel.getPackageInfo().packageName);
            Intent intent = app.createShareIntent(activity, shareDataModel.getPackageInfo(), feed);

            // A null intent does nothing here, and startShare dismisses afterwards. Engagement and
            // share are recorded only when some activity can resolve the intent. Otherwise a
            // snackbar shows the intent action, posted to the UI thread because this runs on a
            // worker thread, and is skipped if the host is finishing.
            if (intent != null) {
                // Validate implicit intent
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    sendShareEngagement(activity, shareDataModel.getPackageInfo().packageName, feed, channelId);
                    feedsActionRepository
                            .shareFeed(feed.getFeedItemId(), shareDataModel.getPackageInfo().packageName)
                            .subscribe();
                    activity.startActivity(intent);
                } else {
                    if (!activity.isFinishing()) {
                        String intentAction = intent.getAction();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SnackBarUtils.showSnackBar(activity,
                                        getString(R.string.unexpected_intent_action, intentAction),
                                        1);
                            }
                        });
                    }
                    dismiss();
                }
            }
        }

    }

    /**
     * Sends an invite message to the chosen app. The ResolveInfo package is preferred and the
     * PackageInfo package is the fallback.
     */
    public final void inviteFriends(ShareDataModel shareDataModel, String inviteFriendsUrl) {

        String packageName = shareDataModel.getResolveInfo() != null
                ? shareDataModel.getResolveInfo().activityInfo.packageName
                : shareDataModel.getPackageInfo().packageName;

        // Logs the invite as successful when the intent is built, before the target app has done
        // anything.
        CommonTrackingUtil.trackMenuDestination(new FeedTrackEvent().setMembershipId("ADV:Invite:success").setUrl(inviteFriendsUrl).setTitle(packageName));

        String currentProgramName = programDataCacheManager.getProgramName();
        String programCode = programDataCacheManager.getProgramIdentifier();

        // Body and subject come from string templates filled with the program code, program name
        // and invite URL read from the program cache.
        String shareBody = getString(R.string.invite_message_template, programCode,
                currentProgramName, inviteFriendsUrl);
        String shareSubject = getString(R.string.invite_message_subject_template, programCode);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage(packageName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        startActivity(sendIntent);
    }

    /**
     * Same intent shape as inviteFriends, but with channel text built from shareChannelName and
     * the given URL, and with no tracking.
     */
    public final void shareChannel(ShareDataModel shareDataModel, String channelURL) {

        String packageName = shareDataModel.getResolveInfo() != null
                ? shareDataModel.getResolveInfo().activityInfo.packageName
                : shareDataModel.getPackageInfo().packageName;

        String shareBody = getString(R.string.share_channel_message, shareChannelName, channelURL);
        String shareSubject = getString(R.string.share_channel_message_subject_template, shareChannelName);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage(packageName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        startActivity(sendIntent);
    }

    /**
     * The activity is read on the calling thread before the worker starts, because the worker may
     * run after the fragment has detached.
     */
    public void startShare(ShareDataModel shareDataModel) {
        final ShareIntentBlankActivity blankActivity = (ShareIntentBlankActivity) getActivity();

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // With no dialog type in the arguments, a feed share is done when the activity and
                // feed are present, and the dialog is dismissed either way.
                if (dialogType == null) {
                    if (blankActivity != null && blankActivity.getFeed() != null) {
                        shareToApp(blankActivity, shareDataModel, blankActivity.getFeed(), blankActivity.getChannelId());
                    }
                    dismiss();
                    return;
                }
                // SHARE_CHANNEL passes inviteFriendsUrl as the channel URL. Any type other than
                // the two named ones falls back to the feed share.
                switch (dialogType) {
                    case SHARE_CHANNEL:
                        shareChannel(shareDataModel, inviteFriendsUrl);
                        break;
                    case INVITE_FRIENDS:
                        inviteFriends(shareDataModel, inviteFriendsUrl);
                        break;
                    default:
                        if (blankActivity != null && blankActivity.getFeed() != null) {
                            shareToApp(blankActivity, shareDataModel, blankActivity.getFeed(), blankActivity.getChannelId());
                        }
                }
                dismiss();
            }
        });
        t.start();
    }

    /**
     * With an invite URL, logs an invite cancel. Otherwise it logs a share cancel built from the
     * host's feed and the argument fields. Any exception, such as a null feed or a host of another
     * type, is printed and swallowed so onCancel still reaches super.
     */
    public final void trackCancel() {
        try {
            if (StringUtils.isNotBlank(inviteFriendsUrl)) {
                CommonTrackingUtil.trackMenuDestination(new FeedTrackEvent()
                        .setMembershipId("ADV:Invite:cancel")
                        .setBrandId("-1")
                        .setLocation("cancelled by user")
                );
            } else {
                Feed feed = ((ShareIntentBlankActivity) this.getActivity()).getFeed();
                FeedTrackEvent event = new FeedTrackEvent(
                        location,
                        "ADV:ShareButton:cancel",
                        feed.getId(),
                        feed.getFeedItemId(),
                        contentChannelId,
                        null,
                        position,
                        profileId,
                        feed.isFeatured()
                );
                CommonTrackingUtil.trackReaction(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel tracking runs before the base class handles the cancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        trackCancel();
        super.onCancel(dialog);
    }

    /**
     * Resizes and re-states the sheet only when the host reports itself flexible; otherwise
     * rotation leaves the earlier layout as it was.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (((ShareIntentBlankActivity) getActivity()).isFlexible()) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;
            landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

            // The compound assignment truncates back to int, e.g. 1920 *= 0.7 gives 1344.
            if (landscape) {
                width *= 0.7;
            }

            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);

            FrameLayout bottomSheet =
                    (FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet);

            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            if (landscape) {
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                // In portrait the sheet is collapsed and the upward-drag flag is cleared, so the
                // first drag after rotating is not snapped back.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED); // to reset
                expanded = false;
            }
        }
    }

    /**
     * Arguments are read only on first creation. On restore from saved state these fields are not
     * filled here, so a null dialogType routes to the feed share.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                location = getArguments().getString("location");
                contentChannelId = getArguments().getString("content_channel_id");
                position = getArguments().getString("position");
                profileId = getArguments().getString("profile_id");
                inviteFriendsUrl = getArguments().getString("share_invite_friends_url");
                dialogType = (ApplicationConstants.BottomSheetDialogType)
                        getArguments().getSerializable("com.weldatra.advodroid.DIALOG_TYPE");
                shareChannelName = getArguments().getString("share_channel_name");
            }
        }

        // setupDialog needs the dialog from super, and the fields read above, before it builds the
        // content.
        Dialog tempDialog = super.onCreateDialog(savedInstanceState);
        return setupDialog(tempDialog);
    }

    /**
     * Posts CLOSE so listeners know the dialog has left its host.
     */
    @Override
    public void onDetach() {
        EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.CLOSE));
        super.onDetach();
    }

    /**
     * Adds the fragment with a plain commit. An IllegalStateException, such as a commit after the
     * host saved its state, is printed and the dialog is simply not shown.
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }
}
