package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.WhiteActivity;

/**
 * User agreement shown from the register screen, from string resources.
 */
public class ProtocalActivity extends WhiteActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_help);
        getTopBar().setTitle(getString(R.string.protocal_title));
        ((TextView) findViewById(R.id.help_text)).setText(R.string.protocal_text);
    }
}
