/*
 * Shows the password-entry layout and at once raises the soft keyboard through AppUtil, so typing
 * can begin without a tap.
 */
package com.evlalia.zizaihua.person.activities;

import android.app.Activity;
import android.os.Bundle;

import com.evlalia.nutand.utils.AppUtil;
import com.evlalia.zizaihua.R;

public class InputPwdActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd);
        AppUtil.showSoftInput(this);
    }
}
