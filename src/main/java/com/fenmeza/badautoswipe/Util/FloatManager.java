package com.fenmeza.badautoswipe.Util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.Bean.ChangeReadViewBean;
import com.fenmeza.badautoswipe.Bean.InitFloatBean;
import com.fenmeza.badautoswipe.R;
import com.yhao.floatwindow.ChangViewBean;
import com.yhao.floatwindow.FloatUtil;
import com.yhao.floatwindow.FloatWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阅读悬浮球：显示、隐藏，按设置的大小、透明度和锁定创建，点击开始或停止阅读
 */
public class FloatManager {

    private static final FloatManager INSTANCE = new FloatManager();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static ToneGenerator sTone;

    public static void register() {
        if (!EventBus.getDefault().isRegistered(INSTANCE)) {
            EventBus.getDefault().register(INSTANCE);
        }
    }

    public static void show(InitFloatBean.FloatType floatType) {
        FloatUtil.setRead(true);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                FloatWindow window = FloatWindow.get(FloatUtil.ReadFlag);
                (window == null ? build() : window).show();
            }
        });
    }

    public static void hide(InitFloatBean.FloatType floatType) {
        FloatUtil.setRead(false);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                FloatWindow window = FloatWindow.get(FloatUtil.ReadFlag);
                if (window != null) {
                    window.hide();
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    private static FloatWindow build() {
        final Context context = MyApp.getContext();
        final String tag = FloatUtil.ReadFlag;
        final FloatWindow window = FloatWindow.create(context, tag, R.layout.float_read,
                (int) FloatUtil.getFloatX(context, tag), (int) FloatUtil.getFloatY(context, tag), ballSize(context));
        window.getView().setAlpha(ballAlpha(context));
        showState(window);
        final boolean locked = FloatUtil.getLockFloatFace(context, tag);
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        window.getView().setOnTouchListener(new View.OnTouchListener() {
            private float mDownX, mDownY;
            private int mStartX, mStartY;
            private boolean mMoved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mStartX = window.getX();
                        mStartY = window.getY();
                        mMoved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - mDownX;
                        float dy = event.getRawY() - mDownY;
                        mMoved = mMoved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
                        if (mMoved && !locked) {
                            window.move(mStartX + (int) dx, mStartY + (int) dy);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mMoved) {
                            if (!locked) {
                                FloatUtil.setFloatX(context, window.getX(), tag);
                                FloatUtil.setFloatY(context, window.getY(), tag);
                            }
                        } else {
                            if (DataUtil.getShowVoice(context, tag)) {
                                beep();
                            }
                            if (DataUtil.isStartRead) {
                                MyApp.getInstance().stopRead();
                            } else {
                                MyApp.getInstance().startRead();
                            }
                        }
                        break;
                }
                return true;
            }
        });
        return window;
    }

    /**
     * 点击悬浮球时的提示音
     */
    private static void beep() {
        if (sTone == null) {
            sTone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME / 2);
        }
        sTone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    /**
     * 大小设置 0–100 对应 30–130dp
     */
    private static int ballSize(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((30 + FloatUtil.getFloatBig(context, FloatUtil.ReadFlag)) * density);
    }

    /**
     * 透明度设置 0–100，最淡 0.1 以免看不见
     */
    private static float ballAlpha(Context context) {
        return Math.max(10, FloatUtil.getFloatAlaph(context, FloatUtil.ReadFlag)) / 100f;
    }

    private static void showState(FloatWindow window) {
        ((ImageView) window.getView().findViewById(R.id.id_float_img))
                .setImageResource(DataUtil.isStartRead ? R.drawable.ball_reading : R.drawable.ball_stopped);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitFloat(InitFloatBean bean) {
        build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangView(ChangViewBean bean) {
        FloatWindow window = FloatWindow.get(FloatUtil.ReadFlag);
        if (window == null) {
            return;
        }
        if ((FloatUtil.ReadFlag + "Big").equals(bean.getTag())) {
            window.setSize(ballSize(MyApp.getContext()));
        } else if ((FloatUtil.ReadFlag + "Alph").equals(bean.getTag())) {
            window.getView().setAlpha(ballAlpha(MyApp.getContext()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeRead(ChangeReadViewBean bean) {
        FloatWindow window = FloatWindow.get(FloatUtil.ReadFlag);
        if (window != null) {
            showState(window);
        }
    }
}
