/*
 * Robolectric tests that drive the piano app's screens through clicks and touch events on real
 * views, then read the outcome from views, toasts, dialogs, started intents and the shared
 * StaffManager and AudioRecorder singletons. Setup routes RxJava's io scheduler onto the calling
 * thread so work subscribed there finishes before the next line, and tearDown undoes that. After
 * each action the main looper is drained through idle() so posted work runs. Helpers check that an
 * intent targets the expected screen before building it, tap keys at their drawn rectangle read by
 * reflection, and poll for dialogs raised while a song plays on another thread.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderState;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSongPlayer;
import com.valtaza.piano.lib.widget.StaffView;

import flc.ast.activity.MusicListActivity;
import flc.ast.activity.PianoActivity;
import flc.ast.activity.PianoTrainActivity;
import flc.ast.activity.RecordListActivity;
import flc.ast.activity.StaveActivity;
import flc.ast.adapter.RecordListAdapter;
import flc.ast.dialog.PianoPromptDialog;
import flc.ast.dialog.PracticeDialog;
import flc.ast.fragment.PianoFragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import shushuo.gangqin.qwe.R;

@RunWith(RobolectricTestRunner.class)
public class PianoScreensTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Hands utilcodex the application, which its helpers such as the toasts read later.
        Utils.init(app);
        // Trampoline runs each io-scheduled task at once on the subscribing thread, so such work
        // is complete when the call that started it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Without the reset, the synchronous io scheduler would stay in place for later tests in
        // the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void staffNoteAnsweredRightAndWrongAndClefChanged() {
        // StaffManager state outlives each test, so the clef and the prompt are set first; with
        // the prompt on, the key of the next note is marked.
        StaffManager.getInstance().setStaffClefType(StaffClefType.HIGH);
        StaffManager.getInstance().setShowPrompt(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for the click below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PianoFragment()).commitNow();
        host.findViewById(R.id.ivOne).performClick();
        // The click only records an intent; start() checks that it names StaveActivity and builds
        // that activity from it.
        StaveActivity a = start(StaveActivity.class, shadowOf(host).getNextStartedActivity());
        StaffView staff = a.findViewById(R.id.staffView);
        PianoKeyBoard keys = a.findViewById(R.id.keyBoard);
        // code is the MIDI number of the note the staff asks for; the exercise count is read
        // before answering so the increment can be checked.
        int code = staff.getNextStaffNote().code;
        int passes = StaffManager.getInstance().getExerciseCount();
        assertTrue(keys.getKeyByKeycode(code).showPrompt);

        // The key one above the asked note is a wrong answer.
        tap(keys, code + 1);
        assertEquals("Wrong, try again", toast());
        tap(keys, code);
        assertEquals("Right!", toast());
        assertEquals(passes + 1, StaffManager.getInstance().getExerciseCount());
        // The label shows one more than the new count: a count of 3 before answering becomes 4 and
        // the label reads "Pass 5".
        assertEquals("Pass " + (passes + 2), ((TextView) a.findViewById(R.id.tvPassIndex)).getText().toString());
        // Advancing the clock a second lets delayed work from the right answer run, after which
        // the key of the next note must again be marked.
        idle(1000);
        int marked = staff.getNextStaffNote().code;
        assertTrue(keys.getKeyByKeycode(marked).showPrompt);

        a.findViewById(R.id.ivSetting).performClick();
        Dialog setting = ShadowDialog.getLatestDialog();
        // Lets the dialog's list lay out so its rows exist for the click.
        idle(0);
        // Picking the row at LOW.ordinal() assumes the rows follow the enum's order.
        click(setting.findViewById(R.id.rvList), StaffClefType.LOW.ordinal());
        // ivSwitch flips the prompt, which was on; the asserts below expect both choices to hold
        // even though the dialog is closed with cancel.
        setting.findViewById(R.id.ivSwitch).performClick();
        setting.findViewById(R.id.tvCancel).performClick();
        idle(0);
        assertEquals(StaffClefType.LOW, StaffManager.getInstance().getStaffClefType());
        assertTrue(staff.getNextStaffNote().isLow);
        assertFalse(keys.getKeyByKeycode(staff.getNextStaffNote().code).showPrompt);
        // The key marked before the switch must be cleared too, not only the one for the new low
        // note.
        assertFalse(keys.getKeyByKeycode(marked).showPrompt);
    }

    @Test
    public void freePianoPlaysKeysAndRecordsWithRename() throws Exception {
        // Granted up front so recording can start without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PianoActivity a = start(PianoActivity.class, null);
        PianoKeyBoard keys = a.findViewById(R.id.pianoView);
        int count = keys.getKeyCount();
        a.findViewById(R.id.ivPianoAdd).performClick();
        assertEquals(count + 1, keys.getKeyCount());
        a.findViewById(R.id.ivPianoReduce).performClick();
        assertEquals(count, keys.getKeyCount());
        // rect() returns a copy, so left keeps the key's position from before the keyboard
        // scrolls.
        float left = rect(keys, 60).left;
        View seek = a.findViewById(R.id.keyboardSeekBar);
        // A press at the right end of the seek bar scrolls the keyboard, so key 60 is then drawn
        // further left.
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, seek.getWidth() - 1, 5, 0));
        assertTrue(rect(keys, 60).left < left);
        RectF key = rect(keys, 60);
        // A press with no release leaves the key in its pressed state.
        keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, key.centerX(), key.bottom - 2, 0));
        assertTrue(keys.getKeyByKeycode(60).pressed);

        AudioRecorder recorder = AudioRecorder.getInstance();
        a.findViewById(R.id.llRecord).performClick();
        assertEquals(RecorderState.RECORDING, recorder.state);
        // Zeroing the minimum length lets a stop right after the start count as a recording, and
        // the recording's path is created empty so the rename after stopping has a file to move.
        recorder.minRecDuration = 0;
        new File(recorder.recFilePath).createNewFile();
        a.findViewById(R.id.llRecord).performClick();
        assertEquals(RecorderState.IDLE, recorder.state);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText("my tune");
        rename.findViewById(R.id.llConfirm).performClick();
        // The name typed in the dialog becomes the file name in the recorder's folder, with .m4a
        // added.
        assertTrue(new File(recorder.getFolderPath(), "my tune.m4a").exists());
        assertFalse(rename.isShowing());

        a.findViewById(R.id.ivPianoRecordList).performClick();
        assertEquals(RecordListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void songListSwitchesCategoriesAndOpensSong() {
        PianoActivity piano = start(PianoActivity.class, null);
        piano.findViewById(R.id.ivPianoMusicList).performClick();
        MusicListActivity a = start(MusicListActivity.class, shadowOf(piano).getNextStartedActivity());
        RecyclerView tabs = a.findViewById(R.id.rvTab), songs = a.findViewById(R.id.rvMusic);
        // The song list opens on its first tab, whose songs are MidFileProvider's hot list.
        assertEquals(5, tabs.getAdapter().getItemCount());
        assertEquals(MidFileProvider.getHot().size(), songs.getAdapter().getItemCount());
        // Tab 1 switches the list to the children's songs.
        click(tabs, 1);
        TextView first = songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        assertEquals(MidFileProvider.getChildrenSong().get(0).getFileName(), first.getText().toString());
        click(songs, 0);
        // The song screen is built from the intent that the click on the first song started.
        ActivityController<PianoTrainActivity> train = Robolectric.buildActivity(PianoTrainActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        idle(0);
        // The song screen's title shows the name of the song that was clicked.
        assertEquals(first.getText().toString(), ((TextView) train.get().findViewById(R.id.tvBack)).getText().toString());
        train.pause();
    }

    @Test
    public void songPlaysToFinishDialogInBothModesAndNextWrapsToFirst() throws Exception {
        MidFileBean one = song("One"), two = song("Two");
        // The list is started at index 1, its last song, so a move to the next song must wrap to
        // index 0.
        PianoTrainActivity.start(app, Arrays.asList(one, two), 1, PianoSongPlayer.PlayMode.APPRECIATE);
        PianoTrainActivity a = train(shadowOf(app).getNextStartedActivity());
        // Any showing dialog counts here, since none has been shown yet.
        Dialog done = awaitDialog(null);
        assertTrue(done instanceof PianoPromptDialog);
        // llTry moves on from the last song, which lands on "One".
        done.findViewById(R.id.llTry).performClick();
        idle(0);
        assertEquals("One", ((TextView) a.findViewById(R.id.tvBack)).getText().toString());

        // Switching mode closes this screen and starts a new one in practice mode, which shows the
        // record button.
        a.findViewById(R.id.ivPianoTrainMode).performClick();
        assertTrue(a.isFinishing());
        PianoTrainActivity practice = train(shadowOf(a).getNextStartedActivity());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.llRecord).getVisibility());
        // Passing the earlier dialog keeps it from being taken for the new one.
        Dialog score = awaitDialog(done);
        assertTrue(score instanceof PracticeDialog);
        // No key is played during practice, so the score is 0.
        assertEquals("0", ((TextView) score.findViewById(R.id.tvPracticeScore)).getText().toString());
    }

    @Test
    public void keyboardScreensInTheManifestOrientationShowWholeCoversAndCloseByTheirTitle() throws Exception {
        for (Class<? extends Activity> cls : Arrays.asList(PianoActivity.class, PianoTrainActivity.class, MusicListActivity.class)) {
            int orientation = app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).screenOrientation;
            // Each screen gets a landscape or portrait configuration matching its manifest
            // orientation before it is built.
            RuntimeEnvironment.setQualifiers(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "w640dp-h360dp-land" : "w360dp-h640dp-port");
            Intent intent = new Intent(app, cls);
            if (cls == PianoTrainActivity.class) {
                // The song screen needs the song list and mode that its start() puts into the
                // intent, so that intent is used instead of a bare one.
                PianoTrainActivity.start(app, MidFileProvider.getHot(), 0, PianoSongPlayer.PlayMode.PRACTICE);
                intent = shadowOf(app).getNextStartedActivity();
            }
            Activity a = start(cls, intent);
            if (cls == MusicListActivity.class) {
                View song = ((RecyclerView) a.findViewById(R.id.rvMusic)).getChildAt(0);
                // The first song row's cover must end within the row, not be cut off at its right
                // edge.
                assertTrue(song.findViewById(R.id.ivCover).getRight() <= song.getWidth());
            }
            a.findViewById(R.id.tvBack).performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void starCountFollowsScore() {
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each pair is a score and the number of the four stars that must be lit; for example, 50
        // must light two.
        int[][] cases = {{0, 0}, {10, 1}, {50, 2}, {70, 3}, {100, 4}};
        for (int[] c : cases) {
            PracticeDialog d = new PracticeDialog(a);
            d.setScore(c[0]);
            d.show();
            // Lets the star list lay out so its four rows have view holders.
            idle(0);
            RecyclerView stars = d.findViewById(R.id.rvList);
            int lit = 0;
            for (int i = 0; i < 4; i++) {
                lit += stars.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivStar).isSelected() ? 1 : 0;
            }
            assertEquals("score " + c[0], c[1], lit);
            d.dismiss();
        }
    }

    @Test
    public void recordingsListedRenamedSharedAndDeleted() throws Exception {
        // The recorder's folder is shared with the app code, so the files made here are the ones
        // the list screen reads.
        AudioRecorder.getInstance().setFolder("/pianoRec");
        File dir = new File(AudioRecorder.getInstance().getFolderPath());
        dir.mkdirs();
        File older = new File(dir, "older.m4a"), newer = new File(dir, "newer.m4a");
        older.createNewFile();
        newer.createNewFile();
        older.setLastModified(1_000_000L);
        // Setting older and newer modification times checks that the list puts the newest file
        // first.
        newer.setLastModified(2_000_000L);
        RecordListActivity a = start(RecordListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rvRecord);
        RecordListAdapter adapter = (RecordListAdapter) rv.getAdapter();
        assertEquals("newer.m4a", adapter.getItem(0).getName());

        edit(rv, R.id.tvRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText("older");
        rename.findViewById(R.id.llConfirm).performClick();
        assertEquals("A file with this name already exists", toast());
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.etName)).setText("fresh");
        rename.findViewById(R.id.llConfirm).performClick();
        idle(0);
        // The renamed file stays in the first row under its new name.
        assertEquals("fresh.m4a", adapter.getItem(0).getName());
        File fresh = new File(dir, "fresh.m4a");
        assertTrue(fresh.exists());
        assertTrue(fresh.delete()); // gone from disk, so the next rename fails and changes nothing
        edit(rv, R.id.tvRename);
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText("later");
        rename.findViewById(R.id.llConfirm).performClick();
        idle(0);
        assertEquals("fresh.m4a", adapter.getItem(0).getName());
        // The row keeps its name and its path after the rename fails.
        assertTrue(adapter.getItem(0).getPath().endsWith("/fresh.m4a"));
        // The file is put back so that sharing and deleting have a file to work on.
        assertTrue(fresh.createNewFile());

        edit(rv, R.id.tvShare);
        // The share goes through a chooser, whose EXTRA_INTENT holds the send intent carrying the
        // file's Uri.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/pianoRec/fresh.m4a"));

        // Each pass deletes the first row, leaving one row after the first pass and none after the
        // second; that removes both files, including older.
        for (int left = 1; left >= 0; left--) {
            edit(rv, R.id.tvDelete);
            ShadowDialog.getLatestDialog().findViewById(R.id.llConfirm).performClick();
            idle(0);
            assertEquals(left, adapter.getItemCount());
        }
        assertFalse(older.exists());
        assertEquals(View.VISIBLE, a.findViewById(R.id.emptyView).getVisibility());
        // A fresh screen reading the now empty folder must start with the empty view and the list
        // hidden.
        RecordListActivity again = start(RecordListActivity.class, null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.rvRecord).getVisibility());
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        if (intent != null) {
            // A click that started the wrong screen fails here rather than deeper in the test.
            assertEquals(cls.getName(), intent.getComponent().getClassName());
        }
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs what creation posted so the screen is ready for the asserts.
        idle(0);
        return a;
    }

    /**
     * Starts the song screen attached before it resumes, so the song's length (posted to a view)
     * is set before the song can end.
     */
    private static PianoTrainActivity train(Intent intent) {
        // visible() attaches the window before start and resume begin the song; idle(0) runs the
        // posts made by creation first.
        ActivityController<PianoTrainActivity> c = Robolectric.buildActivity(PianoTrainActivity.class, intent).create().visible();
        idle(0);
        return c.start().resume().get();
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs each task due by then; 0 runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(RecyclerView rv, int position) {
        // The row must already be laid out, or no view holder is found for it.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    private static void edit(RecyclerView rv, int item) {
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flEdit).performClick();
        // The row's edit button opens a popup window, and the wanted entry is found in the newest
        // popup's content.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        idle(0);
    }

    private static RectF rect(PianoKeyBoard keys, int code) {
        // Reads the key's private rect field and copies it, so later scrolling does not move the
        // returned rectangle.
        return new RectF(ReflectionHelpers.<RectF>getField(keys.getKeyByKeycode(code), "rect"));
    }

    /** Presses and releases the key of MIDI number code near its bottom, as a finger would. */
    private static void tap(PianoKeyBoard keys, int code) {
        RectF r = rect(keys, code);
        keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.centerX(), r.bottom - 2, 0));
        // Down and up at the same point make one complete tap.
        keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r.centerX(), r.bottom - 2, 0));
        idle(0);
    }

    /** utilcodex shows its toast text in its own view. */
    private static String toast() {
        // Only the most recent toast is read, so each call checks the message of the last action.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits (the song plays on its own thread) until a finish dialog other than previous shows. */
    private static Dialog awaitDialog(Dialog previous) throws InterruptedException {
        // Up to 300 rounds, each advancing the looper 100 ms and sleeping 10 ms of real time, give
        // the song about 30 s of looper time and at least 3 s of wall time.
        for (int i = 0; i < 300; i++) {
            idle(100);
            Dialog d = ShadowDialog.getLatestDialog();
            // Leaves out the earlier dialog and any dialog that is already dismissed.
            if (d != null && d != previous && d.isShowing()) {
                return d;
            }
            // The song's thread runs on real time, which the looper's clock does not advance.
            Thread.sleep(10);
        }
        throw new AssertionError("no finish dialog");
    }

    /** A format 0 MIDI file at 120 bpm: half a second of rest, then C4 and D4, 1/4 s each. */
    private MidFileBean song(String name) throws Exception {
        byte[] bytes = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96, 'M', 'T', 'r', 'k', 0, 0, 0, 20,
                96, (byte) 0x90, 60, 64, 48, (byte) 0x80, 60, 64, 0, (byte) 0x90, 62, 64, 48, (byte) 0x80, 62, 64,
                0, (byte) 0xFF, 0x2F, 0};
        // Stored under the app's files folder and passed as a file Uri string, so the bean points
        // at a real file.
        File f = new File(app.getFilesDir(), name + ".mid");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        MidFileBean bean = new MidFileBean();
        bean.setFileName(name);
        bean.setFileUriStr(Uri.fromFile(f).toString());
        return bean;
    }
}
