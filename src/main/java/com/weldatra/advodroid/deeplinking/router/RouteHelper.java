package com.weldatra.advodroid.deeplinking.router;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants.AssistantListType;
import com.weldatra.advodroid.ApplicationConstants.ContentListType;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.router.Route.RouteType;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Holds only static methods and the nested builder and keeps no state of its own, though
 * buildRouteUrl reads the profile id and may clear the assistant data cache.
 */
public class RouteHelper {


  /**
   * Parses a link whose route lives in the fragment, or in the path when there is no fragment,
   * splitting it on "/" and choosing the route type from the first segment. Unless the early ERROR
   * return fires, the second remaining segment becomes the id and query parameters are applied
   * afterwards, so a query "ids" value replaces that id.
   */
  public static Route parseFragmentRoute(String routeUrl) {
    Route route = new Route();
    Uri routeUri = Uri.parse(routeUrl);

    String fragmentRoute = getRouteFragment(routeUri);
    if (StringUtils.isNotBlank(fragmentRoute)) {

      //Get Type and query as well
      ArrayList<String> seqments = new ArrayList(Arrays.asList(StringUtils.split(fragmentRoute, "/")));
      if (seqments.size() != 0) {
        //Assuming first element in fragment will be path
        if (StringUtils.equals(seqments.get(0), "contents") && StringUtils.contains(fragmentRoute, "comments")) {
          route.setTypeByName("comments");
          route.setCommentPath(fragmentRoute);
        } else if (StringUtils.equals(seqments.get(0), "messages")) {
          route.setTypeByName("messages");
          route.setCommentPath(fragmentRoute);
        } else if (StringUtils.equals(seqments.get(0), "initiatives")) {
          route.setTypeByName("initiatives");
          route.setCommentPath(fragmentRoute);
        }  else if (StringUtils.equals(seqments.get(0), "service") &&  StringUtils.contains(fragmentRoute, "command")) {
            // Needs four segments: for "service/abc/command/xyz" the query becomes "abc-xyz" and
            // the id later becomes "abc"; shorter fragments leave the type unset here.
            if (seqments.size() > 3) {
              route.setTypeByName("command");
              route.setQuery(seqments.get(1)+"-"+seqments.get(3));
           }
        } else if (StringUtils.equals(seqments.get(0), "feed") && (seqments.size() > 1) &&

            StringUtils.isAlphanumeric(seqments.get(1))) {

          // Removing the "resources" segment shifts the next one into index 1, so
          // "feed/resources/7" yields id "7"; any other alphanumeric second segment stays as the
          // feed filter id.
          if(StringUtils.equals(seqments.get(1), "resources")){ //static path
            route.setType(Route.RouteType.RESOURCES);
            seqments.remove(1);
          }
          else {
            route.setType(Route.RouteType.FEEDFILTER);
            }
        } else if  (StringUtils.equals(seqments.get(0), "assistant") ) {
            // For "assistant/x/abc/command/xyz" the query is "abc-xyz"; a fragment containing
            // "service" becomes a service route only with at least three segments.
            if (StringUtils.contains(fragmentRoute, "command")) {
              if (seqments.size() > 4) {
                route.setTypeByName("command");
                route.setQuery(seqments.get(2)+"-"+seqments.get(4));
              }
          } else if (StringUtils.contains(fragmentRoute, "service")) {
              if (seqments.size() > 2) {
                route.setType(Route.RouteType.SERVICE);
              }
          } else {
              route.setTypeByName("assistant");
          }
          // Dropping the second segment means the id comes from the third one, e.g.
          // "assistant/x/42" gives id "42".
          if (seqments.size() > 1) {
            seqments.remove(1);
          }
        } else if (StringUtils.equals(seqments.get(0), "webview")
                   && seqments.size() > 1 && StringUtils.equals(seqments.get(1), "contents")) {
          // Returns before applyQueryParams and logging, so none of the link's query parameters or
          // slugs are applied to this ERROR route.
          route.setType(Route.RouteType.ERROR);
          return route;
        } else if (StringUtils.equals(seqments.get(0), "search")) {
          route.setType(Route.RouteType.SEARCH);
          // Needs the word "enterprise" as some segment and more than three segments:
          // "search/enterprise/ids/docs" gives section name "docs", comment path "ids" and, below,
          // id "enterprise".
          if (seqments.contains("enterprise") && seqments.size() > 3) {
            route.setSectionName(seqments.get(3));
            route.setCommentPath(seqments.get(2));
          }
        } else {
          //set type for others
          route.setTypeByName(seqments.get(0));
        }

        // Runs after the branches so that the segment removals above have already taken effect.
        if (seqments.size() > 1) {
          route.setId(seqments.get(1));
        }
      }
    }

    applyQueryParams(route, routeUri);
    logRouteDetails(routeUri, route);
    return route;
  }

