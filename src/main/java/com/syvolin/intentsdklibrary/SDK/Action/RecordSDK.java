/*
 * Records one touch gesture at a time through a full-screen transparent overlay dialog and hands
 * it to a listener as a RecordBean. startRecord builds and shows the dialog and attaches a touch
 * listener. ACTION_DOWN starts a fresh point list, each ACTION_MOVE appends to it, and ACTION_UP
 * classifies the gesture as a long click or a swipe, reports it and hides the dialog. Touch
 * positions are offset by the status bar height on one axis, chosen by orientation. hideRecord and
 * showRecord toggle the same dialog, while stopRecord drops it, clears the static listener and
 * resets mIsRecord, so a new startRecord is needed afterwards.
 */
package com.syvolin.intentsdklibrary.SDK.Action;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.Bean.RecordBean;
import com.syvolin.intentsdklibrary.CheckUtil;
import com.syvolin.intentsdklibrary.R;
import com.syvolin.intentsdklibrary.StateBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户操作录制工具，通过全屏悬浮窗记录点击和滑动
 */
public class RecordSDK {
    /**
     * Eagerly created single instance, so all callers share the dialog, the gesture fields and the
     * point list.
     */
    private static final RecordSDK ourInstance = new RecordSDK();

    public static RecordSDK getInstance() {
        return ourInstance;
    }

    /**
     * Down position after the status bar offset; ACTION_UP measures the gesture distance from it.
     */
    private int mStartX;
    private int mStartY;
    /**
     * Set on ACTION_DOWN and ACTION_UP; their difference in milliseconds becomes the recorded
     * duration.
     */
    private long mStartTime;
    private long mEndTime;
    private Dialog mDialog;
    /**
     * Holds the points of the current gesture only. It is cleared on every ACTION_DOWN, so the
     * listener gets a copy of it.
     */
    private List<PointBean> mPointBeanList = new ArrayList<>();

    /**
     * Static, so it is shared by all users of the class; startRecord sets it and stopRecord sets
     * it to null.
     */
    public static OnRecordListener mOnRecordListener;
    /**
     * Set true by startRecord and false only by stopRecord; hideRecord and showRecord leave it
     * unchanged.
     */
    public  static  boolean mIsRecord=false;

    private RecordSDK() {
    }

    /**
     * Only RECORD_LONGCLICK_XY and RECORD_SWIPE_XY are produced in this class.
     */
    public enum RecordType {
        RECORD_LONGCLICK_XY,
        RECORD_SWIPE_XY,
        RECORD_CLICK_KEY_BACK,
        RECORD_CLICK_KEY_HOME,
        RECORD_CLICK_KEY_RECENT
    }

    /**
     * 开始录制
     *
     * @param context           上下文
     * @param onRecordListener      回调
     */
    public void startRecord(final Context context, OnRecordListener onRecordListener) {
        mOnRecordListener = onRecordListener;
        // A dialog from an earlier call is dismissed and dropped before a new one is built, so
        // only one overlay exists at a time.
        if (mDialog != null){
            if (mDialog.isShowing()){
                mDialog.dismiss();
            }
            if (mPointBeanList!=null){
                mPointBeanList.clear();
            }
            mDialog = null;
        }

        mIsRecord = true;
        mPointBeanList.clear();
        mDialog = new Dialog(context);
        // When the overlay permission check fails, the float permission settings are opened and
        // the method returns without showing the new dialog, so isRecording reports false.
        if (!CheckUtil.checkOp(context)) {
            ActionNormalSDK.getInstance().gotoFloatSetting(context);
            return;
        }
        mDialog.setCancelable(false);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.record_layout);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Zero dim keeps the screen under the overlay at full brightness.
        layoutParams.dimAmount = 0.0f;
        window.setGravity(Gravity.CENTER);
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // Full-screen size means every touch on the screen lands on the record view.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        mDialog.show();
        View id_record_view = mDialog.findViewById(R.id.id_record_view);
        id_record_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Event coordinates are relative to the view. Adding the status bar height
                        // to Y in portrait, or to X in landscape, shifts them: a touch at (100,
                        // 200) with a 60 px bar in portrait is stored as (100, 260).
                        mStartX = (int) event.getX();
                        mStartY = (int) event.getY();
                        if (ActionNormalSDK.getInstance().isScreenPortrait(context)){
                            mStartY = mStartY + StateBarUtil.getStatusBarHeight(context);
                        }else {
                            mStartX = mStartX + StateBarUtil.getStatusBarHeight(context);
                        }
                        mStartTime = System.currentTimeMillis();
                        // Clearing here drops points left over from any earlier gesture, so the
                        // down point is always at index 0.
                        mPointBeanList.clear();
                        mPointBeanList.add(0,new PointBean(mStartX,mStartY));
                        break;
                    case MotionEvent.ACTION_UP:
                        int endX = (int) event.getX();
                        int endY = (int) event.getY();

