/*
 * Helpers for the double-tap live wallpaper. They check whether a package's live wallpaper is
 * active, open the system wallpaper screen for DoubleService, clear the wallpaper, and convert
 * bitmaps to and from Base64 JPEG text kept in the "DataUtil_1" preferences. DoubleService uses
 * the conversions and preferences to cache its wallpaper image. The one shared instance also holds
 * an EventBus subscriber that calls stopRead for a left-half DoubleBean and startRead for a
 * right-half one.
 */
package com.fenmeza.badautoswipe.App;

import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.Base64;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 双击壁纸工具箱
 */
public class DoubleUtils {

    /**
     * Created eagerly once; getInstance always returns this same object for the instance methods
     * and the subscriber.
     */
    private static final DoubleUtils ourInstance = new DoubleUtils();

    public static DoubleUtils getInstance() {
        return ourInstance;
    }

    private DoubleUtils() {
    }

    //提示视图
    private static Dialog dialog;

    /**
     * 检查当前实时壁纸是否正在运行
     *
     * @param context context
     * @return boolean
     */
    public boolean isRunning(Context context, String packageName) {
        try {
            WallpaperManager wm = WallpaperManager.getInstance(context);
            WallpaperInfo info = wm.getWallpaperInfo();
            // False when no live wallpaper is set (info null) or another package's is active; any
            // exception also gives false.
            if (info != null && info.getPackageName().equals(packageName)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 打开实时壁纸设置
     */
    public void open(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            //小米手机
            if (YYPerUtils.isXiaoMi()) {
                // On Android 14 and later Xiaomi devices it opens a generic wallpaper chooser
                // instead of preselecting DoubleService. FLAG_ACTIVITY_NEW_TASK lets startActivity
                // work from a non-Activity context.
                Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), "选择壁纸");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(chooser);
                return;
            }
        }
        try {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // Names DoubleService as the component, so the system screen opens on this wallpaper
            // directly instead of a list.
            intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(mContext, DoubleService.class));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭实时壁纸设置
     */
    public void stop() {
        try {
            WallpaperManager mWallManager = WallpaperManager.getInstance(MyApp.getContext());
            // clear resets to the system default wallpaper, which also replaces DoubleService if
            // it was the active one.
            mWallManager.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bitmap转String
     *
     * @param origin 原图
     */
    public static String bitmapToString(Bitmap origin) {
        try {
            // A mutable ARGB copy, so it can be painted on.
            Bitmap out = origin.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(out);
            // White is filled first and the original drawn on top, so transparent pixels come out
            // white; JPEG stores no alpha.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(origin, 0, 0, null);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            //对图片进行压缩
            out.compress(Bitmap.CompressFormat.JPEG, 50, bos);

            // Quality 50 keeps the stored preference string smaller, at the cost of some detail.
            byte[] bytes = bos.toByteArray();
            //将字节数组转换为String类型的变量
            String string = Base64.encodeToString(bytes, Base64.DEFAULT);
            bos.close();
            return string;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a null origin, returns an empty string, which DoubleService
        // treats as no cache.
        return "";
    }


    /**
     * 保存这个截屏图片
     *
     * @param context context
     * @param bitmap  bitmap
     */
    public static void setSaveBitmap(Context context, String bitmap) {
        // commit writes synchronously, so the value is stored before the method returns.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setSaveBitmap", bitmap).commit();
    }

    /**
     * 获取这个截屏图片
     *
     * @param context context
     */
    public static String getSaveBitmap(Context context) {
        // An empty string when nothing has been saved; callers test for it with TextUtils.isEmpty.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setSaveBitmap", "");
    }

    /**
     * String转Bitmap
     *
     * @param bitmapStr 图片的Base64字符串
     */
    public static Bitmap stringToBitMap(String bitmapStr) {
        try {
            // Uses the same DEFAULT flag as bitmapToString. Malformed Base64 throws and gives
            // null, and bytes that are not an image make decodeByteArray return null.
            byte[] data = Base64.decode(bitmapStr, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 双击壁纸：右半屏开始阅读，左半屏停止
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleBean(DoubleBean doubleBean) {
        // Runs on the main thread; it does not check whether reading is already running before
        // stopping or starting.
        if (doubleBean.isLeft()) {
            MyApp.getInstance().stopRead();
        } else {
            MyApp.getInstance().startRead();
        }
    }

    public interface OnResultClickListener {
        void result(boolean isSuccess);
    }

    /**
     * 保存是否显示个提示
     *
     * @param context
     * @param show
     */
    public static void setShowTip(Context context, boolean show) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowTip", show).commit();
    }

    public static boolean getShowTip(Context context) {
        // False until setShowTip has stored a value.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowTip", false);
    }
}
