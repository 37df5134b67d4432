/*
 * Holds one in-app route as a mutable set of public fields and turns URL paths into route names
 * and route names into RouteType values. resolveRouteName first strips an "assistant/" segment
 * from paths that fully match assistantPattern, then looks the result up in routePatterns, whose
 * keys are regex strings from routePattern and whose values are route names. setTypeByName turns
 * such a name into a RouteType through routeTypes and falls back to ERROR. Both maps are filled
 * once in static initializers and wrapped unmodifiable.
 */
package com.weldatra.advodroid.deeplinking.router;

import com.weldatra.advodroid.util.RegExHashMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Every field is public and also has a getter and setter, so callers may use either, and none of
 * the setters check their argument.
 */
public class Route {
    public String id = null;
    public String token = null;
    public String location = null;
    public String program = null;
    public String origin = null;
    /**
     * A Route whose type is never set, or is set from an unknown name, reads as ERROR.
     */
    public RouteType type = RouteType.ERROR;
    public boolean isScRoute = false;
    public String query = null;
    public String commentPath = null;
    /**
     * title, linkUrl and subtitle start as empty strings, unlike the other string fields, which
     * start as null.
     */
    public String title = "";
    public String linkUrl = "";
    public String subtitle = "";
    public String sectionName = null;
    public String programSlug = null;
    public String orgSlug = null;

    public static final Map<String, RouteType> routeTypes;

    public enum RouteType {
        POST,
        EXPLORE,
        PROFILE,
        BOOKMARKS,
        SUBMIT,
        ACTIVITIES,
        MENU,
        COMMENTS,
        MESSAGES,
        INITIATIVES,
        CONTENTS,
        FEEDFILTER,
        NOTIFICATIONS,
        SEARCH,
        ASSISTANT,
        ERROR,
        RESOURCES,
        SERVICE,
        COMMAND,
        TODOS,
        APPROVAL,
        LOGIN,
        ANSWERED_POLLS,
        POLLS,
        ACCOUNT,
        DISCOVER,
        CHANNELS,
        PROFILES,
        COMMANDS,
        POLLS_ANSWERED,
        ORG_CHART,
        SERVICES,
        SHORTCUT,
        ASSISTANT_SEARCH,
        NOTIFICATIONS_CENTER;
        /**
         * Returns a new array of every constant in declaration order, the same content as
         * values(); a constant added to the enum is absent here until it is added to this list
         * too.
         */
        public static RouteType[] allTypes() {
            return new RouteType[]{
                POST,
                EXPLORE,
                PROFILE,
                BOOKMARKS,
                SUBMIT,
                ACTIVITIES,
                MENU,
                COMMENTS,
                MESSAGES,
                INITIATIVES,
                CONTENTS,
                FEEDFILTER,
                NOTIFICATIONS,
                SEARCH,
                ASSISTANT,
                ERROR,
                RESOURCES,
                SERVICE,
                COMMAND,
                TODOS,
                APPROVAL,
                LOGIN,
                ANSWERED_POLLS,
                POLLS,
                ACCOUNT,
                DISCOVER,
                CHANNELS,
                PROFILES,
                COMMANDS,
                POLLS_ANSWERED,
                ORG_CHART,
                SERVICES,
                SHORTCUT,
                ASSISTANT_SEARCH,
                NOTIFICATIONS_CENTER
            };
        }
    }

