/*
 * Builds product rows from a list of product beans, caching each row's child views in a holder
 * kept in the view tag so recycled rows skip the lookups. getView fills the name, amount, period
 * and minimum amount, picks a rate layout by product type, then sets the status text, the progress
 * ring and the row opacity from the visibility flag and status code.
 */
package com.seldefen.android.model.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.model.bean.ProductListBean;
import com.seldefen.android.ui.customview.CircleProgressView;
import com.seldefen.android.util.SpanUtils;
import com.seldefen.android.util.StringUtils;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {

    private List<ProductListBean.BodyBean.PagingDataBean.DataListBean> products;

    public ProductListAdapter(List<ProductListBean.BodyBean.PagingDataBean.DataListBean> products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ProductViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.product_list_item, null);
            viewHolder = new ProductViewHolder();
            viewHolder.amountFrontView = (TextView) convertView.findViewById(R.id.amount_front);
            viewHolder.blankView = convertView.findViewById(R.id.product_blank);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.product_name);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.product_price);
            viewHolder.firstRateView = (TextView) convertView.findViewById(R.id.product_rate_first);
            viewHolder.secondRateView = (TextView) convertView.findViewById(R.id.product_rate_second);
            viewHolder.thirdRateView = (TextView) convertView.findViewById(R.id.product_rate_third);
            viewHolder.dayView = (TextView) convertView.findViewById(R.id.product_day);
            viewHolder.statusIconView = (ImageView) convertView.findViewById(R.id.product_status_icon);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.product_status);
            viewHolder.expectView = (TextView) convertView.findViewById(R.id.expect);
            viewHolder.deadlineView = (TextView) convertView.findViewById(R.id.deadline);
            viewHolder.progressView = (CircleProgressView) convertView.findViewById(R.id.circleProgress);
            viewHolder.tianView = (TextView) convertView.findViewById(R.id.product_tian);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) convertView.getTag();
        }
        // The spacer above a row is hidden for the first row only, so the list has no top gap
        // while later rows stay separated.
        if (i == 0) {
            viewHolder.blankView.setVisibility(View.GONE);
        } else {
            viewHolder.blankView.setVisibility(View.VISIBLE);
        }

        ProductListBean.BodyBean.PagingDataBean.DataListBean dataListBean = products.get(i);
        viewHolder.nameView.setText(dataListBean.getPrdName());
        // The amount is turned into text, comma-grouped and wrapped in the fixed label and the 元
        // unit.
        viewHolder.priceView.setText("产品金额" + StringUtils.formatWithCommas(String.valueOf(dataListBean.getPrdAmount())) + "元");
        viewHolder.dayView.setText(String.valueOf(dataListBean.getPrdPeriod()));
        viewHolder.amountFrontView.setText(String.valueOf(dataListBean.getMinInvAmt()));


        // 根据产品的类型展示不同的利率布局
        switch (dataListBean.getPrdType()) {
            // Types 7 and 8 can carry a reward rate; every other type shows only the base rate.
            case 7:
            case 8:
                // 加息率为0时不需要展示加息率
                if (StringUtils.isNumericEqual("0", Double.toString(dataListBean.getRewardRate()))) {
                    // INVISIBLE instead of GONE keeps the reward views' space, so the first rate
                    // stays in the same place with or without a reward.
                    viewHolder.secondRateView.setVisibility(View.INVISIBLE);
                    viewHolder.thirdRateView.setVisibility(View.INVISIBLE);
                    viewHolder.firstRateView.setText(SpanUtils.buildRate(parent.getContext(), dataListBean.getRate()));
                } else {
                    // 展示加息率
                    viewHolder.secondRateView.setVisibility(View.VISIBLE);
                    viewHolder.thirdRateView.setVisibility(View.VISIBLE);
                    // With a reward, the first view shows the default rate instead of the base
                    // rate, and the reward rate goes in the third view.
                    viewHolder.firstRateView.setText(SpanUtils.buildRate(parent.getContext(), dataListBean.getDefaultRate()));
                    viewHolder.thirdRateView.setText(SpanUtils.buildRate(parent.getContext(), dataListBean.getRewardRate()));
                }
                break;
            default:
                viewHolder.secondRateView.setVisibility(View.INVISIBLE);
                viewHolder.thirdRateView.setVisibility(View.INVISIBLE);
                viewHolder.firstRateView.setText(SpanUtils.buildRate(parent.getContext(), dataListBean.getRate()));
                break;
        }
        int colPercent = dataListBean.getColPercent();
        // A visibility of 0 takes precedence over the status: the label, an empty ring and full
        // opacity, as a new row has.
        if (dataListBean.getVisible() == 0) {
            viewHolder.statusView.setText("已下架");
            viewHolder.progressView.setProgress(0);
            convertView.setAlpha(1.0f);
        } else {
            // Code 11 shows the collected percentage in both the text and the ring, e.g. 35 sets
            // the ring to 35; codes 12 to 30 show a fixed label with an empty ring. A code that
            // matches no case sets neither, so the row keeps what the reused view last held.
            switch (dataListBean.getStatus()) {
                case "11":
                    viewHolder.statusView.setText(SpanUtils.buildIntPercent(parent.getContext(), colPercent));
                    viewHolder.progressView.setProgress(colPercent);
                    break;
                case "12":
                    viewHolder.statusView.setText(SpanUtils.buildStatusText(parent.getContext(), "预热中"));
                    viewHolder.progressView.setProgress(0);
                    break;
                case "14":
                    viewHolder.statusView.setText(SpanUtils.buildStatusText(parent.getContext(), "已满额"));
                    viewHolder.progressView.setProgress(0);
                    break;
                case "16":
                    viewHolder.statusView.setText(SpanUtils.buildStatusText(parent.getContext(), "已过期"));
                    viewHolder.progressView.setProgress(0);
                    break;
                case "20":
                    viewHolder.statusView.setText(SpanUtils.buildStatusText(parent.getContext(), "回款中"));
                    viewHolder.progressView.setProgress(0);
                    break;
                case "30":
                    viewHolder.statusView.setText(SpanUtils.buildStatusText(parent.getContext(), "已回款"));
                    viewHolder.progressView.setProgress(0);
                    break;
            }
            // Only codes 11 and 12 keep full opacity; every other code dims the row to 0.4, and
            // because alpha is set on each path a reused dimmed row is brought back to full.
            if (dataListBean.getStatus().equals("11") || dataListBean.getStatus().equals("12")) {
                convertView.setAlpha(1.0f);
            } else {
                convertView.setAlpha(0.4f);
            }
        }

        return convertView;
    }

    /**
     * One holder per inflated row, created once and read back from the view tag whenever the row
     * is reused.
     */
    static class ProductViewHolder {
        TextView nameView;
        TextView priceView;
        TextView firstRateView;
        TextView secondRateView;
        TextView thirdRateView;
        TextView dayView;
        ImageView statusIconView;
        TextView statusView;
        View blankView;
        CircleProgressView progressView;
        TextView expectView;
        TextView deadlineView;
        TextView tianView;
        TextView amountFrontView;
    }
}
