/*
 * Lists five bind types for the reading direction and marks the one whose type equals the
 * direction saved in DataUtil. Tapping an ordinary row saves its type and redraws the list so the
 * mark moves. The user-swipe row instead opens UserSwipActivity, sometimes after an ad. The list
 * and adapter are rebuilt in onResume, so the mark is recomputed whenever the screen returns.
 */
package com.fenmeza.badautoswipe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmeza.badautoswipe.AD.ADSDK;
import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.R;
import com.fenmeza.badautoswipe.Util.DataUtil;
import com.fenmeza.badautoswipe.Util.DataUtil.BindType;
import com.fenmeza.badautoswipe.Util.RandomUtil;
import com.fenmeza.badautoswipe.wxapi.YYPaySDK;
import com.bumptech.glide.Glide;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class BindReadActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    ListView mIdListview;
    private List<BindType> mBindTypeList;
    private BindAdapter mBindAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);

        initView();
        setTitle();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showData();
    }

    private void showData() {

        // Rebuilt on every resume. The order of the adds is the row order, with HEAD_USER_SWIP
        // last.
        mBindTypeList = new ArrayList<>();
        mBindTypeList.add(BindType.HEAD_LEFT);
        mBindTypeList.add(BindType.HEAD_RIGHT);

        mBindTypeList.add(BindType.HEAD_UP);
        mBindTypeList.add(BindType.HEAD_DOWN);
        mBindTypeList.add(BindType.HEAD_USER_SWIP);

        mBindAdapter = new BindAdapter();
        mIdListview.setAdapter(mBindAdapter);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
    }

    /**
     * Reads mBindTypeList from the enclosing activity, so it must be created after showData has
     * filled that list.
     */
    private class BindAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mBindTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row instead of reusing convertView, so every row's
            // visibility and click listener is set from scratch.
            View inflate = View.inflate(BindReadActivity.this, R.layout.item_float_edit, null);
            ImageView mIdImg = inflate.findViewById(R.id.id_img);

            ImageView mChose = inflate.findViewById(R.id.chose);
            ImageView mIdAs = inflate.findViewById(R.id.id_as);
            TextView mIdName = inflate.findViewById(R.id.id_name);
            TextView mIdDetail = inflate.findViewById(R.id.id_detail);

            BindType bindType = mBindTypeList.get(position);

            if (bindType.isAs()) {
                mIdAs.setVisibility(View.VISIBLE);

            } else {
                mIdAs.setVisibility(View.GONE);
            }
            mIdName.setText(bindType.getName());
            mIdDetail.setText(bindType.getDetail());
            Glide.with(BindReadActivity.this).load(bindType.getImg()).into(mIdImg);


            // The row whose type matches the stored direction shows the mark and all others hide
            // it. For example, after HEAD_UP is saved, only the HEAD_UP row shows it.
            if (DataUtil.getReadDirect(MyApp.getContext()).equals(bindType.getType())) {
                mChose.setVisibility(View.VISIBLE);
            } else {
                mChose.setVisibility(View.GONE);

            }

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The user-swipe row never changes the stored direction; it only opens
                    // UserSwipActivity. When ADSDK.mIsGDT is set or the user is VIP, the screen
                    // opens at once.
                    if (bindType.equals(BindType.HEAD_USER_SWIP)) {
                        if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
                            setUserSwip();
                            return;
                        }
                        // Otherwise an ad is shown first only when RandomUtil returns 2. The
                        // callback opens the screen whether or not the ad succeeded.
                        if (RandomUtil.getRandomNum(1, 3) == 2) {
                            ADSDK.getInstance().showAD(BindReadActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                    setUserSwip();
                                }
                            });
                        } else {
                            setUserSwip();

                        }
                    } else {

                        // Vibrates as feedback and saves the type. notifyDataSetChanged then
                        // redraws every row, so the mark moves to this one.
                        FloatUtil.LongClick(MyApp.getContext());
                        DataUtil.setReadDirect(MyApp.getContext(), bindType.getType());
                        BindAdapter.this.notifyDataSetChanged();
                    }

                }
            });

            return inflate;
        }
    }

    private void setUserSwip() {
        startActivity(new Intent(BindReadActivity.this, UserSwipActivity.class));
    }
}