    static {
        // Keys must stay lowercase: setTypeByName lowercases its argument before the lookup, so an
        // uppercase key could never be found.
        Map<String, RouteType> tempTypes = new HashMap<>();
        tempTypes.put("feed", RouteType.POST);
        tempTypes.put("post", RouteType.POST);
        tempTypes.put("explore", RouteType.EXPLORE);
        tempTypes.put("profile", RouteType.PROFILE);
        tempTypes.put("bookmarks", RouteType.BOOKMARKS);
        tempTypes.put("submit", RouteType.SUBMIT);
        tempTypes.put("activities", RouteType.ACTIVITIES);
        tempTypes.put("menu", RouteType.MENU);
        tempTypes.put("orgmenu", RouteType.MENU);
        tempTypes.put("comments",  RouteType.COMMENTS);
        tempTypes.put("messages",  RouteType.MESSAGES);
        tempTypes.put("initiatives", RouteType.INITIATIVES);
        tempTypes.put("contents", RouteType.CONTENTS);
        tempTypes.put("notifications", RouteType.NOTIFICATIONS_CENTER);
        tempTypes.put("search", RouteType.SEARCH);
        tempTypes.put("feedfilter", RouteType.FEEDFILTER);
        tempTypes.put("assistant", RouteType.ASSISTANT);
        tempTypes.put("error", RouteType.ERROR);
        tempTypes.put("resources", RouteType.RESOURCES);
        tempTypes.put("service", RouteType.SERVICE);
        tempTypes.put("command", RouteType.COMMAND);
        tempTypes.put("todos", RouteType.NOTIFICATIONS_CENTER);
        tempTypes.put("approval", RouteType.APPROVAL);
        tempTypes.put("login", RouteType.LOGIN);
        // The key holds a slash, matching the name "polls/answered" that routePatterns yields for
        // that path.
        tempTypes.put("polls/answered", RouteType.POLLS_ANSWERED);
        tempTypes.put("answered_polls", RouteType.ANSWERED_POLLS);
        tempTypes.put("polls", RouteType.POLLS);
        tempTypes.put("account", RouteType.ACCOUNT);
        tempTypes.put("discover", RouteType.DISCOVER);
        tempTypes.put("channels", RouteType.CHANNELS);
        tempTypes.put("profiles", RouteType.PROFILES);
        tempTypes.put("commands", RouteType.COMMANDS);
        tempTypes.put("commandcenter", RouteType.ASSISTANT);
        tempTypes.put("org_chart", RouteType.ORG_CHART);
        tempTypes.put("services", RouteType.SERVICES);
        // Only the unmodifiable view is kept, so the map cannot change after class initialization.
        routeTypes = java.util.Collections.unmodifiableMap(tempTypes);
    }

    public static final Map<String, String> routePatterns;

    static {
        // Values are route names that, apart from the case noted below, are keys of routeTypes.
        Map<String, String> tempPatterns = new RegExHashMap<>();
        tempPatterns.put(Route.routePattern("feed"), "feed");
        tempPatterns.put(Route.routePattern("post"), "post");
        tempPatterns.put(Route.routePattern("explore"), "explore");
        tempPatterns.put(Route.routePattern("profile"), "profile");
        tempPatterns.put(Route.routePattern("bookmarks"), "bookmarks");
        tempPatterns.put(Route.routePattern("activities"), "activities");
        tempPatterns.put(Route.routePattern("menu"), "menu");
        tempPatterns.put(Route.routePattern("orgmenu"), "orgmenu");
        // "webview" has a pattern here but no entry in routeTypes, so setTypeByName("webview")
        // sets type to ERROR.
        tempPatterns.put(Route.routePattern("webview"), "webview");
        tempPatterns.put(Route.routePattern("contents"), "contents");
        tempPatterns.put(Route.routePattern("comments"), "comments");
        tempPatterns.put(Route.routePattern("messages"), "messages");
        tempPatterns.put(Route.routePattern("initiatives"), "initiatives");
        tempPatterns.put(Route.routePattern("notifications"), "notifications");
        tempPatterns.put(Route.routePattern("search"), "search");
        tempPatterns.put(Route.routePattern("feedfilter"), "feedfilter");
        tempPatterns.put(Route.routePattern("assistant"), "assistant");
        tempPatterns.put(Route.routePattern("error"), "error");
        tempPatterns.put(Route.routePattern("resources"), "resources");
        tempPatterns.put(Route.routePattern("service"), "service");
        // Each pattern ends in ".*", so the "command" pattern also matches a path such as
        // "/commands", and "polls" likewise matches "/polls/answered"; one path can fit several
        // patterns.
        tempPatterns.put(Route.routePattern("commands"), "commands");
        tempPatterns.put(Route.routePattern("command"), "command");
        tempPatterns.put(Route.routePattern("todos"), "todos");
        tempPatterns.put(Route.routePattern("approval"), "approval");
        tempPatterns.put(Route.routePattern("login"), "login");
        tempPatterns.put(Route.routePattern("polls/answered"), "polls/answered");
        tempPatterns.put(Route.routePattern("answered_polls"), "answered_polls");
        tempPatterns.put(Route.routePattern("polls"), "polls");
        tempPatterns.put(Route.routePattern("account"), "account");
        tempPatterns.put(Route.routePattern("discover"), "discover");
        tempPatterns.put(Route.routePattern("channels"), "channels");
        // The "profiles" pattern yields the name "profile", which routeTypes maps to PROFILE, not
        // PROFILES.
        tempPatterns.put(Route.routePattern("profiles"), "profile");
        tempPatterns.put(Route.routePattern("submit"), "submit");
        tempPatterns.put(Route.routePattern("commandcenter"), "commandcenter");
        tempPatterns.put(Route.routePattern("org_chart"), "org_chart");
        routePatterns = java.util.Collections.unmodifiableMap(tempPatterns);
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }


