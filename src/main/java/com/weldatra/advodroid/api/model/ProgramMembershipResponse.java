package com.weldatra.advodroid.api.model;

/**
 * Answer to resetting a feed filter's unviewed count; only its HTTP status is used.
 */
public class ProgramMembershipResponse {
}
