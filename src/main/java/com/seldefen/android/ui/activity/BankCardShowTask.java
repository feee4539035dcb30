/*
 * Shows one card in BankCardLoadTask's views: the bank name, the card number after a 尾号 prefix,
 * and the icon URI loaded by Glide, center-cropped into the icon view.
 */
package com.seldefen.android.ui.activity;

import com.bumptech.glide.Glide;

/**
 * 银行卡信息展示
 */
class BankCardShowTask implements Runnable {

    final BankCardLoadTask parent;
    final String bankName;
    final String cardNum;
    final String iconUri;

    BankCardShowTask(BankCardLoadTask parent, String bankName, String cardNum, String iconUri) {
        this.parent = parent;
        this.bankName = bankName;
        this.cardNum = cardNum;
        this.iconUri = iconUri;
    }

    @Override
    public void run() {
        parent.nameView.setText(bankName);
        parent.numberView.setText("尾号" + cardNum);
        Glide.with(parent.activity).load(iconUri).centerCrop().into(parent.iconView);
    }
}
