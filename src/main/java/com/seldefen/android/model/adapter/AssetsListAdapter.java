/*
 * Binds a list of investment records to ListView rows, one row per entry in the list given to the
 * constructor. getView inflates the row layout only when no recycled view is offered. It caches
 * the six TextViews in an AssetsViewHolder stored as the view tag, then fills every field from the
 * entry at that position. Because rows are reused, each call rewrites every TextView, and unknown
 * status codes clear the status text. Amounts pass through StringUtils.formatDecimal with two
 * places, then StringUtils.formatWithCommas, with 元 appended.
 */
package com.seldefen.android.model.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.model.bean.MyAssetsListBean;
import com.seldefen.android.util.SpanUtils;
import com.seldefen.android.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class AssetsListAdapter extends BaseAdapter {

    /**
     * Held as passed in, not copied; getCount and getView read it directly, so it must not be
     * null.
     */
    List<MyAssetsListBean.BodyBean.InvestmentListBean.DataListBean> items;

    public AssetsListAdapter(List<MyAssetsListBean.BodyBean.InvestmentListBean.DataListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssetsViewHolder vh;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are looked up once; later calls only read the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.assets_list_item, null);
            vh = new AssetsViewHolder();
            vh.nameView = (TextView) convertView.findViewById(R.id.assets_name);
            vh.statusView = (TextView) convertView.findViewById(R.id.assets_status);
            vh.investmentAmountView = (TextView) convertView.findViewById(R.id.assets_investmentAmount);
            vh.expectRateView = (TextView) convertView.findViewById(R.id.assets_expectRate);
            vh.incomeView = (TextView) convertView.findViewById(R.id.assets_income);
            vh.dueDateView = (TextView) convertView.findViewById(R.id.assets_dealine);
            convertView.setTag(vh);
        } else {
            vh = (AssetsViewHolder) convertView.getTag();
        }

        MyAssetsListBean.BodyBean.InvestmentListBean.DataListBean listBean = items.get(position);
        vh.nameView.setText(listBean.getPrdName());
        String status = listBean.getStatus();
        // Other status codes, and none, show no status.
        switch (status == null ? "" : status) {
            case "11":
                vh.statusView.setText("进行中");
                break;
            case "14":
                vh.statusView.setText("已满额");
                break;
            case "20":
                vh.statusView.setText("回款中");
                break;
            case "30":
                vh.statusView.setText("已回款");
                break;
            default:
                vh.statusView.setText("");
                break;
        }
        Log.d("tag","cpnInfo" + listBean.getCpnInfo());
        String cpnInfo = listBean.getCpnInfo();
        if (cpnInfo!=null){
            // With a non-zero coupon value, the rate shows as a range built from the base rate and
            // the coupon, and income includes coupon income. A null or zero coupon drops both. The
            // test compares by value, so "0.00" counts as zero, and cpnInfo must parse as a
            // BigDecimal here.
            if(BigDecimal.ZERO.compareTo(new BigDecimal(cpnInfo)) != 0){
                vh.expectRateView.setText(SpanUtils.buildRateStringRange(parent.getContext(), listBean.getRate(),listBean.getCpnInfo()));
                // Both income strings are parsed and summed exactly before the two-place
                // formatting; for example "1200.5" plus "30" gives 1230.5.
                BigDecimal income = (new BigDecimal(listBean.getStrIncomeAmount())).add(new BigDecimal(listBean.getStrCouponIncome()));
                vh.incomeView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(String.valueOf(income), 2)) + "元");
            }else{
                vh.expectRateView.setText(SpanUtils.buildRateStringRange(parent.getContext(), listBean.getRate(),""));
                vh.incomeView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(listBean.getStrIncomeAmount(), 2)) + "元");
            }
        }else{
            vh.expectRateView.setText(SpanUtils.buildRateStringRange(parent.getContext(), listBean.getRate(),""));
            vh.incomeView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(listBean.getStrIncomeAmount(), 2)) + "元");
        }

        vh.investmentAmountView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(listBean.getStrTrdAmount(), 2)) + "元");
        // Dashes become dots, so a value shaped "YYYY-MM-DD" shows as "YYYY.MM.DD".
        vh.dueDateView.setText(listBean.getDueDate().replaceAll("-", "."));
        return convertView;
    }

    static class AssetsViewHolder {
        TextView nameView;
        TextView statusView;
        TextView investmentAmountView;
        TextView expectRateView;
        TextView incomeView;
        TextView dueDateView;
    }
}
