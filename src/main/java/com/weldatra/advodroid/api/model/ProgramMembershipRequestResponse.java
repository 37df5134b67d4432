/*
 * Holds the program memberships returned for a membership request, plus linked brands and content
 * channels. The fields carry no SerializedName, so they match JSON keys spelled exactly like the
 * field names.
 */
package com.weldatra.advodroid.api.model;

import com.weldatra.advodroid.api.model.channels.ContentChannel;
import com.weldatra.advodroid.model.Brand;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.ArrayList;
import java.util.List;

public class ProgramMembershipRequestResponse {

    private List<ProgramMembership> program_memberships = new ArrayList<>();

    // this contains linked objects of the programMembershipRequest
    private Linked linked;

    /**
     * Reports only the first membership's status. A null or empty list returns an empty string
     * rather than null.
     */
    public String getProgramMembershipStatus() {
        return (program_memberships != null && program_memberships.size() > 0) ?
                program_memberships.get(0).getstatus(): "";
    }

    /**
     * Replaces a null list with an empty one and stores it, so callers can iterate without a null
     * check and any additions land in this response.
     */
    public List<ProgramMembership> getProgramMemberships() {
        if (program_memberships == null) {
            program_memberships = new ArrayList<>();
        }
        return program_memberships;
    }

    public Linked getLinked() {
        return linked;
    }

    /**
     * These lists stay null when their keys are missing; unlike the membership list, they get no
     * empty default.
     */
    public static class Linked{
        private List<Brand> brands;

        private List<ContentChannel> content_channels;

        public List<Brand> getBrands() {
            return brands;
        }

        public List<ContentChannel> getContentChannels() {
            return content_channels;
        }
    }
}
