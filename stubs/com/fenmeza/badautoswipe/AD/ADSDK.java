/*
 * Stand-in for the ad service, which is not rebuilt: it shows no ad and answers at once.
 * HOST, the privacy page's site, is a setting (system property badautoswipe.host) that points
 * at this machine.
 */
package com.fenmeza.badautoswipe.AD;

import android.app.Activity;

public class ADSDK {

    public static boolean mIsGDT = false;
    public static String HOST = System.getProperty("badautoswipe.host", "http://127.0.0.1:8080");

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void showAD(Activity activity, boolean isFull, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isSuccess);
    }
}
