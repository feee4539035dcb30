/*
 * Binds coupon rows from five parallel string lists, where one index across all of them describes
 * one coupon, and from one state value shared by every row. getView styles each row in a fixed
 * order. It applies the state colours and stamps first, then the time, product, amount and rate
 * texts, then a special look for coupons whose start time has one fixed prefix, which overrides
 * the earlier colours. Child views are looked up again on each call instead of being cached in a
 * holder.
 */
package com.seldefen.android.model.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.util.SpanUtils;
import com.seldefen.android.util.StringUtils;

import java.util.ArrayList;

public class CouponListAdapter extends BaseAdapter {
    /**
     * Row count comes from this list alone, so the other four lists must hold at least as many
     * entries or getView throws IndexOutOfBoundsException.
     */
    private ArrayList<String> startTimes;
    private ArrayList<String> endTimes;
    private ArrayList<String> productNames;
    private ArrayList<String> amounts;
    private ArrayList<String> rates;
    /**
     * One state value governs every row: 0, 1 and 2 get distinct styling in getView, and any value
     * above 0 also switches the rate text to span type 1.
     */
    int state;
    private Context context;

    public CouponListAdapter(Context pContext, ArrayList<String> pStartTimes, ArrayList<String> pEndTimes, ArrayList<String> pProductNames, ArrayList<String> pAmounts, ArrayList<String> pRates, int pState) {
        this.startTimes = pStartTimes;
        this.endTimes = pEndTimes;
        this.productNames = pProductNames;
        this.amounts = pAmounts;
        this.rates = pRates;
        this.context = pContext;
        this.state = pState;
    }

    @Override
    public int getCount() {
        return startTimes.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem hands back only the start time string, not the whole coupon.
        return startTimes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view keeps whatever colours, texts, images and visibilities the previous
            // row set, which is why the branches below write values back.
            convertView = View.inflate(context, R.layout.yhqitem, null);
        }
        TextView titleView = (TextView) convertView.findViewById(R.id.text1);
        TextView productLabelView = (TextView) convertView.findViewById(R.id.text2);
        TextView moneyLabelView = (TextView) convertView.findViewById(R.id.text3);
        TextView timeLabelView = (TextView) convertView.findViewById(R.id.text4);
        TextView timeView = (TextView) convertView.findViewById(R.id.choose_coupon_time);
        TextView productView = (TextView) convertView.findViewById(R.id.choose_coupon_product);
        TextView moneyView = (TextView) convertView.findViewById(R.id.choose_coupon_money);
        TextView rateView = (TextView) convertView.findViewById(R.id.choose_coupon_rate);
        ImageView usedImg = (ImageView) convertView.findViewById(R.id.ysy);
        ImageView expiredImg = (ImageView) convertView.findViewById(R.id.iv_ygq);
        // State 1 shows the used stamp and state 2 shows the expired stamp, both with grey text.
        // rateView keeps its own color. State 0 sets neither stamps nor colors here.
        if (state == 1) {
            usedImg.setVisibility(View.VISIBLE);
            titleView.setTextColor(Color.parseColor("#cccccc"));
            productLabelView.setTextColor(Color.parseColor("#cccccc"));
            moneyLabelView.setTextColor(Color.parseColor("#cccccc"));
            timeLabelView.setTextColor(Color.parseColor("#cccccc"));
            timeView.setTextColor(Color.parseColor("#cccccc"));
            productView.setTextColor(Color.parseColor("#cccccc"));
            moneyView.setTextColor(Color.parseColor("#cccccc"));
        } else if (state == 2) {
            expiredImg.setVisibility(View.VISIBLE);
            titleView.setTextColor(Color.parseColor("#cccccc"));
            productLabelView.setTextColor(Color.parseColor("#cccccc"));
            moneyLabelView.setTextColor(Color.parseColor("#cccccc"));
            timeLabelView.setTextColor(Color.parseColor("#cccccc"));
            timeView.setTextColor(Color.parseColor("#cccccc"));
            productView.setTextColor(Color.parseColor("#cccccc"));
            moneyView.setTextColor(Color.parseColor("#cccccc"));
        }
        // The time is shown as the start and end texts joined by a single hyphen.
        timeView.setText(startTimes.get(i) + "-" + endTimes.get(i));
        productView.setText(productNames.get(i));
        // The amount string is comma-grouped by StringUtils and followed by the 元 unit.
        moneyView.setText(StringUtils.formatWithCommas(amounts.get(i)) + "元");
        // Rate span type 1 is used for used or expired coupons and type 0 for active ones; the
        // special branch below replaces either with type 2.
        if (state > 0) {
            rateView.setText(SpanUtils.buildInterestByType(context, rates.get(i), 1));
        } else {
            rateView.setText(SpanUtils.buildInterestByType(context, rates.get(i), 0));
        }
        // Coupons whose start time begins with this fixed prefix get their own look: hidden side
        // images, white text, a fixed title and their own background. This branch runs after the
        // state styling, so its white text replaces the grey. Other rows get the layout's look.
        if (startTimes.get(i).startsWith("2017.02.14")) {
            ImageView ivLeft = (ImageView) convertView.findViewById(R.id.iv_left);
            ImageView ivRight = (ImageView) convertView.findViewById(R.id.iv_right);
            ivLeft.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.INVISIBLE);
            titleView.setText("情人节加息券");
            titleView.setTextColor(Color.parseColor("#ffffff"));
            productLabelView.setTextColor(Color.parseColor("#ffffff"));
            moneyLabelView.setTextColor(Color.parseColor("#ffffff"));
            timeLabelView.setTextColor(Color.parseColor("#ffffff"));
            timeView.setTextColor(Color.parseColor("#ffffff"));
            productView.setTextColor(Color.parseColor("#ffffff"));
            moneyView.setTextColor(Color.parseColor("#ffffff"));
            rateView.setText(SpanUtils.buildInterestByType(context, rates.get(i), 2));
            RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            rl.setBackgroundResource(R.mipmap.jxqqrjbj);
            // Used and expired special coupons are faded to half opacity on top of the white text,
            // since the grey set earlier was overwritten.
            if (state != 0) {
                rl.setAlpha(0.5f);
            }
            // The stamps were already made visible above; here only their images are swapped for
            // versions drawn for the special background.
            if (state == 1) {
                usedImg.setImageResource(R.mipmap.ysyx);
            } else if (state == 2) {
                expiredImg.setImageResource(R.mipmap.ysxx);
            }
        } else {
            // An ordinary row may reuse a special row's view, so the layout's look is put back.
            convertView.findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.iv_right).setVisibility(View.VISIBLE);
            titleView.setText("加息券");
            RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            // A plain white background replaces the special mipmap, and alpha returns to 1 because
            // a reused special row may have been faded to 0.5.
            rl.setBackgroundColor(Color.WHITE);
            rl.setAlpha(1f);
            // Only state 0 needs colours restored here; states 1 and 2 set grey before this
            // branch, which already overwrote any white left by a reused special row.
            if (state == 0) {
                titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                for (TextView text : new TextView[]{productLabelView, moneyLabelView, timeLabelView, timeView, productView, moneyView}) {
                    text.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        return convertView;
    }


    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself disabled, so the list gives no click or selection handling to
        // any coupon.
        return false;
    }
}