    /**
     * Builds a regex of up to two optional leading segments of letters, digits and hyphens, each
     * led by a slash, then an optional slash, routeName and any tail. For "feed" it matches
     * "/acme/feed/123": "/acme" fills the first group, the next group matches just "/" with its
     * segment empty, "feed" is literal and ".*" takes "/123". routeName goes in unescaped, and it
     * need not start a segment, so "/newsfeed" also matches with "/news" as the first segment.
     */
    public static String routePattern(String routeName) {
        return "(\\/?([a-zA-Z0-9\\-]+)?)?(\\/([a-zA-Z0-9\\-]+)?)?(\\/)?" + routeName + ".*";
    }

    /**
     * Uses routePattern's prefix but then needs "assistant" and a slash, letters, an optional
     * slash and more letters, with no ".*" tail, so "/assistant/search-2" does not fit because of
     * the hyphen and digit.
     */
    public static String assistantPattern() {
        return "(\\/?([a-zA-Z0-9\\-]+)?)?(\\/([a-zA-Z0-9\\-]+)?)?(\\/)?assistant(\\/)([a-z]*)(\\/)?([a-z]*)?";
    }

    /**
     * Normalizing first means an assistant path is resolved by what follows the segment:
     * "/acme/assistant/search" is looked up as "/acme/search".
     */
    public static String resolveRouteName(String path) {
        return Route.routePatterns.get(Route.normalizeAssistantPath(path));
    }

    // For assistant paths, joins the parts of the path around the "assistant/" segment
    public static String normalizeAssistantPath(String path) {
        // matches() requires the whole path to fit, so a path with anything after the letter
        // groups is returned unchanged.
        Pattern pattern = Pattern.compile(Route.assistantPattern(), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(path);
        if (matcher.matches()) {
            // Drops the first "assistant/" and joins both sides: "/acme/assistant/search" becomes
            // "/acme/" + "search", that is "/acme/search".
            path = StringUtils.substringBefore(path, "assistant/") + StringUtils.substringAfter(path, "assistant/");
        }
        return path;
    }

    public String getCommentPath() {
        return commentPath;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getId() {
        return id;
    }

    public boolean isScRoute() {
        return isScRoute;
    }

    public String getLocation() {
        return location;
    }

    public String getOrgSlug() {
        return orgSlug;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Lowercases with Locale.US, so the result does not depend on the device locale; it is not
     * always a routeTypes key, e.g. NOTIFICATIONS_CENTER gives "notifications_center", which
     * setTypeByName turns into ERROR.
     */
    public String getTypeName() {
        return type.toString().toLowerCase(Locale.US);
    }

    public String getProgram() {
        return program;
    }

    public String getProgramSlug() {
        return programSlug;
    }

    public String getQuery() {
        return query;
    }


    public String getSectionName() {
        return sectionName;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public RouteType getType() {
        return type;
    }


    public void setCommentPath(String commentPath) {
        this.commentPath = commentPath;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrgSlug(String orgSlug) {
        this.orgSlug = orgSlug;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setProgramSlug(String programSlug) {
        this.programSlug = programSlug;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(RouteType type) {
        this.type = type;
    }
    public void setScRoute(boolean isScRoute) {
        this.isScRoute = isScRoute;
    }

    public void setTypeByName(String typeName) {
        // Lowercased with the default locale, unlike getTypeName. An unknown name sets type to
        // ERROR, and a null typeName throws.
        RouteType resolved = routeTypes.get(typeName.toLowerCase());
        this.type = resolved != null ? resolved : RouteType.ERROR;
    }

    @Override
    public String toString() {
        // Leaves out subtitle and sectionName; a null string field prints as 'null' inside the
        // quotes.
        return "Route{" +
                "id='" + id + '\'' +
                ", token='" + token + '\'' +
                ", location='" + location + '\'' +
                ", program='" + program + '\'' +
                ", origin='" + origin + '\'' +
                ", type=" + type +
                ", isScRoute=" + isScRoute +
                ", query='" + query + '\'' +
                ", commentPath='" + commentPath + '\'' +
                ", title='" + title + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", programSlug='" + programSlug + '\'' +
                ", orgSlug='" + orgSlug + '\'' +
                '}';
    }

}
