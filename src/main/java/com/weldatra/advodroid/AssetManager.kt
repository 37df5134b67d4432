/*
 * Resolves a program's colours and image files. Colours are parsed from the cached program data,
 * with app resources as defaults, and most named getters are aliases of the primary or theme
 * colour. Files live under filesDir/programs/<id>/assets. The path getters build locations there,
 * creating directories where noted, storeAssets fills them from URLs, decode reads them back as
 * drawables and the clear methods delete them. Every member reads the current program at call
 * time, so results follow a program switch with no reset.
 */
package com.weldatra.advodroid

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.weldatra.advodroid.api.model.AssetButton
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.ToolbarUpdateEvent
import com.weldatra.advodroid.util.ui.UtilColor
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * A program's look: its colours, taken from the current program's theme, and its image assets
 * (wallpapers and assistant icons), kept as files under files/programs/<program identifier>/assets.
 */
object AssetManager {

    private const val PROGRAMS_DIR = "programs"
    private const val ASSETS_DIR = "assets"
    /**
     * The primary, secondary and landing file getters below all return these two names, so
     * changing one renames every alias.
     */
    private const val WALLPAPER = "wallpaper.png"
    private const val BLURRED_WALLPAPER = "wallpaper_blurred.png"

    /** Alpha of loading placeholders drawn over the program's colours. */
    private const val PLACEHOLDER_OPACITY = 0.6f

    @DrawableRes
    @JvmStatic
    val toolbarAscendNavLeftIcon: Int = R.drawable.icon_back

    /**
     * A getter, not a stored value: each read goes to CacheManager.instance and sees the program
     * cached at that moment.
     */
    private val programCache
        get() = CacheManager.instance.programDataCacheManager

    // ---- colours

    @ColorInt
    @JvmStatic
    fun getPrimaryColor(context: Context): Int =
        UtilColor.parseColorOrDefault(programCache.cachedPrimaryColorValue, R.color.color_login_primary, context)

    /**
     * A null context falls back to the application instance.
     */
    @ColorInt
    @JvmStatic
    fun primaryColor(context: Context?): Int = getPrimaryColor(context ?: WeldaTraApplication.getInstance())

    /** Colour of text and icons laid over the program's background. */
    @ColorInt
    @JvmStatic
    fun getTextColor(context: Context): Int =
        UtilColor.parseColorOrDefault(programCache.cachedSecondaryColorValue, R.color.white, context)

    @ColorInt
    @JvmStatic
    fun getProgramTextColor(context: Context): Int = getTextColor(context)

    /** The toolbar and tab colour; the primary colour when the theme sets none. */
    @ColorInt
    @JvmStatic
    fun getThemeColor(context: Context): Int =
        programCache.themeColor?.let { UtilColor.parseColorOrDefault(it, getPrimaryColor(context), null) }
            ?: getPrimaryColor(context)

    /**
     * Header, accent, selected tab and theme tint all return getThemeColor, which passes
     * themeColor with the primary colour as its default and uses primary outright when themeColor
     * is null.
     */
    @ColorInt
    @JvmStatic
    fun getHeaderForegroundColor(context: Context): Int = getThemeColor(context)

    @ColorInt
    @JvmStatic
    fun getAccentColor(context: Context): Int = getThemeColor(context)

    @ColorInt
    @JvmStatic
    fun getTabSelectedColor(context: Context): Int = getThemeColor(context)

    /**
     * Button, highlight, tint, icon tint and default colours are the primary colour, parsed with
     * R.color.color_login_primary as its default.
     */
    @ColorInt
    @JvmStatic
    fun getButtonColor(context: Context): Int = getPrimaryColor(context)

    @ColorInt
    @JvmStatic
    fun getHighlightColor(context: Context): Int = getPrimaryColor(context)

    @ColorInt
    @JvmStatic
    fun getTintColor(context: Context): Int = getPrimaryColor(context)

