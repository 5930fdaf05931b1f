package com.fenmeza.badautoswipe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmeza.badautoswipe.R;

import java.util.ArrayList;
import java.util.List;

//  上滑用户模板界面001
public class qyqswipYYUserActivity001 extends Activity implements View.OnClickListener {
    /**
     * mImgList holds drawable ids, and the adapter reads it by row position.
     */
    private ImageView mIdBack;
    private ListView mIdListview;
    private ImageView mIdSetting;
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qyqswip_yy_user_001);
        initView();//初始化控件的操作
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list and its adapter are rebuilt on every resume, so a return to this screen
        // replaces the old ones.
        showListView();//显示列表
    }

    /**
     * Fills 100 drawable ids in order, from qyqswip_icon101 to qyqswip_icon200, so row i shows
     * icon 101 + i. Row 0 shows icon101 and row 99 shows icon200.
     */
    private void showListView() {
        //图片数据
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.qyqswip_icon101);
        mImgList.add(R.drawable.qyqswip_icon102);
        mImgList.add(R.drawable.qyqswip_icon103);
        mImgList.add(R.drawable.qyqswip_icon104);
        mImgList.add(R.drawable.qyqswip_icon105);
        mImgList.add(R.drawable.qyqswip_icon106);
        mImgList.add(R.drawable.qyqswip_icon107);
        mImgList.add(R.drawable.qyqswip_icon108);
        mImgList.add(R.drawable.qyqswip_icon109);
        mImgList.add(R.drawable.qyqswip_icon110);
        mImgList.add(R.drawable.qyqswip_icon111);
        mImgList.add(R.drawable.qyqswip_icon112);
        mImgList.add(R.drawable.qyqswip_icon113);
        mImgList.add(R.drawable.qyqswip_icon114);
        mImgList.add(R.drawable.qyqswip_icon115);
        mImgList.add(R.drawable.qyqswip_icon116);
        mImgList.add(R.drawable.qyqswip_icon117);
        mImgList.add(R.drawable.qyqswip_icon118);
        mImgList.add(R.drawable.qyqswip_icon119);
        mImgList.add(R.drawable.qyqswip_icon120);
        mImgList.add(R.drawable.qyqswip_icon121);
        mImgList.add(R.drawable.qyqswip_icon122);
        mImgList.add(R.drawable.qyqswip_icon123);
        mImgList.add(R.drawable.qyqswip_icon124);
        mImgList.add(R.drawable.qyqswip_icon125);
        mImgList.add(R.drawable.qyqswip_icon126);
        mImgList.add(R.drawable.qyqswip_icon127);
        mImgList.add(R.drawable.qyqswip_icon128);
        mImgList.add(R.drawable.qyqswip_icon129);
        mImgList.add(R.drawable.qyqswip_icon130);
        mImgList.add(R.drawable.qyqswip_icon131);
        mImgList.add(R.drawable.qyqswip_icon132);
        mImgList.add(R.drawable.qyqswip_icon133);
        mImgList.add(R.drawable.qyqswip_icon134);
        mImgList.add(R.drawable.qyqswip_icon135);
        mImgList.add(R.drawable.qyqswip_icon136);
        mImgList.add(R.drawable.qyqswip_icon137);
        mImgList.add(R.drawable.qyqswip_icon138);
        mImgList.add(R.drawable.qyqswip_icon139);
        mImgList.add(R.drawable.qyqswip_icon140);
        mImgList.add(R.drawable.qyqswip_icon141);
        mImgList.add(R.drawable.qyqswip_icon142);
        mImgList.add(R.drawable.qyqswip_icon143);
        mImgList.add(R.drawable.qyqswip_icon144);
        mImgList.add(R.drawable.qyqswip_icon145);
        mImgList.add(R.drawable.qyqswip_icon146);
        mImgList.add(R.drawable.qyqswip_icon147);
        mImgList.add(R.drawable.qyqswip_icon148);
        mImgList.add(R.drawable.qyqswip_icon149);
        mImgList.add(R.drawable.qyqswip_icon150);
        mImgList.add(R.drawable.qyqswip_icon151);
        mImgList.add(R.drawable.qyqswip_icon152);
        mImgList.add(R.drawable.qyqswip_icon153);
        mImgList.add(R.drawable.qyqswip_icon154);
        mImgList.add(R.drawable.qyqswip_icon155);
        mImgList.add(R.drawable.qyqswip_icon156);
        mImgList.add(R.drawable.qyqswip_icon157);
        mImgList.add(R.drawable.qyqswip_icon158);
        mImgList.add(R.drawable.qyqswip_icon159);
        mImgList.add(R.drawable.qyqswip_icon160);
        mImgList.add(R.drawable.qyqswip_icon161);
        mImgList.add(R.drawable.qyqswip_icon162);
        mImgList.add(R.drawable.qyqswip_icon163);
        mImgList.add(R.drawable.qyqswip_icon164);
        mImgList.add(R.drawable.qyqswip_icon165);
        mImgList.add(R.drawable.qyqswip_icon166);
        mImgList.add(R.drawable.qyqswip_icon167);
        mImgList.add(R.drawable.qyqswip_icon168);
        mImgList.add(R.drawable.qyqswip_icon169);
        mImgList.add(R.drawable.qyqswip_icon170);
        mImgList.add(R.drawable.qyqswip_icon171);
        mImgList.add(R.drawable.qyqswip_icon172);
        mImgList.add(R.drawable.qyqswip_icon173);
        mImgList.add(R.drawable.qyqswip_icon174);
        mImgList.add(R.drawable.qyqswip_icon175);
        mImgList.add(R.drawable.qyqswip_icon176);
        mImgList.add(R.drawable.qyqswip_icon177);
        mImgList.add(R.drawable.qyqswip_icon178);
        mImgList.add(R.drawable.qyqswip_icon179);
        mImgList.add(R.drawable.qyqswip_icon180);
        mImgList.add(R.drawable.qyqswip_icon181);
        mImgList.add(R.drawable.qyqswip_icon182);
        mImgList.add(R.drawable.qyqswip_icon183);
        mImgList.add(R.drawable.qyqswip_icon184);
        mImgList.add(R.drawable.qyqswip_icon185);
        mImgList.add(R.drawable.qyqswip_icon186);
        mImgList.add(R.drawable.qyqswip_icon187);
        mImgList.add(R.drawable.qyqswip_icon188);
        mImgList.add(R.drawable.qyqswip_icon189);
        mImgList.add(R.drawable.qyqswip_icon190);
        mImgList.add(R.drawable.qyqswip_icon191);
        mImgList.add(R.drawable.qyqswip_icon192);
        mImgList.add(R.drawable.qyqswip_icon193);
        mImgList.add(R.drawable.qyqswip_icon194);
        mImgList.add(R.drawable.qyqswip_icon195);
        mImgList.add(R.drawable.qyqswip_icon196);
        mImgList.add(R.drawable.qyqswip_icon197);
        mImgList.add(R.drawable.qyqswip_icon198);
        mImgList.add(R.drawable.qyqswip_icon199);
        mImgList.add(R.drawable.qyqswip_icon200);
        // The list must be filled before this call, because the adapter reads mImgList directly.
        mIdListview.setAdapter(new qyqswipAdater001());
    }

    //初始化控件的操作
    private void initView() {
        mIdBack = findViewById(R.id.id_back);
        mIdSetting = findViewById(R.id.id_setting);
        mIdListview = findViewById(R.id.id_listview);
        //设置监听事件
        mIdBack.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
    }

    //点击事件的处理方法
    @Override
    public void onClick(View v) {
        // Only the back and settings icons are handled; clicks on other views do nothing.
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_setting:
                // Settings opens template 002, which shows a subset of the same drawables.
                Intent intent = new Intent(qyqswipYYUserActivity001.this, qyqswipYYUserActivity002.class);
                startActivity(intent);
                break;
        }
    }

    //数据适配器
    private class qyqswipAdater001 extends BaseAdapter {
        /**
         * The row count is the size of mImgList at the time the ListView asks, which is 100 after
         * showListView.
         */
        @Override
        public int getCount() {
            return mImgList.size();
        }

        /**
         * getItem returns null and getItemId returns 0 for every row, so callers can go by the row
         * position only.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are numbered from 1, so row 0 shows 1 and row 99 shows 100. The number sits
            // between the fixed characters of the label.
            int qyqswip_num = i + 1;
            //根据指定的布局文件生成对应view对象的方法
            View mView = View.inflate(qyqswipYYUserActivity001.this, R.layout.item_qyqswip_user_001, null);
            //获取界面上面的控件
            TextView tv_name = mView.findViewById(R.id.tv_name);
            ImageView id_img = mView.findViewById(R.id.id_img);
            // The image and the number both come from position i, which keeps each picture in step
            // with its label.
            id_img.setImageResource(mImgList.get(i));
            tv_name.setText("\ufffd?" + qyqswip_num + "\ufffd?");
            //返回自定义效果的布局界面
            return mView;
        }
    }
}
