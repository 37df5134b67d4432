package com.weldatra.advodroid.assistantredisign.explore.models;

import java.util.ArrayList;
import java.util.List;

public class LiveDataModel {
    public List items;
    public int position;
    /**
     * Starts with an empty list and position 0, so a new model is never null and points at the
     * first slot.
     */
    public LiveDataModel(){
        this.items=new ArrayList();
        this.position=0;
    }

}
