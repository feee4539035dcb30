/*
 * Returns the tapped coupon to the calling screen. Only a coupon whose status is "0" is accepted;
 * its cpnInfo and cpnNum go into a result Intent with result code 0, and the activity finishes.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.seldefen.android.model.bean.CouponBean;

/**
 * 优惠券选择的监听
 */
class CouponSelectListener implements AdapterView.OnItemClickListener {

    final ChooseCouponActivity activity;

    CouponSelectListener(ChooseCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of coupons indices, so position 1 maps to coupons.get(0).
        CouponBean.BodyBean.CpnInfoBean.DataListBean result = activity.coupons.get(position - 1);
        // Any other status ignores the tap and leaves the screen open.
        if (!TextUtils.equals("0", result.getStatus()))
            return;

        Intent intent = new Intent();
        intent.putExtra("cpnInfo", result.getCpnInfo());
        intent.putExtra("cpnNum", result.getCpnNum());
        activity.setResult(0, intent);
        activity.finish();
    }

}
