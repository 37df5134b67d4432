/*
 * Holds the fields every assistant card shares on top of its row list: the card layout, model
 * type, endpoint, id and subtitle, plus an observable title that bound views follow.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableField;

import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;

public class BaseAssistantCardModel<T> extends BaseBindableCardModel<T> {

    public int layoutId;

    public AssistantTypesRedux.AssistantModelType modelType;

    public String endpoint;

    public String cardId;

    public String subtitle;

    public ObservableField titleField = new ObservableField();

    public String getSubtitle() {
        return subtitle;
    }


}
