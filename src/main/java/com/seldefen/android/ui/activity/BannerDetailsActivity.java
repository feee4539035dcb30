/*
 * Displays a web page in a bridge-enabled web view, with the address and title taken from the
 * starting intent, and offers a bottom share sheet. onCreate only stores the address; onResume
 * loads it and installs the JavaScript handler, so the page is loaded again each time the screen
 * comes back to the foreground. showShareDialog builds the sheet once and reuses it. sendRecommend
 * needs that sheet to exist; it starts a request on a new thread and then closes the sheet.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.umeng.socialize.UMShareListener;
import com.seldefen.android.R;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.ui.customview.BottomDialog;
import com.seldefen.android.util.PrefsUtils;

public class BannerDetailsActivity extends BaseActivity {
    BridgeWebView webView;

    BottomDialog shareDialog;
    String url;
    /**
     * Built when the activity object is created, with a reference to this activity.
     */
    UMShareListener shareListener = new BannerShareListener(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bannerdetails);

        ImageView iv = (ImageView) findViewById(R.id.iv);
        TextView tv_tit = (TextView) findViewById(R.id.tv_tit);

        if (iv != null) {
            iv.setOnClickListener(new BannerBackListener(BannerDetailsActivity.this));
        }
        webView = (BridgeWebView) this.findViewById(R.id.wv);
        Intent intent = getIntent();
        url = intent.getStringExtra("bd");
        tv_tit.setText(intent.getStringExtra("titleD"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.loadUrl(url);
        webView.setDefaultHandler(new BannerJsHandler(BannerDetailsActivity.this));
    }

    final void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new BottomDialog(this);
            shareDialog.setContentView(R.layout.recommend);
            // The dialog is shown before its window attributes are changed; the new attributes
            // stretch it to full width and anchor it at the bottom centre of the screen.
            shareDialog.show();
            Window dialogWindow = shareDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            dialogWindow.setAttributes(lp);
            shareDialog.findViewById(R.id.recommend_weixin).setOnClickListener(new ShareWeixinListener(this));
            shareDialog.findViewById(R.id.recommend_weixincircle).setOnClickListener(new ShareWeixinCircleListener(this));
            shareDialog.findViewById(R.id.recommend_cancel).setOnClickListener(new ShareDismissListener(this));
        } else {
            shareDialog.show();
        }
    }

    /**
     * Reads the customer code from preferences, using an empty string if none is saved, and runs
     * the request off the main thread; shareDialog must already exist, so this can only follow
     * showShareDialog.
     */
    final void sendRecommend(String type) {
        NicknameInfo nicknameInfo = new NicknameInfo();
        nicknameInfo.cusCode = PrefsUtils.getString("cusCode", "");
        new Thread(new BannerShareTask(this, nicknameInfo, type)).start();
        shareDialog.dismiss();
    }
}
