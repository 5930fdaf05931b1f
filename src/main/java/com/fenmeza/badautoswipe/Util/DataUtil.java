/*
 * Keeps the app's settings and shared runtime state in one static holder. Persisted values go
 * through paired static setters and getters over the private SharedPreferences file "DataUtil_1",
 * plus "VoiceData_1" for the off time. Each of those setters writes one key with a synchronous
 * commit(), and each getter passes its own default, so a read before any write returns that
 * default. Per-app and per-id settings build their key by appending a package name or id to a
 * fixed prefix. The maps, location fields and run flags live only in static fields and are lost
 * when the process ends, and the B_ action strings match the type strings carried by BindType.
 */
package com.fenmeza.badautoswipe.Util;

import android.content.Context;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.R;
import com.fenmeza.badautoswipe.wxapi.PhoneUtil;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and the class is never instantiated here, so all callers in the process
 * share one copy of each in-memory field.
 */
public class DataUtil {
    //本地保存数据，所有软件的配置数据都应该统一通过此类保存读取
    public static String OCRResult = "";
    /**
     * Held only in memory, so it is false again after every process restart, whatever was set
     * before.
     */
    public static boolean isStartRead = false;
    /**
     * Like isStartRead, this flag is not written to preferences and starts false in each new
     * process.
     */
    public static boolean isStartHead = false;

    /**
     * Starts at -1 and is only kept in memory; nothing in this class changes it.
     */
    public static int mInsertNum = -1;

    /**
     * Action keys for gestures and system actions. Each of these fifteen strings equals the type
     * string of exactly one BindType constant, so a stored action string can be matched back to
     * its BindType by comparing with getType(). getBindTypeFace and getBindFace default to
     * B_CLICK, and getReadDirect defaults to B_DOWN.
     */
    public static final String
            B_DOWN = "down"
            , B_UP = "up"
            , B_USER_SWIP = "user_swip"
            , B_LEFT = "left"
            , B_RIGHT = "right"
            , B_BACK = "back"
            , B_HOME = "home"
            , B_CLICK = "click"
            , B_DOUBLE_CLICK = "double_click"
            , B_LONG_CLICK = "long_click"
            , B_LOCK = "lock"
            , B_POWER = "long_power"
            , B_SHORTCUT_RECT = "cut_rect"
            , B_SHORTCUT_FULL = "cut_full"
            , B_CLEAR = "clear";

    /**
     * Names of volume and key-press events. No method in this class stores or reads them, so they
     * only serve as shared string values for other code.
     */
    public static final String
            KYE_VOLUEM_ADD = "addVolumeClick"
            , KYE_VOLUEM_DES = "cutDownVolumeClick"
            , KYE_LONG_VOLUEM_ADD = "addVolumeLongPress"
            , KYE_LONG_VOLUEM_DES = "cutDownVolumeLongPress"
            , KYE_LONG_BACK = "backKeyLongPress"
            , KYE_LONG_HOME = "homeKeyLongPress"
            , KYE_LONG_RECNET = "recentKeyLongPress";


    //定义内置的广播名称
    public static final String INTENT_WAKEUP_START = "WakeUpStart";
    /**
     * These broadcast names carry no package prefix, unlike the NOTIC_INTENT_ and TOOL_INTENT_
     * actions further down, so both sender and receiver must use exactly these strings.
     */
    public static final String INTENT_WAKEUP_STOP = "WakeUpStop";
    public static final String INTENT_DO_AUTO = "ExecuteAuto";
    public static final String INTENT_STOP_AUTO = "StopAuto";
    public static final String INTENT_FLOAT_SHOW = "FloatShow";
    public static final String INTENT_FLOAT_HIDE = "FloatHide";
    public static final String INTENT_CLOSE_FLOAT_NOTIC = "CloseFloatNotic";
    public static final String INTENT_CLOSE_WAKEUP_NOTIC = "CloseWakeNotic";
    public static final String INTENT_CLOSE_AUTO_NOTIC = "CloseAutoNotic";
    /**
     * Two type tags whose only role here is to be distinct string values that callers can compare.
     */
    public static final String ZXING_TYPE_AUTO = "ZXING_TYPE_AUTO";
    public static final String ZXING_TYPE_USER = "ZXING_TYPE_USER";