    @ColorInt
    @JvmStatic
    fun getIconTint(context: Context): Int = getPrimaryColor(context)

    @ColorInt
    @JvmStatic
    fun getThemeTint(context: Context): Int = getThemeColor(context)

    @ColorInt
    @JvmStatic
    fun getDefaultColor(context: Context): Int = getPrimaryColor(context)

    @ColorInt
    @JvmStatic
    fun getDiscoverCardFollowButtonTextSelected(context: Context): Int = getPrimaryColor(context)

    /** Accent colour of the app's notifications. */
    @ColorInt
    @JvmStatic
    fun getLargeIcon(context: Context): Int = getPrimaryColor(context)

    @ColorInt
    @JvmStatic
    fun getErrorColor(context: Context): Int = ContextCompat.getColor(context, R.color.post_submission_failure)

    @ColorInt
    @JvmStatic
    fun getBackgroundColor(context: Context): Int = ContextCompat.getColor(context, R.color.white)

    /**
     * Returns the same value for any context, including null.
     */
    @JvmStatic
    fun getOpacity(context: Context?): Float = PLACEHOLDER_OPACITY

    // ---- directories and files

    @JvmStatic
    fun getProgramDir(context: Context, programIdentifier: String?): File =
        File(File(context.filesDir, PROGRAMS_DIR), programIdentifier ?: "")

    /**
     * A null programIdentifier gives an empty path segment, which adds nothing, so its assets
     * resolve to filesDir/programs/assets.
     */
    @JvmStatic
    fun getAssetsDir(context: Context, programIdentifier: String?): File =
        File(getProgramDir(context, programIdentifier), ASSETS_DIR)

    @JvmStatic
    fun getProgramAssets(context: Context, programIdentifier: String?): File = getAssetsDir(context, programIdentifier)

    /** The asset's file, its directory created. */
    @JvmStatic
    fun getAssetFile(context: Context, fileName: String, programIdentifier: String?): File {
        val dir = getAssetsDir(context, programIdentifier)
        // Creates the directory as a side effect, so the returned file can be opened for writing
        // at once. The result of mkdirs is ignored.
        dir.mkdirs()
        return File(dir, fileName)
    }

    @JvmStatic
    fun getBackgroundFile(context: Context, fileName: String, programIdentifier: String?): File =
        getAssetFile(context, fileName, programIdentifier)

    /**
     * A null fileName stands for the wallpaper file, and the directory is created either way.
     */
    @JvmStatic
    fun getLoginAssetsDirectory(context: Context, fileName: String?, programIdentifier: String?): File =
        getAssetFile(context, fileName ?: WALLPAPER, programIdentifier)

    @JvmStatic
    fun getWallpaperFileName(): String = WALLPAPER

    @JvmStatic
    fun getBlurredWallpaperFileName(): String = BLURRED_WALLPAPER

    @JvmStatic
    fun getLandingBGFileName(): String = WALLPAPER

    @JvmStatic
    fun getLandingBlurredBGFileName(): String = BLURRED_WALLPAPER

    /** The asset a program needs before its screens can be shown. */
    @JvmStatic
    fun getPrimaryAssetName(): String = WALLPAPER

    @JvmStatic
    fun getSecondaryAssetName(): String = BLURRED_WALLPAPER

    /** Creates the program's asset directory. */
    @JvmStatic
    fun prepare(context: Context, programIdentifier: String?) {
        getAssetsDir(context, programIdentifier).mkdirs()
    }

    @JvmStatic
    fun prepareProgramAssets(context: Context, programIdentifier: String?) = prepare(context, programIdentifier)

    /** Creates the program directory that holds the program's other files. */
    @JvmStatic
    fun prepareProgramResources(context: Context, programIdentifier: String?) {
        // Creates filesDir/programs/<id> but not its assets directory.
        getProgramDir(context, programIdentifier).mkdirs()
    }

