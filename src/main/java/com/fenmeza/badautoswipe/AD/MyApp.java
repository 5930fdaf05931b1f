package com.fenmeza.badautoswipe.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.fenmeza.badautoswipe.App.AlarmUtil;
import com.fenmeza.badautoswipe.App.DoubleUtils;
import com.fenmeza.badautoswipe.Bean.ChangeReadViewBean;
import com.fenmeza.badautoswipe.Bean.TimeBeanSqlUtil;
import com.fenmeza.badautoswipe.Util.DataUtil;
import com.fenmeza.badautoswipe.Util.FloatManager;
import com.fenmeza.badautoswipe.View.SwipeView;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存屏幕尺寸，打开定时任务表，并按设定的间隔和方向自动滑屏
 */
public class MyApp extends Application {

    private static MyApp mInstance;
    private static Context mContext;
    public static int mWidth;
    public static int mHeight;

    private final List<Activity> mActivityList = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mReadRunnable;

    public static MyApp getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mContext = getApplicationContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        ToastUtil.init(mContext);
        YYPerUtils.init(mContext);
        TimeBeanSqlUtil.getInstance().initDbHelp(mContext);
        if (!EventBus.getDefault().isRegistered(DoubleUtils.getInstance())) {
            EventBus.getDefault().register(DoubleUtils.getInstance());
        }
        FloatManager.register();
        AlarmUtil.checkStartTime();
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    /**
     * 开始阅读：每 getReadTime 秒按设定的方向滑动一次；已在阅读时只保留一个循环
     */
    public void startRead() {
        DataUtil.isStartRead = true;
        synchronized (mHandler) {
            if (mReadRunnable == null) {
                mReadRunnable = new Runnable() {
                    @Override
                    public void run() {
                        swipeOnce();
                        mHandler.postDelayed(this, DataUtil.getReadTime(mContext) * 1000L);
                    }
                };
                mHandler.postDelayed(mReadRunnable, DataUtil.getReadTime(mContext) * 1000L);
            }
        }
        EventBus.getDefault().post(new ChangeReadViewBean(true));
    }

    /**
     * 停止阅读
     */
    public void stopRead() {
        DataUtil.isStartRead = false;
        synchronized (mHandler) {
            if (mReadRunnable != null) {
                mHandler.removeCallbacks(mReadRunnable);
                mReadRunnable = null;
            }
        }
        EventBus.getDefault().post(new ChangeReadViewBean(true));
    }

    private void swipeOnce() {
        int x0 = mWidth / 2, x1 = mWidth / 2, y0 = mHeight / 2, y1 = mHeight / 2;
        switch (DataUtil.getReadDirect(mContext)) {
            case DataUtil.B_UP:
                y0 = mHeight * 3 / 4;
                y1 = mHeight / 4;
                break;
            case DataUtil.B_DOWN:
                y0 = mHeight / 4;
                y1 = mHeight * 3 / 4;
                break;
            case DataUtil.B_LEFT:
                x0 = mWidth * 3 / 4;
                x1 = mWidth / 4;
                break;
            case DataUtil.B_RIGHT:
                x0 = mWidth / 4;
                x1 = mWidth * 3 / 4;
                break;
            case DataUtil.B_USER_SWIP:
                x0 = DataUtil.getSwipPathX0(mContext);
                y0 = DataUtil.getSwipPathY0(mContext);
                x1 = DataUtil.getSwipPathX1(mContext);
                y1 = DataUtil.getSwipPathY1(mContext);
                break;
        }
        int duration = DataUtil.getSwipTime(mContext);
        ActionAsSDK.getInstance().swipe(x0, y0, x1, y1, duration);
        if (DataUtil.getShowPath(mContext)) {
            SwipeView path = new SwipeView(mContext, null);
            path.setData(x0, y0, x1, y1);
            ActionAsSDK.getInstance().showView(path, duration);
        }
    }

}
