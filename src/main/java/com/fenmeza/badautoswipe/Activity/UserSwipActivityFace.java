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

/**
 * Screen for choosing a user swipe path. The points are saved through DataUtil in screen
 * coordinates and shown back in the SwipeView's own coordinates.
 */
public class UserSwipActivityFace extends BaseActivity {

    TitleBarView mIdTitleBar;
    SwipeView mIsSwipView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_swip);
        initView();
        // initView must run first, because setTitle and the menu toggle below use mIdTitleBar,
        // which stays null until findViewById.
        setTitle();
        //广点通模式下不显示“保存”按钮
        if (ADSDK.mIsGDT) {
            mIdTitleBar.showTvMenu(false);
        } else {
            mIdTitleBar.showTvMenu(true);
        }
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // SwipeView reports points relative to itself, below the status bar. Before
                // saving, the status bar height is added to y in portrait and to x in landscape.
                // With a 24 px bar, a view y of 100 is stored as 124.
                int x1 = mIsSwipView.getCententX0();
                int x2 = mIsSwipView.getCententX1();
                int y1 = mIsSwipView.getCententY0();
                int y2 = mIsSwipView.getCententY1();
                if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                    y1 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    y2 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                } else {
                    x1 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    x2 += StateBarUtil.getStatusBarHeight(MyApp.getContext());
                }
                DataUtil.setSwipPathX0(MyApp.getContext(), x1);
                DataUtil.setSwipPathX1(MyApp.getContext(), x2);
                DataUtil.setSwipPathY0(MyApp.getContext(), y1);
                DataUtil.setSwipPathY1(MyApp.getContext(), y2);
                // Makes the user swipe the active bind type, to go with the path just stored.
                DataUtil.setBindTypeFace(MyApp.getContext(), DataUtil.BindType.HEAD_USER_SWIP.getType());
                ToastUtil.success("保存成功！");
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置数据回显
        int x1 = DataUtil.getSwipPathX0(MyApp.getContext());
        int x2 = DataUtil.getSwipPathX1(MyApp.getContext());
        int y1 = DataUtil.getSwipPathY0(MyApp.getContext());
        int y2 = DataUtil.getSwipPathY1(MyApp.getContext());
        // Undoes the shift made when saving, so a stored y of 124 shows again at 100 in portrait.
        // Both sides must use the same orientation test and bar height, or the shown path drifts
        // with each save.
        if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
            y1 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
            y2 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
        } else {
            x1 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
            x2 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
        }
        mIsSwipView.setData(x1, y1, x2, y2);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIsSwipView = findViewById(R.id.is_swip_view);
    }

}
