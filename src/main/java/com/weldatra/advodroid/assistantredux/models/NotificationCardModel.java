/*
 * Landing card for notifications. After injecting cacheManager, the constructor sets sort order 3,
 * the notification card and item layouts, the icon and the chevron. It then copies the
 * acknowledge-all endpoint from the assistant cache into ackState.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableField;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import java.util.Objects;

import javax.inject.Inject;

public class NotificationCardModel extends BaseAssistantLandingCardModel<NotificationCardItemModel> {

    @Inject
    CacheManager cacheManager;
    public final ObservableField ackState = new ObservableField();

    public NotificationCardModel(String endpoint, String title) {
        // This has to run before ackState is read at the end of the constructor, because
        // cacheManager is null until injection.
        WeldaTraApplication.getInjectionComponent().injectNotificationCardModel(this);
        this.visibleCount.set(SCMultiStateView.VIEW_STATE_LOADING);
        this.modelType = AssistantTypesRedux.AssistantModelType.NOTIFICATION;
        this.endpoint = endpoint;
        // The bootstrap mapper replaces this 3 with 5 when this is the only landing card.
        this.sortOrder.set(3);
        this.titleField.set(title);
        this.layoutId = R.layout.assistant_landing_card_notifications;
        this.itemLayoutId = R.layout.assistant_landing_item_notification;
        this.iconResId.set(R.drawable.ic_assistant_card_notifications_redux);
        this.chevronResId.set(R.drawable.ic_assistant_card_right_chevron);
        this.ackState.set(this.cacheManager.getAssistantDataCacheManager().getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.ACK_ALL_NOTIFICATION.getValue()));
    }

    /**
     * Compares title, icon, endpoint and ackState only, so the rows, sort order and view state can
     * differ while two cards still count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationCardModel that = (NotificationCardModel) o;
        return Objects.equals(this.titleField.get(), that.titleField.get()) && Objects.equals(this.iconResId.get(), that.iconResId.get()) &&
                Objects.equals(this.endpoint, that.endpoint) &&
                Objects.equals(this.ackState.get(), that.ackState.get());
    }
}