  /**
   * Returns the fragment, or, when there is none, the part of the path that remains after removing
   * the resolved route name. The result is then passed through StringUtils.stripStart with "/".
   */
  public static String getRouteFragment(Uri routeUri) {

    String cleanUp = routeUri.getFragment();
    if(StringUtils.isBlank(cleanUp)) { // no fragment: derive it from the path
      String program = Route.resolveRouteName(routeUri.getPath());
      Timber.d("getRouteFragment : " + StringUtils.indexOf(routeUri.getPath(), program));
      // Keeps the path from the first occurrence of the resolved name onward, dropping any prefix;
      // with path "/app/feed/42" and resolved name "feed" the result is "feed/42".
      cleanUp = StringUtils.substring(routeUri.getPath(), StringUtils.indexOf(routeUri.getPath(), program));
      Timber.d("getRouteFragment : " + cleanUp);
    }

    return StringUtils.stripStart(cleanUp, "/");
  }


  public static Route parsePathRoute(String linkUrl) {

    Route route = new Route();
    Uri routeUri = Uri.parse(linkUrl);

    //1. check and build path based route
    applyPathRouteType(route, routeUri);

    if (StringUtils.isNotBlank(routeUri.getPath())) {
      String[] segments =
          StringUtils.split(routeUri.getPath(), "/");

      if (segments.length > 0) {
        if (route.getType() == Route.RouteType.SERVICES) {
          // For a SERVICES route with path "/abc/123", "abc" becomes the comment path and "123"
          // the id; with a single segment neither is set.
          if (segments.length > 1) {
            route.setId(segments[1]);
            route.setCommentPath(segments[0]);
          }
        } else if (route.getType() == Route.RouteType.SHORTCUT) {
          if (segments.length > 2) {
            route.setId(segments[2]);
            route.setQuery(segments[0]);
          }
        } else {
          // Every other type takes the first path segment as its id, which a query "ids" value can
          // still replace.
          route.setId(segments[0]);
        }
      }
    }

    applyQueryParams(route, routeUri);
    logRouteDetails(routeUri, route);

    return route;
  }

  public static Route parseDeepLink(String deepLink) {
    Route route = new Route();
    if (StringUtils.isNotBlank(deepLink)) {
      String[] segments = deepLink.split("/+");
      if (segments.length >= 2) {
        if (segments[0].toLowerCase(Locale.US).startsWith("sc")) { // sc route
          route = parsePathRoute(deepLink);
          route.setScRoute(true);
        } else if (segments[0].toLowerCase(Locale.US).startsWith("https")) { //email route
          route = parseFragmentRoute(deepLink);
          route.setScRoute(false);
        }
      }
    }

    // Any link no parser typed, such as an http link or a parsed route whose type was left unset,
    // is marked ERROR here.
    if (route.getType() == null) {
      route.setType(Route.RouteType.ERROR);
    }
    Timber.d(route.toString());
    return route;
  }

  public static String buildServicesLink(String feedId) {
    SCLinkBuilder builder = new SCLinkBuilder();
    Map<String, String> params = new HashMap<>();
    params.put("deep_link_origin", feedId);
    return builder.setScheme("sc://").setHost("services").setParams(params).build();
  }

