/*
 * Builds small MIDI files byte by byte in memory and checks how MidiFile parses them and how
 * MidiProcessor plays them. midi writes a format 1 header, a first track holding only the tempo,
 * and then each given track, so the given tracks start at index 1. The processor tests log every
 * listener callback as text through Recorder, compare those logs with the expected order and
 * millisecond times, and wait on its latch, which only a stop reporting the end of the song
 * releases.
 */
package com.valtaza.midi.lib.mid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.event.Tempo;
import com.valtaza.midi.lib.mid.util.MidiEventListener;
import com.valtaza.midi.lib.mid.util.MidiProcessor;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MidiFileTest {

    /** A format 1 file of 96 ticks a quarter: a tempo track of mpqn, then the given tracks. */
    static MidiFile midi(int mpqn, int[]... tracks) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Header chunk of length 6 holding format 1, the track count plus one for the tempo track,
        // and 96 ticks per quarter note.
        write(out, 'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 1, 0, tracks.length + 1, 0, 96);
        // The tempo track is a set-tempo meta event whose three data bytes are mpqn in big-endian
        // order, then end of track. For example, 500000 is 0x07A120, written as 0x07, 0xA1, 0x20.
        chunk(out, 0, 0xFF, 0x51, 3, mpqn >> 16, (mpqn >> 8) & 0xFF, mpqn & 0xFF, 0, 0xFF, 0x2F, 0);
        for (int[] t : tracks) {
            chunk(out, t);
        }
        return new MidiFile(new ByteArrayInputStream(out.toByteArray()));
    }

    private static void chunk(ByteArrayOutputStream out, int... data) {
        // The length field takes four bytes but only its low two are filled, so each chunk must
        // stay under 65536 bytes.
        write(out, 'M', 'T', 'r', 'k', 0, 0, data.length >> 8, data.length & 0xFF);
        write(out, data);
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            // ByteArrayOutputStream.write(int) keeps only the low eight bits, so values such as
            // 0xFF go out as single bytes.
            out.write(b);
        }
    }

    /** Note 60 on at tick 0 and off at 96, note 62 on at 192 and off at 288. */
    private static final int[] TRACK_A = {0, 0x90, 60, 80, 0x60, 60, 0, 0x60, 0x90, 62, 80, 0x60, 0x80, 62, 0,
            0, 0xFF, 0x2F, 0};
    /** Note 64 on at 96, off at 192. */
    private static final int[] TRACK_B = {0x60, 0x90, 64, 80, 0x60, 64, 0, 0, 0xFF, 0x2F, 0};

    @Test
    public void readsTracksRunningStatusAndVelocityZeroAsNoteOff() throws IOException {
        // The deltas add up as follows. The note on is at 0 and its velocity-0 repeat at 96. The
        // two-byte delta 0x81 0x00 reads as 1*128 + 0 = 128, so the note on of 62 is at 96 + 128 =
        // 224. Its note off comes 0x30 = 48 ticks later, at 272.
        MidiFile file = midi(500000, new int[]{
                0, 0xF0, 2, 0x7E, 0xF7,              // sysex, skipped
                0, 0xFF, 0x03, 2, 'p', 'f',          // track name, skipped
                0, 0xC0, 5,                          // program change, one data byte
                0, 0x90, 60, 80,                     // note on
                0x60, 60, 0,                         // running status, velocity 0: note off
                0, 0xB0, 7, 100,                     // control change, skipped
                0x81, 0x00, 0x90, 62, 70,            // delta 128
                0x30, 0x80, 62, 0,                   // explicit note off
                0, 0xFF, 0x2F, 0});
        // Two tracks: the tempo track that midi adds and the one given.
        assertEquals(2, file.getTrackCount());
        assertEquals(4, file.getNoteEventsCount());
        List<MidiEvent> events = file.getTracks().get(1);
        // Only the four notes are kept in the track; the sysex, name, program change and control
        // change events are absent.
        assertEquals(4, events.size());
        assertTrue(events.get(0) instanceof NoteOn);
        assertTrue(events.get(1) instanceof NoteOff);
        assertEquals(60, ((NoteOff) events.get(1)).getNoteValue());
        assertEquals(96, events.get(1).getTick());
        assertEquals(62, ((NoteOn) events.get(2)).getNoteValue());
        assertEquals(224, events.get(2).getTick());
        assertEquals(272, events.get(3).getTick());
        assertTrue(file.getTracks().get(0).get(0) instanceof Tempo);
    }

    @Test(expected = IOException.class)
    public void rejectsWhatIsNotMidi() throws IOException {
        // The bytes do not begin with MThd, so the constructor throws.
        new MidiFile(new ByteArrayInputStream("RIFF0000WAVE".getBytes()));
    }

    @Test
    public void processorPlaysTracksInTimeOrderToItsFilteredListeners() throws Exception {
        MidiFile file = midi(10000, TRACK_A, TRACK_B); // 96 ticks = 10 ms
        Recorder all = new Recorder();
        Recorder offs = new Recorder();
        MidiProcessor processor = new MidiProcessor(file);
        processor.registerEventListener(all, MidiEvent.class);
        // A listener registered for NoteOff receives only those events but still gets its own
        // start and stop calls.
        processor.registerEventListener(offs, NoteOff.class);
        processor.start();
        assertTrue(all.finished.await(5, TimeUnit.SECONDS) && offs.finished.await(5, TimeUnit.SECONDS));
        // At equal times the first given track's event comes ahead of the second's, e.g. NoteOff
        // 60 before NoteOn 64 at 10 ms. End-of-track events never appear in the log.
        assertEquals("start true|Tempo@0|NoteOn 60@0|NoteOff 60@10|NoteOn 64@10|NoteOn 62@20|NoteOff 64@20"
                + "|NoteOff 62@30|stop true", all.log());
        assertEquals("start true|NoteOff 60@10|NoteOff 64@20|NoteOff 62@30|stop true", offs.log());
    }

    @Test
    public void stopPausesStartResumesAndResetGoesBack() throws Exception {
        // At 20000 microseconds a quarter, 96 ticks last 20 ms.
        MidiFile file = midi(20000, TRACK_A, TRACK_B);
        MidiProcessor processor = new MidiProcessor(file);
        Recorder rec = new Recorder() {
            @Override
            public void onEvent(MidiEvent event, long ms) {
                super.onEvent(event, ms);
                // The second note callback is NoteOff 60, so playback halts right after it and
                // onStop reports false.
                if (notes() == 2) {
                    processor.stop(); // as the song screens do from a listener
                }
            }
        };
        processor.registerEventListener(rec, MidiEvent.class);
        processor.start();
        // Gives the playback thread time to settle; no further event may arrive after the stop.
        Thread.sleep(300);
        assertEquals("start true|Tempo@0|NoteOn 60@0|NoteOff 60@20|stop false", rec.log());

        // A second start resumes where playback paused, announced as start false, and runs on to
        // the end.
        processor.start();
        assertTrue(rec.finished.await(5, TimeUnit.SECONDS));
        // Across the paused and the resumed run, every note event of the file arrives once.
        assertEquals(file.getNoteEventsCount(), rec.notes());
        assertTrue(rec.log().startsWith("start true|Tempo@0|NoteOn 60@0|NoteOff 60@20|stop false|start false|NoteOn 64@20"));

        processor.start(); // at the end: nothing until reset
        // reset rewinds to the start, so the next start announces fromBeginning true and replays
        // from the tempo event.
        processor.reset();
        Recorder again = new Recorder();
        processor.unregisterAllEventListeners();
        processor.registerEventListener(again, MidiEvent.class);
        processor.start();
        assertTrue(again.finished.await(5, TimeUnit.SECONDS));
        assertTrue(again.log().startsWith("start true|Tempo@0|NoteOn 60@0"));
        // One start, the tempo event, the file's note events and one stop: with six notes that
        // makes 9 entries, with nothing logged twice.
        assertEquals(1 + file.getNoteEventsCount() + 2, again.entries.size());
    }

    /**
     * Records each callback as a line of text. The list is written from the callbacks and read by
     * the test thread, so it is a copy-on-write list. The latch opens on the first stop that
     * reports finished.
     */
    private static class Recorder implements MidiEventListener {
        final List<String> entries = new CopyOnWriteArrayList<>();
        final CountDownLatch finished = new CountDownLatch(1);

        @Override
        public void onStart(boolean fromBeginning) {
            entries.add("start " + fromBeginning);
        }

        @Override
        public void onEvent(MidiEvent event, long ms) {
            String note = event instanceof NoteOn ? " " + ((NoteOn) event).getNoteValue()
                    : event instanceof NoteOff ? " " + ((NoteOff) event).getNoteValue() : "";
            entries.add(event.getClass().getSimpleName() + note + "@" + ms);
        }

        @Override
        public void onStop(boolean finished) {
            entries.add("stop " + finished);
            if (finished) {
                this.finished.countDown();
            }
        }

        int notes() {
            int n = 0;
            for (String e : entries) {
                // Counts NoteOn and NoteOff lines, the only entries starting with Note.
                n += e.startsWith("Note") ? 1 : 0;
            }
            return n;
        }

        String log() {
            return String.join("|", entries);
        }
    }
}
