/*
 * Holds five strings for one failed search; they are public and final, so they are fixed once
 * built. The constructor takes them by position as copy, text, endpoint, title, subtitle, and
 * since all are String a swapped pair still compiles.
 */
package com.weldatra.advodroid.assistantredux.search;

/**
 * A failed assistant search as shown in the conversation: the message to show and what is needed
 * to run the same request again (the text that was searched, the endpoint, its method and data).
 */
public class SearchError {
    public final String copy;
    public final String text;
    public final String endpoint;
    public final String title;
    public final String subtitle;

    public SearchError(String copy, String text, String endpoint, String title, String subtitle) {
        this.copy = copy;
        this.text = text;
        this.endpoint = endpoint;
        this.title = title;
        this.subtitle = subtitle;
    }
}
