/*
 * Built with setters and written by Gson as question_id, answer_text and question_type. The same
 * class fills both the single-answer body and the batch body.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

/**
 * The user's answer to one question.
 */
public class Response {

    @SerializedName("question_id")
    private String questionId;

    /**
     * A String for every kind of question, so a dropdown choice or a date is also sent as text.
     */
    @SerializedName("answer_text")
    private String answerText;

    @SerializedName("question_type")
    private String questionType;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setQuestionTye(String questionType) {
        this.questionType = questionType;
    }
}
