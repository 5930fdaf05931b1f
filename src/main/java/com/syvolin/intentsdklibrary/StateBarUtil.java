package com.syvolin.intentsdklibrary;

import android.content.Context;

/**
 * 状态栏工具
 */
public class StateBarUtil {

    /**
     * 状态栏高度（像素），取自系统的 status_bar_height
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
