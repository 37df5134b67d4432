package com.weldatra.advodroid.login.deeplink;

import org.apache.commons.lang3.StringUtils;

/**
 * Helper class for parsing deep link URLs into their components
 */
public class LoginDeepLinkHelper {

    /**
     * Enumeration of different types of routes a deep link can open
     */
    public static enum DeepLinkTarget {
        /**
         * UNKNOWN is the result for empty input or for any url that matches no pattern below.
         */
        UNKNOWN,
        EMAIL_CONFIRMATION,
        PASSWORD_RESET,
        PASSWORD_UPDATE,
        INVITES;

        /**
         * Returns a new array of all possible deep link targets.
         */
        public static DeepLinkTarget[] allTargets(){
            // Builds a new array on every call, so callers may change it without affecting other
            // callers.
            return new DeepLinkTarget[]{UNKNOWN,EMAIL_CONFIRMATION, PASSWORD_RESET,PASSWORD_UPDATE, INVITES};
        }
    }

    /**
     * Parse a deep link url and return the target the url routes to. Returns unknown target in case
     * the url is not a deep link or if the url is invalid otherwise.
     */
    public static DeepLinkTarget resolveTarget(String url) {
        DeepLinkTarget result = DeepLinkTarget.UNKNOWN;
        if (StringUtils.isNotBlank(url)) {
            // Checks run in this order and the first substring match wins. A url holding both a
            // reset path and "update_password" resolves to PASSWORD_RESET.
            if (StringUtils.contains(url, EMAIL_CONFIRMATIONS_STRING)) {
                result = DeepLinkTarget.EMAIL_CONFIRMATION;
            } else if (StringUtils.contains(url, PASSWORD_RESETS_STRING)) {
                result = DeepLinkTarget.PASSWORD_RESET;
            } else if (StringUtils.contains(url, UPDATE_PASSWORD_STRING)) {
                result = DeepLinkTarget.PASSWORD_UPDATE;
            } else if (StringUtils.contains(url, INVITES_STRING)) {
                result = DeepLinkTarget.INVITES;
            }
        }
        return result;
    }

    /**
     * Constants
     */
    private static final String EMAIL_CONFIRMATIONS_STRING = "/ease_of_access/email_confirmations/";
    /**
     * Has no leading slash, so it also matches inside longer path segments that end in
     * "password_resets".
     */
    private static final String PASSWORD_RESETS_STRING = "password_resets/";
    private static final String UPDATE_PASSWORD_STRING = "update_password";
    private static final String INVITES_STRING = "/invites/";

    /**
     * Returns the invite token embedded in a deep link url.
     * <p>
     * Precondition: url's target resolves to INVITES
     */
    public static String extractInviteToken(String url) {
        String result = "";
        if (StringUtils.isNotBlank(url)) {
            // Splitting on the whole separator must give exactly two parts, so a url where
            // "/invites/" appears twice gives "". Example: "h/invites/abc?x=1" gives "abc".
            String[] tokens = StringUtils.splitByWholeSeparator(url, INVITES_STRING);
            if (tokens.length == 2) {
                String[] tokenParts = StringUtils.split(tokens[1], "?");
                if (tokenParts.length > 0) {
                    result = tokenParts[0];
                }
            }
        }
        return result;
    }

    /**
     * Returns the password reset token embedded in a deep link url.
     * <p>
     * Precondition: url's target is PASSWORD_RESET
     */
    public static String extractPasswordResetToken(String url) {
        String result = "";
        if (StringUtils.isNotBlank(url)) {
            String[] tokens = StringUtils.splitByWholeSeparator(url, PASSWORD_RESETS_STRING);
            if (tokens.length == 2) {
                // Keeps only the first path segment after the marker, so
                // "x/password_resets/tok/edit" gives "tok".
                String[] tokenParts = StringUtils.split(tokens[1], "/");
                result = tokenParts[0];
            }
        }
        return result;
    }

    /**
     * Returns the email confirmation token embedded in a deep link url.
     * <p>
     * Precondition: url's target is EMAIL_CONFIRMATION
     */
    public static String extractEmailConfirmationToken(String url) {
        String result = "";
        if (StringUtils.isNotBlank(url)) {
            String[] tokens = StringUtils.splitByWholeSeparator(url, EMAIL_CONFIRMATIONS_STRING);
            if (tokens.length == 2) {
                // Drops the query string; with nothing after the marker, tokenParts may be empty and
                // the result stays "".
                String[] tokenParts = StringUtils.split(tokens[1], "?");
                if (tokenParts.length > 0) {
                    result = tokenParts[0];
                }
            }
        }
        return result;
    }
}
