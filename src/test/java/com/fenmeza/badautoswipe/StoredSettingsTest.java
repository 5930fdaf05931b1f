package com.fenmeza.badautoswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.App.DoubleUtils;
import com.fenmeza.badautoswipe.Util.DataUtil;
import com.yhao.floatwindow.FloatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Stored settings: defaults worked out at read time, per-page keys, the saved wallpaper bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoredSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void defaultsComeFromTheDeviceAndScreen() {
        assertEquals(Build.BRAND, DataUtil.getNickName(context));
        DataUtil.setNickName(context, "reader");
        assertEquals("reader", DataUtil.getNickName(context));
        assertEquals(MyApp.mWidth / 2, DataUtil.getSwipPathX0(context));
        assertEquals(MyApp.mHeight / 5, DataUtil.getSwipPathY0(context));
        assertEquals(MyApp.mHeight / 5 * 4, DataUtil.getSwipPathY1(context));
        assertEquals(DataUtil.B_DOWN, DataUtil.getReadDirect(context));
    }

    @Test
    public void floatSettingsAreKeptPerPage() {
        FloatUtil.setFloatBig(context, FloatUtil.ReadFlag, 10);
        assertEquals(10, FloatUtil.getFloatBig(context, FloatUtil.ReadFlag));
        assertEquals(50, FloatUtil.getFloatBig(context, FloatUtil.FaceFlag));
        FloatUtil.setFloatX(context, 12f, FloatUtil.ReadFlag);
        assertEquals(12f, FloatUtil.getFloatX(context, FloatUtil.ReadFlag), 0f);
    }

    @Test
    public void savedWallpaperBitmapSurvivesTheRoundTrip() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        DoubleUtils.setSaveBitmap(context, DoubleUtils.bitmapToString(bitmap));
        Bitmap back = DoubleUtils.stringToBitMap(DoubleUtils.getSaveBitmap(context));
        assertNotNull(back);
        assertEquals(4, back.getWidth());
        assertEquals(3, back.getHeight());
        assertEquals(null, DoubleUtils.stringToBitMap("not an image"));
    }
}