  public static String buildExploreLink(String program) {
    return new SCLinkBuilder().setScheme("sc://").setHost( "explore").setPath( program).build();
  }

  /**
   * Here the program is sent as the program query parameter rather than as a path.
   */
  public static String buildFeedLink(String program) {
    return new SCLinkBuilder().setScheme("sc://").setHost( "feed").setProgram( program).build();
  }

  public static String buildRouteUrl(String linkUrl) {
    Route route = parseDeepLink(linkUrl);
    if(route.getType() == Route.RouteType.ERROR){
      return linkUrl;
    }
    SCLinkBuilder builder = new SCLinkBuilder();
    Map<String, String> params = new HashMap<>();

    // List types are sent as enum ordinals in string form, so reordering those enums changes the
    // links built here.
    if (route.getType() == Route.RouteType.ACTIVITIES) {
      params.put("user_id", StateManager.getProfileId());
      params.put("content_list_type",
                 ContentListType.RECENT.ordinal() + "");
    } else if (route.getType() == Route.RouteType.BOOKMARKS) {
      params.put("user_id", StateManager.getProfileId());
      params.put("content_list_type",
                 ContentListType.BOOKMARK.ordinal() + "");
    } else if (route.getType() == Route.RouteType.NOTIFICATIONS) {
      params.put("assistant_list_type",
                 AssistantListType.NOTIFICATIONS.ordinal() + "");
      params.put("program", route.getProgram());
      params.put("program_slug", route.getProgramSlug());
      // Notification ids travel as the "ids" parameter and the id is cleared so it is not also
      // written as a path segment.
      if(StringUtils.isNotBlank(route.getId())) {
        params.put("ids", route.getId());
        route.setId(null);
      }
    } else if (route.getType() == Route.RouteType.SEARCH) {
      //setting payload
      JsonObject search = new JsonObject();
      // The query is replaced by a JSON object holding the old query, section name and comment
      // path; the section name is also sent as "payload".
      search.addProperty("request_type", route.getQuery());
      search.addProperty("payload", route.getSectionName());
      search.addProperty("ids", route.getCommentPath());
      route.setId(null);
      route.setQuery(JsonUtil.toJsonString(search));
      params.put("payload", route.getSectionName());
    } else if ((route.getType() == Route.RouteType.ASSISTANT_SEARCH)) {
      // The cache key is program plus slug, and stays null unless both are non-blank.
      String key = null;
      if(StringUtils.isNotBlank(route.getProgram()) &&
         StringUtils.isNotBlank(route.getProgramSlug())){
            key =  route.getProgram()  + route.getProgramSlug();
      };
      //clear cache if there is no search history entry
      String searchEndpoint = CacheManager.instance.getAssistantDataCacheManager()
          .getBootstrapEndpointForProgram(AssistantTypesRedux.BootstrapActionTypesEnum.SEARCH_HISTORY.getValue(),  key
          );
      // With no cached search-history endpoint for that key, the whole assistant data cache is
      // dropped before the link is built.
      if (StringUtils.isBlank(searchEndpoint)) {
        CacheManager.instance.getAssistantDataCacheManager().clearAll();
      }

      params.put("assistant_list_type", AssistantListType.SEARCH.ordinal() + "");
      params.put("assistant_search_type", "assistant");
      params.put("endpoint", route.getLinkUrl());
      params.put("title", route.getTitle());
      params.put("api_verb", route.getSubtitle());
    } else if (route.getType() == Route.RouteType.RESOURCES) {
      CacheManager.instance.getAssistantDataCacheManager().clearAll();
      params.put("assistant_list_type", AssistantListType.RESOURCES.ordinal() + "");
    } else if (route.getType() == Route.RouteType.SERVICE) {
      params.put("assistant_list_type", AssistantListType.SERVICE.ordinal() + "");
      params.put("title", route.getTitle());
    } else if (route.getType() == Route.RouteType.TODOS) {
      params.put("assistant_list_type", AssistantListType.TODO.ordinal() + "");
      params.put("title", route.getTitle());
    } else if ((route.getType() == Route.RouteType.COMMAND)) {
      // A command route becomes an assistant search with empty endpoint and verb; the second chain
      // has no case for the new type, so it falls to the last branch and, with the id cleared,
      // gets only a host.
      route.setType(Route.RouteType.ASSISTANT_SEARCH);
      route.setId(null);
      params.put("endpoint", "");
      params.put("assistant_list_type", AssistantListType.SEARCH.ordinal() + "");
      params.put("api_verb", "");
      params.put("title", route.getSectionName());
      params.put("service_command", "service_command");
    } else if ((route.getType() == Route.RouteType.ANSWERED_POLLS)
               || (route.getType() == Route.RouteType.POLLS)
               && StringUtils.equals(route.getId(), "answered")) {
      // && binds tighter than ||, so this matches any ANSWERED_POLLS route or a POLLS route whose
      // id is "answered"; other POLLS routes reach the next branch.
      params.put("assistant_list_type", AssistantListType.ANSWERED_POLLS.ordinal() + "");
      params.put("title", route.getTitle());
    } else if (route.getType() == Route.RouteType.POLLS) {
      params.put("assistant_list_type", AssistantListType.POLL.ordinal() + "");
    } else if (route.getType() == Route.RouteType.SHORTCUT) {
      params.put("payload", route.getSectionName());
    }

    // Set for every route; SERVICES routes and assistant routes without an id overwrite it below
    // with the link's own deep_link_origin when one was given.
    params.put("deep_link_origin" ,  route.isScRoute() ? "push_deeplink" : "email_deeplink");



    if (route.getType() == Route.RouteType.COMMENTS) {
      // The comment path becomes the host. An sc route holds the encoded path, e.g.
      // "/12/comments", giving host "contents/12/comments"; a fragment route already holds
      // "contents/12/comments", so no prefix is added.
      String routeType = (route.isScRoute() ? "contents" : "");
      builder.setScheme("sc://").setHost(routeType + route.getCommentPath());

    } else if (route.getType() == Route.RouteType.MESSAGES) {
      String routeType = (route.isScRoute() ? "messages" : "");
      builder.setScheme("sc://").setHost(routeType + route.getCommentPath());

    } else if (route.getType() == Route.RouteType.INITIATIVES) {
      String routeType = (route.isScRoute() ? "initiatives" : "");
      builder.setScheme("sc://").setHost(routeType + route.getCommentPath());
      params.put("user_id", StateManager.getProfileId());
      params.put("content_list_type",
                 ContentListType.INITIATIVES.ordinal() + "");
    } else if (route.getType() == Route.RouteType.COMMANDS) {
      // A commands route is sent to the assistant_search host while its type becomes
      // ASSISTANT_SEARCH.
      route.setType(Route.RouteType.ASSISTANT_SEARCH);
      params.put("assistant_list_type", AssistantListType.SEARCH.ordinal() + "");
      params.put("assistant_search_type", "assistant");
      builder.setScheme("sc://").setHost("assistant_search");
    } else if (route.getType() == Route.RouteType.ASSISTANT) {
      params.put("assistant_list_type", AssistantListType.SEARCH.ordinal() + "");
      params.put("assistant_search_type", "assistant");
      // A non-blank id turns the assistant link into a search: the endpoint comes from the cached
      // "search" bootstrap entry for the program key, and id, program and query are packed into
      // JSON while the id is cleared so no path is written.
      if (StringUtils.isNotBlank(route.getId())) {
        route.setType(Route.RouteType.ASSISTANT_SEARCH);
        String key = null;
        if(StringUtils.isNotBlank(route.getProgram()) &&
           StringUtils.isNotBlank(route.getProgramSlug())){
          key =  route.getProgram()  + route.getProgramSlug();
        };

        String searchEndpoint = CacheManager.instance.getAssistantDataCacheManager()
            .getBootstrapEndpointForProgram("search", key);

        params.put("assistant_search_type", "assistant");
        params.put("endpoint", searchEndpoint);

        params.put("assistant_list_type", AssistantListType.SEARCH.ordinal() + "");
        params.put("api_verb", "POST");

        if (StringUtils.isNotBlank(route.getId())) {
          JsonObject search = new JsonObject();
          search.addProperty("context", "search");
          search.addProperty("ids", route.getId());
          search.addProperty("program", route.getProgram());
          search.addProperty("request_type", route.getQuery());
          search.addProperty("program_slug", route.getProgramSlug());
          route.setQuery(JsonUtil.toJsonString(search));
          route.setId(null);
          params.put("hide_search_bar", "true");
        }
        if (StringUtils.isNotBlank(route.getSectionName())) {
          //setting payload
          params.put("payload", route.getSectionName());
        }
      } else if (StringUtils.isNotBlank(route.getOrigin())) {
        params.put("deep_link_origin", route.getOrigin());
      }
      // Reads the type name after the change above, so an assistant link with an id gets the
      // ASSISTANT_SEARCH type's name as host.
      builder.setScheme("sc://").setHost(route.getTypeName());
    } else if (route.getType() == Route.RouteType.SERVICES) {
      if (StringUtils.isNotBlank(route.getOrigin())) {
        params.put("deep_link_origin", route.getOrigin());
      }
      // Unlike the other branches this sends the enum name, not its ordinal.
      params.put("assistant_list_type", AssistantListType.TLC.name());
      builder.setScheme("sc://")
              .setHost(route.getTypeName())
              .setPath(route.getId());

      // A comment path is folded into the host, so a route with comment path "abc" and id "123"
      // ends with the type name plus "/abc" as host followed by path "123".
      if (StringUtils.isNotBlank(route.getCommentPath())) {
          builder.setHost(route.getTypeName() + "/" + route.getCommentPath());
      }

    } else {
      builder.setScheme("sc://").setHost(route.getTypeName()).setPath(route.getId());
    }

    if (StringUtils.isNotBlank(route.getOrgSlug())) {
      builder.setOrgSlug(route.getOrgSlug());
    }

    // Program, slug, location and token are passed even when blank; build only writes the
    // non-blank ones into the parameters.
    builder.setProgram(route.getProgram())
        .setProgramSlug(route.getProgramSlug())
        .setLoc(route.getLocation())
        .setToken(route.getToken())
        .setParams(params);

    return builder.build();
  }

