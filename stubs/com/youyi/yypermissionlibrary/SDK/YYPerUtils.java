/*
 * Replaces the maker's permission library (com.youyi.yypermissionlibrary), which no registry
 * serves: permission checks, and requests handed on to AndPermission.
 */
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class YYPerUtils {

    /**
     * Xiaomi's app-op for starting activities from the background.
     */
    private static final int OP_BACKGROUND_START = 10021;

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * 是否可以显示在其他应用上层
     */
    public static boolean hasOp() {
        return Settings.canDrawOverlays(sContext);
    }

    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + sContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }

    /**
     * 小米的后台弹出界面权限；其他手机没有这项，视为已有
     */
    public static boolean hasBgOp() {
        if (!isXiaoMi()) {
            return true;
        }
        try {
            AppOpsManager ops = (AppOpsManager) sContext.getSystemService(Context.APP_OPS_SERVICE);
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(ops, OP_BACKGROUND_START, Process.myUid(), sContext.getPackageName());
            return (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static String imagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean hasImage() {
        return sContext.checkSelfPermission(imagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public static void image(Context context, String message, OnPerListener listener) {
        request(context, message, listener, imagePermission());
    }

    public static void image(OnPerListener listener) {
        request(sContext, "缺少读取图片权限", listener, imagePermission());
    }

    /**
     * 存储权限；Android 13 起系统不再授予 READ/WRITE_EXTERNAL_STORAGE，改为申请读取图片权限
     */
    public static void sd(Context context, String message, OnPerListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            request(context, message, listener, imagePermission());
        } else {
            request(context, message, listener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private static void request(Context context, final String message, final OnPerListener listener, String... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        listener.result(true, "");
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        listener.result(false, message);
                    }
                })
                .start();
    }
}
