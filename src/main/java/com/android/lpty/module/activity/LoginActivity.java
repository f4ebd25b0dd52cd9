/*
 * Shows the activity_login3 layout and nothing else; no views are wired up in this class.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;

import com.android.lpty.R;
import com.android.lpty.module.base.BaseActivity;

public class LoginActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login3);

  }
}
