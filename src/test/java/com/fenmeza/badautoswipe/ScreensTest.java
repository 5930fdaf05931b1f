package com.fenmeza.badautoswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmeza.badautoswipe.AD.ADSDK;
import com.fenmeza.badautoswipe.Activity.PermissionActivity;
import com.fenmeza.badautoswipe.Activity.ReadHelpActivity;
import com.fenmeza.badautoswipe.Activity.WebViewActivity;
import com.fenmeza.badautoswipe.Activity.qyqswipYYUserActivity001;
import com.fenmeza.badautoswipe.Activity.qyqswipYYUserActivity002;
import com.syvolin.intentsdklibrary.SDK.Action.AsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/**
 * The permission, privacy, help and template screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static int visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void permissionRowsFollowTheRealChecksAndOpenTheirSettings() {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        assertEquals(View.VISIBLE, visible(activity, R.id.id_as_no));
        assertEquals(View.VISIBLE, visible(activity, R.id.id_as_bt));
        assertEquals(View.GONE, visible(activity, R.id.id_as_yes));
        assertEquals(View.VISIBLE, visible(activity, R.id.id_float_bt));
        assertEquals(View.VISIBLE, visible(activity, R.id.id_xiaomi_yes));

        activity.findViewById(R.id.id_as_bt).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.id_float_bt).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.id_other_bt).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(context, AsService.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertEquals(View.VISIBLE, visible(activity, R.id.id_as_yes));
        assertEquals(View.VISIBLE, visible(activity, R.id.id_as));
        assertEquals(View.GONE, visible(activity, R.id.id_as_bt));
        assertEquals(View.VISIBLE, visible(activity, R.id.id_float_yes));
        assertEquals(View.GONE, visible(activity, R.id.id_float_no));
    }

    @Test
    public void menuOpensThePrivacyPage() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ViewGroup titleBar = web.findViewById(R.id.id_title_bar);
        assertEquals("《隐私政策》", ((TextView) titleBar.getChildAt(1)).getText().toString());
        assertEquals(ADSDK.HOST + "/private.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        titleBar.getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void helpOpensAndBackFinishesIt() {
        ReadHelpActivity activity = Robolectric.buildActivity(ReadHelpActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    private static int rowIcon(ListView list, int row) {
        ImageView img = list.getAdapter().getView(row, null, list).findViewById(R.id.id_img);
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void templateScreensListTheirIcons() {
        qyqswipYYUserActivity001 first = Robolectric.buildActivity(qyqswipYYUserActivity001.class).setup().get();
        ListView list = first.findViewById(R.id.id_listview);
        assertEquals(100, list.getAdapter().getCount());
        assertEquals(R.drawable.qyqswip_icon101, rowIcon(list, 0));
        assertEquals(R.drawable.qyqswip_icon200, rowIcon(list, 99));
        first.findViewById(R.id.id_setting).performClick();
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(qyqswipYYUserActivity002.class.getName(), intent.getComponent().getClassName());

        qyqswipYYUserActivity002 second = Robolectric.buildActivity(qyqswipYYUserActivity002.class, intent).setup().get();
        ListView list2 = second.findViewById(R.id.id_listview);
        assertEquals(49, list2.getAdapter().getCount());
        assertEquals(R.drawable.qyqswip_icon145, rowIcon(list2, 25));
        second.findViewById(R.id.id_back).performClick();
        assertTrue(second.isFinishing());
        first.findViewById(R.id.id_back).performClick();
        assertTrue(first.isFinishing());
    }
}
