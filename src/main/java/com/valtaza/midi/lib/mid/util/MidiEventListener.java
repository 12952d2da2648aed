package com.valtaza.midi.lib.mid.util;

import com.valtaza.midi.lib.mid.event.MidiEvent;

/**
 * Told by a {@link MidiProcessor} when it starts, plays an event and stops.
 */
public interface MidiEventListener {

    /** @param fromBeginning true when playing starts at the song's first event */
    void onStart(boolean fromBeginning);

    /** @param ms the event's time from the song's beginning */
    void onEvent(MidiEvent event, long ms);

    /** @param finished true when the song played to its end, false when stop() was called */
    void onStop(boolean finished);
}
