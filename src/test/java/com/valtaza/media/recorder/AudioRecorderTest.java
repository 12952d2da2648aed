/*
 * Drives the AudioRecorder singleton through a start, a double stop, and then a start followed by
 * release, checking its state field, its output path and the states sent to a listener.
 */
package com.valtaza.media.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    @Test
    public void recordsIntoFolderAndTellsItsListeners() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AudioRecorder recorder = AudioRecorder.getInstance();
        List<RecorderState> states = new ArrayList<>();
        RecorderStateListener listener = states::add;
        recorder.addListener(listener);
        // The leading slash still puts the folder under the app's external files directory, as the
        // next assertion shows.
        recorder.setFolder("/pianoRec");
        String folder = new File(app.getExternalFilesDir(null), "pianoRec").getAbsolutePath();
        assertEquals(folder, recorder.getFolderPath());

        recorder.start();
        assertEquals(RecorderState.RECORDING, recorder.state);
        assertTrue(new File(folder).isDirectory());
        // Each start names a new .m4a file directly inside the folder, which start has created.
        assertTrue(recorder.recFilePath.startsWith(folder + File.separator));
        assertTrue(recorder.recFilePath.endsWith(".m4a"));
        recorder.startTime -= 3000; // recording for 3 s

        recorder.stop();
        // The second stop sends nothing more, so the listener ends up with exactly one RECORDING
        // and one IDLE.
        recorder.stop();
        assertEquals(RecorderState.IDLE, recorder.state);
        assertTrue(recorder.recordedDuration >= 3000);
        assertEquals(List.of(RecorderState.RECORDING, RecorderState.IDLE), states);

        // With the listener gone, the later start and release add nothing, so the list keeps its
        // two entries, and release leaves the state IDLE.
        recorder.removeListener(listener);
        recorder.start();
        recorder.release();
        assertEquals(RecorderState.IDLE, recorder.state);
        assertEquals(2, states.size());
    }
}
