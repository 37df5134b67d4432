/*
 * Tells DiffUtil how to match assistant cards between two lists and whether a matched card has
 * changed.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

import java.util.Objects;

/**
 * Assistant cards are the same item when they carry the same card id (or are the same object when
 * they have none), and have the same contents when they are equal.
 */
public class DiffCallbackBaseAssistantCardModel<T extends BaseAssistantCardModel> extends DiffUtil.ItemCallback<T> {

    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        // If either id is null, only the identical object matches. Two distinct cards that both
        // lack ids count as different items, so the row is replaced rather than updated.
        if (oldItem.cardId == null || newItem.cardId == null) {
            return oldItem == newItem;
        }
        return oldItem.cardId.equals(newItem.cardId);
    }

    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
