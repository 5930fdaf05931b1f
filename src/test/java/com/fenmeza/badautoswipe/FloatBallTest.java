package com.fenmeza.badautoswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.Activity.AppSettingActivity;
import com.fenmeza.badautoswipe.Bean.InitFloatBean;
import com.fenmeza.badautoswipe.Util.DataUtil;
import com.fenmeza.badautoswipe.Util.FloatManager;
import com.yhao.floatwindow.FloatUtil;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The floating ball and the settings screen that sizes, fades and locks it.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {

    private Context context;
    private float density;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        density = context.getResources().getDisplayMetrics().density;
        ShadowSettings.setCanDrawOverlays(true);
        FloatWindow.destroy(FloatUtil.ReadFlag);
        DataUtil.isStartRead = false;
    }

    @After
    public void tearDown() {
        MyApp.getInstance().stopRead();
        // The ball's window belongs to this test's looper: remove it before the next test.
        FloatWindow.destroy(FloatUtil.ReadFlag);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static View ball() {
        return FloatWindow.get(FloatUtil.ReadFlag).getView();
    }

    private static void touch(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void showAddsTheStoredBallAndTapsToggleReading() {
        FloatUtil.setFloatBig(context, FloatUtil.ReadFlag, 20);
        FloatUtil.setFloatAlaph(context, FloatUtil.ReadFlag, 50);
        FloatManager.show(InitFloatBean.FloatType.read);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(ball()));
        assertEquals((int) (50 * density), ball().getLayoutParams().width);
        assertEquals(0.5f, ball().getAlpha(), 0.001f);
        assertTrue(FloatUtil.getRead());

        touch(ball(), 10, 10, 11, 11);
        assertTrue(DataUtil.isStartRead);
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size());
        DataUtil.setShowVoice(context, FloatUtil.ReadFlag, true);
        touch(ball(), 10, 10, 10, 10);
        assertFalse(DataUtil.isStartRead);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());

        FloatManager.hide(InitFloatBean.FloatType.read);
        assertEquals(View.GONE, ball().getVisibility());
        assertFalse(FloatUtil.getRead());
    }

    @Test
    public void dragMovesAndStoresAnUnlockedBallButNotALockedOne() {
        FloatManager.show(InitFloatBean.FloatType.read);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) ball().getLayoutParams();
        int x = params.x;
        int y = params.y;
        touch(ball(), 100, 100, 60, 40);
        assertEquals(x - 40, params.x);
        assertEquals(y - 60, params.y);
        assertEquals(x - 40, (int) FloatUtil.getFloatX(context, FloatUtil.ReadFlag));
        assertFalse(DataUtil.isStartRead);

        ActivityController<AppSettingActivity> controller = Robolectric.buildActivity(AppSettingActivity.class).setup();
        View oldBall = ball();
        ((SwitchCompat) controller.get().findViewById(R.id.id_float_lock_switch)).performClick();
        assertTrue(FloatUtil.getLockFloatFace(context, FloatUtil.ReadFlag));
        assertNotSame(oldBall, ball());
        assertEquals(View.VISIBLE, ball().getVisibility());
        params = (WindowManager.LayoutParams) ball().getLayoutParams();
        x = params.x;
        touch(ball(), 100, 100, 300, 300);
        assertEquals(x, params.x);
        assertFalse(DataUtil.isStartRead);
    }

    @Test
    public void settingsBarsStoreAndChangeTheShownBall() {
        FloatManager.show(InitFloatBean.FloatType.read);
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.id_seekbar_big)).setProgress(80);
        assertEquals(80, FloatUtil.getFloatBig(context, FloatUtil.ReadFlag));
        assertEquals((int) (110 * density), ball().getLayoutParams().width);
        ((SeekBar) activity.findViewById(R.id.id_seekbar_alph)).setProgress(30);
        assertEquals(30, FloatUtil.getFloatAlaph(context, FloatUtil.ReadFlag));
        assertEquals(0.3f, ball().getAlpha(), 0.001f);
    }

    @Test
    public void settingsSwitchesStoreAndShowStoredValuesOnResume() {
        ActivityController<AppSettingActivity> controller = Robolectric.buildActivity(AppSettingActivity.class).setup();
        AppSettingActivity activity = controller.get();
        SwitchCompat path = activity.findViewById(R.id.id_showpath_switch);
        SwitchCompat voice = activity.findViewById(R.id.id_float_voice_switch);
        assertTrue(path.isChecked());
        path.performClick();
        assertFalse(DataUtil.getShowPath(context));
        voice.performClick();
        assertTrue(DataUtil.getShowVoice(context, FloatUtil.ReadFlag));

        DataUtil.setShowPath(context, true);
        DataUtil.setShowVoice(context, FloatUtil.ReadFlag, false);
        FloatUtil.setLockFloatFace(context, FloatUtil.ReadFlag, true);
        FloatUtil.setFloatBig(context, FloatUtil.ReadFlag, 7);
        controller.pause().resume();
        assertTrue(path.isChecked());
        assertFalse(voice.isChecked());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.id_float_lock_switch)).isChecked());
        assertEquals(7, ((SeekBar) activity.findViewById(R.id.id_seekbar_big)).getProgress());
    }
}
