/*
 * One notification row. The constructor injects cacheManager first, then copies the row texts and
 * the action, and reads the acknowledge-notification endpoint from the assistant cache into
 * ackState.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableField;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.Objects;

import javax.inject.Inject;

public class NotificationCardItemModel extends BaseAssistantLandingCardItemModel {

    @Inject
    CacheManager cacheManager;

    public final ObservableField ackState = new ObservableField();

    public final Action action;

    public NotificationCardItemModel(String serviceId, Action action, String caption, String title, String imageUrl, String dateText, String link) {
        // Injection has to come first: cacheManager stays null until this call, and ackState is
        // read through it at the end of the constructor.
        WeldaTraApplication.getInjectionComponent().injectNotificationCardItemModel(this);
        this.caption = caption;
        this.title = title;
        this.imageUrl = imageUrl;
        this.dateText = dateText;
        this.deepLink = link;
        this.serviceId = serviceId;
        this.action = action;
        this.ackState.set(this.cacheManager.getAssistantDataCacheManager().getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.ACK_NOTIFICATION.getValue()));
    }

    /**
     * Two rows are equal when their classes match and their title, imageUrl and dateText match;
     * caption, link, service id, action and ackState are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseAssistantLandingCardItemModel that = (BaseAssistantLandingCardItemModel) o;
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.imageUrl, that.imageUrl) &&
                Objects.equals(this.dateText, that.dateText);
    }
}
