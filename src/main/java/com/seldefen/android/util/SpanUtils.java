/*
 * Builds styled texts for rates, money and units. Each number is formatted through percent and
 * StringUtils and joined with its unit texts. small() then shrinks each unit to SMALL, 0.6 of the
 * normal size. Most builders only combine percent, isZero and small. buildInterestByType also
 * colours the whole text. Some builders return a plain String when the coupon value is zero.
 */
package com.seldefen.android.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;

/**
 * Styled texts of rates, amounts and units: the number large, its unit small. Rates arrive as
 * fractions (0.085 is shown as 8.50%).
 */
public class SpanUtils {
    private static final float SMALL = 0.6f;
    private static final int BLUE = Color.parseColor("#307bf2");
    private static final int GREY = Color.parseColor("#cccccc");
    private static final int WHITE = Color.WHITE;

    /** The rate as a percentage with two decimals, without the sign. */
    private static String percent(String fraction) {
        // Example: "0.085" moves two places to 8.5 and is formatted as "8.50". The BigDecimal is
        // built here, so a null, empty or non-numeric text throws before formatDecimal could
        // return it unchanged. A double text in exponent form such as 1.0E-4 is accepted and gives
        // 0.01.
        return StringUtils.formatDecimal(new BigDecimal(fraction).movePointRight(2).toPlainString(), 2);
    }

    private static boolean isZero(String value) {
        // Null, empty and any numeric zero such as "0.00" count as zero; a non-numeric text does
        // not.
        return TextUtils.isEmpty(value) || StringUtils.isNumericEqual("0", value);
    }

    /** The text with every unit part (from each start to the next number) in small type. */
    private static SpannableString small(String text, String... units) {
        SpannableString span = new SpannableString(text);
        // Each unit is searched from the end of the previous match, so units must be given in text
        // order, with "%+" before the final "%". In "8.50%+1.00%" they mark 4 to 6, then 10 to 11.
        // A unit that is not found is skipped and leaves from unchanged.
        int from = 0;
        for (String unit : units) {
            int at = text.indexOf(unit, from);
            if (at >= 0) {
                span.setSpan(new RelativeSizeSpan(SMALL), at, at + unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = at + unit.length();
            }
        }
        return span;
    }

    public static CharSequence buildRate(Context context, double rate) {
        return small(percent(String.valueOf(rate)) + "%", "%");
    }

    public static CharSequence buildIntPercent(Context context, int percent) {
        return small(percent + "%", "%");
    }

    public static CharSequence buildStatusText(Context context, String status) {
        SpannableString span = new SpannableString(status);
        span.setSpan(new RelativeSizeSpan(SMALL), 0, status.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence buildRateStringRange(Context context, String rate, String cpnInfo) {
        if (isZero(cpnInfo)) {
            return small(percent(rate) + "%", "%");
        }
        return small(percent(rate) + "%+" + percent(cpnInfo) + "%", "%+", "%");
    }

    public static CharSequence buildInterestByType(Context context, String cpnInfo, int type) {
        SpannableString span = small(percent(cpnInfo) + "%", "%");
        // Type 0 gives blue, 1 grey and any other value white; the colour covers both number and
        // unit.
        int color = type == 0 ? BLUE : type == 1 ? GREY : WHITE;
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence buildProductRate(Context context, double rate) {
        return buildRate(context, rate);
    }

    public static CharSequence buildPercentRange(Context context, double defaultRate, double rewardRate) {
        return small(percent(String.valueOf(defaultRate)) + "%+" + percent(String.valueOf(rewardRate)) + "%", "%+", "%");
    }

    public static CharSequence buildOptionalInterest(Context context, String cpnInfo) {
        if (isZero(cpnInfo)) {
            // A zero coupon value gives a plain String with no spans.
            return "不使用加息券";
        }
        return small("+" + percent(cpnInfo) + "%", "%");
    }

    public static CharSequence buildYuanPair(Context context, BigDecimal income, String pincAmount) {
        // Example: income 12345.6 and "3" give "12,345.60元+3.00元", with "元+" and the last "元" in
        // small type.
        return small(StringUtils.formatWithCommas(StringUtils.formatDecimal(income.toPlainString(), 2)) + "元+"
                + StringUtils.formatWithCommas(StringUtils.formatDecimal(pincAmount, 2)) + "元", "元+", "元");
    }

    public static CharSequence buildPercentPair(Context context, BigDecimal rate, String cpnInfo) {
        return buildRateStringRange(context, rate.toPlainString(), cpnInfo);
    }

    public static CharSequence buildInterestText(Context context, String cpnInfo) {
        // A zero coupon value gives a fixed plain String instead of a styled percentage.
        return isZero(cpnInfo) ? "一一" : small(percent(cpnInfo) + "%加息券", "%加息券");
    }

    public static CharSequence buildSuffixText(Context context, String text) {
        SpannableString span = new SpannableString(text);
        // Only the last character is shrunk; an empty text comes back without a span.
        if (text.length() > 0) {
            span.setSpan(new RelativeSizeSpan(SMALL), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static CharSequence buildSplitText(Context context, String amount) {
        return small(amount + "元", "元");
    }

    public static CharSequence buildPeriodText(Context context, String prdStage) {
        return small(prdStage + "期", "期");
    }
}
