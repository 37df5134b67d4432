/*
 * Extracts organization and program slugs from a deep link and matches programs to a link's host.
 * getSlugSegments cuts the normalized path before a known marker or a resolved route name and
 * splits that prefix on slashes. getOrgSlug and getProgramSlug choose segments from the result and
 * fall back to the org_slug and program_slug query parameters.
 */
package com.weldatra.advodroid.login;

import android.net.Uri;

import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.model.Program;

import org.apache.commons.lang3.StringUtils;

public class ProgramsCacheUtil {
    /**
     * True only for custom-domain programs whose experience URL or redirect URL ends with the
     * link's host.
     */
    public static boolean matchesCustomDomain(Program program, Uri base) {
        return program.getIsCustomDomain() && (StringUtils.endsWith(program.getExperienceUrl(), base.getHost()) || StringUtils.endsWith(program.getTwigRedirectUrl(), base.getHost()));
    }

    public static String getOrgSlug(Uri base) {
        String orgSlug = "";
        if (base != null) {
            // Get the org and program slugs
            String[] slugSegments = ProgramsCacheUtil.getSlugSegments(base);

            // Try getting org slug from path and if not available from query params
            if (slugSegments != null && slugSegments.length > 1 && StringUtils.isNotBlank(slugSegments[0])) {
                orgSlug = slugSegments[0];
            }

            // The org slug needs two or more segments, so a lone segment is left for the program
            // slug. The query fallback returns null if org_slug is absent.
            if (StringUtils.isBlank(orgSlug)) {
                orgSlug = base.getQueryParameter("org_slug");
            }
        }
        return orgSlug;
    }

    public static String getProgramSlug(Uri base) {
        String programSlug = "";

        if (base != null) {
            // Get the org and program slugs
            String[] slugSegments = getSlugSegments(base);

            if (slugSegments != null) {
                // The second segment wins when present, so both [acme, rewards] and [rewards]
                // yield rewards.
                if (slugSegments.length > 1 && StringUtils.isNotBlank(slugSegments[1])) {
                    programSlug = slugSegments[1];
                } else if (slugSegments.length == 1 && StringUtils.isNotBlank(slugSegments[0])) {
                    programSlug = slugSegments[0];
                }
            }

            // Try getting program slug from path and if not available from query params
            if (StringUtils.isBlank(programSlug)) {
                programSlug = base.getQueryParameter("program_slug");
            }
        }

        return programSlug;
    }

    /**
     * Example: a normalized path of /acme/rewards/invites/7 in a link containing invites gives the
     * prefix /acme/rewards/, which splits into [acme, rewards]. A blank prefix, including the case
     * with no resolved route name, returns null.
     */
    public static String[] getSlugSegments(Uri appLink) {
        String path = Route.normalizeAssistantPath(appLink.getPath());
        String linkText = appLink.toString();
        String candidate = "";
        // The markers are matched in the whole link text but cut from the path; if the path lacks
        // the marker, substringBefore keeps the whole path.
        if (linkText.contains("email_confirmations")) {
            candidate = StringUtils.substringBefore(path, "ease_of_access");
        } else if (linkText.contains("password_resets")) {
            candidate = StringUtils.substringBefore(path, "password_resets");
        } else if (linkText.contains("invites")) {
            candidate = StringUtils.substringBefore(path, "invites");
        } else if (StringUtils.contains(path, "sc4")) {
            candidate = StringUtils.substringBefore(path, "sc4");
        } else {
            final String routeName = Route.resolveRouteName(path);
            if (StringUtils.isNotBlank(routeName)) {
                // calculate slugs relative to the start of the route name.
                candidate = StringUtils.substringBefore(path, routeName);
            }
        }
        // Split the remaining path on "/" into slug segments
        return StringUtils.isNotBlank(candidate) ? StringUtils.split(candidate, "/") : null;
    }
}
