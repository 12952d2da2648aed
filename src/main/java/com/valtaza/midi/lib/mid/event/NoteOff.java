package com.valtaza.midi.lib.mid.event;

/**
 * A key released: a Note Off message, or a Note On message with velocity 0.
 */
public class NoteOff extends MidiEvent {

    private final int mNoteValue;

    public NoteOff(long tick, int noteValue) {
        super(tick);
        mNoteValue = noteValue;
    }

    public int getNoteValue() {
        return mNoteValue;
    }
}