  public static String buildNotificationsCenterLink() {
    return new SCLinkBuilder().setScheme("sc://").setHost("notifications_center").build();
  }

  public static String buildSubmitLink() {
    return new SCLinkBuilder().setScheme("sc://").setHost("submit").build();
  }

  public static String buildLinkForType(RouteType routeType, Map<String, String> params) {
    String url = "sc://";
    switch (routeType) {
      case EXPLORE:
        url = "sc://" + "explore";
        break;
      case SEARCH:
        url = "sc://" + "search";
        break;
      case ASSISTANT_SEARCH:
        url = "sc://" + "assistant_search";
        break;
      case NOTIFICATIONS:
        url = "sc://" + "notifications_center";
        break;
      case SERVICE:
        url = "sc://" + "service";
        break;
      case TODOS:
        url = "sc://" + "notifications_center";
        break;
      case RESOURCES:
        url = "sc://" + "resources";
        break;
    }
    if (params != null) {
      url = WebUtils.appendParams(url, params);
    }
    return url;
  }

  /**
   * A plain substring test on the whole link, so the words can match anywhere, including inside
   * query values.
   */
  public static boolean isAccountLink(String link) {
    return link != null && (link.contains("email_confirmations") || link.contains("/password_resets/")
                            || link.contains("invites"));
  }

