/*
 * Renders single rows from five list adapters under Robolectric and checks the text, colours,
 * visibility and alpha each row gets from its bean. Each test builds beans through small helpers
 * and asks the adapter for a view with a null convertView to get a fresh row. Some steps pass an
 * earlier row back as convertView, to check that state set for one item does not carry over to the
 * next. The shared FrameLayout is the parent of every getView call, and its context feeds the
 * adapters that take one.
 */
package com.seldefen.android.model.adapter;

import static com.seldefen.android.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.model.bean.CouponBean;
import com.seldefen.android.model.bean.JYJLBean;
import com.seldefen.android.model.bean.MyAssetsDetailBean;
import com.seldefen.android.model.bean.ProductListBean;
import com.seldefen.android.model.bean.TypeBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * One parent for every row, built on the Robolectric application so that layouts can be
     * inflated with its resources.
     */
    private final ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * Reads the resolved text colour of the view with this id; the cast throws ClassCastException
     * if that view is not a TextView.
     */
    private static int color(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Builds a visible product with a fixed name, a fixed amount and a collection percentage of
     * 45, so each row varies only in type, status code and its three rates; that 45 is what an
     * open row shows as its status text.
     */
    private static ProductListBean.BodyBean.PagingDataBean.DataListBean product(int type, String status, double rate,
            double defaultRate, double rewardRate) {
        ProductListBean.BodyBean.PagingDataBean.DataListBean p = new ProductListBean.BodyBean.PagingDataBean.DataListBean();
        p.setPrdName("P");
        p.setPrdAmount("10000");
        p.setPrdType(type);
        p.setStatus(status);
        p.setVisible(1);
        p.setRate(rate);
        p.setDefaultRate(defaultRate);
        p.setRewardRate(rewardRate);
        p.setColPercent(45);
        return p;
    }

    @Test
    public void productRowsShowStatusLabelsAndRewardRateOnlyWhenSet() {
        // Same shape as the type-1 rows, but with visible set to 0 for the last row's check.
        ProductListBean.BodyBean.PagingDataBean.DataListBean offline = product(1, "11", 0.08, 0, 0);
        offline.setVisible(0);
        // Rows 0 to 5 cover status codes 11, 12, 14, 20 and 30, then the off-shelf product, in
        // that order.
        ProductListAdapter adapter = new ProductListAdapter(Arrays.asList(
                product(7, "11", 0.1, 0.08, 0.02),
                product(8, "12", 0.09, 0.07, 0),
                product(1, "14", 0.09, 0.07, 0.02),
                product(1, "20", 0.09, 0, 0),
                product(1, "30", 0.09, 0, 0),
                offline));

        // Type 7 with reward rate 0.02: the first slot shows the default rate 0.08 as 8.00% rather
        // than the total 0.1, and the reward fills the third slot; status 11 shows the 45
        // percentage instead of a label.
        View open = adapter.getView(0, null, parent);
        assertEquals("45%", text(open, R.id.product_status));
        assertEquals("8.00%", text(open, R.id.product_rate_first));
        assertEquals("2.00%", text(open, R.id.product_rate_third));
        assertEquals(View.VISIBLE, open.findViewById(R.id.product_rate_third).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.product_blank).getVisibility());
        assertEquals(1.0f, open.getAlpha(), 0);

        // Type 8 with reward rate 0: the plain rate 0.09 shows as 9.00%, and the third slot is
        // INVISIBLE, so it still keeps its space.
        View warmUp = adapter.getView(1, null, parent);
        assertEquals("预热中", text(warmUp, R.id.product_status));
        assertEquals("9.00%", text(warmUp, R.id.product_rate_first));
        assertEquals(View.INVISIBLE, warmUp.findViewById(R.id.product_rate_third).getVisibility());
        assertEquals(1.0f, warmUp.getAlpha(), 0);

        // Only types 7 and 8 show a reward rate; the others show the plain rate, dimmed after "12".
        View full = adapter.getView(2, null, parent);
        assertEquals("已满额", text(full, R.id.product_status));
        assertEquals("9.00%", text(full, R.id.product_rate_first));
        assertEquals(View.INVISIBLE, full.findViewById(R.id.product_rate_third).getVisibility());
        // Status 14 gives alpha 0.4, while the rows with status 11 and 12 above stay at 1.0.
        assertEquals(0.4f, full.getAlpha(), 0);
        // Statuses 20 and 30 each map to their own label; only the label is checked for them.
        assertEquals("回款中", text(adapter.getView(3, null, parent), R.id.product_status));
        assertEquals("已回款", text(adapter.getView(4, null, parent), R.id.product_status));
        // An off-shelf product in a row recycled from a dimmed one is shown at full opacity.
        View offShelf = adapter.getView(5, full, parent);
        assertEquals("已下架", text(offShelf, R.id.product_status));
        assertEquals(1.0f, offShelf.getAlpha(), 0);
    }

    /**
     * A null amount stays null rather than becoming zero, which the withdraw case below relies on;
     * the day and time are fixed because no test reads them.
     */
    private static JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean trade(String amount, String status) {
        JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean t = new JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean();
        t.setTrdAmount(amount == null ? null : new BigDecimal(amount));
        t.setTrdStatus(status);
        t.setRecordDay("05");
        t.setPreTime("10:20");
        return t;
    }

    /**
     * Puts a month header of type 0 at index 0 and the given item at index 1, then renders index
     * 1, with a fresh adapter for each trade type code.
     */
    private static View record(String type, TypeBean item, ViewGroup parent) {
        ArrayList<TypeBean> items = new ArrayList<>();
        items.add(new TypeBean(0, "201703"));
        items.add(item);
        return new RecordAdapter(items, parent.getContext(), type).getView(1, null, parent);
    }

    @Test
    public void recordRowsShowMonthHeadersAndSignByType() {
        ArrayList<TypeBean> items = new ArrayList<>();
        items.add(new TypeBean(0, "201703"));
        RecordAdapter adapter = new RecordAdapter(items, parent.getContext(), "CO");
        // A type-0 item renders as a header, its six-digit year-month string split with 年 and 月.
        assertEquals("2017年03月", text(adapter.getView(0, null, parent), R.id.tv));

        // Type CO: the amount 1234.5 gets a plus sign, grouping and two decimals as +1,234.50 in
        // red, and trade status 9 reads as a failed trade.
        View recharge = record("CO", new TypeBean(1, trade("1234.5", "9")), parent);
        assertEquals("+1,234.50", text(recharge, R.id.tv_money));
        assertEquals(Color.RED, color(recharge, R.id.tv_money));
        assertEquals("充值", text(recharge, R.id.tv_type));
        assertEquals("交易失败", text(recharge, R.id.tv_zt));

        // Type WD with a null amount: it shows as -0.00 in blue, and status 8 reads as success.
        View withdraw = record("WD", new TypeBean(1, trade(null, "8")), parent);
        assertEquals("-0.00", text(withdraw, R.id.tv_money));
        assertEquals(Color.BLUE, color(withdraw, R.id.tv_money));
        assertEquals("交易成功", text(withdraw, R.id.tv_zt));

        // Status 0 under RF maps to pending, while status 7 under IV puts the refund label in the
        // status column.
        assertEquals("交易待处理", text(record("RF", new TypeBean(1, trade("1", "0")), parent), R.id.tv_zt));
        assertEquals("退款", text(record("IV", new TypeBean(1, trade("1", "7")), parent), R.id.tv_zt));
    }

    /**
     * End time, product name, a props amount of 1000 and info 0.01 are fixed; only the begin time
     * and the status vary.
     */
    private static CouponBean.BodyBean.CpnInfoBean.DataListBean coupon(String beginTime, String status) {
        CouponBean.BodyBean.CpnInfoBean.DataListBean c = new CouponBean.BodyBean.CpnInfoBean.DataListBean();
        c.setBeginTime(beginTime);
        c.setEndTime("2017.12.31");
        c.setCpnProName("P");
        c.setCpnProps("1000");
        c.setCpnInfo("0.01");
        c.setStatus(status);
        return c;
    }

    @Test
    public void couponRowsWithStatusOneAreGreyedAndNotSelectable() {
        // Index 0 has status 0, index 1 has status 1, and index 2 has status 1 with the begin time
        // that the adapter renders as the special coupon.
        List<CouponBean.BodyBean.CpnInfoBean.DataListBean> coupons = Arrays.asList(
                coupon("2017.03.01", "0"), coupon("2017.03.01", "1"), coupon("2017.02.14", "1"));
        CouponAdapter adapter = new CouponAdapter(coupons);
        // isEnabled follows status alone, so status 1 disables the row whichever look it has.
        assertTrue(adapter.isEnabled(0));
        assertFalse(adapter.isEnabled(1));
        assertFalse(adapter.isEnabled(2));

        View usable = adapter.getView(0, null, parent);
        assertEquals("加息券", text(usable, R.id.text1));
        assertEquals(Color.parseColor("#307bf2"), color(usable, R.id.text1));
        assertEquals("2017.03.01-2017.12.31", text(usable, R.id.choose_coupon_time));
        // The props value 1000 is grouped as 1,000元, and the time column joins begin and end with
        // a hyphen.
        assertEquals("1,000元", text(usable, R.id.choose_coupon_money));

        // A recycled row takes the greyed look of its new coupon.
        View used = adapter.getView(1, usable, parent);
        assertEquals(Color.parseColor("#cccccc"), color(used, R.id.text1));
        assertEquals(Color.parseColor("#cccccc"), color(used, R.id.choose_coupon_money));

        // Instead of the grey text used for index 1, index 2 gets the special title in white over
        // a visible background and the whole row at half opacity.
        View special = adapter.getView(2, null, parent);
        assertEquals("情人节加息券", text(special, R.id.text1));
        assertEquals(Color.WHITE, color(special, R.id.text1));
        assertEquals(View.VISIBLE, special.findViewById(R.id.background).getVisibility());
        assertEquals(0.5f, special.getAlpha(), 0);
    }

    @Test
    public void usedCouponRowRecycledFromSpecialCouponGetsTheOrdinaryLook() {
        // Two coupons held in parallel lists: index 0 has the begin time treated as special and
        // index 1 does not; the trailing 1 given to the constructor is one value for the whole
        // list.
        ArrayList<String> begins = new ArrayList<>(Arrays.asList("2017.02.14", "2017.03.01"));
        ArrayList<String> ends = new ArrayList<>(Arrays.asList("2017.02.28", "2017.03.31"));
        ArrayList<String> names = new ArrayList<>(Arrays.asList("P", "P"));
        CouponListAdapter adapter = new CouponListAdapter(parent.getContext(), begins, ends, names,
                new ArrayList<>(Arrays.asList("1000", "1000")), new ArrayList<>(Arrays.asList("0.01", "0.01")), 1);
        View special = adapter.getView(0, null, parent);
        assertEquals("情人节加息券", text(special, R.id.text1));
        // The special row hides the left image, which the next call must undo.
        assertEquals(View.INVISIBLE, special.findViewById(R.id.iv_left).getVisibility());

        // The special row is passed back as convertView, so the ordinary coupon must restore the
        // title, the grey colour, both side images and full alpha on rl.
        View ordinary = adapter.getView(1, special, parent);
        assertEquals("加息券", text(ordinary, R.id.text1));
        assertEquals(Color.parseColor("#cccccc"), color(ordinary, R.id.text1));
        assertEquals(View.VISIBLE, ordinary.findViewById(R.id.iv_left).getVisibility());
        assertEquals(View.VISIBLE, ordinary.findViewById(R.id.iv_right).getVisibility());
        assertEquals(1.0f, ordinary.findViewById(R.id.rl).getAlpha(), 0);
    }

    @Test
    public void repaymentRowsShowPlaceholdersForMissingAmounts() {
        // pending leaves the real amounts, the remaining capital and the BigDecimal pInterests
        // unset, so each of those columns falls back to the placeholder.
        MyAssetsDetailBean.BodyBean.PrdInfoBean.RepListBean.DataListBean pending = new MyAssetsDetailBean.BodyBean.PrdInfoBean.RepListBean.DataListBean();
        pending.setRepDate("2017-03-05");
        pending.setStrCapital("1234.5");
        pending.setStrInterests("12");
        pending.setStrpInterests("0");
        pending.setStatus("0");
        // paid fills every column, with the penalty interest set both as the string and as the
        // BigDecimal 3.5.
        MyAssetsDetailBean.BodyBean.PrdInfoBean.RepListBean.DataListBean paid = new MyAssetsDetailBean.BodyBean.PrdInfoBean.RepListBean.DataListBean();
        paid.setRepDate("2017-04-05");
        paid.setStrCapital("1234.5");
        paid.setStrInterests("12");
        paid.setStrRealCapital("1234.5");
        paid.setStrRealInterests("12");
        paid.setStrpInterests("3.5");
        paid.setPInterests(new BigDecimal("3.5"));
        paid.setStrRemainingCapital("0");
        paid.setStatus("1");
        RepaymentAdapter adapter = new RepaymentAdapter(Arrays.asList(pending, paid));

        View first = adapter.getView(0, null, parent);
        // The dashed repayment date is rewritten in 年月日 form, and capital 1234.5 is grouped as
        // 1,234.50元.
        assertEquals("2017年03月05日", text(first, R.id.assetsdetail_date));
        assertEquals("1,234.50元", text(first, R.id.assetsdetail_capital));
        assertEquals("一一", text(first, R.id.assetsdetail_realCapital));
        assertEquals("一一", text(first, R.id.assetsdetail_realInterests));
        assertEquals("一一", text(first, R.id.assetsdetail_pInterests));
        assertEquals("一一", text(first, R.id.assetsdetail_remainingCapital));
        assertEquals("未收", text(first, R.id.assetsdetail_status));

        // Reuses the first row, so its placeholders and status text must be overwritten; a
        // remaining capital of 0 shows as 0.00元, not as the placeholder.
        View second = adapter.getView(1, first, parent);
        assertEquals("1,234.50元", text(second, R.id.assetsdetail_realCapital));
        assertEquals("3.50元", text(second, R.id.assetsdetail_pInterests));
        assertEquals("0.00元", text(second, R.id.assetsdetail_remainingCapital));
        assertEquals("已收", text(second, R.id.assetsdetail_status));
        assertEquals(View.VISIBLE, second.findViewById(R.id.top_line).getVisibility());
    }
}
