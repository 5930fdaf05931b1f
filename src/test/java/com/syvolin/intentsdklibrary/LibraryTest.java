package com.syvolin.intentsdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.syvolin.intentsdklibrary.Bean.IntentBean;
import com.syvolin.intentsdklibrary.Bean.IntentBeanSqlUtil;
import com.syvolin.intentsdklibrary.Bean.MsgBean;
import com.syvolin.intentsdklibrary.Bean.MsgBeanSqlUtil;
import com.syvolin.intentsdklibrary.Bean.PhoneBean;
import com.syvolin.intentsdklibrary.Bean.PhoneBeanSqlUtil;
import com.syvolin.intentsdklibrary.Bean.RecordBean;
import com.syvolin.intentsdklibrary.SDK.Action.AsService;
import com.syvolin.intentsdklibrary.SDK.Action.RecordSDK;
import com.syvolin.intentsdklibrary.SDK.Event.EvenSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The intent SDK library's calls: its tables, the recorder and the system event listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();

    @After
    public void tearDown() {
        EvenSDK.getInstance().onDestory();
        RecordSDK.getInstance().stopRecord();
    }

    @Test
    public void intentTableAddsSearchesUpdatesAndDeletes() {
        IntentBeanSqlUtil util = IntentBeanSqlUtil.getInstance();
        util.initDbHelp(context);
        IntentBean bean = new IntentBean(null, "a");
        util.add(bean);
        util.add(new IntentBean(null, "a"));
        util.add(new IntentBean(null, "b"));
        assertEquals(2, util.searchByID("a").size());
        bean.setIntentID("c");
        util.update(bean);
        assertEquals(1, util.searchByID("c").size());
        util.delByID("a");
        assertEquals(2, util.searchAll().size());
        util.delAll();
        assertEquals(0, util.searchAll().size());
    }

    @Test
    public void msgTableSearchesByGradeAndDeletesByScript() {
        MsgBeanSqlUtil util = MsgBeanSqlUtil.getInstance();
        util.initDbHelp(context);
        MsgBean bean = new MsgBean(null, "s1", "g1");
        util.add(bean);
        util.add(new MsgBean(null, "s1", "g2"));
        util.add(new MsgBean(null, "s2", "g3"));
        assertEquals("s1", util.searchByID("g2").getScript_id());
        assertNull(util.searchByID("none"));
        assertEquals(2, util.searchByScriptID("s1").size());
        bean.setGrade_id("g9");
        util.update(bean);
        assertEquals(bean.getId(), util.searchByID("g9").getId());
        util.delByID("s1");
        assertEquals(1, util.searchAll().size());
    }

    @Test
    public void phoneTableAddsSearchesUpdatesAndDeletes() {
        PhoneBeanSqlUtil util = PhoneBeanSqlUtil.getInstance();
        util.initDbHelp(context);
        PhoneBean bean = new PhoneBean(null, "10086");
        util.add(bean);
        bean.setPhoneNum("10010");
        util.update(bean);
        assertEquals(0, util.searchByID("10086").size());
        assertEquals(1, util.searchByID("10010").size());
        util.delByID("10010");
        assertEquals(0, util.searchAll().size());
    }

    private View recordView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.id_record_view);
    }

    @Test
    public void recorderReportsAPressAndASwipeWithTheStatusBarAdded() {
        ShadowSettings.setCanDrawOverlays(true);
        int bar = StateBarUtil.getStatusBarHeight(context);
        RecordSDK.getInstance().startRecord(context, results::add);
        View view = recordView();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 120, 210, 0));
        RecordBean press = (RecordBean) results.get(0);
        assertEquals(RecordSDK.RecordType.RECORD_LONGCLICK_XY, press.getRecordType());
        assertEquals(1, press.getPointBeanList().size());
        assertEquals(120, press.getPointBeanList().get(0).getX());
        assertEquals(210 + bar, press.getPointBeanList().get(0).getY());
        assertFalse(RecordSDK.getInstance().isRecording());

        RecordSDK.getInstance().showRecord();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 200, 0));
        RecordBean swipe = (RecordBean) results.get(1);
        assertEquals(RecordSDK.RecordType.RECORD_SWIPE_XY, swipe.getRecordType());
        assertEquals(3, swipe.getPointBeanList().size());
        assertEquals(800 + bar, swipe.getPointBeanList().get(0).getY());
        assertEquals(200 + bar, swipe.getPointBeanList().get(2).getY());
        assertEquals(1, press.getPointBeanList().size());
        assertEquals(120, press.getPointBeanList().get(0).getX());
    }

    @Test
    public void recorderWithoutOverlayPermissionOpensTheSetting() {
        RecordSDK.getInstance().startRecord(context, results::add);
        assertFalse(RecordSDK.getInstance().isRecording());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
    }

    @Test
    public void broadcastListenersReportScreenNetworkAndBluetooth() {
        EvenSDK.getInstance().setOnScreenListener(context, results::add);
        EvenSDK.getInstance().setOnNetWorkListener(context, (type, name) -> results.add(type));
        EvenSDK.getInstance().setOnBlueToothListener(context, (type, name) -> results.add(type));
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(EvenSDK.ScreenType.SCREEN_OFF, EvenSDK.ScreenType.UNLOCKED,
                EvenSDK.NetworkType.NETWORK_DATA, EvenSDK.BlueToothType.BLUETOOTH_OFF), results);
        // A device with no mobile radio has no mobile network info.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(EvenSDK.NetworkType.NETWORK_DISCONNECT, results.get(4));

        EvenSDK.getInstance().onDestory();
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertEquals(5, results.size());
    }

    @Test
    public void sensorListenerReportsReadings() {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor gyroscope = org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadow.addSensor(gyroscope);
        EvenSDK.getInstance().setOnSensorListener(context, results::add, EvenSDK.SenorType.SPEED_SENROR);
        shadow.sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(gyroscope, new float[]{1, 2, 3}).build());
        assertEquals(1, results.size());
    }

    @Test
    public void phoneListenerReportsARefusedPermission() {
        EvenSDK.getInstance().setOnPhoneCallListener(context, (type, number) -> results.add(type));
        ShadowLooper.idleMainLooper();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        android.app.Activity bridge = Robolectric.buildActivity(loadActivity(ask), ask).setup().get();
        bridge.onRequestPermissionsResult(shadowOf(bridge).getLastRequestedPermission().requestCode,
                shadowOf(bridge).getLastRequestedPermission().requestedPermissions,
                new int[]{-1, -1, -1});
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(List.of(EvenSDK.PhoneCallType.PERMISSION_DENY), results);
    }

    @Test
    public void phoneListenerReportsCallStatesUntilDestroyed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS);
        EvenSDK.getInstance().setOnPhoneCallListener(context, (type, number) -> results.add(type));
        ShadowLooper.idleMainLooper();
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        assertEquals(EvenSDK.PhoneCallType.PHONE_RING, results.get(results.size() - 1));
        EvenSDK.getInstance().onDestory();
        int reported = results.size();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "10086");
        assertEquals(reported, results.size());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> loadActivity(Intent intent) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void accessibilityEventsReachTheTextAndKeyListeners() {
        AsService service = Robolectric.setupService(AsService.class);
        EvenSDK.getInstance().setOnListenScreenText(context, results::add);
        EvenSDK.getInstance().setOnListenNoticText(context, results::add);
        AccessibilityEvent window = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        window.setPackageName("com.reader");
        window.getText().add("第一章");
        service.onAccessibilityEvent(window);
        AccessibilityEvent notice = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        notice.setPackageName("com.chat");
        notice.getText().add("新消息");
        service.onAccessibilityEvent(notice);
        ShadowLooper.idleMainLooper();
        ScreenTextBean screen = (ScreenTextBean) results.get(0);
        assertEquals("第一章", screen.getText());
        assertEquals("com.reader", screen.getPackageName());
        NoticTextBean text = (NoticTextBean) results.get(1);
        assertEquals("新消息", text.getText());
        assertEquals("com.chat", text.getPackageName());
    }
}
