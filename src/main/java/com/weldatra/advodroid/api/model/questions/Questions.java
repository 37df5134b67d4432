/*
 * Gson target for one question. Callers can only read it, and every getter returns null when its
 * key is missing.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One question of an onboarding card: its text, kind (text_answer, dropdown, date_picker), help
 * text and, for a dropdown, its choices.
 */
public class Questions {

    @SerializedName("id")
    private String id;

    @SerializedName("question_text")
    private String questionText;

    @SerializedName("question_type")
    private String questionType;

    @SerializedName("help_text")
    private String helpText;

    /**
     * Meaningful only for a dropdown. It may be null or empty for other kinds of question.
     */
    @SerializedName("choices")
    private List<String> choices;

    /**
     * Kept as the raw string the server sent, with no date parsing here.
     */
    @SerializedName("published_at")
    private String publishedAt;

    public String getId() {
        return id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getHelpText() {
        return helpText;
    }

    public List<String> getChoices() {
        return choices;
    }

    public String getPublishedAt() {
        return publishedAt;
    }
}
