/*
 * Static helpers for a floating window: they inflate views, read and cache the screen size, test
 * whether a view is visible, give a short vibration, and hold two kinds of state. Persistent
 * settings go into two private SharedPreferences files, "DataUtil_1" and "VoiceData_1". Each
 * setter commits synchronously, and each getter returns a default when its key is absent. The
 * other kind of state is plain static fields held only in process memory, shared by every caller
 * and reset when the process restarts. Several keys are built by appending a caller's string or
 * index to a fixed prefix, so a setter and a getter only meet when both pass the same suffix.
 */
package com.yhao.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * Every member is static, so all state here is per process and shared by all callers.
 */
public class FloatUtil {

    /**
     * Display size shared by getScreenWidth and getScreenHeight. Whichever getter runs first fills
     * it, and it is never refreshed afterwards, so later changes in display size are not
     * reflected.
     */
    private static Point sPoint;
    /**
     * The inflated view gets no parent because the root is null. Layout attributes on the layout's
     * root element are therefore not turned into LayoutParams, and the caller must supply its own
     * params when adding the view.
     */
    static View inflate(Context context, int layoutId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(layoutId, null);
    }

    static int getScreenWidth(Context context) {
        // Lazy fill on first use. Display.getSize reports the app-usable area, which can leave out
        // system decoration such as a navigation bar.
        if (sPoint == null) {
            sPoint = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(sPoint);
        }
        // The value is in pixels, for example 1080 on a 1080x1920 portrait display.
        return sPoint.x;
    }

    static int getScreenHeight(Context context) {
        // Either getter fills both coordinates, so after getScreenWidth has run this branch is
        // skipped and the cached y is returned.
        if (sPoint == null) {
            sPoint = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(sPoint);
        }
        return sPoint.y;
    }


    /**
     * getGlobalVisibleRect returns true when some part of the view is visible in global screen
     * coordinates. The filled Rect is discarded, so only the boolean matters. A view that is fully
     * clipped or off-screen yields false.
     */
    static boolean isViewVisible(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }


