/*
 * Checks the number, date and span helpers of StringUtils and SpanUtils against fixed inputs,
 * including text that is no number, null and rounding edges; Robolectric supplies the Context that
 * the span builders need.
 */
package com.seldefen.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void formatDecimalRoundsHalfUpAndKeepsWhatIsNoNumber() {
        assertEquals("1234.50", StringUtils.formatDecimal("1234.5", 2));
        // 0.29 * 100.0 in double is 28.999999999999996, so these two lines show the decimal string
        // is rounded to 29, not cut down to 28.
        assertEquals("29", StringUtils.formatDecimal(String.valueOf(0.29 * 100.0), 0));
        assertEquals("29.00", StringUtils.formatDecimal(String.valueOf(0.29 * 100.0), 2));
        // Scientific notation such as 1.0E7 is accepted and written out in full.
        assertEquals("10000000.00", StringUtils.formatDecimal("1.0E7", 2));
        // 0.125 becomes 0.13, so a tie rounds up instead of to the even digit.
        assertEquals("0.13", StringUtils.formatDecimal("0.125", 2));
        // A string that is no number comes back unchanged, while null gives an empty string.
        assertEquals("null", StringUtils.formatDecimal("null", 2));
        assertEquals("", StringUtils.formatDecimal(null, 2));
    }

    @Test
    public void formatWithCommasGroupsTheIntegerPartOnly() {
        assertEquals("1,234,567.50", StringUtils.formatWithCommas("1234567.50"));
        assertEquals("100", StringUtils.formatWithCommas("100"));
        // The minus sign stays in front and only the digits before the point are grouped; 0.12345
        // keeps all of its decimals.
        assertEquals("-1,234.5", StringUtils.formatWithCommas("-1234.5"));
        assertEquals("0.12345", StringUtils.formatWithCommas("0.12345"));
    }

    @Test
    public void comparisonsAreNumericAndFalseForNoNumber() {
        assertTrue(StringUtils.isGreater("100", "99.5"));
        // 50 against 50.00 is not greater, so the comparison is by value and not by text or scale.
        assertFalse(StringUtils.isGreater("50", "50.00"));
        assertTrue(StringUtils.isGreater("0", "-1234"));
        // Text that is no number, and null, make isGreater return false instead of throwing.
        assertFalse(StringUtils.isGreater("abc", "1"));
        assertFalse(StringUtils.isGreater(null, "1"));
        assertTrue(StringUtils.isNumericEqual("0", "0.0"));
        assertFalse(StringUtils.isNumericEqual("0", "0.005"));
    }

    @Test
    public void dateTimeAndRemainingTime() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(format.parse("2017-03-05 10:20:30").getTime(), StringUtils.parseDateTime("2017-03-05 10:20:30"));
        // The end lies 26 h 3 min 9 s ahead, which is 1 day 2 h 3 min 9 s. The pattern drops the
        // milliseconds, and time passes before the call, so 8 or 9 seconds may remain.
        String end = format.format(new Date(System.currentTimeMillis() + ((26 * 60 + 3) * 60 + 9) * 1000L));
        assertTrue(StringUtils.formatRemainingTime(end).matches("1天2时3分[89]秒"));
        // An end already past gives all zeros, never negative parts.
        assertEquals("0天0时0分0秒", StringUtils.formatRemainingTime("2000-01-01 00:00:00"));
    }

    @Test
    public void spanTextsShowPercentagesAndUnits() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        assertEquals("8.50%", SpanUtils.buildRate(c, 0.085).toString());
        // A second rate of "0" drops the "+" part entirely.
        assertEquals("8.50%", SpanUtils.buildRateStringRange(c, "0.085", "0").toString());
        assertEquals("8.50%+1.00%", SpanUtils.buildRateStringRange(c, "0.085", "0.01").toString());
        assertEquals("8.00%+0.50%", SpanUtils.buildPercentRange(c, 0.08, 0.005).toString());
        // new BigDecimal(0.085) holds the double's binary value, not exactly 0.085, and it still
        // shows as 8.50%.
        assertEquals("8.50%+1.00%", SpanUtils.buildPercentPair(c, new BigDecimal(0.085), "0.01").toString());
        assertEquals("1,234.00元+5.50元", SpanUtils.buildYuanPair(c, new BigDecimal("1234"), "5.5").toString());
        assertEquals("1,234.56元", SpanUtils.buildSplitText(c, "1,234.56").toString());
        assertEquals("3期", SpanUtils.buildPeriodText(c, "3").toString());
        assertEquals("不使用加息券", SpanUtils.buildOptionalInterest(c, "").toString());
        assertEquals("+1.00%", SpanUtils.buildOptionalInterest(c, "0.01").toString());
        // A zero interest shows as 一一 rather than 0.00%.
        assertEquals("一一", SpanUtils.buildInterestText(c, "0").toString());
        assertEquals("45%", SpanUtils.buildIntPercent(c, 45).toString());

        Spanned suffix = (Spanned) SpanUtils.buildSuffixText(c, "365天");
        RelativeSizeSpan[] small = suffix.getSpans(0, suffix.length(), RelativeSizeSpan.class);
        assertEquals(1, small.length);
        // In "365天" the single size span starts at index 3, so it covers only the unit after the
        // three digits.
        assertEquals(3, suffix.getSpanStart(small[0]));

        Spanned grey = (Spanned) SpanUtils.buildInterestByType(c, "0.01", 1);
        Spanned blue = (Spanned) SpanUtils.buildInterestByType(c, "0.01", 0);
        int greyColor = grey.getSpans(0, grey.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        int blueColor = blue.getSpans(0, blue.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        assertEquals("1.00%", grey.toString());
        // Types 1 and 0 give the same text in different colours.
        assertTrue(greyColor != blueColor);
    }
}
