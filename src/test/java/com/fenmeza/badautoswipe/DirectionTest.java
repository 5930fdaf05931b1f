package com.fenmeza.badautoswipe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenmeza.badautoswipe.Activity.BindReadActivity;
import com.fenmeza.badautoswipe.Activity.UserSwipActivity;
import com.fenmeza.badautoswipe.Activity.UserSwipActivityFace;
import com.fenmeza.badautoswipe.Util.DataUtil;
import com.fenmeza.badautoswipe.View.SwipeView;
import com.syvolin.intentsdklibrary.StateBarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing the reading direction and dragging a custom swipe path.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theListMarksTheStoredDirectionAndTapsMoveIt() {
        BindReadActivity activity = Robolectric.buildActivity(BindReadActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.id_listview);
        ListAdapter adapter = list.getAdapter();
        assertEquals(5, adapter.getCount());
        assertEquals(View.VISIBLE, adapter.getView(3, null, list).findViewById(R.id.chose).getVisibility());
        assertEquals(View.GONE, adapter.getView(2, null, list).findViewById(R.id.chose).getVisibility());

        adapter.getView(2, null, list).performClick();
        assertEquals(DataUtil.B_UP, DataUtil.getReadDirect(context));
        assertEquals(View.VISIBLE, adapter.getView(2, null, list).findViewById(R.id.chose).getVisibility());
        assertEquals(View.GONE, adapter.getView(3, null, list).findViewById(R.id.chose).getVisibility());

        adapter.getView(4, null, list).performClick();
        assertEquals(UserSwipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DataUtil.B_UP, DataUtil.getReadDirect(context));
    }

    private void dragAndSave(Class<? extends android.app.Activity> screen) {
        int bar = StateBarUtil.getStatusBarHeight(context);
        assertTrue(bar > 0);
        DataUtil.setSwipPathX0(context, 100);
        DataUtil.setSwipPathY0(context, 300);
        DataUtil.setSwipPathX1(context, 200);
        DataUtil.setSwipPathY1(context, 400);
        android.app.Activity activity = Robolectric.buildActivity(screen).setup().get();
        SwipeView view = activity.findViewById(R.id.is_swip_view);
        // The path view fills the window under the status bar; the title bar lies over its top.
        int[] onScreen = new int[2];
        int[] content = new int[2];
        view.getLocationOnScreen(onScreen);
        activity.findViewById(android.R.id.content).getLocationOnScreen(content);
        assertArrayEquals(content, onScreen);
        assertEquals(300 - bar, view.getCententY0());
        assertEquals(400 - bar, view.getCententY1());

        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 205, 400 - bar + 5, 0));
        // Dragged past the top-right corner, the dot stops at the view's edge.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_MOVE, 5000, -40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 5000, -40, 0));

        ViewGroup titleBar = activity.findViewById(R.id.id_title_bar);
        titleBar.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(100, DataUtil.getSwipPathX0(context));
        assertEquals(300, DataUtil.getSwipPathY0(context));
        assertEquals(view.getWidth() - 1, DataUtil.getSwipPathX1(context));
        assertEquals(bar, DataUtil.getSwipPathY1(context));
    }

    @Test
    public void dragsAndSavesTheReadPath() {
        dragAndSave(UserSwipActivity.class);
        assertEquals(DataUtil.B_USER_SWIP, DataUtil.getReadDirect(context));
    }

    @Test
    public void dragsAndSavesTheFacePath() {
        dragAndSave(UserSwipActivityFace.class);
        assertEquals(DataUtil.B_USER_SWIP, DataUtil.getBindTypeFace(context));
        assertEquals(DataUtil.B_DOWN, DataUtil.getReadDirect(context));
    }
}
