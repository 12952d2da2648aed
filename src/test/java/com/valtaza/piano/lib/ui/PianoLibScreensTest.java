/*
 * Robolectric tests that drive the piano screens by clicks, touches and activity results. They
 * cover free play with recording, the song list with import and delete, song training in both
 * modes, the recordings list and the staff exercise. Helpers find views by their shown text,
 * advance the main looper's fake clock, reach list rows once laid out, and touch keyboard keys at
 * the centre of their private rectangles. Several tests read back the state of singletons such as
 * AudioRecorder, StaffManager and MidImportFileManager after driving the screens.
 */
package com.valtaza.piano.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderState;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.PianoKey;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSongPlayer;
import com.valtaza.piano.lib.widget.StaffView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shushuo.gangqin.qwe.R;

@RunWith(RobolectricTestRunner.class)
public class PianoLibScreensTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    /** Lets background work and the (fake) clock run until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 2 ms of real time for background threads and moves the fake clock 20
        // ms. After 2000 rounds, that is 40 s of fake time, it stops waiting and the assertion
        // fails.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static View find(View view, String text) {
        // Searches depth-first for the first TextView, in child order, whose text equals the given
        // one exactly, and returns null if there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        find(root, text).performClick();
        // Runs what the click posted to the main thread, such as a dialog closing, before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean toasted(String text) {
        // Looks inside the latest toast's view, so only the most recent toast counts.
        return find(ShadowToast.getLatestToast().getView(), text) != null;
    }

    private static View row(Activity activity, int rvId, int position) {
        // Lets the list lay out first, because a row not yet bound has no view holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return ((RecyclerView) activity.findViewById(rvId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(PianoKeyBoard keyBoard, int code, int... actions) throws Exception {
        // The key's private rect holds its drawn bounds, so touching its centre hits that key and
        // no neighbour.
        java.lang.reflect.Field field = PianoKey.class.getDeclaredField("rect");
        field.setAccessible(true);
        RectF rect = (RectF) field.get(keyBoard.getKeyByKeycode(code));
        for (int action : actions) {
            // Each event is dispatched to the keyboard on its own, so DOWN then UP makes a press
            // and a release.
            keyBoard.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rect.centerX(), rect.centerY(), 0));
        }
    }

    /** A 1 s rest, then two notes of 10 ticks each at 96 ticks a quarter and 120 bpm: about 1.1 s. */
    private File tinySong(String name) throws IOException {
        // The track length 21 counts the bytes after it. The first delta 0x81 0x40 reads as 1*128
        // + 64 = 192 ticks, two quarters, which at 120 bpm (500000 microseconds a quarter) is the
        // rest.
        int[] bytes = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96, 'M', 'T', 'r', 'k', 0, 0, 0, 21,
                0x81, 0x40, 0x90, 60, 80, 10, 0x80, 60, 0, 0, 0x90, 62, 80, 10, 0x80, 62, 0, 0, 0xFF, 0x2F, 0};
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int b : bytes) {
                out.write(b);
            }
        }
        return file;
    }

    @Test
    public void freePianoPlaysKeysResizesAndRecordsWithRenameOrCancel() throws Exception {
        // With the permission already granted, the record button starts recording without asking.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PianoFreeTrainActivity activity = Robolectric.buildActivity(PianoFreeTrainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PianoKeyBoard keyBoard = activity.findViewById(R.id.pianoView);
        activity.findViewById(R.id.ivAdd).performClick();
        // One press of add goes from 14 keys to 15; two presses of minus then leave 13.
        assertEquals(15, keyBoard.getKeyCount());
        activity.findViewById(R.id.ivMinus).performClick();
        activity.findViewById(R.id.ivMinus).performClick();
        assertEquals(13, keyBoard.getKeyCount());
        touch(keyBoard, 60, MotionEvent.ACTION_DOWN);
        assertTrue(keyBoard.getKeyByKeycode(60).pressed);
        touch(keyBoard, 60, MotionEvent.ACTION_UP);
        assertFalse(keyBoard.getKeyByKeycode(60).pressed);

        AudioRecorder recorder = AudioRecorder.getInstance();
        ImageView ivRecord = activity.findViewById(R.id.ivRecord);
        ivRecord.performClick();
        assertEquals(RecorderState.RECORDING, recorder.state);
        assertEquals(R.drawable.ic_piano_record_stop, shadowOf(ivRecord.getDrawable()).getCreatedFromResId());
        // The test creates the file itself so the later rename has something on disk to move.
        new File(recorder.recFilePath).createNewFile();
        ivRecord.performClick();
        // Stopping before 3 s is refused with a toast, and the recording goes on.
        assertTrue(toasted("Record at least 3 seconds"));
        recorder.startTime -= 3000;
        ivRecord.performClick();
        assertEquals(RecorderState.IDLE, recorder.state);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText etName = dialog.findViewById(R.id.etName);
        // The dialog offers the file's own name without its .m4a extension.
        assertEquals(new File(recorder.recFilePath).getName(), etName.getText() + ".m4a");
        etName.setText("tune");
        click(dialog.getWindow().getDecorView(), "OK");
        assertFalse(dialog.isShowing());
        // OK renames the take to the typed name inside the recordings folder.
        assertTrue(new File(recorder.getFolderPath(), "tune.m4a").exists());

        ivRecord.performClick();
        File second = new File(recorder.recFilePath);
        second.createNewFile();
        recorder.startTime -= 3000;
        ivRecord.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel");
        // Cancel deletes the new take instead of keeping it.
        assertFalse(second.exists());

        activity.findViewById(R.id.ivRecList).performClick();
        assertEquals(PianoRecListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void songListSwitchesCategoriesImportsIntoMineAndDeletesByLongPress() throws Exception {
        PianoSongListActivity activity = Robolectric.buildActivity(PianoSongListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rvSong = activity.findViewById(R.id.rvSong);
        // The first category shows three songs.
        assertEquals(3, rvSong.getAdapter().getItemCount());
        row(activity, R.id.rvCategory, 2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The third category row swaps in its songs, with Fur Elise first, and marks itself
        // selected.
        assertEquals("Fur Elise", ((PianoSongAdapter) rvSong.getAdapter()).getItem(0).getFileName());
        assertTrue(row(activity, R.id.rvCategory, 2).isSelected());

        activity.findViewById(R.id.ivImport).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Intent result = new Intent().setData(Uri.fromFile(tinySong("my_song.mid")));
        // Returns the tiny song as the picked document. The import finishes in the background, so
        // the test polls for the new row.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        waitFor(() -> rvSong.getAdapter().getItemCount() == 1);
        // After the import, the list switches to the fifth category, and the stored name has no
        // extension.
        assertTrue(row(activity, R.id.rvCategory, 4).isSelected());
        assertEquals("my_song", MidImportFileManager.getInstance().getFileBeanList().get(0).getFileName());

        // Practice on a song row opens song training.
        find(row(activity, R.id.rvSong, 0), "Practice").performClick();
        assertEquals(PianoSongTrainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(activity, R.id.rvSong, 0).performLongClick();
        // Confirming the long-press dialog removes the song from the list and from the stored
        // imports, leaving the empty view.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertEquals(0, rvSong.getAdapter().getItemCount());
        assertTrue(MidImportFileManager.getInstance().getFileBeanList().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.includeNoData).getVisibility());
    }

    private static Dialog finishDialog(Dialog previous) throws InterruptedException {
        // The dialog must be a new one, not the one already checked, and it must be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void songTrainingFinishesWithItsDialogInBothModes() throws Exception {
        MidFileBean song = new MidFileBean();
        song.setFileUriStr(Uri.fromFile(tinySong("tiny.mid")).toString());
        song.setFileName("Tiny");
        List<MidFileBean> songs = new ArrayList<>(List.of(song));
        // The activity below is built without any intent from start, yet it shows Tiny, so start
        // holds the songs, index and mode for the next screen that is built.
        PianoSongTrainActivity.start(app, songs, 0, PianoSongPlayer.PlayMode.APPRECIATE);
        PianoSongTrainActivity activity = Robolectric.buildActivity(PianoSongTrainActivity.class).setup().get();
        // The song plays out on the advancing fake clock until its finish dialog shows.
        Dialog dialog = finishDialog(null);
        assertEquals("Tiny", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertTrue(find(dialog.getWindow().getDecorView(), "Song finished") != null);
        // Try it closes this screen and starts song training again.
        click(dialog.getWindow().getDecorView(), "Try it");
        assertTrue(activity.isFinishing());
        assertEquals(PianoSongTrainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = Robolectric.buildActivity(PianoSongTrainActivity.class).setup().get();
        assertEquals("Listen", ((TextView) activity.findViewById(R.id.tvMode)).getText().toString());
        dialog = finishDialog(dialog);
        // The second run ends with a score instead, and since no key was touched it is 0.
        assertTrue(find(dialog.getWindow().getDecorView(), "Your score: 0") != null);
        click(dialog.getWindow().getDecorView(), "Play again");
        // Play again restarts the song, which ends in yet another dialog.
        finishDialog(dialog);
    }

    @Test
    public void recordingsListPlaysRenamesAndDeletesAFile() throws Exception {
        AudioRecorder.getInstance().setFolder("/pianoRec");
        File folder = new File(AudioRecorder.getInstance().getFolderPath());
        folder.mkdirs();
        File take = new File(folder, "take.m4a");
        take.createNewFile();
        // Registers a 1000 ms duration for this file with the fake media player so that playback
        // of it can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity activity = Robolectric.buildActivity(PianoRecListActivity.class).setup().get();
        // The list fills in the background, so the wait covers both the adapter count and the
        // laid-out row.
        waitFor(() -> {
            RecyclerView rv = activity.findViewById(R.id.rvRecList);
            return rv != null && rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1;
        });
        PianoRecFileAdapter adapter = (PianoRecFileAdapter) ((RecyclerView) activity.findViewById(R.id.rvRecList)).getAdapter();
        row(activity, R.id.rvRecList, 0).findViewById(R.id.ivPlayStop).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The play button sets the adapter's playing flag and remembers the file; a second press
        // clears the flag.
        assertTrue(adapter.playing);
        assertEquals(take, adapter.playingFile);
        row(activity, R.id.rvRecList, 0).findViewById(R.id.ivPlayStop).performClick();
        assertFalse(adapter.playing);

        row(activity, R.id.rvRecList, 0).findViewById(R.id.ivMore).performClick();
        click(shadowOf(app).getLatestPopupWindow().getContentView(), "Rename");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(" ");
        click(dialog.getWindow().getDecorView(), "OK");
        assertTrue(toasted("Enter a name"));
        ((EditText) dialog.findViewById(R.id.etName)).setText("best");
        click(dialog.getWindow().getDecorView(), "OK");
        File best = new File(folder, "best.m4a");
        assertTrue(best.exists() && !take.exists());
        // The row now holds the renamed file.
        assertEquals(best, adapter.getItem(0));

        row(activity, R.id.rvRecList, 0).findViewById(R.id.ivMore).performClick();
        click(shadowOf(app).getLatestPopupWindow().getContentView(), "Delete");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // Delete from the popup, once confirmed, removes the file, empties the list and shows the
        // no-data view.
        assertFalse(best.exists());
        assertEquals(0, adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoData).getVisibility());
    }

    @Test
    public void staffExerciseAnswersPromptsAndOpensItsSettings() throws Exception {
        StaffManager manager = StaffManager.getInstance();
        // The HIGH clef and prompts on set the starting point, and the count read here is the
        // baseline.
        manager.setStaffClefType(StaffClefType.HIGH);
        manager.setShowPrompt(true);
        int done = manager.getExerciseCount();
        StaffExerciseActivity activity = Robolectric.buildActivity(StaffExerciseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StaffView staff = activity.findViewById(R.id.staffView);
        PianoKeyBoard keyBoard = activity.findViewById(R.id.pianoView);
        int code = staff.getNextStaffNote().code;
        // After 5 s without an answer, the right key shows its prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(keyBoard.getKeyByKeycode(code).showPrompt);

        // The key one above the right one is a wrong answer and leaves the count alone.
        touch(keyBoard, code + 1, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertEquals(done, manager.getExerciseCount());
        touch(keyBoard, code, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertEquals(done + 1, manager.getExerciseCount());
        assertEquals("Exercises done: " + (done + 1), ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        // A right answer clears the note at once, and a new one follows 1 s later.
        assertEquals(null, staff.getNextStaffNote());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(staff.getNextStaffNote() != null);

        activity.findViewById(R.id.ivSetting).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first clef row picks LOW and the switch turns prompts off; both changes reach the
        // manager straight away.
        row(activity, R.id.rvStaffClef, 0).performClick();
        activity.findViewById(R.id.swShowPrompt).performClick();
        assertEquals(StaffClefType.LOW, manager.getStaffClefType());
        assertFalse(manager.isShowPrompt());
        activity.findViewById(R.id.ivBack).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Back returns to the exercise, which now draws notes on the low staff.
        assertTrue(((StaffView) activity.findViewById(R.id.staffView)).getNextStaffNote().isLow);
    }
}