  /**
   * Uses the same test as parseDeepLink's sc branch: split on runs of "/", at least two pieces,
   * first piece starting with "sc" in any case.
   */
  public static boolean isScDeepLink(String linkUrl) {
    if(linkUrl != null) {
      String[] segments = linkUrl.split("/+");
      if (StringUtils.isNotBlank(linkUrl)
          && (segments.length >= 2)
          && segments[0].toLowerCase(Locale.US).startsWith("sc")
          ) {
        return true;
      }
    }
    return false;
  }


  /**
   * Mutable builder with public fields whose setters return this for chaining; build joins scheme,
   * lowercased host, optional path and a parameter map.
   */
  public static class SCLinkBuilder {
    public String host;
    public String path;
    public String scheme;
    /**
     * setParams replaces this map with the caller's own, and build then writes into it, so the
     * caller's map gains loc, tok, program and slug entries.
     */
    public Map params = new HashMap<String, String>();
    public String program;
    public String programSlug;
    public String loc;
    public String orgSlug;
    public String token;

    /**
     * host must be set before build, since it is lowercased without a null check; this also
     * lowercases anything folded into it, such as a comment path.
     */
    public String build() {
      StringBuilder linkUrl = new StringBuilder();
      linkUrl.append(scheme);
      linkUrl.append(host.toLowerCase());

      if (StringUtils.isNotBlank(path)) {
        linkUrl.append("/");
        linkUrl.append(path);
      }

      // These entries are written after the caller's parameters, so they replace any caller value
      // under the same key.
      if (StringUtils.isNotBlank(loc)) {
        params.put("loc", loc);
      }

      if (StringUtils.isNotBlank(token)) {
        params.put("tok", token);
      }

      if (StringUtils.isNotBlank(programSlug)) {
        params.put("program_slug", programSlug);
      }

      if (StringUtils.isNotBlank(orgSlug)) {
        params.put("org_slug", orgSlug);
      }

      if (StringUtils.isNotBlank(program)) {
        params.put("program", program);
      }

      if (StringUtils.isNotBlank(programSlug)) {
        params.put("program_slug", programSlug);
      }

      if (StringUtils.isNotBlank(orgSlug)) {
        params.put("org_slug", orgSlug);
      }

      // Formatting of the query string is left to WebUtils.appendParams.
      return WebUtils.appendParams(linkUrl.toString(), params);
    }


