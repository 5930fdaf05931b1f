/*
 * Shows the state of three device permissions and opens the matching system settings page for any
 * that is missing. onCreate inflates the layout, binds the views through initView and wires the
 * title bar, whose menu item opens WebViewActivity on the privacy policy page. onResume re-reads
 * every permission each time the screen becomes visible. So when the user grants one in system
 * settings and comes back, its row switches from the button to the granted marker. All four
 * buttons go through the single onClick handler, which tells them apart by view id.
 */
package com.fenmeza.badautoswipe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmeza.badautoswipe.AD.ADSDK;
import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.R;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Each permission row has a pair of views shown when it is granted (the Yes icon and the plain
 * text) and a pair shown when it is missing (the No icon and the Bt button); onResume keeps
 * exactly one pair of each row visible.
 */
public class PermissionActivity extends BaseActivity implements View.OnClickListener {
   TitleBarView mIdTitleBar;
    ImageView mIdAsYes;
    ImageView mIdAsNo;
    TextView mIdAs;
    TextView mIdAsBt;
    ImageView mIdFloatYes;
    ImageView mIdFloatNo;
    TextView mIdFloat;
    TextView mIdFloatBt;
    ImageView mIdXiaomiYes;
    ImageView mIdXiaomiNo;
    TextView mIdXiaomi;
    TextView mIdXiaomiBt;
    LinearLayout mIdXiaomiLayout;
    View mIdXiaomiLayoutLine;
    TextView mIdOtherBt;
    /**
     * Overwritten on every menu tap, so nothing carries over from one launch to the next.
     */
    private Intent mIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // initView fills mIdTitleBar, so it has to run after setContentView and before the
        // listener is set; otherwise the next line would hit null.
        initView();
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
                mIntent = new Intent(PermissionActivity.this, WebViewActivity.class);
                mIntent.putExtra("title","《隐私政策》");
                // The page address is ADSDK.HOST with /private.html appended; WebViewActivity
                // receives it through the url extra and the heading through title.
                mIntent.putExtra("url", ADSDK.HOST+"/private.html");
                startActivity(mIntent);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The checks run here rather than once in onCreate because the user leaves for a settings
        // page and comes back, which resumes this activity.
        boolean as = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
        boolean floatOp = YYPerUtils.hasOp();
        boolean xiaomi = YYPerUtils.hasBgOp();
        mIdAsYes.setVisibility(as ? View.VISIBLE : View.GONE);
        mIdAs.setVisibility(as ? View.VISIBLE : View.GONE);
        mIdAsNo.setVisibility(as ? View.GONE : View.VISIBLE);
        mIdAsBt.setVisibility(as ? View.GONE : View.VISIBLE);
        mIdFloatYes.setVisibility(floatOp ? View.VISIBLE : View.GONE);
        mIdFloat.setVisibility(floatOp ? View.VISIBLE : View.GONE);
        mIdFloatNo.setVisibility(floatOp ? View.GONE : View.VISIBLE);
        mIdFloatBt.setVisibility(floatOp ? View.GONE : View.VISIBLE);
        mIdXiaomiYes.setVisibility(xiaomi  ? View.VISIBLE : View.GONE);
        mIdXiaomi.setVisibility(xiaomi  ? View.VISIBLE : View.GONE);
        mIdXiaomiNo.setVisibility(xiaomi  ? View.GONE : View.VISIBLE);
        mIdXiaomiBt.setVisibility(xiaomi  ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        mIdTitleBar=findViewById(R.id.id_title_bar);
        mIdAsYes=findViewById(R.id.id_as_yes);
        mIdAsNo=findViewById(R.id.id_as_no);
        mIdAs=findViewById(R.id.id_as);
        mIdAsBt=findViewById(R.id.id_as_bt);
        mIdFloatYes=findViewById(R.id.id_float_yes);
        mIdFloatNo=findViewById(R.id.id_float_no);
        mIdFloat=findViewById(R.id.id_float);
        mIdFloatBt=findViewById(R.id.id_float_bt);
        mIdXiaomiYes=findViewById(R.id.id_xiaomi_yes);
        mIdXiaomiNo=findViewById(R.id.id_xiaomi_no);
        mIdXiaomi=findViewById(R.id.id_xiaomi);
        mIdXiaomiBt=findViewById(R.id.id_xiaomi_bt);
        mIdXiaomiLayout=findViewById(R.id.id_xiaomi_layout);
        mIdXiaomiLayoutLine=findViewById(R.id.id_xiaomi_layout_line);
        mIdOtherBt=findViewById(R.id.id_other_bt);

        // Only the four button views get listeners; the icons and status texts are not clickable,
        // so onClick sees only these ids.
        mIdAsBt.setOnClickListener(this);
        mIdFloatBt.setOnClickListener(this);
        mIdXiaomiBt.setOnClickListener(this);
        mIdOtherBt.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // A warning toast names the entry to switch on, shown before the settings page covers
            // the screen.
            case R.id.id_as_bt:
                ToastUtil.warning("找到自动滑屏器APP，然后打开");
                ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(this);
                break;
            case R.id.id_float_bt:
                ActionNormalSDK.getInstance().gotoFloatSetting(this);
                break;
            // The third row's button and the extra button both open this app's own settings page
            // through gotoSelfSetting.
            case R.id.id_xiaomi_bt:
                ActionNormalSDK.getInstance().gotoSelfSetting(this);
                break;
            case R.id.id_other_bt:
                ActionNormalSDK.getInstance().gotoSelfSetting(this);

                break;
        }
    }
}
