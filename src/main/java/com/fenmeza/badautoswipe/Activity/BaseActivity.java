/*
 * Base for the app's screens; it registers every created activity with MyApp right after the
 * superclass's onCreate.
 */
package com.fenmeza.badautoswipe.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenmeza.badautoswipe.AD.MyApp;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }
}
