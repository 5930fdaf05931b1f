package com.fenmeza.badautoswipe.wxapi;

import android.os.Build;

public class PhoneUtil {

    /**
     * 手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }
}
