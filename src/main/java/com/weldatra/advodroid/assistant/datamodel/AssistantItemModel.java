/*
 * One entry in an assistant result list: its kind, result data and title, plus a label that,
 * unlike the final fields, can be set after construction.
 */
package com.weldatra.advodroid.assistant.datamodel;

import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;

public class AssistantItemModel {
    public final Type type;
    public final AssistantResultModel result;
    public final String title;
    public String label;

    public AssistantItemModel(Type type, AssistantResultModel data, String title) {
        this.type = type;
        this.result = data;
        this.title = title;
    }

    public enum Type {
        CONTENT,
        PROFILE,
        CHANNEL,
        VIEW_ALL,
        SUMMARY,
        LINK,
        POLL
    }

}
