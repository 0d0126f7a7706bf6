/*
 * Displays the activity_setting layout and nothing more; it holds no state and handles no input.
 */
package com.cyvivex.scaleconversion.activity;

import android.app.Activity;
import android.os.Bundle;

import com.cyvivex.scaleconversion.R;

/**
 * The about screen: the app's name.
 */
public class SettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
