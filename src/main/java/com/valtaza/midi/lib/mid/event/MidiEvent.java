package com.valtaza.midi.lib.mid.event;

/**
 * An event of a MIDI track at its absolute tick (delta times summed from the track's start).
 */
public abstract class MidiEvent {

    private final long mTick;

    protected MidiEvent(long tick) {
        mTick = tick;
    }

    public long getTick() {
        return mTick;
    }
}
