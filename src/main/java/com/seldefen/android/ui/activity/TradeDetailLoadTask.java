/*
 * Loads one trade's details and opens TradeDetailsActivity with them. It calls the activity's
 * apiClient with the prepared request and writes the type, status, product name and interest onto
 * fields of the TradingRecordActivity. It then translates the type and status codes into display
 * labels and passes the results as Intent extras. Each failure is reported by posting a toast task
 * to the UI thread: one for missing trade info, one with the server's message and one for a null
 * response.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.DeviceCodeInfo;
import com.seldefen.android.api.request.TradeDetailsResult;
import com.seldefen.android.model.bean.TradeDetailsBean;

import java.math.BigDecimal;

class TradeDetailLoadTask implements Runnable {
    final TradingRecordItemClickListener parent;
    final DeviceCodeInfo request;
    /**
     * This is the trade type code, such as WD or RP, that the switch below maps to a label.
     */
    final String typeName;

    TradeDetailLoadTask(TradingRecordItemClickListener parent, DeviceCodeInfo request, String typeName) {
        this.parent = parent;
        this.request = request;
        this.typeName = typeName;
    }

    @Override
    public void run() {
        // This is a blocking network call; the list's item click starts this task on a new Thread,
        // so the UI thread is not held.
        TradeDetailsResult response = parent.activity.apiClient.fetchTradeDetail(request);
        // 解析信息
        if (response != null && response.success) {
            TradeDetailsBean.BodyBean.TradeInfoBean tradeDetail = response.tradeDetails.getBody().getTradeInfo();
            // A success response may still carry no trade info, which gets its own toast instead
            // of a detail screen.
            if (tradeDetail != null) {
                String jybh = tradeDetail.getTrdNum();
                BigDecimal jye = tradeDetail.getTrdAmount();
                String cjsj = tradeDetail.getPreTime();
                // typeName and status start here as raw codes, and the switch rewrites them in
                // place, so after it they hold labels.
                parent.activity.typeName = typeName;
                parent.activity.status = tradeDetail.getTrdStatus();
                String zzsj = tradeDetail.getEndTime();

                // The product name is read only for IV and RP trades, and the interest only for
                // RP, matching the extras that are sent for those types below.
                if (parent.activity.typeName.equals("IV") || parent.activity.typeName.equals("RP")) {
                    parent.activity.productName = tradeDetail.getPrdName();
                }
                if (parent.activity.typeName.equals("RP")) {
                    parent.activity.totalAmount = tradeDetail.getpInterests();
                }
                // Maps the type code to a label and the status code to a label; a status with no
                // matching case keeps its raw code. For example, WD with "8" becomes 提现 / 成功,
                // while BN with "1" stays "1". A type outside these six leaves both codes
                // unchanged.
                switch (parent.activity.typeName) {
                    case "WD":
                        parent.activity.typeName = "提现";
                        if (parent.activity.status.equals("0")) {
                            parent.activity.status = "交易处理中";
                        } else if (parent.activity.status.equals("8")) {
                            parent.activity.status = "成功";
                        } else if (parent.activity.status.equals("9")) {
                            parent.activity.status = "失败";
                        } else if (parent.activity.status.equals("1")) {
                            parent.activity.status = "交易处理中";
                        }
                        break;
                    case "CO":
                        parent.activity.typeName = "充值";
                        if (parent.activity.status.equals("0")) {
                            parent.activity.status = "交易处理中";
                        } else if (parent.activity.status.equals("8")) {
                            parent.activity.status = "成功";
                        } else if (parent.activity.status.equals("9")) {
                            parent.activity.status = "失败";
                        } else if (parent.activity.status.equals("1")) {
                            parent.activity.status = "交易处理中";
                        }
                        break;
                    case "BN":
                        parent.activity.typeName = "红包";
                        if (parent.activity.status.equals("0")) {
                            parent.activity.status = "交易处理中";
                        } else if (parent.activity.status.equals("8")) {
                            parent.activity.status = "成功";
                        } else if (parent.activity.status.equals("9")) {
                            parent.activity.status = "失败";
                        }
                        break;
                    case "IV":
                        parent.activity.typeName = "投资";
                        if (parent.activity.status.equals("0")) {
                            parent.activity.status = "交易处理中";
                        } else if (parent.activity.status.equals("8")) {
                            parent.activity.status = "成功";
                        } else if (parent.activity.status.equals("9")) {
                            parent.activity.status = "失败";
                        } else if (parent.activity.status.equals("7")) {
                            parent.activity.status = "退款";
                        }
                        break;
                    case "RP":
                        parent.activity.typeName = "回款";
                        if (parent.activity.status.equals("0")) {
                            parent.activity.status = "交易处理中";
                        } else if (parent.activity.status.equals("8")) {
                            parent.activity.status = "成功";
                        } else if (parent.activity.status.equals("9")) {
                            parent.activity.status = "失败";
                        }
                        break;
                    case "RF":
                        parent.activity.typeName = "退款";
                        // Only RF uses 交易待处理 for "0"; the other types use 交易处理中.
                        if (parent.activity.status.equals("0")) {
                            parent.activity.status = "交易待处理";
                        } else if (parent.activity.status.equals("8")) {
                            parent.activity.status = "成功";
                        } else if (parent.activity.status.equals("9")) {
                            parent.activity.status = "失败";
                        } else if (parent.activity.status.equals("1")) {
                            parent.activity.status = "交易处理中";
                        }
                        break;
                }

                Intent intent = new Intent(parent.activity, TradeDetailsActivity.class);
                intent.putExtra("jylx00", parent.activity.typeName);
                intent.putExtra("jybh00", jybh);
                // The amount is passed as text by concatenating the BigDecimal with an empty
                // string.
                intent.putExtra("jyje00", jye + "");
                intent.putExtra("jyjg00", parent.activity.status);
                intent.putExtra("cjsj00", cjsj);
                intent.putExtra("zzsj00", zzsj);
                // These checks compare labels, not codes, because the switch has already replaced
                // the code. As a result, the product name is sent only for IV and RP, and the
                // interest only for RP.
                if (parent.activity.typeName.equals("投资") || parent.activity.typeName.equals("回款")) {
                    intent.putExtra("cpmc00", parent.activity.productName);
                }
                if (parent.activity.typeName.equals("回款")) {
                    intent.putExtra("jxqjl00", parent.activity.totalAmount + "");
                }
                parent.activity.startActivity(intent);

            } else {
                // Toasts must be shown on the UI thread, so each failure is posted there with
                // runOnUiThread.
                parent.activity.runOnUiThread(new TradeDetailFailToast(this));
            }
        } else if (response != null && !response.success) {
            // When success is false, the server's own error message is shown.
            parent.activity.runOnUiThread(new TradeDetailErrorMessageTask(this, response));
        } else {
            // A null response gets a fixed error string.
            parent.activity.runOnUiThread(new TradeDetailUnknownErrorTask(this));
        }
    }
}
