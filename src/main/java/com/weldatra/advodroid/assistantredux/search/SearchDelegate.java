package com.weldatra.advodroid.assistantredux.search;

import android.view.View;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public interface SearchDelegate {
    void onMessageClicked(View view, AssistantMessageModel message);

    /**
     * Takes the title shown for the search plus the endpoint, method and data of its request.
     */
    void openSearchResult(String title, String endpoint, String method, String data);

    String getSearchQuery();
}
