package com.fenmeza.badautoswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenmeza.badautoswipe.Activity.TimeActivity;
import com.fenmeza.badautoswipe.Bean.TimeBean;
import com.fenmeza.badautoswipe.Bean.TimeBeanSqlUtil;
import com.fenmeza.badautoswipe.View.TextConfigNumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Adding, editing, toggling and deleting schedules on the schedule screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleScreenTest {

    private static void sure(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(R.id.id_my_buttomview)).getChildAt(1).performClick();
    }

    private static void pick(Dialog dialog, String hour, String min, String second) {
        ((TextConfigNumberPicker) dialog.findViewById(R.id.id_picker_hour)).showValue(hour);
        ((TextConfigNumberPicker) dialog.findViewById(R.id.id_picker_min)).showValue(min);
        ((TextConfigNumberPicker) dialog.findViewById(R.id.id_picker_second)).showValue(second);
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void addEditToggleAndDeleteSchedules() {
        TimeActivity activity = Robolectric.buildActivity(TimeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.id_listview);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_empty).getVisibility());

        activity.findViewById(R.id.id_add_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String now = com.syvolin.intentsdklibrary.Utils.TimeUtils.getAlarmTime().substring(0, 2);
        assertEquals(now, ((TextConfigNumberPicker) dialog.findViewById(R.id.id_picker_hour)).getNowValue());
        for (int id : new int[]{R.id.id_bt0, R.id.id_bt1, R.id.id_bt2, R.id.id_bt3, R.id.id_bt4, R.id.id_bt5, R.id.id_bt6}) {
            assertTrue(((CheckBox) dialog.findViewById(id)).isChecked());
        }
        assertTrue(((RadioButton) dialog.findViewById(R.id.bt_start)).isChecked());
        pick(dialog, "07", "05", "00");
        ((CheckBox) dialog.findViewById(R.id.id_bt2)).setChecked(false);
        sure(dialog);
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.id_empty).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("在07:05:00开始阅读", ((TextView) row(list, 0).findViewById(R.id.id_name)).getText().toString());
        assertEquals("重复：一二四五六日", ((TextView) row(list, 0).findViewById(R.id.id_detail)).getText().toString());

        activity.findViewById(R.id.id_add_time).performClick();
        dialog = ShadowDialog.getLatestDialog();
        pick(dialog, "23", "59", "58");
        ((RadioButton) dialog.findViewById(R.id.bt_stop)).setChecked(true);
        sure(dialog);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(TimeBeanSqlUtil.getInstance().searchByID("23:59:58").getIsStop());

        ((SwitchCompat) row(list, 0).findViewById(R.id.id_switch)).setChecked(false);
        assertFalse(TimeBeanSqlUtil.getInstance().searchByID("07:05:00").getEnable());

        row(list, 0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertFalse(((CheckBox) dialog.findViewById(R.id.id_bt2)).isChecked());
        pick(dialog, "08", "00", "30");
        ((CheckBox) dialog.findViewById(R.id.id_bt0)).setChecked(false);
        sure(dialog);
        assertNull(TimeBeanSqlUtil.getInstance().searchByID("07:05:00"));
        assertEquals("13456", TimeBeanSqlUtil.getInstance().searchByID("08:00:30").getWeek());

        row(list, 1).findViewById(R.id.id_del).performClick();
        List<TimeBean> all = TimeBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        assertEquals("08:00:30", all.get(0).getTime());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void pickersCoverTheClock() {
        TimeActivity activity = Robolectric.buildActivity(TimeActivity.class).setup().get();
        activity.findViewById(R.id.id_add_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextConfigNumberPicker hour = dialog.findViewById(R.id.id_picker_hour);
        TextConfigNumberPicker min = dialog.findViewById(R.id.id_picker_min);
        assertEquals(23, hour.getMaxValue());
        assertEquals(59, min.getMaxValue());
        hour.showValue("3");
        assertEquals("03", hour.getNowValue());
        ((ViewGroup) dialog.findViewById(R.id.id_my_buttomview)).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, TimeBeanSqlUtil.getInstance().searchAll().size());
    }
}
