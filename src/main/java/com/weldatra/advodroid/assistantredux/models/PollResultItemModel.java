/*
 * A poll result row that reuses ButtonItemModel with no button and no selection group. It holds
 * the result text as its title, the poll result, and whether results show because the poll has
 * ended.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;

public class PollResultItemModel extends ButtonItemModel {
    public PollResultItemModel(AssistantTypesRedux.ButtonsTypeEnum type, int layoutId, String resultText, AssistantPollResult pollResult, boolean isPollEnded) {
        super(type, null);
        this.type = type;
        this.layoutId = layoutId;
        this.title = resultText;
        this.pollResult = pollResult;
        this.resultsVisible = isPollEnded;
    }
}
