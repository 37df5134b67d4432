/*
 * Observable data for one row inside a card; subclasses fill these public fields, and mappers set
 * position to the row's index.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.BaseObservable;

public class BaseAssistantLandingCardItemModel extends BaseObservable {

    public String title;

    public String imageUrl;

    public String dateText;

    public String deepLink;

    public String serviceId;

    public String caption;

    public String description;

    public int position;
}
