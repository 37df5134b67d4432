/*
 * Holds one to-do row's caption, title, image URL and date text in fields inherited from the base
 * item model, and compares rows by title and image URL alone.
 */
package com.weldatra.advodroid.assistantredux.models;

import java.util.Objects;

public class ToDoCardItemModel extends BaseAssistantLandingCardItemModel {

    public ToDoCardItemModel(String caption, String title, String imageUrl, String date) {
        super();
        this.caption = caption;
        this.title = title;
        this.imageUrl = imageUrl;
        this.dateText = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ToDoCardItemModel that = (ToDoCardItemModel) o;
        // Caption and dateText play no part, so two rows that differ only in date compare equal.
        return Objects.equals(title, that.title) && Objects.equals(imageUrl, that.imageUrl);
    }
}
