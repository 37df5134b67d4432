/*
 * Carries a message's command buttons, its id (stored in the inherited serviceId) and an update
 * stamp. Equality checks only serviceId and updatedAt, so two instances with the same id and stamp
 * are equal even when their button lists differ.
 */
package com.weldatra.advodroid.assistantredux.models;

import java.util.List;
import java.util.Objects;

/**
 * The quick actions of one assistant message: its command buttons, the message id and when it was
 * last updated.
 */
public class QuickActionsItemModel extends BaseAssistantLandingCardItemModel {

    public List<ButtonItemModel> items;
    public String updatedAt;

    public QuickActionsItemModel(List<ButtonItemModel> items, String id, String updatedAt) {
        this.items = items;
        this.serviceId = id;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QuickActionsItemModel that = (QuickActionsItemModel) o;
        return Objects.equals(this.serviceId, that.serviceId) && Objects.equals(this.updatedAt, that.updatedAt);
    }
}
