/*
 * Checks date formatting and date arithmetic helpers from the app and its base libraries directly,
 * with no screen involved. sec turns local wall-clock fields into epoch seconds in the system
 * zone, so the expected values hold in whatever zone the test runs. The last test checks the
 * card-auth lockout window against the current time.
 */
package com.quabelix.app;

import com.quabelix.app.news.NewsDateFormatter;
import com.quabelix.app.util.DateFormatUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import jp.co.dratara.basefw.util.KtDatetimeUtil;
import jp.co.dratara.basefw.util.KtSharedPrefsUtils;
import jp.co.dratara.util.DateTime;

import static org.junit.Assert.*;

/** Date rules behind the news, notice, opinion and campaign screens and the card-auth lockout. */
public class DateRulesTest extends NewsAreaTestBase {

    private static long sec(int y, int mo, int d, int h, int mi) {
        return LocalDateTime.of(y, mo, d, h, mi).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    public void shownDatesDropPaddingAndKeepUnparsableText() {
        // Leading zeros are dropped and the time part is left out, while text that does not parse
        // is returned as given; reFormatDate turns "--" into an empty string, and formatDateMd
        // turns an empty string into "--/--".
        assertEquals("2024年3月5日", NewsDateFormatter.FormatNewsDate("2024/03/05 09:00:00"));
        assertEquals("近日公開", NewsDateFormatter.FormatNewsDate("近日公開"));
        assertEquals("2024/3/5", DateFormatUtil.reFormatDate("2024/03/05"));
        assertEquals("", DateFormatUtil.reFormatDate("--"));
        assertEquals("3/5", DateTime.formatDateMd("03/05"));
        assertEquals("10/20", DateTime.formatDateMd("10/20"));
        assertEquals("--/--", DateTime.formatDateMd(""));
        long t = sec(2024, 1, 5, 9, 5);
        assertEquals("2024/1/5 9:05", KtDatetimeUtil.getYYYYMdHmmStringFromUnixtime(t));
        assertEquals("1/5 金", KtDatetimeUtil.getMMDDAndDayOfWeek(t));
        assertEquals("2024年1月5日", KtDatetimeUtil.getYYYYMMDDJPNStringFromUnixTime(t));
        // With PATTERN the result is a long made of the digits from year to minute, so 9:05 ends
        // in 0905.
        assertEquals(202401050905L, DateTime.formatUnixTimeToDate(t, DateTime.PATTERN));
    }

    @Test
    public void dayArithmeticUsesLocalMidnightAndServerOffset() {
        long midnight = sec(2024, 1, 5, 0, 0);
        // Any time of day is cut down to local midnight of the same day.
        assertEquals(midnight, KtDatetimeUtil.getYYYYMMDDUnixTime(sec(2024, 1, 5, 13, 45)));
        assertEquals(midnight, KtDatetimeUtil.getUnixTimeFromYYYYMMDD("20240105"));
        // Two midnights two days apart give a difference of 2.
        assertEquals(2, KtDatetimeUtil.diffDate(sec(2024, 1, 7, 0, 0), midnight));
        // Both helpers give the first date minus the second in whole days: 36 hours counts as 1,
        // and with the arguments swapped it counts as -1.
        assertEquals(1, DateFormatUtil.differenceDays(new Date(36 * 3600_000L), new Date(0)));
        assertEquals(-1, DateTime.differenceDays(new Date(0), new Date(36 * 3600_000L)));

        KtSharedPrefsUtils.setSERVER_DATE_DIFF(RuntimeEnvironment.getApplication(), 3600);
        // With a stored difference of 3600, server time is local time minus 3600 seconds; one
        // second of slack covers a clock tick between the two reads.
        assertTrue(Math.abs(KtDatetimeUtil.getUnixTime() - 3600 - KtDatetimeUtil.getServerUnixtime()) <= 1);
    }

    @Test
    public void lockoutLastsThirtyMinutes() {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        LocalDateTime now = LocalDateTime.now();
        // A lock time of now is inside the window, 29 minutes ago still is, and 31 minutes ago is
        // past it; in the two-argument form the window is 5 minutes, so 6 minutes ago is past it.
        assertTrue(DateFormatUtil.checkLockTime(DateFormatUtil.getCalendarString()));
        assertTrue(DateFormatUtil.checkLockTime(f.format(now.minusMinutes(29))));
        assertFalse(DateFormatUtil.checkLockTime(f.format(now.minusMinutes(31))));
        assertFalse(DateFormatUtil.checkLockTime(f.format(now.minusMinutes(6)), 5));
    }
}
