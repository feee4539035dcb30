/*
 * Renders a transaction history list that mixes month headers with record rows. Each TypeBean
 * supplies a view type through getViewtype and a payload through getObj: type 0 carries a month
 * string, type 1 a JYJLBean record. getView inflates a new row on every call rather than reusing
 * convertView, so fields it leaves untouched keep their layout defaults. The record type code
 * given to the constructor fixes the label, sign and amount colour for every record in the list.
 */
package com.seldefen.android.model.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.model.bean.JYJLBean;
import com.seldefen.android.model.bean.TypeBean;
import com.seldefen.android.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RecordAdapter extends BaseAdapter  {
	private  ArrayList<TypeBean> items ;
	private Context context ;
	/**
	 * Holds the row built by the latest getView call, which is what getView returns.
	 */
	private  View itemView ;
	/**
	 * One code for the whole list, checked against CO, WD, RP, RF, IV and BN; any other code
	 * leaves type, amount and status at their layout defaults.
	 */
	private  String recordType ;
	
	public  RecordAdapter(ArrayList<TypeBean> items ,Context context ,String type){
		this.items = items ;
		this.context = context;
		this.recordType = type;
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
		int itemViewType = getItemViewType(position);
		if (itemViewType == 0) {
			itemView = View.inflate(context, R.layout.data_lv, null);
			TextView tv = (TextView) itemView.findViewById(R.id.tv);
			// The header payload is a String of at least four characters: the first four are shown
			// followed by 年, and the remainder followed by 月.
			String dateStr = (String) items.get(position).getObj();
			tv.setText(dateStr.substring(0, 4) + "年" + dateStr.substring(4, dateStr.length()) + "月");
		} else if (itemViewType == 1) {
			itemView = View.inflate(context, R.layout.jyjl_detail, null);
			TextView tv_data = (TextView) itemView.findViewById(R.id.tv_data);
			TextView tv_type = (TextView) itemView.findViewById(R.id.tv_type);
			TextView tv_alldata = (TextView) itemView.findViewById(R.id.tv_alldata);
			TextView tv_money = (TextView) itemView.findViewById(R.id.tv_money);
			TextView tv_zt = (TextView) itemView.findViewById(R.id.tv_zt);
			JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean bean = (JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean) items.get(position).getObj();
			BigDecimal amount;
			tv_data.setText(bean.getRecordDay());
			amount = bean.getTrdAmount();
			// A missing amount is shown as zero rather than passed on as null to the formatting
			// below.
			if (amount == null) {
				amount = BigDecimal.ZERO;
			}
			// status is compared with equals, so it must not be null for a record row; a status
			// not listed for the code leaves tv_zt at its layout text.
			String status = bean.getTrdStatus();
			switch (recordType) {
				// Top-ups (CO) show a red amount with "+". Statuses 0 and 1 mean processing, 8
				// success and 9 failure; processing and failure are also recoloured.
				case "CO":
					tv_money.setTextColor(Color.RED);
					tv_money.setText("+" + StringUtils.formatWithCommas(StringUtils.formatDecimal("" + amount, 2)));
					tv_type.setText("充值");
					if (status.equals("0") || status.equals("1")) {
						tv_zt.setText("交易处理中");
						tv_zt.setTextColor(Color.parseColor("#f6ebbc"));
					}else if (status.equals("8")) {
						tv_zt.setText("交易成功");
					} else if (status.equals("9")) {
						tv_zt.setText("交易失败");
						tv_zt.setTextColor(Color.RED);
					}
					break;
				// Withdrawals (WD) follow the CO status rules but show a blue amount with "-".
				case "WD":
					tv_money.setTextColor(Color.BLUE);
					tv_money.setText("-" + StringUtils.formatWithCommas(StringUtils.formatDecimal("" + amount, 2)));
					tv_type.setText("提现");
					if (status.equals("0") || status.equals("1")) {
						tv_zt.setText("交易处理中");
						tv_zt.setTextColor(Color.parseColor("#f6ebbc"));
					}else if (status.equals("8")) {
						tv_zt.setText("交易成功");
					} else if (status.equals("9")) {
						tv_zt.setText("交易失败");
						tv_zt.setTextColor(Color.RED);
					}
					break;
				// Repayments (RP) are red with "+", but only status 0 counts as processing; status
				// 1 gets no label.
				case "RP":
					tv_money.setTextColor(Color.RED);
					tv_money.setText("+" + StringUtils.formatWithCommas(StringUtils.formatDecimal("" + amount, 2)));
					tv_type.setText("回款");
					if (status.equals("0")) {
						tv_zt.setText("交易处理中");
						tv_zt.setTextColor(Color.parseColor("#f6ebbc"));
					} else if (status.equals("8")) {
						tv_zt.setText("交易成功");
					} else if (status.equals("9")) {
						tv_zt.setText("交易失败");
						tv_zt.setTextColor(Color.RED);
					}
					break;
				case "RF":
					tv_money.setTextColor(Color.RED);
					tv_money.setText("+" + StringUtils.formatWithCommas(StringUtils.formatDecimal("" + amount, 2)));
					tv_type.setText("退款");
					// Refunds (RF) split 0 (pending, not recoloured) from 1 (processing,
					// recoloured).
					if (status.equals("0")) {
						tv_zt.setText("交易待处理");
					} else if (status.equals("1")) {
						tv_zt.setText("交易处理中");
						tv_zt.setTextColor(Color.parseColor("#f6ebbc"));
					} else if (status.equals("8")) {
						tv_zt.setText("交易成功");
					} else if (status.equals("9")) {
						tv_zt.setText("交易失败");
						tv_zt.setTextColor(Color.RED);
					}

					break;
				case "IV":
					tv_money.setTextColor(Color.BLUE);
					tv_money.setText("-" + StringUtils.formatWithCommas(StringUtils.formatDecimal("" + amount, 2)));
					tv_type.setText("投资");
					if (status.equals("0")) {
						tv_zt.setText("交易处理中");
						tv_zt.setTextColor(Color.parseColor("#f6ebbc"));
					} else if (status.equals("7")) {
						tv_zt.setText("退款");
					} else if (status.equals("8")) {
						tv_zt.setText("交易成功");
					} else if (status.equals("9")) {
						tv_zt.setText("交易失败");
						tv_zt.setTextColor(Color.RED);
					}
					break;
				case "BN":
					tv_money.setTextColor(Color.RED);
					tv_money.setText("+" + StringUtils.formatWithCommas(StringUtils.formatDecimal("" + amount, 2)));
					tv_type.setText("红包");
					if (status.equals("0")) {
						tv_zt.setText("交易处理中");
						tv_zt.setTextColor(Color.parseColor("#f6ebbc"));
					} else if (status.equals("8")) {
						tv_zt.setText("交易成功");
					} else if (status.equals("9")) {
						tv_zt.setText("交易失败");
						tv_zt.setTextColor(Color.RED);
					}
					break;
			}
			tv_alldata.setText(bean.getPreTime());

		}
		return itemView;
	}
	@Override
	public int getItemViewType(int position) {
		return items.get(position).getViewtype();
	}
	@Override
	public int getViewTypeCount() {
		return 2;
	}



}
