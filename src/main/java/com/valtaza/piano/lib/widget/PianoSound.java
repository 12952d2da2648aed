/*
 * Synthesises a 1.2 s mono 16-bit tone per MIDI key, caches its bytes per key, and plays them
 * through static AudioTracks held in an access-ordered map capped at 12. The singleton's get, play
 * and release are synchronized, so every keyboard, on any thread, shares one set of tracks.
 */
package com.valtaza.piano.lib.widget;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.SparseArray;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sounds piano keys with generated tones: a short attack and a decaying sum of harmonics, played
 * from one static AudioTrack per key. The tracks of the keys played last are kept for replay.
 */
final class PianoSound {
    private static final int RATE = 22050, MAX_TRACKS = 12;
    private static final float DURATION = 1.2f;
    private static PianoSound sInstance;

    private final SparseArray<byte[]> tones = new SparseArray<>();
    /**
     * Access order (the true argument) puts the least recently played key first, and that key is
     * the one evicted.
     */
    private final LinkedHashMap<Integer, AudioTrack> tracks = new LinkedHashMap<>(16, 0.75f, true);

    static synchronized PianoSound get() {
        if (sInstance == null) {
            sInstance = new PianoSound();
        }
        return sInstance;
    }

    synchronized void play(int keyCode) {
        try {
            AudioTrack track = tracks.get(keyCode);
            if (track == null) {
                byte[] pcm = tone(keyCode);
                track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
                track.write(pcm, 0, pcm.length);
                tracks.put(keyCode, track);
                if (tracks.size() > MAX_TRACKS) {
                    Iterator<Map.Entry<Integer, AudioTrack>> it = tracks.entrySet().iterator();
                    // A 13th track pushes out the first entry, the least recently used, and frees
                    // its native resources.
                    it.next().getValue().release();
                    it.remove();
                }
            } else {
                track.stop();
                // A static track must be stopped and its data reloaded to replay from the
                // beginning.
                track.reloadStaticData();
            }
            track.play();
        } catch (RuntimeException e) {
            // No audio output available: the key stays silent.
            AudioTrack failed = tracks.remove(keyCode);
            if (failed != null) {
                failed.release();
            }
        }
    }

    synchronized void release() {
        for (AudioTrack track : tracks.values()) {
            track.release();
        }
        tracks.clear();
    }

    private byte[] tone(int keyCode) {
        byte[] pcm = tones.get(keyCode);
        if (pcm != null) {
            return pcm;
        }
        // Equal temperament around key 69 at 440 Hz, so 81 gives 880 Hz. Higher notes decay
        // faster: 440 Hz gives 2.5 + 1.47 ≈ 3.97 per second.
        double freq = 440 * Math.pow(2, (keyCode - 69) / 12.0);
        double decay = 2.5 + freq / 300;
        int n = (int) (RATE * DURATION);
        pcm = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            double t = (double) i / RATE, v = 0;
            // Adds up to four harmonics below the 11025 Hz Nyquist limit, each weighted 1/h² and
            // decaying h times faster than the fundamental.
            for (int h = 1; h <= 4 && freq * h < RATE / 2.0; h++) {
                v += Math.sin(2 * Math.PI * freq * h * t) * Math.exp(-decay * h * t) / (h * h);
            }
            // A 5 ms linear rise and a 20 ms linear fall keep the tone from starting or stopping
            // abruptly.
            double env = Math.min(1, t / 0.005) * Math.min(1, (n - i) / (RATE * 0.02));
            // The harmonic sum is at most about 1.42, and 1.42 * 0.45 ≈ 0.64 keeps every sample
            // inside the short range.
            short s = (short) (v * env * 0.45 * Short.MAX_VALUE);
            // Little-endian: low byte first, as 16-bit PCM expects.
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        tones.put(keyCode, pcm);
        return pcm;
    }
}
