/*
 * Reads the whole stream into memory, then parses it with Reader, a cursor over one slice of that
 * array that throws IOException if read past the slice's end. The constructor checks the MThd
 * header, reads the track count and resolution, then walks the chunks. It hands each MTrk slice to
 * readTrack and skips chunks of other types. readTrack adds up delta times into absolute ticks and
 * keeps only NoteOn, NoteOff and Tempo events. The note counter grows across all tracks as they
 * are read.
 */
package com.valtaza.midi.lib.mid;

import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.event.Tempo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Standard MIDI File (format 0 or 1) read from a stream, which is read to its end and closed.
 * Each track keeps its notes (a Note On of velocity 0 becomes a NoteOff) and its tempo changes;
 * other channel messages, meta and sysex events are skipped over.
 */
public class MidiFile {

    private final int mResolution;
    private final List<List<MidiEvent>> mTracks = new ArrayList<>();
    private int mNoteEventsCount;

    public MidiFile(InputStream in) throws IOException {
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            data = out.toByteArray();
        } finally {
            in.close();
        }
        Reader r = new Reader(data, 0, data.length);
        if (!"MThd".equals(r.chunkId())) {
            throw new IOException("Not a MIDI file");
        }
        // The header length counts the bytes after the length field itself, so adding pos gives
        // the header's end. With the usual length 6, pos is 8 after the read and the header ends
        // at 14. Jumping there skips any extra header bytes.
        int headerEnd = (int) r.fixed(4) + r.pos;
        r.fixed(2); // format 0 or 1: tracks are merged by tick either way
        int trackCount = (int) r.fixed(2);
        mResolution = (int) r.fixed(2);
        r.pos = headerEnd;
        // Stops once trackCount tracks are read, or when fewer than 8 bytes remain for a chunk id
        // and length. A short file gives fewer tracks without an error.
        while (mTracks.size() < trackCount && r.pos + 8 <= data.length) {
            String id = r.chunkId();
            int len = (int) r.fixed(4);
            // A chunk whose length runs past the data is cut at the end of the data.
            int end = Math.min(r.pos + len, data.length);
            if ("MTrk".equals(id)) {
                // A separate Reader bounded to the chunk makes any read past the chunk's end
                // throw.
                mTracks.add(readTrack(new Reader(data, r.pos, end)));
            }
            r.pos = end;
        }
    }

    private List<MidiEvent> readTrack(Reader r) throws IOException {
        List<MidiEvent> events = new ArrayList<>();
        long tick = 0;
        // The last status byte seen, used for running status. 0 means none has been seen yet in
        // this track.
        int status = 0;
        while (r.pos < r.end) {
            // Every event begins with a delta time. Summing them gives the event's tick from the
            // track's start.
            tick += r.varLen();
            int b = r.u8();
            if (b == 0xFF) {
                int type = r.u8();
                int len = (int) r.varLen();
                // Set Tempo has a 3-byte value. Any other meta event, or a tempo with a different
                // length, is skipped by its length.
                if (type == 0x51 && len == 3) {
                    events.add(new Tempo(tick, (int) r.fixed(3)));
                } else {
                    r.pos += len;
                }
                continue;
            }
            // A sysex event is a length followed by that many bytes, all skipped.
            if (b == 0xF0 || b == 0xF7) {
                int len = (int) r.varLen();
                r.pos += len;
                continue;
            }
            int data1;
            // A byte with the high bit set is a new status byte. It is remembered so later events
            // can leave it out.
            if (b >= 0x80) {
                status = b;
                data1 = r.u8();
            } else if (status != 0) {
                data1 = b; // running status: the byte is the first data byte
            } else {
                throw new IOException("Data byte without status");
            }
            int type = status & 0xF0;
            // Program Change and Channel Pressure carry a single data byte, so no second byte is
            // read for them.
            if (type == 0xC0 || type == 0xD0) {
                continue;
            }
            int data2 = r.u8();
            // A Note On with velocity 0 counts as a release. For example, 0x90 0x3C 0x00 becomes
            // NoteOff(tick, 60).
            if (type == 0x90 && data2 > 0) {
                events.add(new NoteOn(tick, data1));
                mNoteEventsCount++;
            } else if (type == 0x80 || type == 0x90) {
                events.add(new NoteOff(tick, data1));
                mNoteEventsCount++;
            }
        }
        return Collections.unmodifiableList(events);
    }

    public int getTrackCount() {
        return mTracks.size();
    }

    /** Ticks per quarter note. */
    public int getResolution() {
        return mResolution;
    }

    /** The tracks in file order, each with its events in tick order. */
    public List<List<MidiEvent>> getTracks() {
        return mTracks;
    }

    /** The NoteOn and NoteOff events of all tracks: as many as a processor plays. */
    public int getNoteEventsCount() {
        return mNoteEventsCount;
    }

    /**
     * Cursor over data[pos, end). Every read moves pos forward, and a read at end throws.
     */
    private static final class Reader {
        final byte[] data;
        final int end;
        int pos;

        Reader(byte[] data, int pos, int end) {
            this.data = data;
            this.pos = pos;
            this.end = end;
        }

        int u8() throws IOException {
            if (pos >= end) {
                throw new IOException("Unexpected end of MIDI data");
            }
            return data[pos++] & 0xFF;
        }

        /**
         * Reads n bytes as one big-endian number. For example, 0x07 0xA1 0x20 gives 500000.
         */
        long fixed(int n) throws IOException {
            long v = 0;
            for (int i = 0; i < n; i++) {
                v = (v << 8) | u8();
            }
            return v;
        }

        /**
         * MIDI variable-length number: 7 bits per byte, with the high bit meaning more bytes
         * follow. For example, 0x81 0x00 gives 128.
         */
        long varLen() throws IOException {
            long v = 0;
            int b;
            do {
                b = u8();
                v = (v << 7) | (b & 0x7F);
            } while ((b & 0x80) != 0);
            return v;
        }

        /**
         * Reads four bytes as characters, such as "MTrk".
         */
        String chunkId() throws IOException {
            char[] c = new char[4];
            for (int i = 0; i < 4; i++) {
                c[i] = (char) u8();
            }
            return new String(c);
        }
    }
}
