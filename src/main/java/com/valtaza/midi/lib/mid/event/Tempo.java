package com.valtaza.midi.lib.mid.event;

/**
 * The Set Tempo meta event: microseconds per quarter note from its tick on.
 */
public class Tempo extends MidiEvent {

    private final int mMpqn;

    public Tempo(long tick, int mpqn) {
        super(tick);
        mMpqn = mpqn;
    }

    public int getMpqn() {
        return mMpqn;
    }
}
