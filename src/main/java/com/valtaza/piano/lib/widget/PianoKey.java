package com.valtaza.piano.lib.widget;

import android.graphics.RectF;

/**
 * One key of {@link PianoKeyBoard}: its MIDI note number, whether it is marked as a prompt and
 * whether it is held down. The keyboard keeps its place on screen in {@code rect}.
 */
public class PianoKey {
    public final int keyCode;
    public boolean showPrompt;
    public boolean pressed;
    final boolean black;
    final RectF rect = new RectF();

    PianoKey(int keyCode, boolean black) {
        this.keyCode = keyCode;
        this.black = black;
    }
}
