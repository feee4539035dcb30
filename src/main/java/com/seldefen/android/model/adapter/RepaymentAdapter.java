/*
 * Lists the repayment schedule of one asset, one row per instalment. getView recycles rows through
 * a RepaymentViewHolder held in the view tag and rewrites every field on each call. Those fields
 * are the date with year, month and day markers, planned capital and interest, actual capital and
 * interest, the pInterests figure, remaining capital and status. Optional amounts that are null,
 * and pInterests when it is zero, show "一一" instead of a number. The line above a row is hidden
 * only for the first row.
 */
package com.seldefen.android.model.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.model.bean.MyAssetsDetailBean;
import com.seldefen.android.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class RepaymentAdapter extends BaseAdapter {

    List<MyAssetsDetailBean.BodyBean.PrdInfoBean.RepListBean.DataListBean> items;

    public RepaymentAdapter(List<MyAssetsDetailBean.BodyBean.PrdInfoBean.RepListBean.DataListBean> items) {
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
        RepaymentViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myassetsdetail_list_item, null);
            vh = new RepaymentViewHolder();
            vh.dateView = (TextView) convertView.findViewById(R.id.assetsdetail_date);
            vh.capitalView = (TextView) convertView.findViewById(R.id.assetsdetail_capital);
            vh.interestsView = (TextView) convertView.findViewById(R.id.assetsdetail_interests);
            vh.realCapitalView = (TextView) convertView.findViewById(R.id.assetsdetail_realCapital);
            vh.realInterestsView = (TextView) convertView.findViewById(R.id.assetsdetail_realInterests);
            vh.pInterestsView = (TextView) convertView.findViewById(R.id.assetsdetail_pInterests);
            vh.remainingCapitalView = (TextView) convertView.findViewById(R.id.assetsdetail_remainingCapital);
            vh.statusView = (TextView) convertView.findViewById(R.id.assetsdetail_status);
            vh.topLine = convertView.findViewById(R.id.top_line);
            convertView.setTag(vh);
        } else {
            vh = (RepaymentViewHolder) convertView.getTag();
        }

        MyAssetsDetailBean.BodyBean.PrdInfoBean.RepListBean.DataListBean listBean = items.get(position);

        // Turns the date's "-" separators into 年 and 月, then appends 日
        String repDate = listBean.getRepDate();
        // num counts dashes but only increments on the first one, so "YYYY-MM-DD" becomes
        // "YYYY年MM月DD日", and any further dash also becomes 月. repDate must be non-null.
        char[] chars = repDate.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        int num = 0;
        for (int i = 0; i < chars.length; i++) {
            String s = chars[i] + "";
            if (TextUtils.equals(s, "-")) {
                if (num == 0) {
                    stringBuffer.append("年");
                    num += 1;
                } else if (num == 1) {
                    stringBuffer.append("月");
                }
            } else {
                stringBuffer.append(chars[i]);
            }
        }
        stringBuffer.append("日");
        vh.dateView.setText(stringBuffer);

        // Planned capital and interest are always formatted to two places by formatDecimal, then
        // given commas, then suffixed with 元.
        vh.capitalView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(listBean.getStrCapital(), 2)) + "元");

        vh.interestsView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(listBean.getStrInterests(), 2)) + "元");

        // Row 0 hides its top line. Other rows set it visible again, because a recycled row may
        // previously have been row 0.
        if(position==0){
            vh.topLine.setVisibility(View.INVISIBLE);
        } else {
            vh.topLine.setVisibility(View.VISIBLE);
        }

        // A null actual capital shows the placeholder 一一 instead of an amount; actual interest and
        // remaining capital below follow the same rule.
        if (listBean.getStrRealCapital() != null) {
            vh.realCapitalView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(listBean.getStrRealCapital(), 2)) + "元");
        } else {
            vh.realCapitalView.setText("一一");
        }

        if (listBean.getStrRealInterests() != null) {
            vh.realInterestsView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(listBean.getStrRealInterests(), 2)) + "元");
        } else {
            vh.realInterestsView.setText("一一");
        }

        String pInterests = listBean.getStrpInterests();
        // The zero test parses the string getter, so "0.00" counts as zero and shows 一一. A
        // non-zero value is displayed from getPInterests, converted with String.valueOf.
        if (pInterests != null) {
            if(BigDecimal.ZERO.compareTo(new BigDecimal(pInterests)) != 0){
                vh.pInterestsView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(String.valueOf(listBean.getPInterests()), 2)) + "元");
            }else{
                vh.pInterestsView.setText("一一");
            }
        } else {
            vh.pInterestsView.setText("一一");
        }

        if (listBean.getStrRemainingCapital() != null) {
            vh.remainingCapitalView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(listBean.getStrRemainingCapital(), 2)) + "元");
        } else {
            vh.remainingCapitalView.setText("一一");
        }

        String status = listBean.getStatus();
        // Any other status code shows no status.
        switch (status == null ? "" : status) {
            case "0":
                vh.statusView.setText("未收");
                break;
            case "1":
                vh.statusView.setText("已收");
                break;
            case "2":
                vh.statusView.setText("已转让");
                break;
            case "9":
                vh.statusView.setText("作废");
                break;
            default:
                vh.statusView.setText("");
                break;
        }
        return convertView;
    }

    /**
     * Views are found once per inflated row and reused through the row's tag; topLine is a plain
     * View because only its visibility changes.
     */
    static class RepaymentViewHolder {
        TextView dateView;//时间
        TextView capitalView; //本金
        TextView interestsView; //利息
        TextView realCapitalView; //实收本金
        TextView realInterestsView; //实收利息
        TextView pInterestsView;
        TextView remainingCapitalView; //剩余本金
        TextView statusView; // 状态
        View topLine;
    }
}
