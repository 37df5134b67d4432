/*
 * Room entity that pairs one AssistantBootStrapItem with its type, title, optional subtitle and
 * display order. getKey returns the type.
 */
package com.weldatra.advodroid.datarepository.assistant.entities;

import androidx.room.Entity;

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;

@Entity
public class AssistantBootstrapEntityRedux {
    public String type;
    public String title;
    public String subtitle;
    public AssistantBootStrapItem item;
    public int order;

    public String getKey() {
        return type;
    }

    /**
     * Subtitle is not a constructor argument. It stays null until setSubtitle is called.
     */
    public AssistantBootstrapEntityRedux(String type, AssistantBootStrapItem item, int order, String title) {
        this.type = type;
        this.item = item;
        this.order = order;
        this.title = title;
    }

    public AssistantBootStrapItem getItem() {
        return item;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
