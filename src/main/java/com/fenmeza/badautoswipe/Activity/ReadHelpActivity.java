/*
 * Shows a static help screen from the activity_help_read layout; only the title bar's back button
 * does anything, finishing the activity, while title and menu taps are ignored.
 */
package com.fenmeza.badautoswipe.Activity;

import android.os.Bundle;
import android.view.View;

import com.fenmeza.badautoswipe.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class ReadHelpActivity extends BaseActivity {
    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_read);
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

            }
        });
    }

    private void initView() {
        // Must run after setContentView so the lookup finds the inflated title bar before onCreate
        // sets its listener.
        mIdTitleBar = findViewById(R.id.id_title_bar);
    }
}
