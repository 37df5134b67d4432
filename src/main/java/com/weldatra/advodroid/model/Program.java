/*
 * Holds a program's configuration as parsed from JSON by Gson, with each field bound to a
 * snake_case key through @SerializedName. Accessors return the fields, several under names that
 * differ from the key, such as hidden_profile_values read through getHiddenProfileFields. The
 * wallpaper, icon and menu image URLs are read from the nested Theme, and they fall back to an
 * empty string when no theme is set, which hasValidBackgroundAssets relies on. Setters let callers
 * overwrite a subset of fields on a parsed instance. getIdentifier joins id and slug into a single
 * key.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Program {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("logo_image_url")
    private String logo_image_url;
    /**
     * Typed as Object, so Gson stores whatever the JSON value is: a String for a string, a Double
     * for a number, a map or list for an object or array, and null when the key is absent or null.
     * Callers must check the runtime type before using it.
     */
    @Expose
    @SerializedName("hero_image_url")
    private Object hero_image_url;
    @Expose
    @SerializedName("root_path")
    private String root_path;
    @Expose
    @SerializedName("root_url")
    private String root_url;
    @Expose
    @SerializedName("twig_redirect_url")
    private String twig_redirect_url;
    @Expose
    @SerializedName("experience_url")
    private String experience_url;
    @Expose
    @SerializedName("server_base_url")
    private String server_base_url;
    /**
     * Primitive flags like this one stay false when the key is missing from the JSON, so an absent
     * key and an explicit false look the same to callers.
     */
    @Expose
    @SerializedName("native_login")
    private boolean native_login;
    @Expose
    @SerializedName("content_sharing_enabled")
    private boolean content_sharing_enabled;
    @Expose
    @SerializedName("image_effects_enabled")
    private boolean image_effects_enabled;
    @Expose
    @SerializedName("biometric_login_enabled")
    private boolean biometric_login_enabled;
    @Expose
    @SerializedName("enable_weldatra_support")
    private boolean enable_weldatra_support;
    /**
     * Stays 0 when the key is absent, so a zero limit cannot be told apart from a missing one.
     */
    @Expose
    @SerializedName("max_video_upload_size_in_bytes")
    private long max_video_upload_size_in_bytes;
    @Expose
    @SerializedName("profile_edit_name_enabled")
    private boolean profile_edit_name_enabled;
    /**
     * Stays 0 when brand_id is missing, in the same way as the boolean flags default to false.
     */
    @Expose
    @SerializedName("brand_id")
    private int brand_id;
    @Expose
    @SerializedName("brand_name")
    private String brand_name;
    @Expose
    @SerializedName("allow_guest_access")
    private boolean allow_guest_access;
    @Expose
    @SerializedName("content_viewed_enabled")
    private boolean content_viewed_enabled;
    @Expose
    @SerializedName("assistant_server_base_url")
    private String assistant_server_base_url;
    @SerializedName("hidden_profile_values")
    private List<String> hidden_profile_values;
    @SerializedName("note_card_colors")
    private List<String> note_card_colors;
    @Expose
    @SerializedName("auto_publish_submitted_content")
    private boolean auto_publish_submitted_content;
    @Expose
    @SerializedName("resources_enabled")
    private boolean resources_enabled;
    @Expose
    @SerializedName("allow_public_feed_access")
    private boolean allow_public_feed_access;
    @Expose
    @SerializedName("is_custom_domain")
    private boolean is_custom_domain;
    @Expose
    @SerializedName("org_slug")
    private String org_slug;
    @Expose
    @SerializedName("sega_server_base_url")
    private String sega_server_base_url;
    @SerializedName("gdpr_compliance_contacts")
    private List<String> gdpr_compliance_contacts;
    @Expose
    @SerializedName("gdpr_compliance_enabled")
    private boolean gdpr_compliance_enabled;
    @Expose
    @SerializedName("allow_mobile_content_submission")
    private boolean allow_mobile_content_submission;

    @Expose
    @SerializedName("content_translations_enabled")
    private boolean contentTranslationEnabled;

    @Expose
    @SerializedName("allow_account_deletion")
    private boolean allowAccountDeletion;

    @Expose
    @SerializedName("qr_code_image_url")
    private String qrCodeImageUrl;

    @Expose
    @SerializedName("email_preference_url")
    private String emailPrefsUrl;

    // If true, the program's name should not appear on the login page
    @Expose
    @SerializedName("hide_program_name_on_login")
    private boolean hideProgramNameOnLogin;

    @Expose
    @SerializedName("default_content_channel_id")
    private String defaultContentChannelId;

    /**
     * Read from commenting_default_enabled and returned by isCommentingOnDefault. It is separate
     * from commentingEnabled below, which comes from commenting_enabled.
     */
    @Expose
    @SerializedName("commenting_default_enabled")
    private boolean commentingOnDefault;

    public boolean isCommentingEnabled() {
        return commentingEnabled;
    }

    @Expose
    @SerializedName("commenting_enabled")
    private boolean commentingEnabled;

    /**
     * Nested object that Gson parses into Theme. It is null when the JSON has no theme, which is
     * why the image getters below test it before use.
     */
    @Expose
    @SerializedName("theme")
    private Theme theme;

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(final Theme theme) {
        this.theme = theme;
    }

    /**
     * Returns "" only when theme itself is null; a non-null theme passes its own value through
     * unchanged, whatever that value is.
     */
    public String getWallpaperImageUrl() {

        return theme != null ? theme.getWallpaperImageUrl() : "";
    }

    public String getBlurredWallPaperImageUrl() {

        return theme != null ? theme.getBlurredWallpaperImageUrl() : "";
    }

    public String getIconImageUrl() {
        return theme != null ? theme.getIconImage() : "";
    }

    /**
     * Despite the getter's name, the value comes from the theme's side menu image URL.
     */
    public String getNavMenuUrl() {
        return theme != null ? theme.getSideMenuImageUrl() : "";
    }

    public String getRootUrl() {
        return root_url;
    }

    public String getRootPath() {
        return root_path;
    }

    public String getServerBaseUrl() {
        return server_base_url;
    }

    /**
     * Changing slug also changes the key returned by getIdentifier.
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Changes only root_url; root_path keeps its parsed value.
     */
    public void setRootUrl(final String rootUrl) {
        root_url = rootUrl;
    }

    public boolean isResourcesEnabled() {
        return resources_enabled;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public boolean isProfileEditNameEnabled() {
        return profile_edit_name_enabled;
    }

    /**
     * Returns the stored list itself, or null when the key was absent or not parsed. Callers that
     * iterate must check for null, and any change they make alters this object's list.
     */
    public List<String> getHiddenProfileFields() {
        return hidden_profile_values;
    }

    public String getExperienceUrl() {
        return experience_url;
    }

    public boolean isAllowAccountDeletion() {
        return allowAccountDeletion;
    }

    public List<String> getNoteCardColors() {
        return note_card_colors;
    }

    public boolean getNativeLogin() {
        return native_login;
    }

    public String getAssistantServerUrl() {
        return assistant_server_base_url;
    }

    public boolean isContentSharingEnabled() {
        return content_sharing_enabled;
    }

    public boolean getContentViewedEnabled() {
        return content_viewed_enabled;
    }

    public boolean getBiometricLoginEnabled() {
        return biometric_login_enabled;
    }

    public boolean getEnableWeldatraSupport() {
        return enable_weldatra_support;
    }

    public int getBrandId() {
        return brand_id;
    }

    public String getBrandName() {
        return brand_name;
    }

    public boolean getAllowPublicFeedAccess() {
        return allow_public_feed_access;
    }

    public boolean getAllowMobileContentSubmission() {
        return allow_mobile_content_submission;
    }

    public boolean getAutoPublishSubmittedContent() {
        return auto_publish_submitted_content;
    }

    public boolean getAllowGuestAccess() {
        return allow_guest_access;
    }

    public boolean isContentTranslationEnabled() {
        return contentTranslationEnabled;
    }

    public String getOrgSlug() {
        return org_slug;
    }

    public List<String> getGDPRContacts() {
        return gdpr_compliance_contacts;
    }

    public boolean getGdprComplianceEnabled() {
        return gdpr_compliance_enabled;
    }

    public boolean getIsCustomDomain() {
        return is_custom_domain;
    }

    public String getId() {
        return id;
    }

    /**
     * Like setSlug, this changes the key built by getIdentifier.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw Object that Gson produced; see hero_image_url for the types it can hold.
     */
    public Object getHeroImageUrl() {
        return hero_image_url;
    }

    public Object getDescription() {
        return description;
    }

    /**
     * Also typed Object, with the same range of Gson types as hero_image_url. It is declared after
     * its getter, which does not affect parsing.
     */
    @Expose
    @SerializedName("description")
    private Object description;

    public String getLogoImageUrl() {
        return logo_image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQrCodeImageUrl() {
        return qrCodeImageUrl;
    }


    public void setLogoImageUrl(String logoImageUrl) {
        this.logo_image_url = logoImageUrl;
    }

    public void setHeroImageUrl(Object heroImageUrl) {
        this.hero_image_url = heroImageUrl;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getTwigRedirectUrl() {
        return twig_redirect_url;
    }

    public String getSegaBaseUrl() {
        return sega_server_base_url;
    }

    /**
     * Concatenates id and slug with no separator, so id "42" and slug "acme" give "42acme". A null
     * part turns into the text "null", so id "42" with no slug gives "42null".
     */
    public String getIdentifier() {
        return id +  (slug);
    }

    /**
     * Both URLs go through getWallpaperImageUrl/getBlurredWallPaperImageUrl, so a null theme never
     * throws here. The result is true when StringUtils.isNotBlank holds for either URL.
     */
    public boolean hasValidBackgroundAssets() {
        return StringUtils.isNotBlank(getWallpaperImageUrl()) ||
                StringUtils.isNotBlank(getBlurredWallPaperImageUrl());
    }

    /**
     * The parameter name differs, but it sets the same flag that isAllowAccountDeletion reads.
     */
    public void setAllowAccountDeletion(boolean allowProfileDeletion) {
        this.allowAccountDeletion = allowProfileDeletion;
    }

    public void setNativeLogin(boolean nativeLogin) {
        this.native_login = nativeLogin;
    }

    public void setBiometricLoginEnabled(boolean isEnabled) {
        this.biometric_login_enabled = isEnabled;
    }

    public boolean getHideProgramNameOnLogin() {
        return hideProgramNameOnLogin;
    }

    public void setHideProgramNameOnLogin(boolean hideProgramNameOnLogin) {
        this.hideProgramNameOnLogin = hideProgramNameOnLogin;
    }

    public boolean isCommentingOnDefault() {
        return commentingOnDefault;
    }

    public String getDefaultContentChannelId() {
        return defaultContentChannelId;
    }

    public void setDefaultContentChannelId(String defaultContentChannelId) {
        this.defaultContentChannelId = defaultContentChannelId;
    }

    public String getEmailPreferenceUrl() {
        return emailPrefsUrl;
    }

    public long getMaxVideoUploadSizeInBytes() {
        return max_video_upload_size_in_bytes;
    }

    public void setMaxVideoUploadSizeInBytes(long maxVideoUploadSizeInBytes) {
        this.max_video_upload_size_in_bytes = maxVideoUploadSizeInBytes;
    }


    public void setContentViewedEnabled(boolean contentViewedEnabled) {
        this.content_viewed_enabled = contentViewedEnabled;
    }


    public void setEmailPreferenceUrl(String emailPreferenceUrl) {
        this.emailPrefsUrl = emailPreferenceUrl;
    }

    public boolean getImageEffectsEnabled() {
        return image_effects_enabled;
    }

    public void setAutoPublishSubmittedContent(final boolean autoPublish) {
        this.auto_publish_submitted_content = autoPublish;
    }

    public void setAllowGuestAccess(final boolean allowGuestAccess) {
        this.allow_guest_access = allowGuestAccess;
    }

    public void setAllowPublicFeedAccess(boolean allowPublicFeedAccess) {
        this.allow_public_feed_access = allowPublicFeedAccess;
    }

    public void setAllowMobileContentSubmission(boolean allowMobileContentSubmission) {
        this.allow_mobile_content_submission = allowMobileContentSubmission;
    }

    public void setProfileEditNameEnabled(boolean profileEditNameEnabled) {
        this.profile_edit_name_enabled = profileEditNameEnabled;
    }

    public void setGdprComplianceEnabled(boolean gdprComplianceEnabled) {
        this.gdpr_compliance_enabled = gdprComplianceEnabled;
    }

    public void setBrandId(int brandId) {
        this.brand_id = brandId;
    }

    public void setBrandName(String brandName) {
        this.brand_name = brandName;
    }

    /**
     * Keeps the given list reference, so later changes made by the caller show through
     * getHiddenProfileFields. A null argument is stored as is.
     */
    public void setHiddenProfileFields(List<String> hiddenFields) {
        this.hidden_profile_values = hiddenFields;
    }
}