    /**
     * Lists the built-in actions that can be bound. Each constant carries a type key matching one
     * B_ constant, a display name, a detail text, a json string (empty for every constant here), a
     * drawable resource id and the isAs flag. isAs is false only for the two screenshot entries
     * and true for the other thirteen.
     */
    public enum BindType {

        //设置需要的默认指令
        HEAD_SHORTCUT_FULL("cut_full", "全屏截图分享", "调用软件全屏截图并分享", "", R.drawable.full_cut, false),
        HEAD_SHORTCUT_RECT("cut_rect", "区域截图分享", "调用软件区域截图并分享", "", R.drawable.cut, false),

        HEAD_CLICK("click", "点击", "点击头像所在坐标", "", R.drawable.click_bg, true),

        HEAD_BACK("back", "返回", "模拟返回上一步", "", R.drawable.back_bg, true),

        HEAD_LEFT("left", "左滑", "模拟左滑手势", "", R.drawable.d_left, true),
        HEAD_RIGHT("right", "右滑", "模拟右滑手势", "", R.drawable.d_right, true),

        HEAD_UP("up", "上滑", "模拟上滑手势", "", R.drawable.d_up, true),
        HEAD_DOWN("down", "下滑", "模拟下滑手势", "", R.drawable.d_down, true),

        HEAD_USER_SWIP("user_swip", "自定义滑动路径", "用户自由设置滑动路径", "", R.drawable.vv_draw, true),

        HEAD_HOME("home", "主页", "模拟返回主页", "", R.drawable.home, true),

        HEAD_DOUBLE_CLICK("double_click", "双击", "双击头像所在坐标", "", R.drawable.click_double, true),
        HEAD_LONG_CLICK("long_click", "长按", "长按头像所在坐标", "", R.drawable.click_long, true),


        HEAD_LOCK("lock", "锁屏", "模拟锁定屏幕", "", R.drawable.lock, true),

        HEAD_POWER("long_power", "长按电源", "模拟长按电源", "", R.drawable.power, true),

        HEAD_CLEAR("clear", "清除任务", "模拟打开最近任务清除任务", "", R.drawable.clear, true);

        /**
         * The fields are not final and have public setters, so changing one alters the single
         * shared enum instance for the whole process. Nothing here persists such changes, so they
         * revert on restart.
         */
        private String type;
        private String name;
        private String detail;
        private String json;
        private int img;
        private boolean isAs;


        /**
         * Stores the six values as given, with no checks; a null or duplicate type string would be
         * accepted.
         */
        BindType(String type, String name, String detail, String json, int img, boolean isAs) {
            this.type = type;
            this.name = name;
            this.detail = detail;
            this.json = json;
            this.img = img;
            this.isAs = isAs;
        }

        public String getType() {
            return type;
        }

        /**
         * Changing the type breaks the match with the B_ constant and with any action string
         * already saved in preferences, so a later lookup by type would no longer find this
         * constant.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * Returns the json string, which is empty for every constant until setJson assigns a
         * value.
         */
        public String getJson() {
            return json;
        }

        public void setJson(String json) {
            this.json = json;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        /**
         * Returns false only for HEAD_SHORTCUT_FULL and HEAD_SHORTCUT_RECT unless setAs has been
         * called at runtime.
         */
        public boolean isAs() {
            return isAs;
        }

        public void setAs(boolean as) {
            isAs = as;
        }
    }


    public static final String HUAWEI = "FREEOCR_GDT_HUAWEI_101";
    public static final String XIAOMI = "FREEOCR_GDT_XIAOMI_101";
    public static final String WANGDOUJIA = "FREEOCR_GDT_WANGDOUJIA_101";
    public static final String BAIDU = "FREEOCR_GDT_BAIDU_101";


    /**
     * Shows the pattern most persisted settings follow: open the private "DataUtil_1" file, write
     * one key named after the setter, and commit() synchronously. The boolean that commit()
     * returns is ignored, so a failed write goes unnoticed. A null context throws here, because
     * this setter has no null check.
     */
    public static void setUserHasRegist(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setUserHasRegist", value).commit();
    }

    /**
     * Returns false until setUserHasRegist has stored a value.
     */
    public static boolean getUserHasRegist(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setUserHasRegist", false);
    }

    /**
     * The only setting kept in the separate "VoiceData_1" file, so clearing or reading
     * "DataUtil_1" does not touch it.
     */
    public static void setOffTime(Context mContext, String value) {
        mContext.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putString("setOffTime", value).commit();
    }

