// Replaces the pull-to-refresh library's PtrClassicFrameLayout, the frame the app's layouts use.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No header with an arrow and text is shown here, unlike the library's classic frame.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
