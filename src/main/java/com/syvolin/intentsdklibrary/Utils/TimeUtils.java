package com.syvolin.intentsdklibrary.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 定时用的时间工具
 */
public class TimeUtils {

    /**
     * 现在的时间，格式 HH:mm:ss，与保存的定时时间同一格式
     */
    public static String getAlarmTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * 今天是星期几："0" 星期一 …… "6" 星期日
     */
    public static String getWeekDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return String.valueOf((day + 5) % 7);
    }
}