    /**
     * Returns an empty string when no off time has been stored.
     */
    public static String getOffTime(Context mContext) {
        return mContext.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getString("setOffTime", "");
    }

    public static void setFisrtData(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrtData", value).commit();
    }

    /**
     * Defaults to true, so the first read on a fresh install is true until setFisrtData(false) is
     * called.
     */
    public static boolean getFisrtData(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrtData", true);
    }

    public static void setOpenRead(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setOpenRead", value).commit();
    }

    /**
     * Returns false until a value has been stored.
     */
    public static boolean getOpenRead(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setOpenRead", false);
    }


    public static void setShowSearch(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowSearch", value).commit();
    }

    public static boolean getShowSearch(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowSearch", false);
    }

    public static void setShowSearchNote(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowSearchNote", value).commit();
    }

    public static boolean getShowSearchNote(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowSearchNote", false);
    }


    public static void setHideGroup(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setHideGroup", value).commit();
    }

    public static boolean getHideGroup(Context mContext) {
        // Unlike most flags here this one defaults to true, so groups count as hidden until set
        // otherwise.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setHideGroup", true);
    }

    public static void setCheckSPlashActivity(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setCheckSPlashActivity", value).commit();
    }

    public static boolean getCheckSPlashActivity(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setCheckSPlashActivity", false);
    }


    public static void setKnowRecord(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setKnowRecord", value).commit();
    }

    public static boolean getKnowRecord(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setKnowRecord", false);
    }

    //签名
    public static String getSign(Context mContext) {
        // No method in this class writes the "getSign" key, so unless it is stored by other means
        // this returns the default. That default is lowercased with toLowerCase(), which uses the
        // device's default locale.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("getSign", "YOUR_APP_SIGN".toLowerCase());
    }

    public static void setUserRetist(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setUserRetist", value).commit();
    }

    public static boolean getUserRetist(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setUserRetist", false);
    }


    /**
     * Unlike most setters, a null context makes this a silent no-op instead of throwing. The same
     * guard appears in the LocalPay, Locked, LockOCR and SupportHuaWerOCR setters.
     */
    public static void setGDT(Context mContext, boolean value) {
        if (mContext != null) {
            mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setGDT", value).commit();
        }
    }

    /**
     * A null context yields false, the same value as an unset key, so callers cannot tell "no
     * context" from "never set".
     */
    public static boolean getGDT(Context mContext) {
        if (mContext == null) {
            return false;
        } else {
            return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setGDT", false);
        }
    }

    /**
     * Skips the write when the context is null.
     */
    public static void setLocalPay(Context mContext, boolean value) {
        if (mContext != null) {
            mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setLocalPay", value).commit();
        }
    }

    /**
     * Returns false both for a null context and for an unset key.
     */
    public static boolean getLocalPay(Context mContext) {
        if (mContext == null) {
            return false;
        } else {
            return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setLocalPay", false);
        }
    }

    /**
     * Null-guarded like setGDT, so a missing context leaves the stored value unchanged.
     */
    public static void setLocked(Context mContext, boolean value) {
        if (mContext != null) {
            mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setLocked", value).commit();
        }
    }

    /**
     * Returns false when the context is null or the key is absent.
     */
    public static boolean getLocked(Context mContext) {
        if (mContext == null) {
            return false;
        } else {
            return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setLocked", false);
        }
    }

    /**
     * Writes nothing when the context is null.
     */
    public static void setLockOCR(Context mContext, boolean value) {
        if (mContext != null) {
            mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setLockOCR", value).commit();
        }
    }


    /**
     * Returns false when the context is null or nothing has been stored.
     */
    public static boolean getLockOCR(Context mContext) {
        if (mContext == null) {
            return false;
        } else {
            return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setLockOCR", false);
        }
    }

    /**
     * Null-guarded; without a context the call does nothing.
     */
    public static void setSupportHuaWerOCR(Context mContext, boolean value) {
        if (mContext != null) {
            mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setSupportHuaWerOCR", value).commit();
        }
    }

    /**
     * Returns false for a null context or an unset key.
     */
    public static boolean getSupportHuaWerOCR(Context mContext) {
        if (mContext == null) {
            return false;
        } else {
            return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setSupportHuaWerOCR", false);
        }
    }


    //自动浮窗体
    public static void setFloat(Context mContext, boolean value) {
        // The key is "AutoFloat", not the setter's name, so code reading the file directly must
        // use that key.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("AutoFloat", value).commit();
    }

