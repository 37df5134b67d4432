/*
 * Adds a headline and a summary to the shared card fields.
 */
package com.weldatra.advodroid.assistantredux.models;

public class BaseFullCardModelItem extends BaseAssistantCardModel {

    public String headline;

    public String summary;

}
