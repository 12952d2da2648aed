package com.valtaza.midi.lib.mid.event;

/**
 * A key pressed: a Note On message with a velocity above 0.
 */
public class NoteOn extends MidiEvent {

    private final int mNoteValue;

    public NoteOn(long tick, int noteValue) {
        super(tick);
        mNoteValue = noteValue;
    }

    public int getNoteValue() {
        return mNoteValue;
    }
}
