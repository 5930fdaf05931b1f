package com.syvolin.intentsdklibrary.SDK.Action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.GestureDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PathMeasure;
import android.provider.Settings;
import android.os.SystemClock;
import android.service.quicksettings.Tile;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.Activity.HomeActivity;
import com.fenmeza.badautoswipe.R;
import com.fenmeza.badautoswipe.App.AlarmUtil;
import com.fenmeza.badautoswipe.App.MyTileService;
import com.fenmeza.badautoswipe.Bean.TimeBean;
import com.fenmeza.badautoswipe.Bean.TimeBeanSqlUtil;
import com.fenmeza.badautoswipe.Util.DataUtil;
import com.fenmeza.badautoswipe.View.SwipeView;
import com.syvolin.intentsdklibrary.Utils.TimeUtils;

import com.yhao.floatwindow.FloatUtil;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reading: timed swipes through the accessibility service, from MyApp, the tile and schedules.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadTest {

    private Context context;
    private AsService asService;
    private ShadowAccessibilityService service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DataUtil.isStartRead = false;
        asService = Robolectric.setupService(AsService.class);
        asService.onServiceConnected();
        service = shadowOf(asService);
        enableService(true);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        MyApp.getInstance().stopRead();
        // The ball's window belongs to this test's looper: remove it before the next test.
        FloatWindow.destroy(FloatUtil.ReadFlag);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private void enableService(boolean enabled) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                enabled ? "other.app/.Service:" + new ComponentName(context, AsService.class).flattenToString() : "");
    }

    /** Start and end point of the i-th dispatched swipe, and its duration. */
    private float[] swipe(int i) {
        GestureDescription.StrokeDescription stroke = service.getGesturesDispatched().get(i).description().getStroke(0);
        PathMeasure measure = new PathMeasure(stroke.getPath(), false);
        float[] start = new float[2];
        float[] end = new float[2];
        measure.getPosTan(0, start, null);
        measure.getPosTan(measure.getLength(), end, null);
        return new float[]{start[0], start[1], end[0], end[1], stroke.getDuration()};
    }

    @Test
    public void readingSwipesInTheStoredDirectionUntilStopped() {
        DataUtil.setReadTime(context, 3);
        DataUtil.setSwipTime(context, 400);
        DataUtil.setReadDirect(context, DataUtil.B_UP);
        MyApp.getInstance().startRead();
        MyApp.getInstance().startRead();
        assertTrue(DataUtil.isStartRead);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, service.getGesturesDispatched().size());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, service.getGesturesDispatched().size());
        float[] up = swipe(0);
        assertEquals(MyApp.mWidth / 2f, up[0], 0.5f);
        assertEquals(up[0], up[2], 0.5f);
        assertTrue(up[1] > up[3]);
        assertEquals(400f, up[4], 0f);

        DataUtil.setReadDirect(context, DataUtil.B_LEFT);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, service.getGesturesDispatched().size());
        float[] left = swipe(1);
        assertTrue(left[0] > left[2]);
        assertEquals(left[1], left[3], 0.5f);

        MyApp.getInstance().stopRead();
        assertFalse(DataUtil.isStartRead);
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, service.getGesturesDispatched().size());
    }

    /** The path windows that the service shows now. */
    private List<SwipeView> shownPaths() {
        List<SwipeView> paths = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(asService.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view instanceof SwipeView) {
                paths.add((SwipeView) view);
            }
        }
        return paths;
    }

    @Test
    public void showPathShowsEachSwipeForItsDurationUnlessTurnedOff() {
        DataUtil.setSwipTime(context, 400);
        DataUtil.setReadDirect(context, DataUtil.B_RIGHT);
        MyApp.getInstance().startRead();
        ShadowLooper.idleMainLooper(DataUtil.getReadTime(context), java.util.concurrent.TimeUnit.SECONDS);
        float[] swipe = swipe(0);
        SwipeView path = shownPaths().get(0);
        assertEquals(swipe[0], path.getCententX0(), 0.5f);
        assertEquals(swipe[1], path.getCententY0(), 0.5f);
        assertEquals(swipe[2], path.getCententX1(), 0.5f);
        assertEquals(swipe[3], path.getCententY1(), 0.5f);
        ShadowLooper.idleMainLooper(399, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, shownPaths().size());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, shownPaths().size());

        DataUtil.setShowPath(context, false);
        ShadowLooper.idleMainLooper(DataUtil.getReadTime(context), java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, service.getGesturesDispatched().size());
        assertEquals(0, shownPaths().size());
    }

    @Test
    public void userPathIsSwipedAsStored() {
        DataUtil.setReadDirect(context, DataUtil.B_USER_SWIP);
        DataUtil.setSwipPathX0(context, 100);
        DataUtil.setSwipPathY0(context, 700);
        DataUtil.setSwipPathX1(context, 300);
        DataUtil.setSwipPathY1(context, 200);
        MyApp.getInstance().startRead();
        ShadowLooper.idleMainLooper(DataUtil.getReadTime(context), java.util.concurrent.TimeUnit.SECONDS);
        float[] path = swipe(0);
        assertEquals(100f, path[0], 0.5f);
        assertEquals(700f, path[1], 0.5f);
        assertEquals(300f, path[2], 0.5f);
        assertEquals(200f, path[3], 0.5f);
    }

    @Test
    public void homeStartChecksTheServiceAndOverlayThenShowsTheBall() {
        Button start = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.id_start_read);
        enableService(false);
        start.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先开启无障碍权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertFalse(DataUtil.isStartRead);
        assertEquals("开始阅读", start.getText().toString());

        enableService(true);
        ShadowSettings.setCanDrawOverlays(false);
        start.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertFalse(DataUtil.isStartRead);

        ShadowSettings.setCanDrawOverlays(true);
        start.performClick();
        ShadowLooper.idleMainLooper(DataUtil.getReadTime(context), java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("停止阅读", start.getText().toString());
        assertEquals(1, service.getGesturesDispatched().size());
        View ball = FloatWindow.get(FloatUtil.ReadFlag).getView();
        assertEquals(View.VISIBLE, ball.getVisibility());
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(DataUtil.isStartRead);
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, service.getGesturesDispatched().size());
    }

    @Test
    public void checkAsFollowsTheSystemSetting() {
        assertTrue(ActionAsSDK.getInstance().checkAs(context));
        enableService(false);
        assertFalse(ActionAsSDK.getInstance().checkAs(context));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "other.app/.AsService");
        assertFalse(ActionAsSDK.getInstance().checkAs(context));
    }

    @Test
    public void tileClickStartsReading() {
        MyTileService tile = Robolectric.setupService(MyTileService.class);
        // The system hands a bound tile service its Tile.
        ReflectionHelpers.setField(tile, "mTile", ReflectionHelpers.callConstructor(Tile.class));
        tile.onClick();
        assertTrue(DataUtil.isStartRead);
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        ShadowLooper.idleMainLooper(DataUtil.getReadTime(context), java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, service.getGesturesDispatched().size());
    }

    /** Stores schedules for the next few seconds, all days, and waits for AlarmUtil's timer. */
    private void fireSchedule(boolean isStop) throws InterruptedException {
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        for (int s = 1; s <= 3; s++) {
            TimeBeanSqlUtil.getInstance().add(new TimeBean(null, format.format(new Date(now + s * 1000L)), TimeUtils.getWeekDay(), true, isStop));
        }
        AlarmUtil.checkStartTime();
        Thread.sleep(4500);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startScheduleStartsReading() throws Exception {
        fireSchedule(false);
        assertTrue(DataUtil.isStartRead);
    }

    @Test
    public void stopScheduleStopsReading() throws Exception {
        MyApp.getInstance().startRead();
        fireSchedule(true);
        assertFalse(DataUtil.isStartRead);
    }

    @Test
    public void startScheduleWithoutTheServiceOpensItsSetting() throws Exception {
        enableService(false);
        fireSchedule(false);
        assertFalse(DataUtil.isStartRead);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, intent.getAction());
    }

    @Test
    public void weekDayAndAlarmTimeMatchTheDialogsForm() {
        assertTrue(TimeUtils.getAlarmTime().matches("\\d\\d:\\d\\d:\\d\\d"));
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        String expected = day == java.util.Calendar.SUNDAY ? "6" : String.valueOf(day - java.util.Calendar.MONDAY);
        assertEquals(expected, TimeUtils.getWeekDay());
    }
}
