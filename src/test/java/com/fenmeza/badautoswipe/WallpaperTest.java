package com.fenmeza.badautoswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Switch;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.Activity.AppSettingActivity;
import com.fenmeza.badautoswipe.App.DoubleService;
import com.fenmeza.badautoswipe.App.DoubleUtils;
import com.fenmeza.badautoswipe.Util.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/**
 * The settings screen's wallpaper toggle and the double-tap live wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DataUtil.isStartRead = false;
    }

    @After
    public void tearDown() {
        MyApp.getInstance().stopRead();
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "robolectric");
    }

    private Switch wallpaperSwitch(AppSettingActivity activity) {
        ViewGroup row = activity.findViewById(R.id.id_save);
        return (Switch) row.getChildAt(row.getChildCount() - 1);
    }

    @Test
    public void toggleOnWithPermissionsOpensTheLiveWallpaperChooser() {
        ShadowSettings.setCanDrawOverlays(true);
        // At sdk 35 only what such a phone grants: the image permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        wallpaperSwitch(activity).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(DoubleService.class.getName(), wallpaper.getClassName());
        assertTrue(context.getPackageManager().queryIntentServices(
                new Intent("android.service.wallpaper.WallpaperService").setPackage(context.getPackageName()), 0).size() > 0);
    }

    @Test
    public void toggleWithoutOverlayPermissionTurnsItselfOffAndToggleOffClearsTheBitmap() {
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        Switch toggle = wallpaperSwitch(activity);
        toggle.performClick();
        assertFalse(toggle.isChecked());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        DoubleUtils.setSaveBitmap(context, "saved");
        toggle.setChecked(true);
        toggle.performClick();
        assertEquals("", DoubleUtils.getSaveBitmap(context));
    }

    private static void doubleTap(DoubleService.WallpaperEngine engine, float x) {
        long t = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(t + 120, t + 120, MotionEvent.ACTION_DOWN, x, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(t + 120, t + 160, MotionEvent.ACTION_UP, x, 100, 0));
    }

    @Test
    public void doubleTapOnTheRightStartsAndOnTheLeftStopsReading() {
        DoubleService service = Robolectric.setupService(DoubleService.class);
        DoubleService.WallpaperEngine engine = (DoubleService.WallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        doubleTap(engine, MyApp.mWidth * 3 / 4f);
        assertTrue(DataUtil.isStartRead);
        doubleTap(engine, MyApp.mWidth / 4f);
        assertFalse(DataUtil.isStartRead);
    }

    @Test
    public void xiaomiTapCommandsMakeADoubleTap() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        DoubleService service = Robolectric.setupService(DoubleService.class);
        DoubleService.WallpaperEngine engine = (DoubleService.WallpaperEngine) service.onCreateEngine();
        engine.onCommand(WallpaperManager.COMMAND_TAP, MyApp.mWidth - 10, 100, 0, null, false);
        assertFalse(DataUtil.isStartRead);
        engine.onCommand(WallpaperManager.COMMAND_TAP, MyApp.mWidth - 10, 100, 0, null, false);
        assertTrue(DataUtil.isStartRead);
        engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 100, 0, null, false);
        engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 100, 0, null, false);
        assertFalse(DataUtil.isStartRead);
    }
}
