/*
 * Lists saved schedules that start or stop reading at a set time on chosen weekdays, and lets the
 * user add, edit, toggle or delete them. Every entry lives in TimeBeanSqlUtil. showListview
 * reloads the whole table into a fresh TimeAdapter on resume, after an add and after a delete. The
 * floating add button and a tap on a row both open the same bottom dialog in addTime, which
 * reports the chosen time, weekdays and start/stop mode through OnTimerBeanListener. A set of
 * weekdays is kept as a string of the digits 0 to 6, which the dialog and the row text read and
 * write the same way.
 */
package com.fenmeza.badautoswipe.Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenmeza.badautoswipe.AD.ADSDK;
import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.App.AlarmUtil;
import com.fenmeza.badautoswipe.Bean.TimeBean;
import com.fenmeza.badautoswipe.Bean.TimeBeanSqlUtil;
import com.fenmeza.badautoswipe.R;
import com.fenmeza.badautoswipe.Util.LayoutDialogUtil;
import com.fenmeza.badautoswipe.Util.RandomUtil;
import com.fenmeza.badautoswipe.View.TextConfigNumberPicker;
import com.fenmeza.badautoswipe.wxapi.YYPaySDK;
import com.bumptech.glide.Glide;
import com.syvolin.intentsdklibrary.Utils.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyButtomView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class TimeActivity extends BaseActivity implements View.OnClickListener {
   TitleBarView mIdTitleBar;
    LinearLayout mIdEmpty;
    ListView mIdListview;
    FloatingActionButton mIdAddTime;
    /**
     * Replaced by a new adapter on every showListview call, so the rows always match the current
     * table contents.
     */
    private TimeAdapter mTimeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        initView();
        setTitle();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume keeps the list current after returning from other screens that may
        // change the schedule table.
        showListview();
    }

    private void showListview() {
        // Both the placeholder and the list are updated here; with zero entries the placeholder
        // shows and the adapter still gets the empty list, so no rows are drawn.
        List<TimeBean> list = TimeBeanSqlUtil.getInstance().searchAll();
        if (list.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        mTimeAdapter = new TimeAdapter(list);
        mIdListview.setAdapter(mTimeAdapter);
    }

    /**
     * Opens a bottom dialog filled from time, week and isStop and reports the user's choice to l,
     * which may be null. time must split on colons into at least three parts (hour, minute,
     * second); fewer parts throw ArrayIndexOutOfBoundsException before the buttons are wired.
     * Checkbox btN is checked exactly when week contains digit N, so week "024" checks bt0, bt2
     * and bt4.
     */
    public void addTime(final Context context, String time, String week, boolean isStop, final OnTimerBeanListener l) {
        final Dialog selectDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_change_tasktime_layout);
        TextConfigNumberPicker picker_hour = selectDialog.findViewById(R.id.id_picker_hour);
        TextConfigNumberPicker picker_min = selectDialog.findViewById(R.id.id_picker_min);
        TextConfigNumberPicker picker_second = selectDialog.findViewById(R.id.id_picker_second);
        CheckBox bt0 = selectDialog.findViewById(R.id.id_bt0);
        CheckBox bt1 = selectDialog.findViewById(R.id.id_bt1);
        CheckBox bt2 = selectDialog.findViewById(R.id.id_bt2);
        CheckBox bt3 = selectDialog.findViewById(R.id.id_bt3);
        CheckBox bt4 = selectDialog.findViewById(R.id.id_bt4);
        CheckBox bt5 = selectDialog.findViewById(R.id.id_bt5);
        CheckBox bt6 = selectDialog.findViewById(R.id.id_bt6);

        final RadioButton bt_start = selectDialog.findViewById(R.id.bt_start);
        final RadioButton bt_stop = selectDialog.findViewById(R.id.bt_stop);
        // The two radio buttons start from isStop, and both dialog outcomes read the chosen mode
        // back from bt_stop.
        if(isStop){
            bt_stop.setChecked(true);
        }else {
            bt_start.setChecked(true);
        }

        String[] s = time.split(":");
        picker_hour.showValue(s[0]);
        picker_min.showValue(s[1]);
        picker_second.showValue(s[2]);
        if (week.contains("0")) {
            bt0.setChecked(true);
        } else {
            bt0.setChecked(false);
        }
        if (week.contains("1")) {
            bt1.setChecked(true);
        } else {
            bt1.setChecked(false);
        }
        if (week.contains("2")) {
            bt2.setChecked(true);
        } else {
            bt2.setChecked(false);

        }
        if (week.contains("3")) {
            bt3.setChecked(true);

        } else {
            bt3.setChecked(false);

        }
        if (week.contains("4")) {
            bt4.setChecked(true);
        } else {
            bt4.setChecked(false);
        }
        if (week.contains("5")) {
            bt5.setChecked(true);
        } else {
            bt5.setChecked(false);

        }
        if (week.contains("6")) {
            bt6.setChecked(true);
        } else {
            bt6.setChecked(false);
        }

        ((MyButtomView) selectDialog.findViewById(R.id.id_my_buttomview)).setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                selectDialog.dismiss();
                if (l != null) {
                    // On cancel only isSure false carries meaning; time and weeks are null, so
                    // listeners must check isSure before using them.
                    l.result(false, null, null,bt_stop.isChecked());

                }
            }

            @Override
            public void onSureClick(View view) {
                selectDialog.dismiss();
                String sHour = picker_hour.getNowValue();
                String sMin = picker_min.getNowValue();
                String sSecond = picker_second.getNowValue();
                // The result uses the same colon form that addTime parses, so it can be passed
                // back into this dialog for editing.
                final String time = sHour + ":" + sMin + ":" + sSecond;
                StringBuffer buffer = new StringBuffer();
                // Digits are appended in ascending order whatever order the boxes were ticked, so
                // ticking bt3 and then bt0 gives "03"; with no box ticked the week string is
                // empty.
                if (bt0.isChecked()) {
                    buffer.append("0");
                }
                if (bt1.isChecked()) {
                    buffer.append("1");
                }
                if (bt2.isChecked()) {
                    buffer.append("2");
                }
                if (bt3.isChecked()) {
                    buffer.append("3");
                }
                if (bt4.isChecked()) {
                    buffer.append("4");
                }
                if (bt5.isChecked()) {
                    buffer.append("5");
                }
                if (bt6.isChecked()) {
                    buffer.append("6");
                }
                String week = buffer.toString().trim();
                if (l != null) {
                    l.result(true, time, week,bt_stop.isChecked());
                }
            }
        });
    }


    /**
     * Callback for addTime: isSure tells sure from cancel, time is the colon-joined picker text,
     * weeks is the digit string and isStop is the selected mode.
     */
    public interface OnTimerBeanListener {
        void result(boolean isSure, String time, String weeks,boolean isStop);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdListview = findViewById(R.id.id_listview);
        mIdAddTime = findViewById(R.id.id_add_time);
        mIdAddTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_add_time:
                // A new entry starts from TimeUtils.getAlarmTime(), all seven days ("0123456")
                // and start mode.
                addTime(this,TimeUtils.getAlarmTime(), "0123456", false, new OnTimerBeanListener() {
                    @Override
                    public void result(boolean isSure, String time, String weeks,boolean isStop) {
                        if (isSure) {
                            // New schedules are saved with enable set to true, so they appear
                            // switched on in the list.
                            TimeBean timeBean = new TimeBean(null, time, weeks, true,isStop);
                            TimeBeanSqlUtil.getInstance().add(timeBean);
                            AlarmUtil.checkStartTime();
                            // When ADSDK.mIsGDT is set or the user is VIP, the list is refreshed
                            // at once. Otherwise, when RandomUtil.getRandomNum(1, 3) returns 2, an
                            // ad is shown first and the list refreshes in its finish callback
                            // whether or not the ad succeeded.
                            if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
                                showListview();
                            } else {
                                if (RandomUtil.getRandomNum(1, 3) == 2) {
                                    ADSDK.getInstance().showAD(TimeActivity.this, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean success) {
                                            showListview();
                                        }
                                    });
                                } else {
                                    showListview();
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Adapts the list loaded by showListview; each row shows an icon, a description, the repeat
     * days, an enable switch and a delete icon, and binds its handlers to that row's TimeBean.
     */
    private class TimeAdapter extends BaseAdapter {
        private List<TimeBean> mList;

        public TimeAdapter(List<TimeBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row view is inflated on every call, so the listeners below are always bound to
            // the bean at this position.
            final View v = View.inflate(TimeActivity.this, R.layout.item_time, null);
            final ImageView img = v.findViewById(R.id.id_img);
            final TextView name = v.findViewById(R.id.id_name);
            final TextView detail = v.findViewById(R.id.id_detail);
            SwitchCompat mSwitch=v.findViewById(R.id.id_switch);
            ImageView del = v.findViewById(R.id.id_del);
            final TimeBean timeBean = mList.get(position);
            // The stop flag picks both the wording and the icon: a stop entry gets the
            // stop-reading text and the time_stop image, a start entry the start text and
            // time_start.
            if(timeBean.getIsStop()){
                name.setText("在" + timeBean.getTime() + "停止阅读");
                Glide.with(TimeActivity.this).load(R.drawable.time_stop).into(img);
            }else {
                name.setText("在" + timeBean.getTime() + "开始阅读");
                Glide.with(TimeActivity.this).load(R.drawable.time_start).into(img);
            }
            // Weekday digits 0-6 map to Monday..Sunday
            String week = timeBean.getWeek();
            week = week.replaceAll("0", "一");
            week = week.replaceAll("1", "二");
            week = week.replaceAll("2", "三");
            week = week.replaceAll("3", "四");
            week = week.replaceAll("4", "五");
            week = week.replaceAll("5", "六");
            week = week.replaceAll("6", "日");
            detail.setText("重复：" + week);
            // The switch state is set before the listener is attached, so filling in the row does
            // not trigger a save.
            mSwitch.setChecked(timeBean.getEnable());
            mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean enable) {
                    timeBean.setEnable(enable);
                    // The same bean, now carrying the new enable flag, is passed to add again to
                    // store the change.
                    TimeBeanSqlUtil.getInstance().add(timeBean);
                    AlarmUtil.checkStartTime();
                }
            });
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows are deleted by their time string, and the whole list is then reloaded
                    // so the positions match the table again.
                    TimeBeanSqlUtil.getInstance().delByID(timeBean.getTime());
                    AlarmUtil.checkStartTime();
                    showListview();
                    ToastUtil.success("删除成功！");
                }
            });
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row reopens the dialog with this bean's current values. On sure,
                    // the bean is changed, stored through add, and the row's texts are rewritten
                    // in place without reloading the list.
                    addTime(TimeActivity.this,timeBean.getTime(),timeBean.getWeek(),timeBean.getIsStop(), new OnTimerBeanListener() {
                        @Override
                        public void result(boolean isSure, String time, String weeks,boolean isStop) {
                            if (isSure) {
                                timeBean.setTime(time);
                                timeBean.setWeek(weeks);
                                timeBean.setIsStop(isStop);
                                TimeBeanSqlUtil.getInstance().add(timeBean);
                                AlarmUtil.checkStartTime();
                                name.setText("在" + timeBean.getTime() + (isStop ? "停止阅读" : "开始阅读"));
                                Glide.with(TimeActivity.this).load(isStop ? R.drawable.time_stop : R.drawable.time_start).into(img);
                                // Same digit-to-weekday conversion as when the row was first
                                // drawn, so "56" becomes 六日.
                                String week = timeBean.getWeek();
                                week = week.replaceAll("0", "一");
                                week = week.replaceAll("1", "二");
                                week = week.replaceAll("2", "三");
                                week = week.replaceAll("3", "四");
                                week = week.replaceAll("4", "五");
                                week = week.replaceAll("5", "六");
                                week = week.replaceAll("6", "日");


                                detail.setText("重复：" + week);

                            }
                        }
                    });
                }
            });
            return v;
        }
    }
}
