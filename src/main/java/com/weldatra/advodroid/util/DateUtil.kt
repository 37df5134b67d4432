/*
 * Formats and parses date strings for display, and turns ISO-8601 UTC timestamps into relative
 * ("ago") or remaining-time text using plural and string resources from the application instance.
 * Every pattern has its own per-thread SimpleDateFormat, so a thread reuses its instance and no
 * two threads share one. Server timestamps are parsed by parseIsoDate and, as a fallback in
 * formatRelativeTime, by parseIsoMillisDate. Both force UTC because the trailing Z is matched as a
 * literal, not read as a zone.
 */
package com.weldatra.advodroid.util

import android.content.Context
import android.text.format.DateUtils
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

object DateUtil {

  /**
   * Each field gives a formatter that a thread creates on first use and then reuses; all patterns
   * use the device's default locale.
   */
  private val monthYearFormat: ThreadLocal<SimpleDateFormat?> = ThreadLocalFormat("MMMM yyyy")
  private val isoFormat: ThreadLocal<SimpleDateFormat?> = ThreadLocalFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
  private val isoMillisFormat: ThreadLocal<SimpleDateFormat?> = ThreadLocalFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
  private val dayMonthFormat: ThreadLocal<SimpleDateFormat?> = ThreadLocalFormat("d MMM")
  private val dateFormat: ThreadLocal<SimpleDateFormat?> = ThreadLocalFormat("yyyy-MM-dd")
  private val longDateFormat: ThreadLocal<SimpleDateFormat?> = ThreadLocalFormat("MMM dd, yyyy")
  private val slashDayFirstFormat: ThreadLocal<SimpleDateFormat?> = ThreadLocalFormat("dd/MM/yyyy")
  private val slashMonthFirstFormat: ThreadLocal<SimpleDateFormat?> = ThreadLocalFormat("MM/dd/yyyy")

  /**
   * SimpleDateFormat keeps mutable parse state, so giving each thread its own instance keeps that
   * state from being shared across threads.
   */
  private class ThreadLocalFormat(private val format: String) : ThreadLocal<SimpleDateFormat?>() {
        override fun initialValue(): SimpleDateFormat {
          return SimpleDateFormat(format, Locale.getDefault())
        }

        override fun get(): SimpleDateFormat? {
          val df = super.get()
          // The zone is reset to the device default on every get, so a UTC zone set by an ISO
          // caller does not carry over to a later local-time use of the same instance on this
          // thread.
          df?.timeZone = TimeZone.getDefault()
          return df
        }
      }

  /**
   * Only the six listed patterns are recognised; any other pattern, including the slash patterns,
   * falls through to the ISO seconds format in UTC, and a null date gives an empty string.
   */
  @JvmStatic
  fun formatDate(date: Date?, format: String?): String {
    if (date == null) {
      return ""
    }
    return when (format) {
      "d MMM" -> dayMonthFormat.get()!!.format(date)
      "MMM dd, yyyy" -> longDateFormat.get()!!.format(date)
      "MMMM yyyy" -> monthYearFormat.get()!!.format(date)
      "yyyy-MM-dd" -> dateFormat.get()!!.format(date)
      "yyyy-MM-dd'T'HH:mm:ss'Z'" -> isoFormat.get()!!.apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
      "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" -> isoMillisFormat.get()!!.apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
      else -> isoFormat.get()!!.apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }
  }

  /**
   * Returns days, hours and minutes followed by the "left" string. It returns an empty string when
   * the date is past, unparseable or under a minute away, and null if building the text throws.
   */
  @JvmStatic
  fun formatTimeRemaining(dateStr: String?): String? {
    return try {
      val date = parseIsoDate(dateStr)
      // An unparseable or null date counts as 0 millis, which makes diff negative and returns an
      // empty string.
      val diff = (date?.time ?: 0) - System.currentTimeMillis()
      if (diff < 0) return ""
      // Worked example: a diff of 90,061,000 ms is 90,061 s and 1,501 min, so mins = 1,501 % 60 =
      // 1. That is 25 h, so hours = 25 % 24 = 1 and days = 25 / 24 = 1; leftover seconds are
      // dropped.
      val mins = (diff / 1000 / 60 % 60).toInt()
      val hours = (diff / 1000 / 60 / 60 % 24).toInt()
      val days = (diff / 1000 / 60 / 60 / 24).toInt()
      val builder = StringBuilder()
      val res = WeldaTraApplication.getInstance().resources
      if (days > 0) {
        builder.append(res.getQuantityString(R.plurals.days_only, days, days))
        builder.append(" ")
      }
      if (hours > 0) {
        builder.append(res.getQuantityString(R.plurals.hours_only, hours, hours))
        builder.append(" ")
      }
      if (mins > 0) {
        builder.append(res.getQuantityString(R.plurals.minutes_only, mins, mins))
        builder.append(" ")
      }
      // The suffix is added only when at least one unit was appended, so with under a minute
      // remaining the result is an empty string, not the suffix alone.
      if (!builder.isBlank()) {
        builder.append(res.getString(R.string.left))
      }
      builder.toString()
    } catch (e: Exception) {
      Timber.d(e)
      null
    }
  }

  @JvmStatic
  fun getTimeAgo(context: Context, dateStr: String?): String {
    return formatRelativeTime(dateStr, null, false)
  }

