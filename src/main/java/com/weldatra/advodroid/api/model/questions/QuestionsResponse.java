/*
 * Request body for one answer. It is shaped like the onboarding body, but holds a single Response
 * under response instead of a list.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

/**
 * An answer to a single question card, sent for a program.
 */
public class QuestionsResponse {

    @SerializedName("program_id")
    private String programId;

    @SerializedName("response")
    private Response response;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
