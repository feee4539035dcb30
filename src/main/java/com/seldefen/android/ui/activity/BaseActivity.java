/*
 * Common parent for the app's screens: each onCreate gives subclasses a fresh ProductService
 * client in apiClient, and leaving a screen by back or by destroy cancels any toast still showing
 * through ToastUtils.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.seldefen.android.api.ProductService;
import com.seldefen.android.api.ProductServiceImpl;
import com.seldefen.android.util.ToastUtils;

public class BaseActivity extends AppCompatActivity {
    public ProductService apiClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // apiClient is null until this runs, so subclasses must call super.onCreate before using
        // it.
        apiClient = new ProductServiceImpl();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ToastUtils.cancel();
    }
}
