/*
 * Name/value row of an assistant data table.
 */
package com.weldatra.advodroid.assistant.datamodel;

import androidx.databinding.BaseObservable;

import java.util.List;

public class AssistantDataTableRow extends BaseObservable {

    public String name;
    public String value;

    /**
     * The list needs at least two elements, each a String or null; a null leaves that field null.
     */
    public AssistantDataTableRow(List list) {
        if (list.get(0) != null)
            name = (String) list.get(0);
        if (list.get(1) != null)
            value = (String) list.get(1);

    }

}
