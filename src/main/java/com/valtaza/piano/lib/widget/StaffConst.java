package com.valtaza.piano.lib.widget;

import java.util.Random;

/**
 * The natural notes the staff exercise asks for: on the bass staff F2..B3, on the treble staff
 * D4..G5 (each staff's lines and spaces plus the space below and above it).
 */
public final class StaffConst {
    static final int[] LOW_NOTES = {41, 43, 45, 47, 48, 50, 52, 53, 55, 57, 59};
    static final int[] HIGH_NOTES = {62, 64, 65, 67, 69, 71, 72, 74, 76, 77, 79};
    private static final Random RANDOM = new Random();

    private StaffConst() {
    }

    public static int randomGetLow() {
        return LOW_NOTES[RANDOM.nextInt(LOW_NOTES.length)];
    }

    public static int randomGetHigh() {
        return HIGH_NOTES[RANDOM.nextInt(HIGH_NOTES.length)];
    }
}
