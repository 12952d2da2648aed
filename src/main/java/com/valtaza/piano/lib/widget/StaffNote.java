package com.valtaza.piano.lib.widget;

/**
 * A note of the staff exercise: its MIDI note number and whether it sits on the bass staff.
 */
public class StaffNote {
    public int code;
    public boolean isLow;
}
