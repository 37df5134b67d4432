/*
 * Gson target holding two parallel policy triples: a format flag, a link and a body, once for
 * privacy and again for terms.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A program's privacy policy and terms of use, each either a link ("link") or HTML text ("text").
 */
public class PoliciesResponse {

    /**
     * Check this before reading privacyLink or privacy, because the field the format does not
     * select may be null.
     */
    @SerializedName("privacy_format")
    private String privacyFormat;

    @SerializedName("privacy_link")
    private String privacyLink;

    @SerializedName("privacy")
    private String privacy;

    /**
     * The same rule applies to terms: termsFormat picks between termsLink and terms.
     */
    @SerializedName("terms_format")
    private String termsFormat;

    @SerializedName("terms_link")
    private String termsLink;

    @SerializedName("terms")
    private String terms;

    public String getPrivacyFormat() {
        return privacyFormat;
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getTermsFormat() {
        return termsFormat;
    }

    public String getTermsLink() {
        return termsLink;
    }

    public String getTerms() {
        return terms;
    }
}
