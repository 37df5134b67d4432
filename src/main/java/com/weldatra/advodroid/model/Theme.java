/*
 * Filled by Gson from a program's theme JSON and read through getters only. Implementing
 * Serializable lets a whole Theme travel in a Bundle or Intent extra, and every field is a String,
 * so it serializes without further work.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A program's look: its colours (as "#RRGGBB" strings) and its images.
 */
public class Theme implements Serializable {

    /**
     * Kept as strings; turning them into colour ints is up to the caller.
     */
    @SerializedName("primary_color")
    private String primaryColor;

    @SerializedName("secondary_color")
    private String secondaryColor;

    @SerializedName("theme_color")
    private String themeColor;

    @SerializedName("wallpaper_image_url")
    private String wallpaperImageUrl;

    @SerializedName("blurred_wallpaper_image_url")
    private String blurredWallpaperImageUrl;

    /**
     * The JSON key is icon_image_url while the field and getter drop the Url suffix; the
     * annotation, not the field name, decides the key.
     */
    @SerializedName("icon_image_url")
    private String iconImage;

    @SerializedName("side_menu_image_url")
    private String sideMenuImageUrl;

    @SerializedName("program_header_image_url")
    private String programHeaderImageUrl;

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public String getWallpaperImageUrl() {
        return wallpaperImageUrl;
    }

    public String getBlurredWallpaperImageUrl() {
        return blurredWallpaperImageUrl;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getSideMenuImageUrl() {
        return sideMenuImageUrl;
    }

    public String getProgramHeaderImageUrl() {
        return programHeaderImageUrl;
    }
}