    public SCLinkBuilder setPath(String path) {
      this.path = path;
      return this;
    }

    public SCLinkBuilder setLoc(String loc) {
      this.loc = loc;
      return this;
    }

    public SCLinkBuilder setOrgSlug(String orgSlug) {
      this.orgSlug = orgSlug;
      return this;
    }

    public SCLinkBuilder setParams(Map params) {
      this.params = params;
      return this;
    }

    public SCLinkBuilder setHost(String host) {
      this.host = host;
      return this;
    }

    public SCLinkBuilder setScheme(String scheme) {
      this.scheme = scheme;
      return this;
    }

    public SCLinkBuilder setProgram(String program) {
      this.program = program;
      return this;
    }

    public SCLinkBuilder setProgramSlug(String programSlug) {
      this.programSlug = programSlug;
      return this;
    }

    public SCLinkBuilder setToken(String token) {
      this.token = token;
      return this;
    }

  }

  /**
   * Fills the route's slugs from ProgramsCacheUtil, then lets query parameters override fields.
   * Several names share a field: payload, category and query all set the query, request_type and
   * type both set the section name, and tok and tracking_id both set the token; names come in
   * order of first appearance, so the later one wins. Unknown names are ignored.
   */
  public static void applyQueryParams(Route route, Uri routeUri) {

    route.setProgramSlug(ProgramsCacheUtil.getProgramSlug(routeUri));
    route.setOrgSlug(ProgramsCacheUtil.getOrgSlug(routeUri));


    //Load params
    if (StringUtils.isNotBlank(routeUri.getQuery())) {
      Set<String> names = routeUri.getQueryParameterNames();
      for (String param : names) {

        switch (param) {
          case "ids":
            // getQueryParameter returns the first decoded value, so a repeated name contributes
            // only its first value.
            route.setId(routeUri.getQueryParameter(param));
            break;
          case "org_slug":
            route.setOrgSlug(routeUri.getQueryParameter(param));
            break;
          case "tok":
          case "tracking_id":
            route.setToken(routeUri.getQueryParameter(param));
            break;
          case "title":
            route.setTitle(routeUri.getQueryParameter(param));
            break;
          case "api_verb":
            route.setSubtitle(routeUri.getQueryParameter(param));
            break;
          case "endpoint":
            route.setLinkUrl(routeUri.getQueryParameter(param));
            break;
          case "loc":
            route.setLocation(routeUri.getQueryParameter(param));
            break;
          case "program":
            route.setProgram(routeUri.getQueryParameter(param));
            break;
          case "program_slug":
            route.setProgramSlug(routeUri.getQueryParameter(param));
            break;
          case "payload":
            route.setQuery(routeUri.getQueryParameter(param));
            break;
          case "request_type":
            route.setSectionName(routeUri.getQueryParameter(param));
            break;
          case "category": //FeedFilter type
            route.setQuery(routeUri.getQueryParameter(param));
            break;
          case "query": //ContentSeraxh type
            route.setQuery(routeUri.getQueryParameter(param));
            break;
          case "type": //Search type
            route.setSectionName(routeUri.getQueryParameter(param));
            break;
          case "deep_link_origin":
            route.setOrigin(routeUri.getQueryParameter(param));
            break;
        }
      }
    }
  }