                        if (ActionNormalSDK.getInstance().isScreenPortrait(context)){
                            endY = endY+ StateBarUtil.getStatusBarHeight(context);
                        }else {
                            endX = endX+ StateBarUtil.getStatusBarHeight(context);
                        }
                        mEndTime = System.currentTimeMillis();
                        long time = mEndTime - mStartTime;
                        int distanceX = Math.abs(endX - mStartX);
                        int distanceY = Math.abs(endY - mStartY);

                        RecordBean recordBean = new RecordBean();
                        // Movement under 50 px on both axes counts as a long click. Down (100,
                        // 260) and up (130, 300) give distances 30 and 40, so the list is replaced
                        // by the single up point. A move of 60 px on either axis makes it a swipe
                        // that keeps the down, move and up points.
                        if (distanceX < 50 && distanceY < 50){
                            recordBean.setRecordType(RecordType.RECORD_LONGCLICK_XY);
                            mPointBeanList.clear();
                            mPointBeanList.add(new PointBean(endX,endY));
                            recordBean.setPointBeanList(new ArrayList<>(mPointBeanList));
                            recordBean.setDuration((int) time);
                            mOnRecordListener.result(recordBean);
                        }else {
                            // The up point is appended after all move points, so the list runs in
                            // order from down to up.
                            mPointBeanList.add(new PointBean(endX,endY));
                            recordBean.setRecordType(RecordType.RECORD_SWIPE_XY);
                            recordBean.setPointBeanList(new ArrayList<>(mPointBeanList));
                            recordBean.setDuration((int) time);
                            mOnRecordListener.result(recordBean);
                        }
                        //当结束的时候，移除当前dialog
                        hideRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int moveX = (int) event.getX();
                        int moveY = (int) event.getY();
                        if (ActionNormalSDK.getInstance().isScreenPortrait(context)){
                            moveY = moveY + StateBarUtil.getStatusBarHeight(context);
                        }else {
                            moveX = moveX + StateBarUtil.getStatusBarHeight(context);
                        }
                        mPointBeanList.add(new PointBean(moveX,moveY));
                        break;
                }
                // Returning true consumes ACTION_DOWN, which lets this view receive the later MOVE
                // and UP events of the same gesture.
                return true;
            }
        });
    }

    /**
     * Dismisses the dialog but keeps it and its touch listener, so showRecord can bring the same
     * overlay back. Exceptions are printed, not thrown.
     */
    public void hideRecord(){
        try {
            if (mDialog!=null){
                if (mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null mDialog makes the call throw, and the empty catch turns that into false.
     */
    public boolean isRecording(){
        try {
            return mDialog.isShowing();
        }catch (Exception e){
        }
        return false;
    }

    public void showRecord(){
        try {
            if (mDialog!=null){
                if (!mDialog.isShowing()){
                    mDialog.show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike hideRecord, this discards the dialog and the listener, so showRecord does nothing
     * until startRecord runs again.
     */
    public void stopRecord(){
        try {
            if (mDialog!=null){
                if (mDialog.isShowing()){
                    mDialog.dismiss();
                }
                mDialog = null;
            }
            mIsRecord = false;
            mOnRecordListener = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Called once per finished gesture, on ACTION_UP.
     */
    public interface OnRecordListener{
        void result(RecordBean recordBean);
    }

}
