/*
 * Gson fills the public mInviteLink field from invite_link. It stays null when the key is absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A link that invites a friend to the program.
 */
public class InviteFriendsLinkModel {

    @SerializedName("invite_link")
    public String mInviteLink;
}
