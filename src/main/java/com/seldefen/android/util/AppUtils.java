/*
 * Reads this app's versionCode from the package manager through MyApplication.appContext. It
 * returns 1 when the lookup throws any exception, including when appContext is not yet set.
 */
package com.seldefen.android.util;

import android.content.pm.PackageInfo;

import com.seldefen.android.common.MyApplication;

public class AppUtils {


    public static int getVersionCode(){
        PackageInfo pi;
        int version = 1;
        try {
            pi = MyApplication.appContext.getPackageManager().getPackageInfo(MyApplication.appContext.getPackageName(), 0);
            version = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
