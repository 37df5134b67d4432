/*
 * Request body built with setters. Set the program id and one Response per question of the card,
 * and Gson then writes them as program_id and responses.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answers to every question of an onboarding card, sent for a program.
 */
public class OnboardingQuestionsResponses {

    @SerializedName("program_id")
    private String programId;

    @SerializedName("responses")
    private List<Response> responses;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResponses(List<Response> responses) {
        this.responses = responses;
    }
}