    /**
     * Defaults to true, so the floating window counts as enabled until it is turned off.
     */
    public static boolean getFloat(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("AutoFloat", true);
    }

    public static void setNickName(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setNickName", value).commit();
    }

    /**
     * The brand fallback is computed by PhoneUtil.getBrand() on every call, even when a nickname
     * is stored, because Java evaluates the default argument before getString runs. A null context
     * returns an empty string instead of throwing.
     */
    public static String getNickName(Context mContext) {

        if (mContext == null) {
            return "";
        }
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setNickName", PhoneUtil.getBrand());
    }

    public static void setRecentBackFile(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setRecentBackFile", value).commit();
    }

    public static String getRecentBackFile(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setRecentBackFile", "");
    }


    /**
     * Stored under "voice_fre" as a String, so callers must parse it to a number themselves.
     */
    public static void setFre(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_fre", value).commit();
    }

    /**
     * Returns the string "50" when unset; the speed and voice getters share the same default.
     */
    public static String getFre(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_fre", "50");
    }

    public static void setAPPID(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setAPPID", value).commit();
    }

    /**
     * Returns the built-in default id string when setAPPID has not been called.
     */
    public static String getAPPID(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setAPPID", "YOUR_APP_ID");
    }

    public static void setSpsID(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setSpsID", value).commit();
    }

    /**
     * Falls back to the built-in default value until setSpsID stores another one.
     */
    public static String getSpsID(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setSpsID", "YOUR_SPLASH_POS_ID");
    }

    public static void setCallNum(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setCallNum", value).commit();
    }

    /**
     * An empty string means no number has been saved.
     */
    public static String getCallNum(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setCallNum", "");
    }


    public static void setSpeed(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_speed", value).commit();
    }

    /**
     * Also stored as a String under its own "voice_" key, with "50" as the default.
     */
    public static String getSpeed(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_speed", "50");
    }

    public static void setVoice(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_voice", value).commit();
    }

    /**
     * Returns "50" until a value is stored under "voice_voice".
     */
    public static String getVoice(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_voice", "50");
    }

    public static void setLanguage(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_language", value).commit();
    }

    /**
     * Defaults to "mandarin" when no language has been chosen.
     */
    public static String getLanguage(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_language", "mandarin");
    }

    public static void setQuietTime(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_quiet_time", value).commit();
    }

    /**
     * Default "3000", kept as text; a caller that needs a number must parse it.
     */
    public static String getQuietTime(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_quiet_time", "3000");
    }

    public static void setStopTime(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_stop_time", value).commit();
    }

    /**
     * Same format and default as getQuietTime, but under a separate key, so the two values change
     * independently.
     */
    public static String getStopTime(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_stop_time", "3000");
    }


    /**
     * The key is the prefix joined with the package name. For package "abc" the key is
     * "setDirectDataabc", and a null package name becomes the literal text "null" through string
     * concatenation, so all null callers share one entry.
     */
    public static void setDirectData(Context mContext, String packageName, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setDirectData" + packageName, value).commit();
    }

    public static String getDirectData(Context mContext, String packageName) {
        // Returns null, not an empty string, when nothing is stored for this package, so callers
        // must check for null.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setDirectData" + packageName, null);
    }


    public static void setFloatData(Context mContext, String packageName, String value) {
        // Uses the prefix "FloatData", so float data and direct data for the same package never
        // collide.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("FloatData" + packageName, value).commit();
    }

    public static String getFloatData(Context mContext, String packageName) {
        // Returns null when the package has no stored float data.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("FloatData" + packageName, null);
    }

    /**
     * The key is "getFloatColor", the getter's name rather than the setter's, and both methods
     * agree on it.
     */
    public static void setFloatColor(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("getFloatColor", value).commit();
    }

    public static int getFloatColor(Context mContext) {
        // Returns 1 when no color has been stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("getFloatColor", 1);
    }


    public static void setFloatX(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setFloatX", value).commit();
    }

    public static int getFloatX(Context mContext) {
        // Both coordinates default to 300, so an unsaved float position starts at (300, 300).
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setFloatX", 300);
    }

    public static void setFloatY(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setFloatY", value).commit();
    }

    public static int getFloatY(Context mContext) {
        // Default 300, matching getFloatX.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setFloatY", 300);
    }


