package com.syvolin.intentsdklibrary;

import android.content.Context;
import android.provider.Settings;

/**
 * Permission checks of the library.
 */
public class CheckUtil {

    /**
     * 是否有悬浮窗权限
     */
    public static boolean checkOp(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
