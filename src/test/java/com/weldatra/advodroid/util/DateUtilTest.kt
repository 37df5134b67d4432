/*
 * Checks DateUtil's relative times, time-left text and ISO formatting against dates built relative
 * to the current time. isoAgo writes the time a given number of milliseconds ago as a UTC ISO
 * string, and the tests pick ages that fall well inside each unit. The last test changes the
 * default time zone and restores it afterwards.
 */
package com.weldatra.advodroid.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The relative times and time-left texts that cards show for the server's ISO dates. */
@RunWith(RobolectricTestRunner::class)
class DateUtilTest {

    /**
     * Locale.US keeps the digits ASCII, and the literal Z matches the UTC zone set here; a
     * negative argument gives a time in the future.
     */
    private fun isoAgo(millis: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() - millis))

    @Test
    fun relativeTimeChoosesMinutesHoursDaysOrTheDate() {
        val minute = 60_000L
        assertEquals("Just now", DateUtil.formatRelativeTime(isoAgo(10_000), null, false))
        // The extra five seconds keep the age past five whole minutes, even after the ISO text
        // drops milliseconds.
        assertEquals("5 minutes ago", DateUtil.formatRelativeTime(isoAgo(5 * minute + 5_000), null, false))
        assertEquals("3 hours ago", DateUtil.formatRelativeTime(isoAgo(3 * 60 * minute + 5_000), null, false))
        assertEquals("2 days ago", DateUtil.formatRelativeTime(isoAgo(2 * 1440 * minute + 5_000), null, false))
        val tenDays = 10 * 1440 * minute
        // At ten days the date itself is expected, in MM/dd/yyyy for the default locale, with the
        // third argument set to true.
        assertEquals(SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() - tenDays)),
            DateUtil.formatRelativeTime(isoAgo(tenDays), null, true))
        // Text that does not parse as a date gives an empty string.
        assertEquals("", DateUtil.formatRelativeTime("not a date", null, false))
    }

    @Test
    fun timeLeftCountsDaysHoursAndMinutesAndIsEmptyOncePast() {
        // This works out to -90,090,000 ms: (25 × 60 + 1) = 1501 minutes is 90,060,000 ms, plus 30
        // s. That puts the date 1 day, 1 hour, 1 minute and 30 seconds ahead, and the 30 s margin
        // keeps the minutes at 1 while the test runs.
        val left = -(((24 + 1) * 60 + 1) * 60_000L + 30_000)
        assertEquals("1d 1h 1m left", DateUtil.formatTimeRemaining(isoAgo(left)))
        // A date one minute in the past has no time left, so the text is empty.
        assertEquals("", DateUtil.formatTimeRemaining(isoAgo(60_000)))
    }

    @Test
    fun isoDatesAreWrittenInUtcOnADeviceOutsideUtc() {
        val zone = TimeZone.getDefault()
        // At GMT+02:00, Date(0) is 02:00 local time, so 00:00 in the result shows that formatDate
        // writes UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
        try {
            assertEquals("1970-01-01T00:00:00Z", DateUtil.formatDate(Date(0), "yyyy-MM-dd'T'HH:mm:ss'Z'"))
        } finally {
            // Restoring the zone in finally keeps later tests in the same JVM on the original
            // default.
            TimeZone.setDefault(zone)
        }
    }
}