    public static void setFreeOCRNum(Context mContext, String packageName, int value) {
        // Keeps a separate counter per package under "setFreeOCRNum" plus the package name.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setFreeOCRNum" + packageName, value).commit();
    }

    public static int getFreeOCRNum(Context mContext, String packageName) {
        // A package with no stored count starts at 200. Each package's value changes only through
        // setFreeOCRNum with the same package name.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setFreeOCRNum" + packageName, 200);
    }

    /**
     * In-memory only: null until setAutoID is called, and null again after a restart.
     */
    private static String autoID;

    public static void setAutoID(String autoID) {
        DataUtil.autoID = autoID;
    }

    public static String getAutoID() {
        return autoID;
    }


    public static void setPhoneNum(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setPhoneNum", value).commit();
    }

    public static String getPhoneNum(Context mContext) {
        // Returns null when no phone number has been saved.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setPhoneNum", null);
    }

    /**
     * Maps a notification text to the package it belongs to. Putting the same text again replaces
     * its package, so each text keeps only its latest package.
     */
    private static Map<String, String> autoNoticText = new HashMap<>();

    //保存监听通知文字
    public static void addNoticTextAutoList(String noticText, String packageName) {

        // Both values must be non-null; otherwise the call is ignored without any error.
        if (noticText != null && packageName != null) {
            autoNoticText.put(noticText, packageName);
        }

    }

    public static void removeNoticTextAutoList(String noticText) {
        // A null text returns early, so the map is left unchanged.
        if (noticText == null) {
            return;
        }
        autoNoticText.remove(noticText);
    }

    public static Map<String, String> getNoticTextAutoList() {
        // Returns the live map itself, not a copy, so any change a caller makes is seen by every
        // other user of this class.
        return autoNoticText;
    }


    /**
     * Same shape as autoNoticText: on-screen text maps to a package name, and a repeated text
     * overwrites the earlier package.
     */
    private static Map<String, String> autoScreenText = new HashMap<>();

    //保存屏幕中的文字
    public static void addScreenTextAutoList(String screenText, String packageName) {

        // Ignores the call when either the text or the package name is null.
        if (screenText != null && packageName != null) {
            autoScreenText.put(screenText, packageName);
        }

    }

    public static void removeScreenTextAutoList(String screenText) {
        // Returns early on null; removing a text that is not in the map changes nothing.
        if (screenText == null) {
            return;
        }
        autoScreenText.remove(screenText);
    }

    public static Map<String, String> getScreenTextAutoList() {
        // Hands out the shared map directly, so callers edit the same instance.
        return autoScreenText;
    }


    /**
     * Public and in-memory; it stays null until something assigns it.
     */
    public static String imgURL;

    /**
     * Both coordinates start at 0.0 and are never persisted, so after a restart they read 0.0
     * until new values are set.
     */
    private static double longitude; // 经度
    private static double latitude; // 纬度
    /**
     * City and detail start as empty strings rather than null, so they can be read before any
     * location arrives.
     */
    private static String city = ""; // 市
    private static String locationDetail = ""; // 地址详情

    public static void SetLongtitude(double mlongitude) {
        longitude = mlongitude;
    }

    public static double GetLongtitude() {
        // Returns 0.0 when no longitude has been set in this process.
        return longitude;
    }

    public static void setLatitude(double mlatitude) {
        latitude = mlatitude;
    }

    public static double GetLatitude() {
        // Returns 0.0 until setLatitude runs in the current process.
        return latitude;
    }

    public static void SetLocationName(String mcity) {
        city = mcity;
    }

    public static String GetLocationName() {
        // Returns the city, or the empty string until SetLocationName is called.
        return city;
    }

    public static void SetLocationDetail(String mlocationDetail) {
        locationDetail = mlocationDetail;
    }

    public static String GetLocationDetail() {
        // Returns the address detail, or the empty string until SetLocationDetail is called.
        return locationDetail;
    }

    public static void setHasShowGuide(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setHasShowGuide", value).commit();
    }

    public static boolean getHasShowGuide(Context mContext) {
        // Returns false until the guide has been marked as shown.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setHasShowGuide", false);
    }


    public static void setFisrtTip(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrtTip", value).commit();
    }

    public static boolean getFisrtTip(Context mContext) {
        // Defaults to true, so the tip counts as not yet dismissed until it is set to false.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrtTip", true);
    }


    public static void setUserID(Context mContext, String userID) {
        // The key is "getUserID", the same key the getter reads.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("getUserID", userID).commit();
    }

