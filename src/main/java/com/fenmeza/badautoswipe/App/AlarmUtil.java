/*
 * Schedules reading starts and stops from saved time entries. checkStartTime loads every TimeBean,
 * keeps the enabled ones as a map from time to week string, and passes it to startTimerAlarm.
 * startTimerAlarm replaces any running Timer with one that polls once a second. When the current
 * alarm time is a key and its week string contains today, the entry is read again by that time to
 * choose between stopping and starting. startRead goes ahead only when accessibility and overlay
 * permissions are both present, then shows the floating ball and marks reading as started.
 */
package com.fenmeza.badautoswipe.App;

import android.util.Log;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.Bean.ChangeReadViewBean;
import com.fenmeza.badautoswipe.Bean.InitFloatBean;
import com.fenmeza.badautoswipe.Bean.TimeBean;
import com.fenmeza.badautoswipe.Bean.TimeBeanSqlUtil;
import com.fenmeza.badautoswipe.Util.DataUtil;
import com.fenmeza.badautoswipe.Util.FloatManager;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.Utils.TimeUtils;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时启动器
 */
public class AlarmUtil {


    //定时器
    private static Timer timer;
    /**
     * Held statically with timer so that every new schedule and every cancelTimer call reach the
     * one schedule in force.
     */
    private static TimerTask timerTask;

    /**
     * 检查是否有关启动时间
     */
    public static void checkStartTime() {
        // Clears the old schedule first, so when no entry is enabled no timer is left running.
        cancelTimer();
        Map<String, String> map = new HashMap<>();
        List<TimeBean> l = TimeBeanSqlUtil.getInstance().searchAll();
        if (l.size() > 0) {
            for (TimeBean bean : l) {
                if (bean.getEnable()) {
                    // Keyed by time, so two enabled entries with the same time keep only the week
                    // string of the one iterated last.
                    map.put(bean.getTime(), bean.getWeek());
                }
            }
        }
        if (map.size() > 0) {
            startTimerAlarm(map);
        } else {
            //这里要停止定时器
            cancelTimer();
        }
    }

    /**
     * 开启定时器
     *
     * @param alarmTime 启动时间与星期的对应表
     */
    private static void startTimerAlarm(final Map<String, String> alarmTime) {
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.d("AlarmUtil", "定时启动……");
                try {
                    String time = TimeUtils.getAlarmTime();
                    //看看是不是需要启动的时候
                    if (alarmTime.containsKey(time)) {
                        String week = alarmTime.get(time);
                        //看看今天包不包含
                        String weekDay = TimeUtils.getWeekDay();
                        // A substring test: the entry fires on any day whose weekDay text appears
                        // inside the stored week string.
                        boolean on = week.contains(weekDay);
                        if (on) {
                            //看看是不是启动还是暂停的时候
                            TimeBean timeBean = TimeBeanSqlUtil.getInstance().searchByID(time);
                            if (timeBean != null) {
                                if (timeBean.getIsStop()) {
                                    //停止
                                    MyApp.getInstance().stopRead();
                                    EventBus.getDefault().post(new ChangeReadViewBean(true));
                                } else {
                                    AlarmUtil.startRead();
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first run is after 1 s and then every 1 s, so the task acts on every tick whose
        // getAlarmTime value is a key in the map.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 启动阅读
     */
    public static void startRead() {
        //判断无障碍是否开启
        if (!ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
            // Without accessibility it opens that settings page and returns, so nothing below runs
            // until a later call.
            ToastUtil.err("请先开启无障碍权限！");
            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
            return;
        }
        //检查悬浮窗权限
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打开悬浮球！");
            ActionNormalSDK.getInstance().gotoFloatSetting(MyApp.getContext());
            return;
        }
        //展示悬浮球
        FloatManager.show(InitFloatBean.FloatType.read);
        // The flag is set before MyApp.startRead so it already reads true while reading begins,
        // and the event then tells listeners the reading view changed.
        DataUtil.isStartRead=true;
        MyApp.getInstance().startRead();
        EventBus.getDefault().post(new ChangeReadViewBean(true));
    }

    /**
     * 取消定时器
     */
    private static void cancelTimer() {
        // Cancels the task before the timer and nulls both, so a repeated call does nothing.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }


}