    /**
     * Looked up lazily by LongClick and then kept for every later call, whatever context those
     * calls pass.
     */
    private static Vibrator vibrator;
        //长震动
    public static void LongClick(Context context){
        // Any exception is caught and printed, so the caller carries on without vibration.
        // Examples are a SecurityException when the VIBRATE permission is missing, or a
        // NullPointerException when no vibrator service is returned.
        try {
            // The service is looked up only once; later calls reuse the reference obtained from
            // the first context.
            if(vibrator == null){
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(30);//震动30ms
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Suitable as the flag suffix of the position keys. For example, setFloatX(ctx, x, ReadFlag)
     * writes key "floatXactionRead", and FaceFlag writes "floatXactionView", so the two positions
     * are kept separately.
     */
    public static final  String ReadFlag = "actionRead", FaceFlag = "actionView";
    /**
     * A public mutable field that callers read and write directly. It is not persisted.
     */
    public static boolean isRepeat  = false;
    private static int Num ;
    /**
     * Only changes the in-memory flag; nothing is written to preferences.
     */
    public static void setSwipe(boolean isSwipe) {
        FloatUtil.isSwipe = isSwipe;
    }

    private static boolean isSwipe = false;
    public static boolean getSwipe() {
        return isSwipe;
    }
    /**
     * The key is "floatX" plus flag in DataUtil_1, so each distinct flag keeps its own X value. A
     * null flag produces the key "floatXnull".
     */
    public static void  setFloatX(Context context, float floatX,String flag){
        // commit() writes to disk synchronously and blocks the calling thread; its success result
        // is ignored.
        SharedPreferences mPre = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        mPre.edit().putFloat("floatX"+flag,floatX).commit();
    }
    /**
     * When the key is absent, the default is half the current display width by integer division,
     * for example 1081 / 2 = 540, widened to 540.0f. It is read fresh from the display on each
     * call, not from the cached sPoint.
     */
    public static float  getFloatX(Context context,String flag){
        SharedPreferences mPre = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        int floatX = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2;
        return mPre.getFloat("floatX"+flag,floatX);
    }

    /**
     * Same key scheme as setFloatX, with the prefix "floatY".
     */
    public static void  setFloatY(Context context, float floatY,String flag){
        SharedPreferences mPre = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        mPre.edit().putFloat("floatY"+flag,floatY).commit();
    }
    public static float  getFloatY(Context context,String flag){
        SharedPreferences mPre = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // The default Y is half the display height plus 200 pixels. On a 1920-pixel-high display
        // that is 960 + 200 = 1160.
        int floatY = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() / 2+200;
        return mPre.getFloat("floatY"+flag,floatY);
    }

    public static void  setFront(Context context, boolean isFront){
        SharedPreferences mPre = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setFront",isFront).commit();
    }
    /**
     * Returns false until setFront has stored a value.
     */
    public static boolean  getFront(Context context){
        SharedPreferences mPre = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setFront",false);
    }

    public static void  setFirstShow(Context context, boolean isFront){
        SharedPreferences mPre = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setFirstShow",isFront).commit();
    }
    /**
     * Defaults to true, so this returns true until setFirstShow(context, false) has been
     * committed.
     */
    public static boolean  getFirstShow(Context context){
        SharedPreferences mPre = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setFirstShow",true);
    }

    /**
     * This flag and the boolean flags that follow, up to isTip, all start false, either by Java's
     * default or explicitly. They live only in memory.
     */
    private static boolean isEdit;
    public static void setEdit(boolean isEdit) {
        FloatUtil.isEdit = isEdit;
    }
    public static boolean getEdit() {
        return isEdit;
    }

    private static boolean isRead;
    public static void setRead(boolean isRead) {
        FloatUtil.isRead = isRead;
    }
    public static boolean getRead() {
        return isRead;
    }

    private static boolean isShowHand = false;
    public static void setShowHand(boolean isShowHand) {
        FloatUtil.isShowHand = isShowHand;
    }
    public static boolean getShowHand() {
        return isShowHand;
    }

    private static boolean isShowPause = false;
    public static void setShowPause(boolean isShowPause) {
        FloatUtil.isShowPause = isShowPause;
    }
    public static boolean getShowPause() {
        return isShowPause;
    }

    private static boolean isShowRecord = false;
    public static void setShowRecord(boolean isShowRecord) {
        FloatUtil.isShowRecord = isShowRecord;
    }
    public static boolean getShowRecord() {
        return isShowRecord;
    }

    private static boolean isTip ;
    public static void setIsTip(boolean isTip) {
        FloatUtil.isTip = isTip;
    }
    public static boolean getIsTip() {
        return isTip;
    }

    public static void setLastX(float lastX) {
        FloatUtil.lastX = lastX;
    }

    /**
     * Starts at 0.0f and is not persisted, unlike the X written by setFloatX to preferences.
     */
    private static float lastX;
    public static float getLastX() {
        return lastX;
    }
    public static void setLastY(float lastY) {
        FloatUtil.lastY = lastY;
    }

    /**
     * Starts at 0.0f; it is the in-memory counterpart of the Y stored by setFloatY.
     */
    private static float lastY;
    public static float getLastY() {
        return lastY;
    }

    private static int redX;
    private static int redY;

    /**
     * From here most settings use the "VoiceData_1" file. That is a separate file from
     * "DataUtil_1", so clearing one store leaves the other intact.
     */
    public static void  setShowFlow(Context context, boolean IsShowFlow){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setShowFlow",IsShowFlow).commit();
    }
    /**
     * Defaults to false when the key was never written.
     */
    public static boolean  getShowFlow(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setShowFlow",false);
    }

    public static void  setShowFlowClick(Context context, boolean IsShowFlowClick){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setShowFlowClick",IsShowFlowClick).commit();
    }
    public static boolean  getShowFlowClick(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setShowFlowClick",false);
    }

    /**
     * The key is the prefix plus the decimal index. For example, index 3 gives
     * "setShowFlowClickPlus3" and -1 gives "setShowFlowClickPlus-1". Each index is independent and
     * defaults to false.
     */
    public static void  setShowFlowClickPlus(Context context, int index, boolean IsShowFlowClick){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setShowFlowClickPlus"+index,IsShowFlowClick).commit();
    }
    public static boolean  getShowFlowClickPlus(Context context, int index){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setShowFlowClickPlus"+index,false);
    }


    public static void  setShowTrackClick(Context context, boolean IsShowFlowClick){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setShowTrackClick",IsShowFlowClick).commit();
    }
    public static boolean  getShowTrackClick(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setShowTrackClick",false);
    }
    /**
     * This getter defaults to true, as do the getters for AutoVibrate, HideFloat, HideRanDon,
     * ClearAPP, PauseCall, Remote, RemoteDoAuto, RemoteDoLocal, ClickView and ChangeData. For
     * these, an absent key and a stored false give different results.
     */
    public static void  setFloatJump(Context context, boolean isJump){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setFloatJump",isJump).commit();
    }
    public static boolean  getFloatJump(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setFloatJump",true);
    }
    public static void  setAutoMs(Context context, boolean AutoMs){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setAutoMs",AutoMs).commit();
    }
    public static boolean  getAutoMs(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setAutoMs",false);
    }
    /**
     * Stored under "setTrackImgNewClose", not a name matching the method. The setter and getter
     * share that key, so values written under any other key are not read here.
     */
    public static void  setTrackImg(Context context, boolean TrackImg){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setTrackImgNewClose",TrackImg).commit();
    }
    public static boolean  getTrackImg(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setTrackImgNewClose",false);
    }

    public static void  setAutoVibrate(Context context, boolean isAutoVibrate){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setAutoVibrate",isAutoVibrate).commit();
    }
    public static boolean  getAutoVibrate(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setAutoVibrate",true);
    }

    public static void  setHideFloat(Context context, boolean isHideFloat){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setHideFloat",isHideFloat).commit();
    }
    public static boolean  getHideFloat(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setHideFloat",true);
    }

    public static void  setHideRanDon(Context context, boolean isHideRanDon){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setHideRanDon",isHideRanDon).commit();
    }
    public static boolean  getHideRanDon(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setHideRanDon",true);
    }


    /**
     * Stored as an int under "setTopTipIntFinal", with a default of 4. If that key already holds a
     * value of another type, getInt throws ClassCastException.
     */
    public static void  setTopTip(Context context, int TopTipInt){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putInt("setTopTipIntFinal",TopTipInt).commit();
    }
    public static int  getTopTip(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getInt("setTopTipIntFinal",4);
    }

    public static void  setAutoShare(Context context, boolean isAutoShare){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setAutoShare",isAutoShare).commit();
    }
    public static boolean  getAutoShare(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setAutoShare",false);
    }
    public static void  setLockStop(Context context, boolean isLockStop){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setLockStop",isLockStop).commit();
    }
    public static boolean  getLockStop(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setLockStop",false);
    }
    public static void  setClearAPP(Context context, boolean isClearAPP){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setClearAPP",isClearAPP).commit();
    }
    public static boolean  getClearAPP(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setClearAPP",true);
    }

    public static void  setPauseCall(Context context, boolean isPauseCall){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setPauseCall",isPauseCall).commit();
    }
    public static boolean  getPauseCall(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setPauseCall",true);
    }

    public static void  setRemote(Context context, boolean isRemote){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setRemote",isRemote).commit();
    }
    public static boolean  getRemote(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setRemote",true);
    }

    public static void  setRemoteDoAuto(Context context, boolean isRemoteDoAuto){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setRemoteDoAuto",isRemoteDoAuto).commit();
    }
    public static boolean  getRemoteDoAuto(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setRemoteDoAuto",true);
    }

    public static void  setRemoteDoLocal(Context context, boolean isRemoteDoLocal){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setRemoteDoLocal",isRemoteDoLocal).commit();
    }
    public static boolean  getRemoteDoLocal(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setRemoteDoLocal",true);
    }

    public static void  setClickView(Context context, boolean isClickView){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setClickView",isClickView).commit();
    }
    public static boolean  getClickView(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setClickView",true);
    }


    public static void  setChangeData(Context context, boolean isChangeData){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setChangeData",isChangeData).commit();
    }
    public static boolean  getChangeData(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setChangeData",true);
    }

    /**
     * Stored under "setKeepNew" with a default of false, so an absent key reads as false.
     */
    public static void  setKeep(Context context, boolean isKeep){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setKeepNew",isKeep).commit();
    }
    public static boolean  getKeep(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setKeepNew",false);
    }
    /**
     * Passing null to putString removes the key, so a later getTextLib returns its default instead
     * of null.
     */
    public static void setTextLib(Context context, String txt)
    {
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putString("setTextLib",txt).commit();
    }
    /**
     * The default is a JSON array with one object holding a "text" field. Stored strings are
     * returned as they are, with no JSON check here.
     */
    public static String getTextLib(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getString("setTextLib","[{\"text\":\"示范文本\"}]");
    }
    public static void setStopAuto(Context context, String txt)
    {
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putString("setStopAuto",txt).commit();
    }
    /**
     * Falls back to the fixed string "cutDownVolumeLongPress" when nothing has been stored.
     */
    public static String getStopAuto(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getString("setStopAuto","cutDownVolumeLongPress");
    }
    public static void setVoice(Context context, String txt)
    {
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putString("setVoice",txt).commit();
    }
    public static String getVoice(Context context){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getString("setVoice","");
    }

    /**
     * There is one int per page string: Page "main" gives the key "setFloatBigmain", and a null
     * Page gives "setFloatBignull". Any int is stored without a range check, and the getter
     * defaults to 50.
     */
    public static void setFloatBig(Context context, String Page, int Big)
    {
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putInt("setFloatBig"+Page,Big).commit();
    }
    public static int getFloatBig(Context context,String Page){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getInt("setFloatBig"+Page,50);
    }

    /**
     * Same per-page key scheme as the size values, with the prefix "setFloatAlaph" and a default
     * of 90.
     */
    public static void setFloatAlaph(Context context, String Page, int alaph)
    {
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        mPre.edit().putInt("setFloatAlaph"+Page,alaph).commit();
    }
    public static int getFloatAlaph(Context context,String Page){
        SharedPreferences mPre = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
        return mPre.getInt("setFloatAlaph"+Page,90);
    }

    /**
     * Unlike the neighbouring per-page values, this flag goes into "DataUtil_1" under the prefix
     * "setLockFloatFace00". A page's lock flag therefore sits in a different file from its size
     * and alpha.
     */
    public static void  setLockFloatFace(Context context, String Page,boolean IsLockFloatFace){
        SharedPreferences mPre = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        mPre.edit().putBoolean("setLockFloatFace00"+Page,IsLockFloatFace).commit();
    }
    /**
     * Defaults to false for any page that has never been stored.
     */
    public static boolean  getLockFloatFace(Context context,String Page){
        SharedPreferences mPre = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return mPre.getBoolean("setLockFloatFace00"+Page,false);
    }

}
