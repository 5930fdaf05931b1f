/*
 * Lets the user drag a custom swipe path on a SwipeView and saves its two end points as the
 * reading swipe. onResume loads the stored path into the view. The title bar's menu item writes
 * the view's current points back, sets the read direction to the user path and closes the screen.
 * Stored points include the status bar height but the view's coordinates do not, so the two
 * methods shift by that height in opposite directions.
 */
package com.fenmeza.badautoswipe.Activity;

import android.os.Bundle;
import android.view.View;

import com.fenmeza.badautoswipe.AD.ADSDK;
import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.R;
import com.fenmeza.badautoswipe.Util.DataUtil;
import com.syvolin.intentsdklibrary.StateBarUtil;
import com.fenmeza.badautoswipe.View.SwipeView;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class UserSwipActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    SwipeView mIsSwipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_swip);
        initView();
        setTitle();
        // The save menu item is shown only when ADSDK.mIsGDT is false; otherwise the screen can
        // only be left with back.
        if (ADSDK.mIsGDT) {
            mIdTitleBar.showTvMenu(false);
        } else {
            mIdTitleBar.showTvMenu(true);
        }
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                int x0 = mIsSwipView.getCententX0();
                int x1 = mIsSwipView.getCententX1();
                int y0 = mIsSwipView.getCententY0();
                int y1 = mIsSwipView.getCententY1();

                // The status bar offset goes on y in portrait and on x in landscape; with a
                // 72-pixel bar, a view point at y 428 is stored as 500 in portrait.
                if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                    y0 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    y1 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                } else {
                    x0 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    x1 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                }

                DataUtil.setSwipPathX0(MyApp.getContext(), x0);
                DataUtil.setSwipPathX1(MyApp.getContext(), x1);
                DataUtil.setSwipPathY0(MyApp.getContext(), y0);
                DataUtil.setSwipPathY1(MyApp.getContext(), y1);

                // Besides the points, the read direction is set to the HEAD_USER_SWIP type so the
                // stored settings record the user path.
                DataUtil.setReadDirect(MyApp.getContext(), DataUtil.BindType.HEAD_USER_SWIP.getType());

                ToastUtil.success("保存成功！");
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        int x0 = DataUtil.getSwipPathX0(MyApp.getContext());
        int x1 = DataUtil.getSwipPathX1(MyApp.getContext());
        int y0 = DataUtil.getSwipPathY0(MyApp.getContext());
        int y1 = DataUtil.getSwipPathY1(MyApp.getContext());
        if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
            // The reverse of the save shift: a stored y of 500 with a 72-pixel bar is drawn at
            // 428, and saving without changes stores 500 again.
            y0 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
            y1 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
        } else {
            x0 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
            x1 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
        }
        mIsSwipView.setData(x0, y0, x1, y1);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIsSwipView = findViewById(R.id.is_swip_view);
    }
}
