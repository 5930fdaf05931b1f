/*
 * Lets the user change settings for the "actionRead" floating window and a service driven by
 * DoubleUtils, and saves each change as soon as it is made. onResume reads every stored value back
 * into the switches and seek bars, so the screen shows saved state each time it returns, including
 * after a permission screen. Moving a seek bar stores the value through FloatUtil and posts the
 * change on EventBus. The lock switch also rebuilds the float window. The mIdSave toggle runs a
 * permission chain before DoubleUtils starts and turns itself back off if any step fails.
 */
package com.fenmeza.badautoswipe.Activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.App.DoubleUtils;
import com.fenmeza.badautoswipe.Bean.InitFloatBean;
import com.fenmeza.badautoswipe.R;
import com.fenmeza.badautoswipe.Util.DataUtil;
import com.fenmeza.badautoswipe.Util.FloatManager;
import com.yhao.floatwindow.ChangViewBean;
import com.yhao.floatwindow.FloatUtil;
import com.yhao.floatwindow.FloatWindow;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import org.greenrobot.eventbus.EventBus;

public class AppSettingActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    SwitchCompat mIdShowpathSwitch;
    LinearLayout mIdShowpathLayout;
    SwitchCompat mIdFloatLockSwitch;
    LinearLayout mIdFloatLockLayout;
    SwitchCompat mIdFloatVoiceSwitch;
    SeekBar mIdSeekbarBig;
    SeekBar mIdSeekbarAlph;
    private MyNameDetailView mIdSave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_setting);
        // initView must run before setClick, the title listener and setSeekBar, because each of
        // them uses the view fields it fills.
        initView();
        setClick();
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

        setSeekBar();

    }

    private void setSeekBar() {
        mIdSeekbarBig.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Raw progress is stored under the "actionRead" key. The listener also fires when
                // onResume's setProgress changes the value, which writes the restored value back
                // and posts the event again.
                FloatUtil.setFloatBig(MyApp.getContext(), "actionRead", progress);
                // The tag lets a subscriber tell a size change from the alpha change posted by the
                // other bar.
                EventBus.getDefault().post(new ChangViewBean("actionReadBig"));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdSeekbarAlph.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same pattern as the size bar, storing alpha and posting the "actionReadAlph"
                // tag.
                FloatUtil.setFloatAlaph(MyApp.getContext(), "actionRead", progress);
                EventBus.getDefault().post(new ChangViewBean("actionReadAlph"));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Re-syncing on every resume means a toggle reverted by a permission screen, or changed
        // elsewhere, shows its real state when the screen comes back.
        super.onResume();


        mIdShowpathSwitch.setChecked(DataUtil.getShowPath(MyApp.getContext()));
        mIdFloatLockSwitch.setChecked(FloatUtil.getLockFloatFace(MyApp.getContext(), "actionRead"));
        mIdFloatVoiceSwitch.setChecked(DataUtil.getShowVoice(MyApp.getContext(), "actionRead"));

        mIdSeekbarBig.setProgress(FloatUtil.getFloatBig(MyApp.getContext(), "actionRead"));
        mIdSeekbarAlph.setProgress(FloatUtil.getFloatAlaph(MyApp.getContext(), "actionRead"));
        // Shows whether DoubleUtils reports the service running for this package, not what the
        // user last tapped.
        mIdSave.setChecked(DoubleUtils.getInstance().isRunning(this, getPackageName()));

    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdShowpathSwitch = findViewById(R.id.id_showpath_switch);
        mIdShowpathLayout = findViewById(R.id.id_showpath_layout);
        mIdFloatLockSwitch = findViewById(R.id.id_float_lock_switch);
        mIdFloatLockLayout = findViewById(R.id.id_float_lock_layout);
        mIdFloatVoiceSwitch = findViewById(R.id.id_float_voice_switch);
        mIdSeekbarBig = findViewById(R.id.id_seekbar_big);
        mIdSeekbarAlph = findViewById(R.id.id_seekbar_alph);
        // These are click listeners, not change listeners, so the setChecked calls in onResume do
        // not trigger onClick. By the time onClick runs the switch has already toggled, so
        // isChecked() returns the new state.
        mIdShowpathSwitch.setOnClickListener(this);
        mIdFloatLockSwitch.setOnClickListener(this);
        mIdFloatVoiceSwitch.setOnClickListener(this);
        mIdSave = findViewById(R.id.id_save);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_showpath_switch:
                if (mIdShowpathSwitch.isChecked()) {
                    DataUtil.setShowPath(MyApp.getContext(), true);
                } else {
                    DataUtil.setShowPath(MyApp.getContext(), false);
                }

                break;
            case R.id.id_float_lock_switch:

                // Storing the lock flag does not change the visible window by itself. The window
                // is destroyed and an InitFloatBean posted so that it is rebuilt with the new
                // setting.
                if (mIdFloatLockSwitch.isChecked()) {
                    FloatUtil.setLockFloatFace(MyApp.getContext(), "actionRead", true);
                } else {
                    FloatUtil.setLockFloatFace(MyApp.getContext(), "actionRead", false);
                }
                // Both branches rebuild the window the same way. FloatUtil.getRead() only decides
                // whether the rebuilt window is shown or hidden.
                if (FloatUtil.getRead()) {
                    FloatWindow.destroy("actionRead");
                    EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.read));
                    FloatManager.show(InitFloatBean.FloatType.read);
                } else {
                    FloatWindow.destroy("actionRead");
                    EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.read));
                    FloatManager.hide(InitFloatBean.FloatType.read);
                }

                break;
            case R.id.id_float_voice_switch:

                if (mIdFloatVoiceSwitch.isChecked()) {
                    DataUtil.setShowVoice(MyApp.getContext(), "actionRead", true);
                } else {
                    DataUtil.setShowVoice(MyApp.getContext(), "actionRead", false);
                }
                break;

        }
    }

    private void setClick() {
        mIdSave.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean isCheck) {
                // Without the permission that hasOp checks, the toggle opens the system setting
                // and flips back off. onResume re-reads the real state on return.
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    mIdSave.setChecked(false);
                } else {
                    if (isCheck) {
                        openWall();
                    } else {
                        // Turning the toggle off clears the saved bitmap to an empty string before
                        // stopping the running instance.
                        DoubleUtils.setSaveBitmap(MyApp.getContext(), "");
                        DoubleUtils.getInstance().stop();
                    }
                }
            }

        });
    }
    /**
     * Asks for two permissions in sequence: the second request is made only after the first is
     * granted, and DoubleUtils.open runs only when both succeed. Any refusal unchecks mIdSave and
     * shows a warning toast, so the toggle does not stay on after a denied permission.
     */
    private void openWall() {
        YYPerUtils.image(this, "设置壁纸需要申请读取壁纸共享图片权限哦", new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String message) {
                if (isSuccess) {
                    YYPerUtils.sd(AppSettingActivity.this, "设置壁纸需要申请存储权限哦", new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String message) {
                            if (isSuccess) {
                                DoubleUtils.getInstance().open(AppSettingActivity.this);
                            } else {
                                mIdSave.setChecked(false);
                                ToastUtil.warning("缺少必要权限！'");
                            }
                        }
                    });
                } else {
                    mIdSave.setChecked(false);
                    ToastUtil.warning("软件需要申请存储权限才可以正常运行哦！'");

                }
            }
        });
    }

}
