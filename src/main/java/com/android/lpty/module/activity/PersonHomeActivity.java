/*
 * Sets up a person home screen: it inflates its layout, binds views, reads the userid extra from
 * the launching intent, and makes the status bar translucent with dark-mode status bar content.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.module.base.BasePictureActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class PersonHomeActivity extends BasePictureActivity {


    String userid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_home_v2);
        ButterKnife.bind(this);
        // Null when the launching intent carries no userid extra.
        userid = getIntent().getStringExtra("userid");
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }



}
