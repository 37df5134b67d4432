/*
 * Turns user taps on assistant cards, buttons, polls, notifications and resources into navigation,
 * queued background API jobs and analytics events for one Activity. Many entry points first ask
 * the injected EventQueue whether debounceEvent is ready and return early if it is not. The
 * injected ApiJobManagerHandler queues AssistantActionJob, AcknowledgeNotificationJob and
 * ContentViewedJob in the background. dismissItem, dismissNotification, openNotificationCard and
 * openInboxItem all send their acknowledgements through acknowledgeRequest or
 * acknowledgeNotification. The listType chosen at construction is forwarded to every
 * AssistantActionJob.
 */
package com.weldatra.advodroid.assistantredux;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.DisplayFeedItemHelper;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.Dismissable;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ToDoAcknowledgeCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardFullModel;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AssistantActionJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;

public class AssistantUserActionsHandler {
    public interface ContentAction {
        void onActionCompleted(String contentId);
    }

    @Inject
    EventQueue eventQueue;

    @Inject
    ApiJobManagerHandler jobManagerHandler;
    @Inject
    CacheManager cacheManager;

    /**
     * Name of an ApplicationConstants.AssistantListType value, passed unchanged to every
     * AssistantActionJob this handler queues.
     */
    public String listType;
    public Activity activity;
    public ContentAction contentAction;

    /**
     * Uses no ContentAction listener and the COMMON list type.
     */
    public AssistantUserActionsHandler(Activity activity) {
        this(activity, null, ApplicationConstants.AssistantListType.COMMON.name());
    }

    public AssistantUserActionsHandler(Activity activity, ContentAction action, String listType) {
        // Injection runs before anything else, so eventQueue, jobManagerHandler and cacheManager
        // are set before any handler method can be called.
        WeldaTraApplication.getInjectionComponent().injectAssistantUserActionsHandler(this);
        this.activity = activity;
        this.contentAction = action;
        this.listType = listType;
    }

    public void onCardAction(BaseAssistantCardModel model, int actionIndex) {
        if (model instanceof ToDoCardFullModel) {
            ToDoCardFullModel toDo = (ToDoCardFullModel) model;
            // actionIndex must be a valid position in buttons, and the element there is cast to
            // ButtonItemModel.
            ButtonItemModel selected = (ButtonItemModel) toDo.buttons.get(actionIndex);
            jobManagerHandler.getJobManager().addJobInBackground(new AssistantActionJob(selected.button.getEndpoint(), selected.button.getMethod(), listType));
            if (actionIndex == 0) {
                AssistantAnalytics.trackCardEvent(model, "ADV:ContentCard:Approve:click");
            } else {
                AssistantAnalytics.trackCardEvent(model, "ADV:ContentCard:Reject:click");
            }

            // Passes the card subtitle to the listener as the content id. The listener is null when
            // the one-argument constructor was used.
            if (contentAction != null) {
                contentAction.onActionCompleted(model.getSubtitle());
            }
        } else if (model instanceof ToDoAcknowledgeCardModel) {
            ToDoAcknowledgeCardModel acknowledgeCard = (ToDoAcknowledgeCardModel) model;

            // Navigation happens for any actionIndex, but only index 1 is tracked as GoToPost.
            Action action = acknowledgeCard.getAction();
            if (action != null && action.isNavigationAction()) {
                IActionNavigator.navigate(activity, action, null);
            }

            if (actionIndex == 1) {
                AssistantAnalytics.trackCardEvent(model, "ADV:Notification:GoToPost:click");
            }
        }
    }

    /**
     * The acknowledge request is queued first. item.onDismiss still runs when getDismissRequest
     * returns null, because acknowledgeRequest then simply returns.
     */
    public void dismissItem(Dismissable item) {
        if (item != null) {
            acknowledgeRequest(item.getDismissRequest(), item.getAnalyticsKey(), AssistantEvent.EventType.INBOX_NOTIFICATION);
            item.onDismiss();
        }
    }

