/*
 * Names the target program in up to four ways and carries a link. programId, brand and domain are
 * fixed at construction, while url and slug can be replaced later through their setters, so
 * whoever holds the event can change them before acting on it.
 */
package com.weldatra.advodroid.events;

/**
 * Asks for a switch to another program, named by id, slug, brand (organization slug) or domain,
 * and carries the link to open once the switch is done.
 */
public class SwitchProgramEvent {

    private final String programId;
    /**
     * Not final, unlike the identifying fields, so setUrl and setSlug can change the event after
     * it is built.
     */
    private String url;
    private String slug;
    private final String brand;
    private final String domain;

    public SwitchProgramEvent(String programId, String url, String slug, String brand, String domain) {
        this.programId = programId;
        this.url = url;
        this.slug = slug;
        this.brand = brand;
        this.domain = domain;
    }

    public String getProgramId() {
        return programId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getBrand() {
        return brand;
    }

    public String getDomain() {
        return domain;
    }
}
