package com.fenmeza.badautoswipe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.App.AlarmUtil;
import com.fenmeza.badautoswipe.Bean.ChangeReadViewBean;
import com.fenmeza.badautoswipe.R;
import com.fenmeza.badautoswipe.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：开始或停止阅读，并打开各个界面
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private Button mIdStartRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mIdStartRead = findViewById(R.id.id_start_read);
        int[] ids = {R.id.id_start_read, R.id.id_go_setting, R.id.id_go_bind, R.id.id_go_permission,
                R.id.id_go_help, R.id.id_go_time, R.id.id_go_face, R.id.id_go_template};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        EventBus.getDefault().register(this);
        showReadState(null);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showReadState(ChangeReadViewBean bean) {
        mIdStartRead.setText(DataUtil.isStartRead ? "停止阅读" : "开始阅读");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_start_read:
                if (DataUtil.isStartRead) {
                    MyApp.getInstance().stopRead();
                } else {
                    AlarmUtil.startRead();
                }
                break;
            case R.id.id_go_setting:
                startActivity(new Intent(this, AppSettingActivity.class));
                break;
            case R.id.id_go_bind:
                startActivity(new Intent(this, BindReadActivity.class));
                break;
            case R.id.id_go_permission:
                startActivity(new Intent(this, PermissionActivity.class));
                break;
            case R.id.id_go_help:
                startActivity(new Intent(this, ReadHelpActivity.class));
                break;
            case R.id.id_go_time:
                startActivity(new Intent(this, TimeActivity.class));
                break;
            case R.id.id_go_face:
                startActivity(new Intent(this, UserSwipActivityFace.class));
                break;
            case R.id.id_go_template:
                startActivity(new Intent(this, qyqswipYYUserActivity001.class));
                break;
        }
    }
}
