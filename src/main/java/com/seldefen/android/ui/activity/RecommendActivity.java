/*
 * Invite screen whose recommend button opens a bottom share sheet with two Weixin targets and a
 * cancel entry. showShareDialog builds and lays out the sheet once and afterwards only shows it
 * again. shareToWeixin sends the saved cusCode and the chosen type to a ShareInfoTask on a new
 * thread and closes the sheet. shareListener is a ShareResultListener, held as the UMShareListener
 * for share results.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.socialize.UMShareListener;
import com.seldefen.android.R;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.ui.customview.BottomDialog;
import com.seldefen.android.util.PrefsUtils;

public class RecommendActivity extends BaseActivity {
	BottomDialog shareDialog;
	UMShareListener shareListener = new ShareResultListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend);
		bindClickListeners();
	}

	private void bindClickListeners() {
		findViewById(R.id.recommend).setOnClickListener(new ShowSharePopupListener(this));
		findViewById(R.id.backoff).setOnClickListener(new BackClickListener(this));
	}

	/**
	 * On the first call the sheet is shown and then given full width, content height and bottom
	 * gravity, and its click listeners are bound. Later calls reuse that window and only show it.
	 */
	final void showShareDialog() {
		if (shareDialog == null) {
			shareDialog = new BottomDialog(this);
			shareDialog.setContentView(R.layout.recommend);
			shareDialog.show();
			Window dialogWindow = shareDialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
			dialogWindow.setAttributes(lp);
			shareDialog.findViewById(R.id.recommend_weixin).setOnClickListener(new WeixinShareClickListener(this));
			shareDialog.findViewById(R.id.recommend_weixincircle).setOnClickListener(new WeixinCircleShareClickListener(this));
			shareDialog.findViewById(R.id.recommend_cancel).setOnClickListener(new DismissDialogClickListener(this));
		} else {
			shareDialog.show();
		}
	}

	/**
	 * Needs shareDialog to exist, so this is reached only after showShareDialog. The sheet is
	 * dismissed right after the thread starts, without waiting for the task.
	 */
	final void shareToWeixin(String weixinType) {
		NicknameInfo nicknameInfo = new NicknameInfo();
		nicknameInfo.cusCode = PrefsUtils.getString("cusCode", "");
		new Thread(new ShareInfoTask(this, nicknameInfo, weixinType)).start();
		shareDialog.dismiss();
	}
}
