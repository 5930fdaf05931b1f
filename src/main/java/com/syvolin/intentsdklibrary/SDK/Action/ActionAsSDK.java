package com.syvolin.intentsdklibrary.SDK.Action;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

/**
 * 通过无障碍服务执行的动作
 */
public class ActionAsSDK {
    private static final ActionAsSDK ourInstance = new ActionAsSDK();

    public static ActionAsSDK getInstance() {
        return ourInstance;
    }

    private ActionAsSDK() {
    }

    /**
     * 本应用的无障碍服务是否已在系统设置中开启
     */
    public boolean checkAs(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName service = new ComponentName(context, AsService.class);
        for (String name : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从 (x0, y0) 滑到 (x1, y1)，用时 duration 毫秒；服务没有运行时什么也不做
     */
    public void swipe(int x0, int y0, int x1, int y1, int duration) {
        AsService service = AsService.sService;
        if (service != null) {
            service.swipe(x0, y0, x1, y1, duration);
        }
    }

    /**
     * 在屏幕上显示 view，duration 毫秒后移除；服务没有运行时什么也不做
     */
    public void showView(View view, int duration) {
        AsService service = AsService.sService;
        if (service != null) {
            service.showView(view, duration);
        }
    }
}
