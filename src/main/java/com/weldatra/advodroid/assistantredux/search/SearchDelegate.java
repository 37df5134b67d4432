package com.weldatra.advodroid.assistantredux.search;

import android.view.View;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public interface SearchDelegate {
    void onMessageClicked(View view, AssistantMessageModel message);

    /**
     * Takes the content id plus its source, source type and source URL.
     */
    void openSearchResult(String contentId, String source, String sourceType, String sourceUrl);

    String getSearchQuery();
}
