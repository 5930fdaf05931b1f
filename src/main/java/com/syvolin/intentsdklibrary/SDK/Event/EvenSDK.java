/*
 * Registers Android system listeners on request and forwards what they report to caller-supplied
 * callbacks: sensor readings, screen on/off and unlock, network changes, call state and outgoing
 * calls, and Bluetooth power and connection changes. Each setOn... method builds a receiver or
 * listener, registers it with the given context and stores both in fields. onDestory uses those
 * fields to unregister everything in one pass. Screen text arrives as ScreenTextBean events posted
 * on EventBus and is passed to a listener, while the notification-text and key-click listeners are
 * only kept in public static fields next to public flags. Phone call listening is registered only
 * after a runtime permission grant, so it completes asynchronously.
 */
package com.syvolin.intentsdklibrary.SDK.Event;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.syvolin.intentsdklibrary.KeyClickBean;
import com.syvolin.intentsdklibrary.NoticTextBean;
import com.syvolin.intentsdklibrary.ScreenTextBean;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用来监听系统的各种环境事件
 */
public class EvenSDK {
    /**
     * Single shared instance. Its fields hold one receiver per event kind, so a later setOn...
     * call for the same kind overwrites the stored one.
     */
    private static final EvenSDK ourInstance = new EvenSDK();

    public static EvenSDK getInstance() {
        return ourInstance;
    }

    private BroadcastReceiver mScreenBroadcastReceiver;
    private SensorManager mManager;
    private SensorEventListener mSensorEventListener;
    /**
     * onDestory unregisters a receiver only when its stored context is non-null, and it nulls the
     * context afterwards.
     */
    private Context mContextScreen;
    private Context mContextNetWork;
    private BroadcastReceiver mNetWorkBroadcastReceiver;
    private Context mContexPhoneCall;
    private BroadcastReceiver mOnPhoneCallBroadcastReceiver;
    private BroadcastReceiver mBlueToothBroadcastReceiver;
    private Context mContextBluetooth;
    private PhoneStateListener mPhoneStateListener;

    /**
     * DIRECT_SENSOR maps to the orientation sensor and SPEED_SENROR maps to the gyroscope.
     */
    public enum SenorType {
        SPEED_SENROR, DIRECT_SENSOR
    }

    /**
     * 监听设备的各种传感器
     *
     * @param context              Content
     * @param onSensorEventListener 回调函数
     * @param types                传感器类型 可以同时监听多个
     */
    public void setOnSensorListener(Context context, final onSensorEventListener onSensorEventListener, SenorType... types) {
        mManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // One listener object serves all requested sensors, so the caller tells readings apart
        // through event.sensor. Accuracy changes are not forwarded.
        mSensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (onSensorEventListener != null) {
                    onSensorEventListener.onSensorChanged(event);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // Each type registers the same listener at the SENSOR_DELAY_GAME rate. With no types
        // given, nothing is registered, though mManager is still set.
        for (SenorType type : types) {
            switch (type) {
                case DIRECT_SENSOR:
                    mManager.registerListener(mSensorEventListener, mManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
                    break;
                case SPEED_SENROR:
                    mManager.registerListener(mSensorEventListener, mManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
                    break;
            }
        }
    }

    /**
     * 屏幕状态监听   Sleep command
     *
     * @param context             Content
     * @param onScreenEventListener 回调函数
     */
    public void setOnScreenListener(Context context, final onScreenEventListener onScreenEventListener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContextScreen = context;
        // Screen on and off broadcasts are only delivered to receivers registered at runtime,
        // which is how this one is registered.
        mScreenBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case Intent.ACTION_SCREEN_ON:
                        if (onScreenEventListener != null) {
                            onScreenEventListener.onResult(ScreenType.SCREEN_ON);
                        }
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        if (onScreenEventListener != null) {
                            onScreenEventListener.onResult(ScreenType.SCREEN_OFF);
                        }
                        break;
                    // ACTION_USER_PRESENT is sent once the user gets past the keyguard, and it is
                    // reported as UNLOCKED.
                    case Intent.ACTION_USER_PRESENT:
                        if (onScreenEventListener != null) {
                            onScreenEventListener.onResult(ScreenType.UNLOCKED);
                        }
                        break;
                }
            }
        };
        mContextScreen.registerReceiver(mScreenBroadcastReceiver, filter);
    }

