/*
 * A service row built from service data. The uuid becomes both serviceId and a service deep link,
 * and selected starts as false.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableBoolean;

import java.util.List;
import java.util.Objects;

public class ServicesCardItemModel extends BaseAssistantLandingCardItemModel {

    public String updatedAt;
    public List items;

    public ObservableBoolean selected;

    public ServicesCardItemModel(String title, String shortDescription, String imageUrl, List items, String uuid, String updatedAt) {
        this.title = title;
        this.description = shortDescription;
        this.imageUrl = imageUrl;
        this.items = items;
        this.serviceId = uuid;
        this.deepLink = String.format("sc://service/%s", uuid);
        this.updatedAt = updatedAt;
        this.selected = new ObservableBoolean(false);
    }

    /**
     * Equality rests on updatedAt alone: the title, uuid and other fields are not compared, and
     * two rows that both have a null updatedAt are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServicesCardItemModel that = (ServicesCardItemModel) o;
        return Objects.equals(this.updatedAt, that.updatedAt);
    }
    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

}