    public void dismissNotification(String requestId, String analyticsKey) {
        // Taps that arrive while debounceEvent is not ready are dropped without acknowledging
        // anything.
        if (!eventQueue.isReady(EventQueue.debounceEvent)) {
            return;
        }

        acknowledgeNotification(requestId, analyticsKey, AssistantEvent.EventType.NOTIFICATION_DISMISS);
    }

    public void openAction(Action action) {
        // Also reached from onNotificationItemClick; a null action or a debounced tap leaves the
        // screen unchanged.
        if (!eventQueue.isReady(EventQueue.debounceEvent) || action == null) {
            return;
        }
        // An empty string is passed as the button text, unlike onButtonClick, which passes the
        // button's label.
        IActionNavigator.navigate(activity, action, "");
        BehaviorAnalytics.trackSimpleEvent("ADV:Assistant:Todo:tap");
    }

    /**
     * Hands the chosen command back to whoever started this Activity. The button is serialized as
     * JSON into the service_command extra, RESULT_OK is set and the Activity finishes. A null
     * model or button ends the call before any tracking.
     */
    public void onCommandSelected(ButtonItemModel buttonModel) {
        if (!eventQueue.isReady(EventQueue.debounceEvent) || buttonModel == null) {
            return;
        }

        ApiButtonModel button = buttonModel.button;
        if (button == null) {
            return;
        }

        AssistantAnalytics.trackButtonPosition(button, buttonModel.selectionIndex, "ADV:AssistantSearch:AllCommands:Item:tap");
        AssistantAnalytics.trackCommandRun(buttonModel);

        Intent result = new Intent().putExtra("service_command", JsonUtil.toJson(buttonModel.button));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    public void onNotificationItemClick(NotificationFullListCardItem item, int pos) {
        // Tracking runs even when openAction returned early for a null action or a debounced tap.
        openAction(item.action);
        AssistantAnalytics.trackNotificationTap(item, pos);
    }

    public void onPollOptionSelected(View view, ButtonItemModel selected) {
        if (selected == null) {
            return;
        }
        // Only buttons of type poll_option (compared ignoring case) that have selection options
        // can be chosen; anything else shows an error and changes nothing.
        if (!StringUtils.equalsIgnoreCase(selected.button.getType(), "poll_option") ||
                selected.selectionOptions == null) {

            SnackBarUtils.showMessage(R.string.assistant_poll_option_not_selected_error);
            return;
        }

        if (selected.selectionOptions.isMultiSelection()) {
            // Deselect a chosen option, select a new one while the limit allows, otherwise reject the choice
            if (selected.selected.get()) {
                selected.setSelected(false);
            } else if (selected.selectionOptions.canSelectMore()) {
                selected.setSelected(true);
            } else {
                // At the limit the model stays unchanged, so the tapped RadioButton is unchecked
                // again to match it before the error message names maxSelections.
                if (view instanceof RadioButton) {
                    ((RadioButton) view).setChecked(false);
                }
                SnackBarUtils.showTextMessage(view.getContext().getString(R.string.assistant_poll_selection_error,
                        Integer.valueOf(selected.selectionOptions.maxSelections)));
            }
        } else {
            // Single-choice polls mark the tapped option selected without any limit check.
            selected.setSelected(true);
        }
    }

    /**
     * Sends the chosen labels as an answers array; for example, selected labels Yes and No give
     * {"answers":["Yes","No"]}. Nothing is sent when no label is selected.
     */
    public void submitPoll(View view, TodoPollCardModel card) {
        if (card == null) {
            return;
        }

        ButtonItemModel poll = card.selectedButton;
        if (poll.selectionOptions.selectedLabels.isEmpty()) {
            return;
        }

        JsonObject payload = new JsonObject();
        payload.add("answers", JsonUtil.toJsonArray(poll.selectionOptions.selectedLabels));
        // selectionMade is set on the card before the job is queued. The card itself is then
        // handed to the job along with the poll analytics key and a true flag.
        card.selectionMade.set(true);

        jobManagerHandler.getJobManager().addJobInBackground(new AssistantActionJob(
                poll.button.getEndpoint(),
                poll.button.getMethod(),
                JsonUtil.toJson(payload),
                true,
                card,
                "ADV:Assistant:Poll:Option:tap",
                listType));
    }

    /**
     * Navigates with the button's text and logs a quick action tap. Unlike openAssistantButton, it
     * leaves the action's context untouched, and it skips the debounce check.
     */
    public void onButtonClick(ButtonItemModel buttonItemModel) {
        if (buttonItemModel != null && buttonItemModel.button != null &&
                buttonItemModel.button.getAction() != null) {

            String buttonText = buttonItemModel.button.getButtonText();
            Action action = buttonItemModel.button.getAction();
            IActionNavigator.navigate(activity, action, buttonText);

            AssistantAnalytics.trackQuickActionTap(buttonItemModel);
        }
    }

    /**
     * A null request is ignored. The notifications location event is logged only for a non-blank
     * key, so openInboxItem's null key queues the job without that event.
     */
    public final void acknowledgeRequest(Request request, String analyticsKey, AssistantEvent.EventType eventType) {
        if (request == null) {
            return;
        }

        jobManagerHandler.getJobManager().addJobInBackground(new AcknowledgeNotificationJob(request, eventType));

        if (StringUtils.isNotBlank(analyticsKey)) {
            AssistantAnalytics.trackLocationEvent("notifications", analyticsKey);
        }
    }

    public final void acknowledgeNotification(String notificationId, String analyticsKey, AssistantEvent.EventType eventType) {
        // Both values must be non-blank; otherwise neither the job nor the assistant location
        // event happens.
        if (StringUtils.isAnyBlank(notificationId, analyticsKey)) {
            return;
        }

        jobManagerHandler.getJobManager().addJobInBackground(new AcknowledgeNotificationJob(notificationId, eventType));
        AssistantAnalytics.trackLocationEvent("assistant", analyticsKey);
    }

    /**
     * Only NotificationCardModel is handled; every other landing card type throws
     * NotImplementedException.
     */
    public void openLandingCard(BaseAssistantLandingCardModel landingCard) {
        if (landingCard instanceof NotificationCardModel) {
            openNotificationCard((NotificationCardModel)landingCard);
        } else {
            throw new NotImplementedException("Handling of this type of model not implemented, type: " + landingCard.modelType);
        }
    }

    public void openNotificationCard(NotificationCardModel notificationCard) {
        if (!eventQueue.isReady(EventQueue.debounceEvent) || notificationCard == null) {
            return;
        }

        // The card's endpoint becomes the endpoint parameter of the notifications route link,
        // which DeeplinkHandler then opens.
        Map<String, String> params = new HashMap<>();
        params.put("endpoint", notificationCard.endpoint);

        String notificationsLink = RouteHelper.buildLinkForType(Route.RouteType.NOTIFICATIONS, params);

        activity.startActivity(DeeplinkHandler.createIntent(activity, Uri.parse(notificationsLink)));

        // The notifications screen opens first. The acknowledgement follows only if ackState holds
        // a non-blank String, because acknowledgeNotification checks it.
        acknowledgeNotification((String) notificationCard.ackState.get(), "ADV:NotificationCard:clearall", AssistantEvent.EventType.NOTIFICATION_DISMISS);
    }

    public void openDeeplink(String url) {
        if (!eventQueue.isReady(EventQueue.debounceEvent) || StringUtils.isBlank(url)) {
            return;
        }

        activity.startActivity(DeeplinkHandler.createIntent(activity, Uri.parse(url)));
    }

    public void openResource(ResourcesCardItemModel resource) {
        // Both the resource and its feed must be present.
        if (!eventQueue.isReady(EventQueue.debounceEvent) || resource == null || resource.feed == null) {
            return;
        }

        Feed feed = resource.feed;
        // A view is recorded only for content not yet viewed whose publication state is exactly
        // published (the comparison is case-sensitive). The position is sent as text and the
        // location as resources.
        if (!feed.getAttributes().getIsViewed() && StringUtils.equals(feed.getAttributes().getPublicationState(), "published")) {
            jobManagerHandler.getJobManager().addJobInBackground(new ContentViewedJob(StateManager.getAppStateIdentifier(), StateManager.getSessionId(), resource.feed.getId(), resource.feed.getFeedItemId(), JsonUtil.toJson(resource.feed), String.valueOf(resource.position), "resources", StateManager.getProfileId(), null));
        }

        // content_message feeds open the single-item deep link screen. Every other type goes
        // through DisplayFeedItemHelper, which is told whether the feed's link URL is blank.
        if (StringUtils.equals("content_message", feed.getType())) {
            activity.startActivity(DeepLinkingSingleFeedItemActivity.createIntent(activity, resource.feed, "resources"));
        } else {
            DisplayFeedItemHelper.openFeedItemWithActions(activity, "DEEPLINK_VIEW", 0, resource.feed, "", false, StateManager.getProfileId(), "resources", StringUtils.isBlank(resource.feed.getLinkUrl()), 0);
        }

        AssistantAnalytics.trackResourceTap(resource);
    }

    /**
     * Works like onButtonClick, but first sets the Action object's context to assistant and logs a
     * command run instead of a quick action tap.
     */
    public void openAssistantButton(ButtonItemModel buttonItemModel) {
        if (buttonItemModel != null && buttonItemModel.button != null &&
                buttonItemModel.button.getAction() != null) {
            String buttonText = buttonItemModel.button.getButtonText();
            Action action = buttonItemModel.button.getAction();
            action.setActionContext("assistant");

            IActionNavigator.navigate(activity, action, buttonText);

            AssistantAnalytics.trackCommandRun(buttonItemModel);
        }
    }

    /**
     * A blank deepLink ends the call before tracking. A non-blank title is appended as a title
     * parameter and written back to service.deepLink, and that link with the title is what gets
     * tracked and opened.
     */
    public void openService(ServicesCardItemModel service, String eventTaken) {
        if (!eventQueue.isReady(EventQueue.debounceEvent) || StringUtils.isBlank(service.deepLink)) {
            return;
        }

        if (StringUtils.isNotBlank(service.title)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", service.title);
            service.deepLink = WebUtils.appendParams(service.deepLink, map);
        }

        AssistantAnalytics.trackServiceTap(service, eventTaken);
        activity.startActivity(DeeplinkHandler.createIntent(activity, Uri.parse(service.deepLink)));
    }


    /**
     * Requires an action. After navigating, any openRequest is acknowledged as INBOX_NOTIFICATION
     * with no location event.
     */
    public void openInboxItem(AssistantInboxItem item) {
        if (item.action == null || !eventQueue.isReady(EventQueue.debounceEvent)) {
            return;
        }

        IActionNavigator.navigate(activity, item.action, "");
        if (item.openRequest != null) {
            acknowledgeRequest(item.openRequest, null, AssistantEvent.EventType.INBOX_NOTIFICATION);
        }

        AssistantAnalytics.trackInboxItem(item, "ADV:AssistantInbox:Item:tap");
    }

    public void openTodoList() {
        Map<String, String> params = new HashMap<>();
        params.put("title", activity.getString(R.string.todo));
        String url = RouteHelper.buildLinkForType(Route.RouteType.TODOS, params);
        Intent webIntent = DeeplinkHandler.createIntent(activity, Uri.parse(url));
        activity.startActivity(webIntent);
    }

}
