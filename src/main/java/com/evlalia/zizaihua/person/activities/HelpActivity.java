package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.WhiteActivity;

/**
 * Help page: a title and a short text, both from string resources.
 */
public class HelpActivity extends WhiteActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_help);
        getTopBar().setTitle(getString(R.string.help_title));
        ((TextView) findViewById(R.id.help_text)).setText(R.string.help_text);
    }
}
