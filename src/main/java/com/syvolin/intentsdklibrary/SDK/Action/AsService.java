package com.syvolin.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.syvolin.intentsdklibrary.KeyClickBean;
import com.syvolin.intentsdklibrary.NoticTextBean;
import com.syvolin.intentsdklibrary.ScreenTextBean;
import com.syvolin.intentsdklibrary.SDK.Event.EvenSDK;

import org.greenrobot.eventbus.EventBus;

/**
 * 无障碍服务：执行滑动手势，并把屏幕文字、通知文字和按键交给 EvenSDK 的监听
 */
public class AsService extends AccessibilityService {

    /**
     * The connected service, or null while the system has not bound it.
     */
    static AsService sService;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        sService = this;
    }

    @Override
    public void onDestroy() {
        sService = null;
        super.onDestroy();
    }

    /**
     * 滑动
     */
    void swipe(int x0, int y0, int x1, int y1, int duration) {
        Path path = new Path();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, Math.max(1, duration)))
                .build();
        dispatchGesture(gesture, null, null);
    }

    /**
     * 在无障碍悬浮层上全屏显示 view（不可触摸），duration 毫秒后移除
     */
    void showView(final View view, int duration) {
        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                windowManager.removeView(view);
            }
        }, duration);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        String packageName = event.getPackageName() == null ? "" : event.getPackageName().toString();
        if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
            if (EvenSDK.isListenNoticText && EvenSDK.mOnNoticTextListener != null) {
                EvenSDK.mOnNoticTextListener.onResult(new NoticTextBean(joinText(event), packageName));
            }
        } else if (EvenSDK.isListenScreenText) {
            StringBuilder text = new StringBuilder();
            AccessibilityNodeInfo root = getRootInActiveWindow();
            if (root != null) {
                appendText(root, text);
            } else {
                text.append(joinText(event));
            }
            EventBus.getDefault().post(new ScreenTextBean(text.toString(), packageName));
        }
    }

    private static String joinText(AccessibilityEvent event) {
        StringBuilder text = new StringBuilder();
        for (CharSequence s : event.getText()) {
            text.append(s);
        }
        return text.toString();
    }

    private static void appendText(AccessibilityNodeInfo node, StringBuilder text) {
        if (node.getText() != null) {
            text.append(node.getText());
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                appendText(child, text);
            }
        }
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        if (EvenSDK.onKeyClickListener != null && event.getAction() == KeyEvent.ACTION_UP) {
            boolean longPress = event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout();
            EvenSDK.onKeyClickListener.onResult(new KeyClickBean(event.getKeyCode(), longPress));
        }
        return super.onKeyEvent(event);
    }

    @Override
    public void onInterrupt() {
    }
}
