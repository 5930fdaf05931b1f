/*
 * A live wallpaper that draws the user's wallpaper image and turns a double tap on the home screen
 * into a DoubleBean, carrying whether the tap fell in the left half of MyApp.mWidth. On most
 * devices, taps reach a GestureDetector through onTouchEvent, and its listener posts the event. On
 * Android 14 and later Xiaomi devices, onCommand pairs COMMAND_TAP calls itself and the listener
 * posts nothing, so each double tap is posted by only one path. When the engine becomes visible it
 * draws the system wallpaper (cached as Base64 JPEG through DoubleUtils) or that cache, and asks
 * for permission when it has neither.
 */
package com.fenmeza.badautoswipe.App;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.Util.LogUtil;
import com.syvolin.intentsdklibrary.StateBarUtil;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 双击壁纸
 */
public class DoubleService extends WallpaperService {

    private static final String TAG = "DoubleService";

    @Override
    public Engine onCreateEngine() {
        // Each engine gets the service as its context; the detector and tap time below are fields
        // of the service, so every engine shares them.
        return new WallpaperEngine(this);
    }

    //下面是处理双击的逻辑
    private GestureDetector mGestureDetector;
    /**
     * The longest gap in milliseconds between two COMMAND_TAP calls for onCommand to count them as
     * a double tap.
     */
    private final long delayTime = 300;
    /**
     * Time of the tap that opened the current pair; starting at 0 makes the first tap always open
     * a new pair.
     */
    private long lastClickTime = 0;

    public class WallpaperEngine extends Engine {

        private Context context;

        public WallpaperEngine(DoubleService context) {
            super();
            this.context = context;
        }

        @Override
        public void onCreate(final SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this the engine receives no touch events and the GestureDetector never sees
            // a double tap.
            setTouchEventsEnabled(true);
            // Stored on the service, so once a second engine is created both engines feed this
            // newest detector.
            mGestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            // Every touch is forwarded after super, and GestureListener.onDoubleTap runs from
            // inside this call.
            mGestureDetector.onTouchEvent(event);
        }