    /**
     * 1、网络开启
     * 2、WiFi 开启 名称
     * 2、Data  开启
     * 3、网络关闭
     *
     * @param context             Content
     * @param onNetWorkEventListener 回调
     */
    public void setOnNetWorkListener(Context context, final onNetWorkEventListener
            onNetWorkEventListener) {
        IntentFilter filter = new IntentFilter();
        // CONNECTIVITY_ACTION fires on connectivity changes. The receiver reads the current
        // network state from ConnectivityManager rather than from the intent extras.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContextNetWork = context;
        mNetWorkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // 获取网络管理者
                ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Both networks are checked on every connectivity broadcast, so one broadcast can
                // report WiFi and mobile data together. Disconnect is reported only when neither
                // is connected. A device with no mobile radio has no mobile network info.
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo
                        (ConnectivityManager.TYPE_WIFI);
                // Callbacks fire in the order disconnect, WiFi, then data.
                if ((mobileInfo == null || !mobileInfo.isConnected()) && !wifiInfo.isConnected()) {
                    if (onNetWorkEventListener != null) {
                        onNetWorkEventListener.onResult(NetworkType.NETWORK_DISCONNECT, "");
                    }
                }
                if (wifiInfo.isConnected()) {
                    if (onNetWorkEventListener != null) {
                        WifiManager wifi = (WifiManager) mContextNetWork.getSystemService(Context
                                .WIFI_SERVICE);
                        WifiInfo connectionInfo = wifi.getConnectionInfo();
                        String ssid = connectionInfo.getSSID();
                        // getSSID wraps a UTF-8 network name in double quotes, which are stripped
                        // here, so a name returned as "Office" with its quotes becomes Office.
                        String wifiName = ssid.replace("\"", "").trim();
                        onNetWorkEventListener.onResult(NetworkType.NETWORK_WIFI, wifiName);
                    }
                }
                if (mobileInfo != null && mobileInfo.isConnected()) {
                    if (onNetWorkEventListener != null) {
                        onNetWorkEventListener.onResult(NetworkType.NETWORK_DATA, "");
                    }
                }
            }
        };
        mContextNetWork.registerReceiver(mNetWorkBroadcastReceiver, filter);
    }

    /**
     * 电话状态的监听
     */
    public void setOnPhoneCallListener(Context context, final onPhoneCallEventListener phoneCallEventListener) {
        mContexPhoneCall = context;
        TelephonyManager telephonyManager = (TelephonyManager) mContexPhoneCall.getSystemService(Context.TELEPHONY_SERVICE);
        // Call states map IDLE to PHONE_HAND_UP, RINGING to PHONE_RING and OFFHOOK to
        // PHONE_LISTEN. The listener is created now but attached only after permissions are
        // granted.
        final PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                super.onCallStateChanged(state, phoneNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (phoneCallEventListener != null) {
                            phoneCallEventListener.onResult(PhoneCallType.PHONE_HAND_UP, phoneNumber);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (phoneCallEventListener != null) {
                            phoneCallEventListener.onResult(PhoneCallType.PHONE_RING, phoneNumber);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (phoneCallEventListener != null) {
                            phoneCallEventListener.onResult(PhoneCallType.PHONE_LISTEN, phoneNumber);
                        }
                        break;
                }
            }
        };
        // Outgoing calls come through ACTION_NEW_OUTGOING_CALL, an ordered broadcast whose result
        // data holds the number being dialled; it is reported as CALL.
        mOnPhoneCallBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (phoneCallEventListener != null) {
                    String resultData = getResultData();
                    phoneCallEventListener.onResult(PhoneCallType.CALL, resultData);
                }
            }
        };

        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        // AndPermission asks for the three runtime permissions and calls back later. Registration
        // happens only in onGranted, so no call events arrive before the user grants them.
        AndPermission.with(mContexPhoneCall)
                .runtime()
                .permission("android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.PROCESS_OUTGOING_CALLS")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Stored so that onDestory can pass the same listener to listen with
                        // LISTEN_NONE.
                        mPhoneStateListener = phoneStateListener;
                        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                        mContexPhoneCall.registerReceiver(mOnPhoneCallBroadcastReceiver, intentFilter);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Nothing was registered, so onDestory has nothing to unregister.
                        mContexPhoneCall = null;
                        if (phoneCallEventListener != null) {
                            phoneCallEventListener.onResult(PhoneCallType.PERMISSION_DENY, "Require Permission !");
                        }
                    }
                })
                .start();
    }

    public enum BlueToothType {
        BLUETOOTH_ON, BLUETOOTH_OFF, BLUETOOTH_CONNECTED, BLUETOOTH_DISCONNECTED
    }

    /**
     * 蓝牙的广播
     */
    public void setOnBlueToothListener(Context context, final onBlueToothEventListener blueToothEventListener) {
        mContextBluetooth = context;
        // ACL connect and disconnect broadcasts carry the device extra, whose name is reported.
        // Adapter state changes carry EXTRA_STATE instead.
        mBlueToothBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (action) {
                    case BluetoothDevice.ACTION_ACL_CONNECTED:
                        if (blueToothEventListener != null) {
                            blueToothEventListener.onResult(BlueToothType.BLUETOOTH_CONNECTED, device.getName());
                        }
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        if (blueToothEventListener != null) {
                            blueToothEventListener.onResult(BlueToothType.BLUETOOTH_DISCONNECTED, device.getName());
                        }
                        break;
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // A missing extra defaults to 0, which matches neither STATE_ON nor
                        // STATE_OFF. The turning-on and turning-off states are also passed over,
                        // so only the final states are reported.
                        int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        switch (blueState) {
                            case BluetoothAdapter.STATE_ON:
                                if (blueToothEventListener != null) {
                                    blueToothEventListener.onResult(BlueToothType.BLUETOOTH_ON, "");
                                }
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                if (blueToothEventListener != null) {
                                    blueToothEventListener.onResult(BlueToothType.BLUETOOTH_OFF, "");
                                }
                                break;
                        }
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // These two action strings have no case in the switch, so such broadcasts produce no
        // callback.
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        mContextBluetooth.registerReceiver(mBlueToothBroadcastReceiver, intentFilter);
    }

    /**
     * 监听屏幕文本
     */
    public void setOnListenScreenText(Context context, OnScreenTextListener onScreenTextListener) {
        // Events arrive through onMessageEvent, so this object is registered with EventBus here.
        // onDestory() unregisters it.
        isListenScreenText = true;
        mOnScreenTextListener = onScreenTextListener;
        // The isRegistered check keeps a repeated call from registering this object twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN thread mode delivers each posted ScreenTextBean on the Android main thread, whatever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScreenTextBean screenTextBean) {
        if (mOnScreenTextListener != null) {
            mOnScreenTextListener.onResult(screenTextBean);
        }
    }

    public interface OnScreenTextListener {
        void onResult(ScreenTextBean screenTextBean);
    }

    private OnScreenTextListener mOnScreenTextListener;

    /**
     * Set to true by setOnListenScreenText and readable from outside the class.
     */
    public static boolean isListenScreenText = false;

    /**
     * 通知栏文本监听
     */
    public static boolean isListenNoticText = false;

    /**
     * Only stores the callback in a static field and sets isListenNoticText. Nothing is registered
     * with the system, so onDestory has nothing to release for it.
     */
    public void setOnListenNoticText(Context context, OnNoticTextListener onNoticTextListener) {
        isListenNoticText = true;
        mOnNoticTextListener = onNoticTextListener;
    }

    public static OnNoticTextListener mOnNoticTextListener;

    public interface OnNoticTextListener {
        void onResult(NoticTextBean noticTextBean);
    }

    /**
     * Static, so it is not tied to this instance's receivers; onDestory sets it back to null.
     */
    public static OnKeyClickListener onKeyClickListener;

    /**
     * Replaces any previously set key listener; null is accepted and stored as is.
     */
    public void setOnKeyClickListener(OnKeyClickListener keyClickListener) {
        onKeyClickListener = keyClickListener;
    }

    public interface OnKeyClickListener {
        void onResult(KeyClickBean keyClickBean);
    }

    /**
     * Everything runs in one try block, so if an earlier step throws, the later receivers stay
     * registered. Each stored context is cleared once its receiver is unregistered, so a second
     * call does not unregister it again.
     */
    public void onDestory() {
        try {
            onKeyClickListener = null;
            EventBus.getDefault().unregister(this);
            if (mManager != null) {
                // One unregisterListener call detaches the stored listener from every sensor it
                // was registered for.
                mManager.unregisterListener(mSensorEventListener);
            }
            if (mContextScreen != null) {
                mContextScreen.unregisterReceiver(mScreenBroadcastReceiver);
                mContextScreen = null;
            }
            if (mContextNetWork != null) {
                mContextNetWork.unregisterReceiver(mNetWorkBroadcastReceiver);
                mContextNetWork = null;
            }
            if (mContexPhoneCall != null) {
                ((TelephonyManager) mContexPhoneCall.getSystemService(Context.TELEPHONY_SERVICE)).listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
                mContexPhoneCall.unregisterReceiver(mOnPhoneCallBroadcastReceiver);
                mContexPhoneCall = null;
            }

            if (mContextBluetooth != null) {
                mContextBluetooth.unregisterReceiver(mBlueToothBroadcastReceiver);
                mContextBluetooth = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NETWORK_DISCONNECT and NETWORK_DATA are reported with an empty name; only NETWORK_WIFI
     * carries the network name.
     */
    public enum NetworkType {
        NETWORK_WIFI, NETWORK_DATA, NETWORK_DISCONNECT
    }

    public enum ScreenType {
        SCREEN_ON, SCREEN_OFF, UNLOCKED
    }

    /**
     * CALL is reported for outgoing calls, PERMISSION_DENY when the permissions are refused, and
     * the other values for call state changes.
     */
    public enum PhoneCallType {
        CALL, PHONE_RING, PHONE_LISTEN, PHONE_HAND_UP, PERMISSION_DENY
    }

    public interface onSensorEventListener {
        void onSensorChanged(SensorEvent event);
    }

    public interface onScreenEventListener {
        void onResult(ScreenType screenType);
    }

    public interface onNetWorkEventListener {
        void onResult(NetworkType networkType, String netName);
    }

    public interface onPhoneCallEventListener {
        void onResult(PhoneCallType phoneCallType, String phoneNumber);
    }

    /**
     * The name is the device name for connection events and empty for power on and off.
     */
    public interface onBlueToothEventListener {
        void onResult(BlueToothType bluetoothType, String bluetoothName);
    }

}
