/*
 * Product detail screen with an introduction tab, a record tab and a bottom panel that slides in
 * and out over 500 ms. Each onResume starts a ProductDetailLoadTask on a new thread with the
 * prdCode extra. The calculator, history, agreement, purchase-amount and record paths all read
 * detailBean, so it must be filled before they run. One onClick routes clicks by view id, covering
 * the activity's own views and the lazily built calculator dialog. Network work goes to task
 * objects on new threads, and dialogs are built once and reused.
 */
package com.seldefen.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.api.request.AccountOverviewResult;
import com.seldefen.android.api.request.AvatarInfo;
import com.seldefen.android.api.request.CalculatorRequest;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PagedSearchParams;
import com.seldefen.android.model.adapter.FragmentStateTabAdapter;
import com.seldefen.android.model.adapter.RecordListAdapter;
import com.seldefen.android.model.bean.LendingRecordBean;
import com.seldefen.android.model.bean.ProductDetailBean;
import com.seldefen.android.ui.customview.BottomDialog;
import com.seldefen.android.ui.finance.ProductIntroFragment;
import com.seldefen.android.ui.finance.ProductRecordFragment;
import com.seldefen.android.util.DensityUtil;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Receives countdown messages. onDestroy removes its pending what-0 messages.
	 */
	Handler uiHandler = new ProductDetailCountdownHandler(this);
	BottomDialog investDialog;
	AlertDialog loginDialog;
	private View loginDialogView;
	TextView loginDialogContent;
	TextView loginDialogCancel;
	TextView loginDialogConfirm;
	private TabLayout tabLayout;
	ViewPager viewPager;
	List<Fragment> fragments = new ArrayList<>();
	private List<String> fragmentTitles = new ArrayList<>();
	private BottomDialog calculatorDialog;
	TextView introductionView;
	TextView areaView;
	TextView startTimeView;
	TextView endTimeView;
	TextView exitTimeView;
	TextView requirementView;
	TextView rangeView;
	TextView statusView;
	TextView historyView;
	TextView loadButton;
	ImageView calculatorButton;
	String[] pictureUrls;
	String statusCode;
	String productName;
	String repayText;
	String countdownEnd;
	TextView repayView;
	TextView leftTimeView;
	View introPageView;
	TextView financeTitleView;
	String endDate;
	TextView expectIncomeText;
	TextView periodText;
	TextView remainsTextView;
	TextView progressText;
	TextView joinDateView;
	TextView joinTimeView;
	TextView endDateView;
	TextView endTimeText;
	TextView exitDateView;
	String remainsText;
	double annualRate;
	String periodLabel;
	String requirementText;
	private ImageView backoffButton;
	String startDate;
	String leftTimeText;
	View backView;
	private ImageView upButton;
	View bottomPanel;
	ProductDetailBean detailBean;
	boolean isFirstLoad = true;
	boolean countdownEnded;
	PullToRefreshListView listView;
	RecordListAdapter recordAdapter;
	List<LendingRecordBean.BodyBean.PagingDataBean.DataListBean> lendingRecords = new ArrayList<>();
	/**
	 * 1-based page number for lending records, reset to 1 by a pull from the start in loadRecords.
	 */
	int pageIndex = 1;
	boolean recordPagePending = true;
	View auditDataRow;
	View recordEmptyView;
	View auditDataLine;
	/**
	 * 0 lets startPurchase proceed. It is set to 2 while a purchase check is under way, and is
	 * reset to 0 here only when no cusCode is saved.
	 */
	int purchaseState;
	String pictureAddress;
	ImageView pictureButton;
	View recordPageView;
	View headerLayout;
	View footerLayout;
	TextView amountView;
	TextView safeguardView;
	View agreementView;
	TextView calculatorPeriodView;
	View calculatorPeriodDismissView;
	EditText inputEdit;
	TextView interestText;
	TextView interestAndPrincipalText;
	View interestDismissView;
	View interestAndPrincipalDismissView;

	// Lets the listener classes of this package reach the private helpers below
	static void callHideKeyboard(ProductDetailActivity activity, EditText editText) {
		activity.hideKeyboard(editText);
	}

	static void callSetDialogLayout(ProductDetailActivity activity, BottomDialog dialog) {
		activity.setDialogLayout(dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the detail is fetched again whenever the user comes back from
		// another screen, not only at first start.
		loadProductDetail();
	}

	final void loadProductDetail() {
		Intent intent = getIntent();
		AvatarInfo avatarInfo = new AvatarInfo();
		avatarInfo.prdCode = intent.getStringExtra("prdCode");
		Log.d("prdCode", avatarInfo.prdCode);
		new Thread(new ProductDetailLoadTask(this, avatarInfo)).start();
	}

	// 初始化界面控件
	private void initViews() {
		// Fragments and titles are added in the same order, introduction first and records second,
		// and handed to the adapter as parallel lists.
		fragments.add(new ProductIntroFragment());
		fragments.add(new ProductRecordFragment());
		fragmentTitles.add(getString(R.string.introduction));
		fragmentTitles.add(getString(R.string.history));

		// 查找控件
		tabLayout = (TabLayout) findViewById(R.id.tablayout);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, fragmentTitles));
		// setupWithViewPager builds the tabs from the pager's adapter, so it has to follow
		// setAdapter.
		tabLayout.setupWithViewPager(viewPager);

		historyView = (TextView) findViewById(R.id.history);
		financeTitleView = (TextView) findViewById(R.id.finance_title);
		expectIncomeText = (TextView) findViewById(R.id.expectIncome);
		periodText = (TextView) findViewById(R.id.period);
		remainsTextView = (TextView) findViewById(R.id.remains);
		progressText = (TextView) findViewById(R.id.progress);
		startTimeView = (TextView) findViewById(R.id.startTime);
		endTimeView = (TextView) findViewById(R.id.endTime);
		exitTimeView = (TextView) findViewById(R.id.exitTime);
		joinDateView = (TextView) findViewById(R.id.join_date);
		joinTimeView = (TextView) findViewById(R.id.join_time);
		endDateView = (TextView) findViewById(R.id.end_date);
		endTimeText = (TextView) findViewById(R.id.end_time);
		exitDateView = (TextView) findViewById(R.id.exit_date);
		requirementView = (TextView) findViewById(R.id.requirement);
		rangeView = (TextView) findViewById(R.id.range);
		statusView = (TextView) findViewById(R.id.status);
		calculatorButton = (ImageView) findViewById(R.id.product_detail_calculator);

		historyView = (TextView) findViewById(R.id.history);
		repayView = (TextView) findViewById(R.id.repay);
		leftTimeView = (TextView) findViewById(R.id.lefttime);
		backoffButton = (ImageView) findViewById(R.id.backoff);
		loadButton = (TextView) findViewById(R.id.product_detail_load);

		bottomPanel = findViewById(R.id.more);
		backView = findViewById(R.id.product_detail_back);
		upButton = (ImageView) findViewById(R.id.up);
		calculatorButton.setOnClickListener(this);
		statusView.setOnClickListener(this);
		upButton.setOnClickListener(this);
		loadButton.setOnClickListener(this);
		historyView.setOnClickListener(this);
		backoffButton.setOnClickListener(new ProductDetailCloseListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.up:
			hideBottomPanel();
			break;
		case R.id.calculator_start:
			CalculatorRequest calculatorRequest = new CalculatorRequest();
			calculatorRequest.amount = inputEdit.getText().toString().trim();
			// The stored rate is sent as a percentage string, so a rate of 0.05 becomes "5.0". The
			// term, repay type and amount limits come from the same product record.
			calculatorRequest.rate = String.valueOf(detailBean.getBody().getProduct().getRate() * 100);
			calculatorRequest.term = String.valueOf(detailBean.getBody().getProduct().getPrdPeriod());
			calculatorRequest.repayType = String.valueOf(detailBean.getBody().getProduct().getRepType());
			calculatorRequest.minAmount = detailBean.getBody().getProduct().getStrMinInvAmt();
			calculatorRequest.remainingAmount = detailBean.getBody().getProduct().getStrRemainAmount();
			calculatorRequest.maxAmount = detailBean.getBody().getProduct().getStrMaxInvAmt();
			new Thread(new ProductDataTask(this, calculatorRequest)).start();
			break;
		// Writes the isQueryRecord preference before MainActivity starts, with extras naming the
		// finance fragment and this product's type.
		case R.id.history:
			Intent i = new Intent(this, MainActivity.class);
			i.putExtra("whichFragment", "FinanceFragment");
			i.putExtra("whichProduct", detailBean.getBody().getProduct().getPrdType());
			PrefsUtils.putBoolean("isQueryRecord", true);
			startActivity(i);
			break;
		case R.id.product_detail_load:
			showBottomPanel();
			break;
		case R.id.product_detail_calculator:
			// The dialog and its views are built only on the first open. Later opens reuse them,
			// so the texts set here keep the values from that first open.
			if (calculatorDialog == null) {
				calculatorDialog = new BottomDialog(this);
				calculatorDialog.setContentView(R.layout.calculator);
				TextView cancelView = (TextView) calculatorDialog.findViewById(R.id.cancel);
				cancelView.setOnClickListener(this);
				TextView rateView = (TextView) calculatorDialog.findViewById(R.id.calculator_annualyield);
				// Passes the rate times 100 and a precision of 2 to StringUtils.formatDecimal,
				// then appends a percent sign.
				rateView.setText(StringUtils.formatDecimal(String.valueOf(detailBean.getBody().getProduct().getRate() * 100),2) + "%");
				TextView periodView = (TextView) calculatorDialog.findViewById(R.id.calculator_deadline);
				periodView.setText(String.valueOf(detailBean.getBody().getProduct().getPrdPeriod()) + "天");
				TextView repayView = (TextView) calculatorDialog.findViewById(R.id.calculator_repay);
				repayView.setText(repayText);
				TextView remainsView = (TextView) calculatorDialog.findViewById(R.id.calculator_remains);
				remainsView.setText(remainsText + "元");
				TextView requirementView = (TextView) calculatorDialog.findViewById(R.id.calculator_requirement);
				requirementView.setText(requirementText);

				TextView startButton = (TextView) calculatorDialog.findViewById(R.id.calculator_start);
				startButton.setOnClickListener(this);
				inputEdit = (EditText) calculatorDialog.findViewById(R.id.calculator_input);
				interestText = (TextView) calculatorDialog.findViewById(R.id.calculator_interest);
				interestDismissView = (View) calculatorDialog.findViewById(R.id.calculator_interest_dismiss);
				interestAndPrincipalText = (TextView) calculatorDialog.findViewById(R.id.calculator_interestAndPrincipal);
				interestAndPrincipalDismissView = (View) calculatorDialog.findViewById(R.id.calculator_interestAndPrincipal_dismiss);
				calculatorPeriodView = (TextView) calculatorDialog.findViewById(R.id.calculator_period);
				calculatorPeriodDismissView = (View) calculatorDialog.findViewById(R.id.calculator_period_dismiss);
			}
			calculatorDialog.show();
			// Applied after show, so each time it opens the window is stretched to full width and
			// docked at the bottom.
			setDialogLayout(calculatorDialog);
			break;
		case R.id.status:
			// Without a saved cusCode the shared login dialog is shown with fresh listeners.
			// Otherwise ProductStatusLoadTask runs on a new thread.
			if (TextUtils.isEmpty(PrefsUtils.getString("cusCode", ""))) {
				initLoginDialog();

				loginDialogContent.setText("您还未登录,请先登录");
				loginDialogCancel.setText("取消");
				loginDialogCancel.setOnClickListener(new DialogDismissClickListener(this));
				loginDialogConfirm.setText("立即登录");
				loginDialogConfirm.setOnClickListener(new DialogLoginClickListener(this));
				loginDialog.show();
			} else {
				NicknameInfo nicknameInfo = new NicknameInfo();
				nicknameInfo.cusCode = PrefsUtils.getString("cusCode", "");
				Log.d("cusCode", nicknameInfo.cusCode);
				new Thread(new ProductStatusLoadTask(this, nicknameInfo)).start();
			}
			break;
		case R.id.cancel:
			calculatorDialog.dismiss();
			break;
		case R.id.picture:
			Intent intent = new Intent(this, AuditDataActivity.class);
			intent.putExtra("pictureAddress", pictureAddress);
			startActivity(intent);
			break;
		case R.id.product_agreement:
			Intent intent1 = new Intent(this, ProductAgreementActivity.class);
			intent1.putExtra("prdCode", String.valueOf(detailBean.getBody().getProduct().getPrdCode()));
			startActivity(intent1);
			break;
		}
	}

	/**
	 * Only state 0 proceeds, and it becomes 2 so that repeated calls return at once. With no
	 * cusCode a toast appears and the state drops back to 0. Otherwise BankCardCheckTask runs on a
	 * new thread.
	 */
	final void startPurchase() {
		if (purchaseState == 0) {
			purchaseState = 2;
		} else {
			return;
		}
		String cusCode = PrefsUtils.getString("cusCode", "");
		if (TextUtils.isEmpty(cusCode)) {
			Toast.makeText(this, R.string.datazou, Toast.LENGTH_SHORT).show();
			purchaseState = 0;
			return;
		} else {
			NicknameInfo nicknameInfo = new NicknameInfo();
			nicknameInfo.cusCode = cusCode;
			new Thread(new BankCardCheckTask(this, nicknameInfo)).start();
		}
	}

	/**
	 * Creates the dialog and inflates its layout once. It caches the content, cancel and confirm
	 * views in fields for callers to fill before calling show.
	 */
	final void initLoginDialog() {
		if (loginDialog == null) {
			loginDialog = new AlertDialog.Builder(this).create();
			loginDialogView = View.inflate(this, R.layout.myalertdialog, null);
			loginDialog.setView(loginDialogView);
			loginDialogContent = (TextView) loginDialogView.findViewById(R.id.myalertdialog_content);
			loginDialogCancel = (TextView) loginDialogView.findViewById(R.id.myalertdialog_cancel);
			loginDialogConfirm = (TextView) loginDialogView.findViewById(R.id.myalertdialog_confirm);
		}
	}


	private void hideKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Sets full width, content height and bottom-centre gravity on the dialog's window attributes.
	 */
	private void setDialogLayout(BottomDialog dialog) {
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
		dialogWindow.setAttributes(lp);
	}

	private void hideBottomPanel() {// 隐藏BottomPanel 使用动画
		WindowManager wm = this.getWindow().getWindowManager();
		// The panel slides down by the screen height minus 44 dp, leaving a strip that tall in
		// view. If 44 dp is 132 px, a 1920 px screen moves it 1788 px.
		int screenHeight = wm.getDefaultDisplay().getHeight();
		int hideViewHeight = DensityUtil.dip2px(this, 44);
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, screenHeight - hideViewHeight);
		animation.setDuration(500);
		animation.setAnimationListener(new InputFocusAnimationListener(this));
		bottomPanel.startAnimation(animation);

	}

	private void showBottomPanel() {// 显示BottomPanel 使用动画

		WindowManager wm = this.getWindow().getWindowManager();
		int screenHeight = wm.getDefaultDisplay().getHeight();
		int hideViewHeight = DensityUtil.dip2px(this, 44);
		// The reverse of hideBottomPanel: it starts at the same offset and ends in place, and
		// setFillAfter keeps that final position after the animation.
		TranslateAnimation animation = new TranslateAnimation(0, 0, screenHeight - hideViewHeight, 0);
		animation.setDuration(500);

		animation.setFillAfter(true);
		animation.setAnimationListener(new ProductDetailAnimationListener(this));
		bottomPanel.startAnimation(animation);

		// The tab listener is only set here, so tab selection is handled after the panel has been
		// shown at least once.
		tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));
	}

	final void loadRecords() {
		PagedSearchParams searchParams = new PagedSearchParams();
		// A pull from the start clears the records and restarts at page 1. Any other mode keeps
		// the list and requests the current pageIndex.
		if (listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			lendingRecords.clear();
			pageIndex = 1;
		}
		searchParams.prdCode = detailBean.getBody().getProduct().getPrdCode();
		searchParams.pageIndex = pageIndex;
		new Thread(new LendingRecordLoadTask(this, searchParams)).start();
	}

	/**
	 * Returns the minimum investment when the remaining amount exceeds it, otherwise the remaining
	 * amount. With a minimum of 100, a remaining 50 gives "50" and a remaining 500 gives "100".
	 * Both strings must parse as BigDecimal, or NumberFormatException is thrown.
	 */
	public String getDefaultInvestAmount() {
		BigDecimal min = new BigDecimal(detailBean.getBody().getProduct().getStrMinInvAmt());
		BigDecimal rest = new BigDecimal(detailBean.getBody().getProduct().getStrRemainAmount());
		return rest.compareTo(min) == 1 ? detailBean.getBody().getProduct().getStrMinInvAmt() : detailBean.getBody().getProduct().getStrRemainAmount();
	}

	/**
	 * True when the balance is below getDefaultInvestAmount. compareTo ignores scale, so a balance
	 * of 100.00 against 100 is not insufficient.
	 */
	public boolean isBalanceInsufficient(AccountOverviewResult overview) {
		BigDecimal balance = new BigDecimal(overview.accountOverview.getBody().getPersonalAccount().getStrBalanceAmount());
		BigDecimal defaultAmount = new BigDecimal(getDefaultInvestAmount());
		return balance.compareTo(defaultAmount) == -1;
	}

	/**
	 * compareTo rather than equals, so a balance string such as "0.00" still counts as zero.
	 */
	public boolean isBalanceZero(AccountOverviewResult overview) {
		BigDecimal balance = new BigDecimal(overview.accountOverview.getBody().getPersonalAccount().getStrBalanceAmount());
		BigDecimal zero = new BigDecimal(0);
		return balance.compareTo(zero) == 0;
	}

	/**
	 * The layout and its two buttons are inflated on the calling thread. They are then handed with
	 * the builder to ProductDialogShowTask, which runOnUiThread runs on the UI thread.
	 */
	final void showSmDialog() {
		final android.app.AlertDialog.Builder myDialogBuilder = new android.app.AlertDialog.Builder(this);
		final View layout = View.inflate(this, R.layout.dialog_sm, null);
		final Button cancelButton = (Button) layout.findViewById(R.id.btn1);
		final Button confirmButton = (Button) layout.findViewById(R.id.btn2);
		runOnUiThread(new ProductDialogShowTask(this, myDialogBuilder, layout, cancelButton, confirmButton));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		uiHandler.removeMessages(0);
	}

}
