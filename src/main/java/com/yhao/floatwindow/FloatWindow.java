package com.yhao.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 tag 保存的悬浮窗，以悬浮窗口加到 WindowManager 上
 */
public class FloatWindow {

    private static final Map<String, FloatWindow> sWindows = new HashMap<>();

    private final Context mContext;
    private final View mView;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private boolean mAdded;

    private FloatWindow(Context context, int layoutId, int x, int y, int size) {
        mContext = context;
        mView = FloatUtil.inflate(context, layoutId);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = Gravity.TOP | Gravity.START;
        mParams.width = size;
        mParams.height = size;
        mParams.x = x;
        mParams.y = y;
    }

    /**
     * 创建这个 tag 的悬浮窗（已有的先销毁）
     */
    public static FloatWindow create(Context context, String tag, int layoutId, int x, int y, int size) {
        destroy(tag);
        FloatWindow window = new FloatWindow(context, layoutId, x, y, size);
        sWindows.put(tag, window);
        return window;
    }

    public static FloatWindow get(String tag) {
        return sWindows.get(tag);
    }

    /**
     * 移除并忘记这个 tag 的悬浮窗；之后再显示会重新创建
     */
    public static void destroy(String tag) {
        FloatWindow window = sWindows.remove(tag);
        if (window != null && window.mAdded) {
            window.mWindowManager.removeView(window.mView);
        }
    }

    public View getView() {
        return mView;
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
        if (!mAdded) {
            mWindowManager.addView(mView, mParams);
            mAdded = true;
        }
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    public int getX() {
        return mParams.x;
    }

    public int getY() {
        return mParams.y;
    }

    /**
     * 移到 (x, y)，不超出屏幕
     */
    public void move(int x, int y) {
        mParams.x = Math.max(0, Math.min(x, FloatUtil.getScreenWidth(mContext) - mParams.width));
        mParams.y = Math.max(0, Math.min(y, FloatUtil.getScreenHeight(mContext) - mParams.height));
        update();
    }

    public void setSize(int size) {
        mParams.width = size;
        mParams.height = size;
        update();
    }

    private void update() {
        if (mAdded) {
            mWindowManager.updateViewLayout(mView, mParams);
        }
    }
}
