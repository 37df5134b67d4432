package com.weldatra.advodroid.assistantredisign.explore.models;

import com.weldatra.advodroid.customviews.SCMultiStateView;

import java.util.ArrayList;
import java.util.List;

public class LiveDataModel {
    public List items;
    public int viewState;
    /**
     * Starts with an empty list and the content view state, so a new model is never null and shows
     * its content.
     */
    public LiveDataModel(){
        this.items=new ArrayList();
        this.viewState=SCMultiStateView.VIEW_STATE_CONTENT;
    }

}