    /** Downloads each assistant asset's image to <asset key>.png of the current program. */
    @JvmStatic
    fun storeAssets(items: List<*>?) {
        // Uses the application context and the cached identifier, so the files always go to the
        // program that is current when the call is made.
        val context = WeldaTraApplication.getInstance()
        val programIdentifier = programCache.programIdentifier
        // A null list and items that are not AssetButton are skipped without notice.
        items?.filterIsInstance<AssetButton>()?.forEach { asset ->
            val url = asset.url
            val key = asset.assetKey
            // Skips entries with no URL or a blank key. The key becomes the file name, so key
            // "help" writes help.png and overwrites any earlier file of that name.
            if (url.isNullOrBlank() || key.isBlank()) return@forEach
            try {
                // openStream does network I/O on the calling thread, which Android forbids on the
                // main thread.
                URL(url).openStream().use { input ->
                    FileOutputStream(getAssetFile(context, "$key.png", programIdentifier)).use { input.copyTo(it) }
                }
            } catch (e: IOException) {
                // A malformed URL is an IOException too, so any failed asset is logged and the
                // loop moves on to the next one.
                Timber.w(e, "Asset %s not stored", key)
            }
        }
    }

    @JvmStatic
    fun clearAssets(context: Context, programIdentifier: String?) {
        // Removes the assets directory and all it holds, but leaves the program directory.
        getAssetsDir(context, programIdentifier).deleteRecursively()
    }

    @JvmStatic
    fun clearAssets(programIdentifier: String?) = clearAssets(WeldaTraApplication.getInstance(), programIdentifier)

    @JvmStatic
    fun clearAllAssets() {
        // Deletes the files of every program, assets and the rest.
        File(WeldaTraApplication.getInstance().filesDir, PROGRAMS_DIR).deleteRecursively()
    }

    @JvmStatic
    fun clearWallpaper(context: Context, programIdentifier: String?) {
        // A missing file only makes delete return false, so nothing is thrown.
        File(getAssetsDir(context, programIdentifier), WALLPAPER).delete()
        File(getAssetsDir(context, programIdentifier), BLURRED_WALLPAPER).delete()
    }

    /** Tells the screens to redraw with the new wallpaper. */
    @JvmStatic
    fun notifyWallpaperLoaded(context: Context, programIdentifier: String?) {
        // Posts a new ToolbarUpdateEvent on the default EventBus, and its subscribers do the
        // redrawing.
        EventBus.getDefault().post(ToolbarUpdateEvent())
    }

    // ---- drawables

    @JvmStatic
    fun getBackgroundDrawable(context: Context, programIdentifier: String?): Drawable? =
        decode(context, File(getAssetsDir(context, programIdentifier), WALLPAPER))

    /**
     * Reads the blurred file instead, and returns null until that file exists.
     */
    @JvmStatic
    fun getAlternateBackgroundDrawable(context: Context, programIdentifier: String?): Drawable? =
        decode(context, File(getAssetsDir(context, programIdentifier), BLURRED_WALLPAPER))

    @JvmStatic
    fun getProgramBackground(context: Context, programIdentifier: String?): Drawable? =
        getBackgroundDrawable(context, programIdentifier)

    /** Puts the program's background behind the activity's window. */
    @JvmStatic
    fun setProgramBackground(activity: Activity, drawable: Drawable?) {
        // A null drawable removes the window background.
        activity.window.setBackgroundDrawable(drawable)
    }

    @JvmStatic
    fun applyProgramDrawable(activity: Activity, drawable: Drawable?) = setProgramBackground(activity, drawable)

    private fun decode(context: Context, file: File): Drawable? {
        // Null both for a missing file and for one that BitmapFactory cannot decode, so an
        // unreadable wallpaper counts as absent.
        if (!file.exists()) return null
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
        return BitmapDrawable(context.resources, bitmap)
    }
}
