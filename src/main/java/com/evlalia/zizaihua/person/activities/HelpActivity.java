/*
 * Shows a titled text page whose two string resources come from fields, so a subclass that sets
 * them in its constructor reuses the screen with other text.
 */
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
    /** The string resources of the title and the text. */
    int titleRes = R.string.help_title, textRes = R.string.help_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_help);
        // getString resolves the title id, while the text view's setText takes textRes directly as
        // a string resource id, not as a number.
        getTopBar().setTitle(getString(titleRes));
        ((TextView) findViewById(R.id.help_text)).setText(textRes);
    }
}