  /**
   * Order decides ties: a path containing "comments" wins over messages and initiatives even when
   * those words also appear. Messages and initiatives can also come from the host; otherwise the
   * host itself goes to setTypeByName. Returns the same route it was given.
   */
  public static Route applyPathRouteType(Route route, Uri routeUri) {
    if (StringUtils.isNotBlank(routeUri.getPath())
        && StringUtils.contains(routeUri.getPath(), "comments")) {
      route.setType(RouteType.COMMENTS);
      // The encoded path is kept, so escaped characters survive into the host buildRouteUrl builds
      // from it.
      route.setCommentPath(routeUri.getEncodedPath());
    } else if ( (StringUtils.isNotBlank(routeUri.getPath())
                 && StringUtils.contains(routeUri.getPath(), "messages"))
                || StringUtils.contains(routeUri.getAuthority(), "messages")) {
      route.setType(RouteType.MESSAGES);
      route.setCommentPath(routeUri.getEncodedPath());
    } else if (( StringUtils.isNotBlank(routeUri.getPath())
                 && StringUtils.contains(routeUri.getPath(), "initiatives"))
               || StringUtils.contains(routeUri.getAuthority(), "initiatives")) {
      route.setType(RouteType.INITIATIVES);
      route.setCommentPath(routeUri.getEncodedPath());
    } else if ("profile".equals(routeUri.getAuthority()) &&
               StringUtils.contains(routeUri.getPath(), "org_chart")) {
      route.setType(RouteType.ORG_CHART);
    } else if ("channels".equals(routeUri.getAuthority()) &&
               StringUtils.contains(routeUri.getPath(), "shortcuts")) {
      route.setType(RouteType.SHORTCUT);
    } else if ("assistant_search".equals(routeUri.getAuthority())) {
      route.setType(RouteType.ASSISTANT_SEARCH);
    } else if (StringUtils.isNotBlank(routeUri.getAuthority()) &&
               StringUtils.contains(routeUri.getAuthority(), "notifications_center")) {
      route.setType(RouteType.NOTIFICATIONS_CENTER);
    } else {
      //From Path
      route.setTypeByName(routeUri.getAuthority());
    }
    return route;
  }

  /**
   * Writes the URI parts and the resulting route to the debug log only; it changes nothing.
   */
  public static void logRouteDetails(Uri routeUri, Route route) {
    Timber.d("___________________________________________________");
    Timber.d("routeUri %s", routeUri);
    Timber.d("routeUri.getPath() = %s", routeUri.getPath());
    Timber.d("routeUri.getAuthority() = %s", routeUri.getAuthority());
    Timber.d("routeUri.getQuery() = %s", routeUri.getQuery());
    Timber.d("routeUri.getHost() = %s", routeUri.getHost());
    Timber.d("routeUri.getFragment() = %s", routeUri.getFragment());
    Timber.d("___________________________________________________");
    Timber.d(route.toString());
  }

}
