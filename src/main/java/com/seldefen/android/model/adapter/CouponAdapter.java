/*
 * Shows interest-rate coupons as list rows and disables rows whose status is "1". getView recycles
 * rows through a CouponViewHolder kept in the view tag and fills the time range, product and
 * amount. It then picks one of three styles: a background-image style for coupons whose begin time
 * starts with a fixed prefix, a greyed style for status "1", or the normal style. Each style
 * passes a different type number (2, 1 or 0) to SpanUtils.buildInterestByType for the rate text.
 * Since rows are reused, every path sets background and circle visibility, row alpha and all seven
 * text colours, so no styling carries over from a previous coupon.
 */
package com.seldefen.android.model.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.model.bean.CouponBean;
import com.seldefen.android.util.SpanUtils;
import com.seldefen.android.util.StringUtils;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    /**
     * Read by position both here and in isEnabled, so each coupon's status decides both its
     * styling and whether its row can be clicked.
     */
    private List<CouponBean.BodyBean.CpnInfoBean.DataListBean> coupons;

    public CouponAdapter(List<CouponBean.BodyBean.CpnInfoBean.DataListBean> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder vh;
        if (convertView == null) {
            vh = new CouponViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.coupon_list_item, null);
            vh.backgroundView = (ImageView) convertView.findViewById(R.id.background);
            vh.leftCircleView = (ImageView) convertView.findViewById(R.id.circle_left);
            vh.rightCircleView = (ImageView) convertView.findViewById(R.id.circle_right);
            vh.timeView = (TextView) convertView.findViewById(R.id.choose_coupon_time);
            vh.productView = (TextView) convertView.findViewById(R.id.choose_coupon_product);
            vh.moneyView = (TextView) convertView.findViewById(R.id.choose_coupon_money);
            vh.rateView = (TextView) convertView.findViewById(R.id.choose_coupon_rate);
            vh.titleView = (TextView) convertView.findViewById(R.id.text1);
            vh.productLabelView = (TextView) convertView.findViewById(R.id.text2);
            vh.moneyLabelView = (TextView) convertView.findViewById(R.id.text3);
            vh.timeLabelView = (TextView) convertView.findViewById(R.id.text4);
            convertView.setTag(vh);
        } else {
            vh = (CouponViewHolder) convertView.getTag();
        }
        CouponBean.BodyBean.CpnInfoBean.DataListBean bean = coupons.get(position);
        String beginTime = bean.getBeginTime();
        String endtime = bean.getEndTime();
        vh.timeView.setText(beginTime + "-" + endtime);
        vh.productView.setText(bean.getCpnProName());
        // The amount comes from getCpnProps, formatted with commas and suffixed with 元; unlike the
        // other amounts in these adapters, it is not first rounded with formatDecimal.
        vh.moneyView.setText(StringUtils.formatWithCommas(bean.getCpnProps())+"元");
        // beginTime must be non-null, since startsWith is called on it directly. Matching coupons
        // show the background image, hide both side circles, use white text and get their own
        // fixed title.
        if (beginTime.startsWith("2017.02.14")) {
            vh.backgroundView.setVisibility(View.VISIBLE);

            vh.titleView.setText("情人节加息券");
            vh.leftCircleView.setVisibility(View.INVISIBLE);
            vh.rightCircleView.setVisibility(View.INVISIBLE);

            // In this style a status-"1" coupon is dimmed by making the whole row half
            // transparent, rather than by greying its text as the normal style does.
            if (TextUtils.equals("1", bean.getStatus())) {
                convertView.setAlpha(0.5f);
            } else {
                convertView.setAlpha(1);
            }
            vh.titleView.setTextColor(Color.parseColor("#ffffff"));
            vh.productLabelView.setTextColor(Color.parseColor("#ffffff"));
            vh.moneyLabelView.setTextColor(Color.parseColor("#ffffff"));
            vh.timeLabelView.setTextColor(Color.parseColor("#ffffff"));
            vh.timeView.setTextColor(Color.parseColor("#ffffff"));
            vh.productView.setTextColor(Color.parseColor("#ffffff"));
            vh.moneyView.setTextColor(Color.parseColor("#ffffff"));

            vh.rateView.setText(SpanUtils.buildInterestByType(parent.getContext(), bean.getCpnInfo(), 2));


        } else {

            // Normal style: hide the background image, show the circles and reset alpha to 1,
            // because a recycled row may still be at 0.5 from the other style.
            vh.backgroundView.setVisibility(View.INVISIBLE);

            vh.titleView.setText("加息券");
            vh.leftCircleView.setVisibility(View.VISIBLE);
            vh.rightCircleView.setVisibility(View.VISIBLE);
            convertView.setAlpha(1);
            // Status "1" rows get grey text and rate type 1; the same status makes isEnabled
            // return false, so these rows look inactive and ignore clicks.
            if (TextUtils.equals("1", bean.getStatus())) {
                vh.titleView.setTextColor(Color.parseColor("#cccccc"));
                vh.productLabelView.setTextColor(Color.parseColor("#cccccc"));
                vh.moneyLabelView.setTextColor(Color.parseColor("#cccccc"));
                vh.timeLabelView.setTextColor(Color.parseColor("#cccccc"));
                vh.timeView.setTextColor(Color.parseColor("#cccccc"));
                vh.productView.setTextColor(Color.parseColor("#cccccc"));
                vh.moneyView.setTextColor(Color.parseColor("#cccccc"));


                vh.rateView.setText(SpanUtils.buildInterestByType(parent.getContext(), bean.getCpnInfo(), 1));
            } else {
                // Other statuses get a blue title, dark grey text for the rest and rate type 0.
                vh.titleView.setTextColor(Color.parseColor("#307bf2"));
                vh.productLabelView.setTextColor(Color.parseColor("#333333"));
                vh.moneyLabelView.setTextColor(Color.parseColor("#333333"));
                vh.timeLabelView.setTextColor(Color.parseColor("#333333"));
                vh.timeView.setTextColor(Color.parseColor("#333333"));
                vh.productView.setTextColor(Color.parseColor("#333333"));
                vh.moneyView.setTextColor(Color.parseColor("#333333"));


                vh.rateView.setText(SpanUtils.buildInterestByType(parent.getContext(), bean.getCpnInfo(), 0));
            }
        }
        return convertView;
    }

    /**
     * ListView asks this for each row. Status "1" disables the row; any other status, including
     * null, leaves it enabled, since TextUtils.equals accepts null.
     */
    @Override
    public boolean isEnabled(int position) {
        return !TextUtils.equals("1", this.coupons.get(position).getStatus());
    }


    static class CouponViewHolder {
        ImageView backgroundView;
        ImageView leftCircleView;
        ImageView rightCircleView;
        TextView timeView;//时间
        TextView productView;//产品
        TextView moneyView;//金额
        TextView rateView;//费率

        TextView titleView;//标题
        TextView productLabelView;
        TextView moneyLabelView;
        TextView timeLabelView;
    }
}