  /**
   * Under an hour gives minutes, under a day gives hours, under a week gives days, and anything
   * older gives an absolute date. A maxFormatThresholdMillis equal to HOUR_IN_MILLIS keeps older
   * dates in hours, and one equal to DAY_IN_MILLIS keeps them in days. Null or any other value
   * adds no cap, and blank or unparseable input returns an empty string.
   */
  @JvmStatic
  fun formatRelativeTime(dateStr: String?, maxFormatThresholdMillis: Long?, useSimpleFormat: Boolean): String {
    val resources = WeldaTraApplication.getInstance().resources
    if (StringUtils.isNotBlank(dateStr)) {
      val nowMillis = System.currentTimeMillis()
      // The seconds-precision pattern is tried first; the milliseconds pattern is the fallback.
      var date = parseIsoDate(dateStr)
      if (date == null) {
        date = parseIsoMillisDate(dateStr) }
      if (date != null) {
        val diff = nowMillis - date!!.getTime()
        if (diff < DateUtils.HOUR_IN_MILLIS) {
          val minutes = diff / DateUtils.MINUTE_IN_MILLIS
          // In simple mode zero minutes still prints through the minutes_simple template; only the
          // plural mode switches to the just_now text.
          return if (useSimpleFormat) {
            String.format(resources.getString(R.string.minutes_simple),
              minutes.toInt(), resources.getString(R.string.ago))
          } else if (minutes == 0L) {
            resources.getString(R.string.just_now)
          } else {
            resources.getQuantityString(R.plurals.minutes, minutes.toInt(), minutes)
          }
        } else if (diff >= DateUtils.DAY_IN_MILLIS && (maxFormatThresholdMillis == null || maxFormatThresholdMillis != DateUtils.HOUR_IN_MILLIS)) {
          // With threshold DAY_IN_MILLIS the same 10 days skips the absolute date and is reported
          // as 10 days.
          if (diff >= DateUtils.WEEK_IN_MILLIS && (maxFormatThresholdMillis == null || maxFormatThresholdMillis != DateUtils.DAY_IN_MILLIS)) {
            return if (useSimpleFormat) {
                            slashMonthFirstFormat.get()!!.format(date)
                        } else {
              DateUtils.formatDateTime(WeldaTraApplication.getInstance(), date.time, DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR)
            }
          }
          // Integer division floors, so 47 hours gives 1 day.
          val days = diff / DateUtils.DAY_IN_MILLIS
          return if (useSimpleFormat) {
                        String.format(resources.getString(R.string.days_simple),
              days.toInt(), resources.getString(R.string.ago))
                    } else {
            resources.getQuantityString(R.plurals.days, days.toInt(), days)
          }
        } else {
          // Reached for diffs from one hour up to a day, or for any age when capped at hours; e.g.
          // 90 minutes floors to 1 hour.
          val hours = diff / DateUtils.HOUR_IN_MILLIS
          return if (useSimpleFormat) {
                        String.format(resources.getString(R.string.hours_simple),
              hours.toInt(), resources.getString(R.string.ago))
                    } else {
            resources.getQuantityString(R.plurals.hours, hours.toInt(), hours)
          }
        }
      }
    }
    return ""
  }

  /**
   * Returns null for null input or text that does not match the seconds pattern; parsing leaves
   * this thread's shared formatter set to UTC.
   */
  @JvmStatic
  fun parseIsoDate(dateText: String?): Date? {
    return try {
      val format = isoFormat.get()
      format!!.timeZone = TimeZone.getTimeZone("UTC")
      // The elvis return exits with null before parse is called when dateText is null.
      format.parse(dateText ?: return null)
    } catch (e: ParseException) {
      null
    }
  }

  /**
   * Works like parseIsoDate but for timestamps that carry a three-digit milliseconds field.
   */
  @JvmStatic
  fun parseIsoMillisDate(dateText: String?): Date? {
    return try {
      val format = isoMillisFormat.get()
      format!!.timeZone = TimeZone.getTimeZone("UTC")
      format.parse(dateText)
    } catch (e: ParseException) {
      null
    }
  }

  /**
   * Parse the input using the [DateUtil.dateFormat].
   * @param dateString Date in String format,
   * @return a [Date] object based on the parsed date string.
   */
  fun parseDate(dateString: String?): Date? {
    // Uses the device's default zone, so the result is local midnight of the parsed day; a parse
    // failure is logged and null is returned.
    try {
      return dateFormat.get()!!.parse(dateString)
    } catch (e: ParseException) {
      Timber.d(e)
    }
    return null
  }

  /**
   * Parse the input using the [DateUtil.slashDayFirstFormat].
   *
   * Note that the date formats [DateUtil.slashDayFirstFormat] and [DateUtil.slashMonthFirstFormat]
   * order day and month differently.
   *
   * @param dateString Date in String format,
   * @return a [Date] object based on the parsed date string.
   */
  fun parseSlashDate(dateString: String?): Date? {
    // Any Throwable from parsing is swallowed without logging, and input is read day first, so
    // 05/04 means day 5 of month 4.
    try {

      return slashDayFirstFormat.get()!!.parse(dateString)
    } catch (e: Throwable) {
    }
    return null
  }

  /**
   * Returns a date string formatted to the appropriate [type][String].
   *
   * @param dateStr The date.
   * @param format  The string format for the desired date.
   * @return The date string.
   */
  fun formatDateString(dateStr: String?, format: String?): String {
    // Only seconds-precision ISO input is accepted; a milliseconds timestamp parses to null and
    // yields an empty string.
    return formatDate(parseIsoDate(dateStr), format)
  }
}
