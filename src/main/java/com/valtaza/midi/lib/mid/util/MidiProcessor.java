package com.valtaza.midi.lib.mid.util;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.Tempo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the events of all tracks of a MIDI file in time order, at the file's tempo, on a thread of
 * its own. onStart is told on the thread that calls start(); events and the end of the song on the
 * playing thread; a stop by stop() on the thread that calls it. stop() may be called from a
 * listener, and no further event follows it.
 */
public class MidiProcessor {

    private static final int DEFAULT_MPQN = 500000;

    private final List<MidiEvent> mEvents = new ArrayList<>();
    private final long[] mEventMs;
    private final List<Registration> mRegistrations = new CopyOnWriteArrayList<>();

    private boolean mRunning;
    /** Grows on each start and stop, so a playing thread knows when it is no longer current. */
    private int mGeneration;
    private int mIndex;
    /** Song time (ms) reached when playing last stopped. */
    private long mPositionMs;
    private long mStartWallMs;

    public MidiProcessor(MidiFile midiFile) {
        for (List<MidiEvent> track : midiFile.getTracks()) {
            mEvents.addAll(track);
        }
        // A stable sort: events on one tick keep track order and their order within a track.
        Collections.sort(mEvents, (a, b) -> Long.compare(a.getTick(), b.getTick()));
        mEventMs = new long[mEvents.size()];
        int resolution = Math.max(1, midiFile.getResolution());
        double ms = 0;
        long lastTick = 0;
        int mpqn = DEFAULT_MPQN;
        for (int i = 0; i < mEventMs.length; i++) {
            MidiEvent event = mEvents.get(i);
            ms += (event.getTick() - lastTick) * (mpqn / 1000.0) / resolution;
            lastTick = event.getTick();
            mEventMs[i] = Math.round(ms);
            if (event instanceof Tempo) {
                mpqn = ((Tempo) event).getMpqn();
            }
        }
    }

    /** Plays from where stop() left off, or from the beginning. Does nothing at the song's end. */
    public void start() {
        boolean fromBeginning;
        int generation;
        synchronized (this) {
            if (mRunning || mIndex >= mEvents.size()) {
                return;
            }
            mRunning = true;
            generation = ++mGeneration;
            fromBeginning = mIndex == 0 && mPositionMs == 0;
            mStartWallMs = System.currentTimeMillis();
        }
        for (Registration registration : mRegistrations) {
            registration.listener.onStart(fromBeginning);
        }
        Thread thread = new Thread(() -> play(generation), "MidiProcessor");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        synchronized (this) {
            if (!mRunning) {
                return;
            }
            mPositionMs += System.currentTimeMillis() - mStartWallMs;
            mRunning = false;
            mGeneration++;
            notifyAll();
        }
        for (Registration registration : mRegistrations) {
            registration.listener.onStop(false);
        }
    }

    /** Stops and goes back to the beginning. */
    public void reset() {
        stop();
        synchronized (this) {
            mIndex = 0;
            mPositionMs = 0;
        }
    }

    /** Hands the listener the events that are instances of eventClass (subclasses included). */
    public void registerEventListener(MidiEventListener listener, Class<? extends MidiEvent> eventClass) {
        mRegistrations.add(new Registration(listener, eventClass));
    }

    public void unregisterAllEventListeners() {
        mRegistrations.clear();
    }

    private void play(int generation) {
        while (true) {
            MidiEvent event;
            long eventMs;
            synchronized (this) {
                if (generation != mGeneration) {
                    return;
                }
                if (mIndex >= mEvents.size()) {
                    mRunning = false;
                    mGeneration++;
                    break;
                }
                long wait = mEventMs[mIndex] - mPositionMs - (System.currentTimeMillis() - mStartWallMs);
                if (wait > 0) {
                    try {
                        wait(wait);
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                event = mEvents.get(mIndex);
                eventMs = mEventMs[mIndex];
                mIndex++;
            }
            for (Registration registration : mRegistrations) {
                if (registration.eventClass.isInstance(event)) {
                    registration.listener.onEvent(event, eventMs);
                }
            }
        }
        for (Registration registration : mRegistrations) {
            registration.listener.onStop(true);
        }
    }

    private static final class Registration {
        final MidiEventListener listener;
        final Class<? extends MidiEvent> eventClass;

        Registration(MidiEventListener listener, Class<? extends MidiEvent> eventClass) {
            this.listener = listener;
            this.eventClass = eventClass;
        }
    }
}