    public static String getUserID(Context mContext) {

        // Returns null rather than an empty string when no user id is stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("getUserID", null);
    }

    public static void setShakePower(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShakePower", value).commit();
    }

    public static boolean getShakePower(Context mContext) {
        // Returns false until a value is stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShakePower", false);
    }


    public static void setShakeShowNotic(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShakeShowNotic", value).commit();
    }

    public static boolean getShakeShowNotic(Context mContext) {
        // Returns false until a value is stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShakeShowNotic", false);
    }

    //通知ID
    public static final int NOTICID_WAKEUP = 6001;
    /**
     * The four ids are distinct (6001 to 6004), so posting one of these notifications does not
     * replace another, since Android replaces notifications that share an id.
     */
    public static final int NOTICID_FLOAT = 6002;
    public static final int NOTICID_STOP_AUTO = 6003;

    public static final int NOTICID_SHAKE = 6004;
    //通知动作
    public static final String NOTIC_INTENT_OPEN = "com.syvolin.freeocr_open";
    /**
     * These actions share one prefix and differ only in their suffix, so receivers must match the
     * full string.
     */
    public static final String NOTIC_INTENT_CLOSE = "com.syvolin.freeocr_close";

    public static final String NOTIC_INTENT_EXIT = "com.syvolin.freeocr_exit";

    public static final String TOOL_INTENT_ZFB_FU = "com.syvolin.freeocr_zfb_fu";
    public static final String TOOL_INTENT_ZFB_SHOU = "com.syvolin.freeocr_zfb_shou";
    public static final String TOOL_INTENT_ZFB_ZXING = "com.syvolin.freeocr_zfb_zxing";
    public static final String TOOL_INTENT_WX_ZXING = "com.syvolin.freeocr_wx_zxing";
    //通知提示类型
    public static final String NOTIC_TYPE_WAKEUP = "wake";
    /**
     * Short type tags that callers compare as plain strings.
     */
    public static final String NOTIC_TYPE_FLOAT = "float";

    public static final String NOTIC_TYPE_SHAKE = "shake";
    public static final String NOTIC_TYPE_AUTO = "auto";
    public static final String NOTIC_TYPE_SCREEN = "screen";


    public static final String NOTIC_TYPE_TIME = "time";

    /**
     * Shared and in-memory; it stays null until assigned.
     */
    public static AppInfoBean nowNoicBean;

    public static void setShakeNum(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setShakeNum", value).commit();
    }

    public static int getShakeNum(Context mContext) {
        // Returns 18 when no shake number has been stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setShakeNum", 18);
    }

    public static void setHasReadNoticID(Context mContext, String id, boolean value) {
        // Stores one flag per notification id under "setHasReadNoticID" plus the id. For id "7"
        // the key is "setHasReadNoticID7", and a null id gives "setHasReadNoticIDnull".
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setHasReadNoticID" + id, value).commit();
    }

    public static boolean getHasReadNoticID(Context mContext, String id) {
        // Any id never marked returns false, so every new id starts as unread.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setHasReadNoticID" + id, false);
    }

    /**
     * A process-wide flag that is not persisted, so it is false again after a restart.
     */
    public static boolean autoRunning = false;

    public static void setADType(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setADType", value).commit();
    }

    public static int getADType(Context mContext) {
        // Returns 1 when no ad type has been stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setADType", 1);
    }

    public static void setSwipPathX0(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setSwipPathX0", value).commit();
    }

    //获取滑动路径起点X
    public static int getSwipPathX0(Context mContext) {
        // The default is read from MyApp.mWidth on each call, so it tracks whatever width is set
        // when the getter runs. With a width of 1080 and nothing stored, both X0 and X1 return
        // 540, giving a vertical path through the horizontal centre. If mWidth is still 0, the
        // default is 0.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setSwipPathX0", MyApp.mWidth / 2);
    }

    public static void setSwipPathX1(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setSwipPathX1", value).commit();
    }

    //获取滑动路径终点X
    public static int getSwipPathX1(Context mContext) {
        // Same default as X0, so an unsaved path has no horizontal movement.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setSwipPathX1", MyApp.mWidth / 2);
    }

    public static void setSwipPathY0(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setSwipPathY0", value).commit();
    }

