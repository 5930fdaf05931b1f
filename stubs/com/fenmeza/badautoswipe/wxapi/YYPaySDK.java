/*
 * Stand-in for the billing service, which is not rebuilt: the user is never a paid member here.
 */
package com.fenmeza.badautoswipe.wxapi;

import android.content.Context;

public class YYPaySDK {

    public static boolean getVip(Context context) {
        return false;
    }
}