        /**
         * 这个方法用来监听小米手机上的点击事件
         *
         * @param action
         * @param x
         * @param y
         * @param z
         * @param extras
         * @param resultRequested
         * @return
         */
        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                //小米手机
                if (YYPerUtils.isXiaoMi()) {
                    // A second tap within delayTime of the stored one counts as a double: taps at
                    // 1000 and 1200 ms give a gap of 200, which is not above 300, so it posts. The
                    // stored time is not updated on a double, so a third tap at 1250 ms also
                    // posts.
                    if (WallpaperManager.COMMAND_TAP.equals(action)) {
                        long clickTime = System.currentTimeMillis();
                        if (clickTime - lastClickTime > delayTime) {
                            lastClickTime = clickTime;
                        } else {
                            LogUtil.d(TAG,"双击桌面方式一:"+x+":"+y+":"+action);
                            int width = MyApp.mWidth;
                            //下面是双击的点击坐标
                            int widthMid = width / 2;
                            // True means the left half: with mWidth 1080 the midpoint is 540, so x
                            // 300 posts true and x 800 posts false.
                            EventBus.getDefault().post(new DoubleBean(x < widthMid));
                        }
                    }
                }
            }
            // Super's result is always returned, so the command still reaches the default
            // handling.
            return super.onCommand(action, x, y, z, extras, resultRequested);
        }


        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        public void showWall() {
            Canvas canvas = null;
            // Any exception in drawing is swallowed without logging.
            try {
                canvas = getSurfaceHolder().lockCanvas();
                // lockCanvas returns null when the surface is not ready, and then nothing is
                // drawn.
                if (canvas == null) {
                    return;
                }
                Bitmap bitmap = null;
                String bitmapStr = DoubleUtils.getSaveBitmap(MyApp.getContext());
                // With no cache, it reads the system wallpaper and stores it. A failed read stores
                // the empty string bitmapToString returns, so the next draw tries again.
                if (TextUtils.isEmpty(bitmapStr)) {
                    //再试试默认方式获得壁纸
                    LogUtil.d(TAG, "使用壁纸0001");
                    bitmap = createBitmap();
                    bitmapStr = DoubleUtils.bitmapToString(bitmap);
                    DoubleUtils.setSaveBitmap(MyApp.getContext(), bitmapStr);
                } else {
                    LogUtil.d(TAG, "使用壁纸002");
                    bitmap = DoubleUtils.stringToBitMap(bitmapStr);
                }
                if (bitmap != null) {
                    int statusBarHeight = StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    int h = bitmap.getHeight();
                    // The target covers the screen plus two status bar heights. For example,
                    // mHeight 2340 and a status bar of 80 give 2500, so a 2400-pixel-high image is
                    // scaled by 2500/2400.
                    int targetHeight = MyApp.mHeight + (statusBarHeight * 2);
                    if (h < targetHeight) {
                        //需要拉伸
                        bitmap = zoomImageHeight(bitmap, targetHeight);
                    }
                }
                if (null != bitmap) {
                    // Drawn from the top-left corner with no centering; a null bitmap falls back
                    // to plain white.
                    canvas.drawBitmap(bitmap, 0, 0, new Paint());
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            } catch (Exception e) {
            }
        }

        /**
         * 成比例缩放 高度 Bitmap
         *
         * @param bitmap    原Bitmap
         * @param maxHeight 生成Bitmap的高度
         */
        public Bitmap zoomImageHeight(Bitmap bitmap, int maxHeight) {
            // 获取这个图片的宽和高
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 按高度比例缩放
            float mul = (float) maxHeight / height;
            // One factor taken from the height scales both axes, so the width follows in
            // proportion: a 1080×2400 image scaled to 2500 high becomes 1125 wide.
            Matrix matrix = new Matrix();
            matrix.postScale(mul, mul);    //长和宽放大缩小的比例
            // The filter flag smooths the resampled pixels.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }


        /**
         * 绘Bitmap
         *
         * @param bitmapStr Bitmap的Base64字符串
         */
        public void showWallBitmap(String bitmapStr) {

            Canvas canvas = null;
            try {
                canvas = getSurfaceHolder().lockCanvas();
                if (canvas == null) {
                    return;
                }
                // Unlike showWall, the cached image is drawn at its stored size with no height
                // stretch.
                Bitmap bitmap = DoubleUtils.stringToBitMap(bitmapStr);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, new Paint());
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            } catch (Exception e) {
            }
        }

        /**
         * 获取当前系统壁纸
         */
        public Bitmap createBitmap() {
            // Below Android N it returns null, which makes showWall fill with white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Bitmap bitmap = null;
                try {
                    Context context=getApplicationContext();
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                    Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                    // Any exception while reading the wallpaper or converting it, including one
                    // thrown inside drawableToBitmap, is caught and leaves bitmap null.
                    bitmap = drawableToBitmap(wallpaperDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
            return null;
        }

        /**
         * Drawable 转换成 Bitmap
         */
        public Bitmap drawableToBitmap(Drawable drawable) {
            // A drawable with no intrinsic size reports -1, which makes Bitmap.createBitmap throw;
            // createBitmap's catch handles that.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set for draw to paint anything; they match the bitmap so the drawable
            // fills it exactly.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Redraws each time the wallpaper becomes visible; becoming hidden does nothing.
            if (visible) {
                //显示壁纸
                if (YYPerUtils.hasImage()) {
                    showWall();
                } else {
                    String bitmapStr = DoubleUtils.getSaveBitmap(MyApp.getContext());
                    if (!TextUtils.isEmpty(bitmapStr)) {
                        // 绘制背景图片
                        showWallBitmap(bitmapStr);
                    } else {
                        //申请权限
                        YYPerUtils.image(new OnPerListener() {
                            @Override
                            public void result(boolean isSuccess, String message) {
                                if (isSuccess) {
                                    showWall();
                                } else {
                                    ToastUtil.err("缺少必要权限");
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 双击监听
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // On Android 14 and later Xiaomi devices it returns without posting, because onCommand
            // already posts for those taps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                //小米手机
                if (YYPerUtils.isXiaoMi()) {
                    return super.onDoubleTap(e);
                }
            }
            //34及以上的小米手机不在这里处理双击
            float x = e.getX();
            int width = MyApp.mWidth;
            //下面是双击的点击坐标
            int widthMid = width / 2;
            // The tap x is compared against half of MyApp.mWidth; true means the left half.
            EventBus.getDefault().post(new DoubleBean(x<widthMid));
            return super.onDoubleTap(e);
        }
    }
}
