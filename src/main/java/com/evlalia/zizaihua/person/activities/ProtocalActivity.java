package com.evlalia.zizaihua.person.activities;

import com.evlalia.zizaihua.R;

/**
 * User agreement shown from the register screen, from string resources.
 */
public class ProtocalActivity extends HelpActivity {

    public ProtocalActivity() {
        titleRes = R.string.protocal_title;
        textRes = R.string.protocal_text;
    }
}
