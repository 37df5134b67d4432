/*
 * Adds detail, footer, action url and author fields to a full card; the constructor sets none of
 * them.
 */
package com.weldatra.advodroid.assistantredux.models;

public class BaseFullCardModel<T> extends BaseFullCardModelItem {

    public String detailText;

    public String footerText;

    public String actionUrl;

    public String authorName;

    public String authorImageUrl;

    public BaseFullCardModel() {

    }
}
