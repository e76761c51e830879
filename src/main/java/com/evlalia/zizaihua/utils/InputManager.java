/*
 * Wraps the input method service; getInstances builds a new wrapper on each call, with no caching.
 */
package com.evlalia.zizaihua.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard control.
 */
public class InputManager {
    private final InputMethodManager imm;

    private InputManager(Context context) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static InputManager getInstances(Context context) {
        return new InputManager(context);
    }

    /**
     * Hides the soft keyboard from the window that holds view.
     */
    public void hideSoftInput(View view) {
        // The view supplies only its window's token, so any view in that window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
