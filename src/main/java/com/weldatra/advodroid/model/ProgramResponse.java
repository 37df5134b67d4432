/*
 * Gson wrapper that lifts the programs array out of a response body through a single getter.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The programs a program lookup or list call returns; null when the response has none.
 */
public class ProgramResponse {

    @SerializedName("programs")
    private List<Program> programs;

    public List<Program> getPrograms() {
        return programs;
    }
}
