/*
 * Data for a header card, with a title in titleField plus a description, a footer, and either an
 * image url or a background resource. The two longer constructors set the intro layout and the
 * card id "0". The one-argument constructor sets only the title, which leaves layoutId at 0 and
 * cardId null.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.R;

import org.apache.commons.lang3.StringUtils;

public class HeaderCardModel extends BaseAssistantCardModel {

    public String imageUrl;

    public String description;

    public String footer;

    public Integer backgroundResId;
    public String actionLabel;

    public HeaderCardModel(String resourceTitle) {
        super();
        this.titleField.set(resourceTitle);
    }

    /**
     * Besides the image url, this constructor always sets the overlay color resource as the
     * background.
     */
    public HeaderCardModel(String imageUrl, String title, String description, String subTitle) {
        this.imageUrl = imageUrl;
        this.titleField.set(title);
        this.description = description;
        this.footer = subTitle;
        this.layoutId = R.layout.assistant_sevices_intro_layout;
        this.cardId = String.valueOf(0);
        this.backgroundResId = R.color.article_card_overlay;
    }

    /**
     * The resources mapper calls this constructor with a drawable banner id; imageUrl stays null
     * here.
     */
    public HeaderCardModel(int backgroundResId, String title, String description, String subTitle, String actionLabel) {
        this.backgroundResId = backgroundResId;
        this.titleField.set(title);
        this.description = description;
        this.footer = subTitle;
        this.layoutId = R.layout.assistant_sevices_intro_layout;
        this.cardId = String.valueOf(0);
        // actionLabel is kept only when StringUtils.isNotBlank accepts it; otherwise it stays null.
        if (StringUtils.isNotBlank(actionLabel)) {
            this.actionLabel = actionLabel;
        }
    }
}