    //获取滑动路径起点Y
    public static int getSwipPathY0(Context mContext) {
        // With a height of 2400 and nothing stored, this returns 2400 / 5 = 480, one fifth down
        // the screen.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setSwipPathY0", MyApp.mHeight / 5);
    }

    public static void setSwipPathY1(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setSwipPathY1", value).commit();
    }

    //获取滑动路径终点Y
    public static int getSwipPathY1(Context mContext) {
        // Divides before multiplying, so integer truncation happens first. For a height of 2400
        // this gives 480 * 4 = 1920, and for 2402 it also gives 1920 rather than 1921. With Y0's
        // default, the default path therefore runs from the upper fifth to the lower fifth.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setSwipPathY1", MyApp.mHeight / 5 * 4);
    }


    public static void setADDayNum(Context mContext, String packageName, int value) {
        // Keeps one counter per package under "setADDayNum" plus the package name.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setADDayNum" + packageName, value).commit();
    }

    public static int getADDayNum(Context mContext, String packageName) {
        // Returns 1 for any package with no stored value.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setADDayNum" + packageName, 1);
    }

    public static void setBindTypeFace(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setBindTypeFace", value).commit();
    }

    public static String getBindTypeFace(Context mContext) {
        // Defaults to B_CLICK. It uses its own key, separate from getBindFace, so the two settings
        // can hold different actions.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setBindTypeFace", B_CLICK);
    }

    public static void setShowGDT(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowGDT", value).commit();
    }

    public static boolean getShowGDT(Context mContext) {
        // Defaults to true until it is switched off.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowGDT", true);
    }

    public static void setGDTRewardNum(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setGDTRewardNum", value).commit();
    }

    public static int getGDTRewardNum(Context mContext) {
        // Returns 1 when unset, as the other reward and full-screen counters do.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setGDTRewardNum", 1);
    }

    public static void setTTRewardNum(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTRewardNum", value).commit();
    }

    public static int getTTRewardNum(Context mContext) {
        // Returns 1 until setTTRewardNum stores another value.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTRewardNum", 1);
    }

    public static void setTTFullNum(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTFullNum", value).commit();
    }

    public static int getTTFullNum(Context mContext) {
        // Returns 1 until setTTFullNum stores another value.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTFullNum", 1);
    }

    public static void setLastFullOrReward(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setLastFullOrReward", value).commit();
    }

    public static boolean getLastFullOrReward(Context mContext) {
        // Defaults to true when nothing has been stored yet.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setLastFullOrReward", true);
    }


    public static void setAutoMove(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setAutoMove", value).commit();
    }

    public static boolean getAutoMove(Context mContext) {
        // Returns false until a value is stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setAutoMove", false);
    }


    public static void setBindFace(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setBindFace", value).commit();
    }

    public static String getBindFace(Context mContext) {
        // Defaults to B_CLICK, which matches BindType.HEAD_CLICK's type.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setBindFace", B_CLICK);
    }

    public static void setReadDirect(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setReadDirect", value).commit();
    }

    public static String getReadDirect(Context mContext) {
        // Defaults to B_DOWN, the type string of BindType.HEAD_DOWN. Any string is accepted on
        // write, so callers should not assume the result is one of the B_ constants.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setReadDirect", B_DOWN);
    }


    public static void setReadTime(Context mContext, int value) {
        // Stores the value as given; negative or zero values are not rejected.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadTime", value).commit();
    }

    public static int getReadTime(Context mContext) {
        // Returns 5 when nothing has been stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadTime", 5);
    }

    public static void setSwipTime(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setSwipTime", value).commit();
    }

    public static int getSwipTime(Context mContext) {
        // Returns 300 when nothing has been stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setSwipTime", 300);
    }


    public static void setReadNum(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadNum", value).commit();
    }

    public static int getReadNum(Context mContext) {
        // Returns 20 when nothing has been stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadNum", 20);
    }


    public static void setShowPath(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowPath", value).commit();
    }

    public static boolean getShowPath(Context mContext) {
        // Defaults to true, so the path is shown until this is turned off.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowPath", true);
    }


    public static void setShowVoice(Context mContext, String packageName, boolean value) {
        // Stores one flag per package under "setShowVoice" plus the package name. A null package
        // name maps to the shared key "setShowVoicenull".
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowVoice" + packageName, value).commit();
    }

    public static boolean getShowVoice(Context mContext, String packageName) {
        // Returns false for any package without a stored flag.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowVoice" + packageName, false);

    }
}
