/*
 * Robolectric tests of the wooden-fish screen and its two settings screens. Settings are written
 * to SPUtils, or changed through the settings UI, before FishFragment is added to a bare host
 * activity. The tests then move the paused frame clock in small steps to drive taps, auto-tap
 * modes, floating labels, the overlay window and the countdown. The countdown runs on a real timer
 * thread, so those tests sleep for real time before idling the looper. setUp clears the stored
 * settings and fixes the time zone and media durations so that every test starts from the same
 * state.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.activity.FishSettingActivity;
import flc.ast.activity.FloatWoodenFishSettingActivity;
import flc.ast.adapter.LabelAdapter;
import flc.ast.audio.AudioPlayer;
import flc.ast.databinding.FragmentFishBinding;
import flc.ast.databinding.FragmentFishSetBinding;
import flc.ast.databinding.FragmentFloatSetBinding;
import flc.ast.fragment.FishFragment;
import flc.ast.fragment.set.FishSetFragment;
import flc.ast.fragment.set.FloatSetFragment;
import flc.ast.manager.LabelManager;

import in.allario.countdowntimer.CountDownTimer;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import shushuo.gangqin.qwe.R;

@RunWith(RobolectricTestRunner.class)
public class FishTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * host and fish are set by startFish; tearDown destroys host, ending the fragment's lifecycle
     * before the next test.
     */
    private ActivityController<FragmentActivity> host;
    private FishFragment fish;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // frames only as the test moves the clock
        // The screen formats durations with TimeUtils.millis2String(ms, "mm:ss"), which reads the
        // default zone; a zone with a half-hour offset would shift the minutes.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Utils.init gives utilcode its application context, and clear(true) commits the wipe at
        // once, so settings stored by earlier tests do not leak into this one.
        Utils.init(app);
        SPUtils.getInstance().clear(true);
        // Every media source reports a 5000 ms duration and no preparation delay, so tone playback
        // can start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @After
    public void tearDown() {
        if (host != null) host.destroy();
    }

    /** Stores the int settings (key, value, ...) and shows the fish screen in a host activity. */
    private FragmentFishBinding startFish(Object... settings) {
        // The settings come as key and value pairs, and each value is cast to int, so only int
        // settings fit here; an odd-length list throws on the last key.
        for (int i = 0; i < settings.length; i += 2) SPUtils.getInstance().put((String) settings[i], (int) settings[i + 1]);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        fish = new FishFragment();
        // commitNow adds the fragment at once, and idle then runs the work its setup posted before
        // the binding is returned.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fish).commitNow();
        idle();
        return fish.mDataBinding;
    }

    private FragmentFishSetBinding openFishSettings() {
        // This settings activity places FishSetFragment in flContainer, and its binding is read
        // from there.
        FloatWoodenFishSettingActivity ac = Robolectric.buildActivity(FloatWoodenFishSettingActivity.class).setup().get();
        idle();
        return ((FishSetFragment) ac.getSupportFragmentManager().findFragmentById(R.id.flContainer)).mDataBinding;
    }

    /**
     * Moves the clock 100 ms in small steps: frames come only as the clock moves, and one long
     * step runs only the first of a chain of posts.
     */
    private static void idle() {
        // Five steps of 20 ms move the clock 100 ms in total.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void idleFor(int seconds) {
        // Each second is ten idle calls, so idleFor(2) moves 20 × 100 ms = 2000 ms.
        for (int i = 0; i < seconds * 10; i++) idle();
    }

    /** Lets the countdown's own timer thread run, then the ticks it posted. */
    private static void waitMs(long ms) throws InterruptedException {
        Thread.sleep(ms);
        idle();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }

    private static String lastWord(ViewGroup container) {
        // The newest floating label is the last child added to the container.
        return text(container.getChildAt(container.getChildCount() - 1));
    }

    private static void clickItem(RecyclerView rv, int position, int childId) {
        // The item must already be laid out to have a holder; a childId of 0 clicks the row itself
        // instead of a view inside it.
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        idle();
    }

    private static void check(ViewGroup textSwitch, int position) {
        ((RadioButton) textSwitch.getChildAt(position)).setChecked(true);
    }

    private View lastWindow() {
        // The shadow window manager lists views in the order they were added, so the last one is
        // the most recently opened overlay.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        return views.get(views.size() - 1);
    }

    @Test
    public void tapPlaysToneCountsAndFloatsTheLabel() {
        // The label is stored before the fragment exists, so the fragment reads it when it starts.
        SPUtils.getInstance().put("label", "Merit +1");
        FragmentFishBinding b = startFish();
        b.ivWoodenFish.performClick();
        b.ivWoodenFish.performClick();
        idle();
        assertEquals("Taps: 2", text(b.tvCount));
        assertEquals("Merit +1", lastWord(b.rlAll));
        // The two taps counted, floated the stored label and started the tone.
        assertTrue(AudioPlayer.getInstance().mediaPlayer.isPlaying());
    }

    @Test
    public void alwaysModeTapsEachIntervalPausesAndResumes() {
        // Mode 0 taps by itself every interval; with an interval of 1, two seconds give two taps.
        FragmentFishBinding b = startFish("mode", 0, "interval", 1);
        assertEquals(View.VISIBLE, b.tvAlways.getVisibility());
        idleFor(2);
        assertEquals("Taps: 2", text(b.tvCount));
        b.ivPause.performClick();
        // While paused, three seconds add no taps, and the pause button shows selected.
        idleFor(3);
        assertEquals("Taps: 2", text(b.tvCount));
        assertTrue(b.ivPause.isSelected());
        b.ivPause.performClick();
        idleFor(1);
        // The extra 100 ms lets the tap that falls on the one-second mark run.
        idle();
        assertEquals("Taps: 3", text(b.tvCount));
        b.ivPause.performClick(); // pause and resume within one interval: still one tap an interval
        b.ivPause.performClick();
        idleFor(1);
        idle();
        assertEquals("Taps: 4", text(b.tvCount));
    }

    @Test
    public void countModeStopsAtZero() {
        // Mode 1 with a count of 3 stops after three taps, even though six seconds pass, and it
        // shows the remaining count as 0 and the paused state.
        FragmentFishBinding b = startFish("mode", 1, "count", 3, "interval", 1);
        assertEquals("3 taps, then stop", text(b.tvAllCount));
        idleFor(6);
        assertEquals("0", text(b.tvResidueCount));
        assertEquals("Taps: 3", text(b.tvCount));
        assertTrue(b.ivPause.isSelected());
    }

    @Test
    public void countdownTicksPausesResumesAndEndsAtZero() throws Exception {
        // A countdown time of 1 shows as 01:00 at the start.
        FragmentFishBinding b = startFish("mode", 2, "count_down_time", 1);
        assertEquals("Countdown 01:00", text(b.tvCountDownAll));
        // After 300 ms of real time the display shows 00:59 and one tap has already happened.
        waitMs(300);
        assertEquals("00:59", text(b.tvCountDownTime));
        assertEquals("Taps: 1", text(b.tvCount));
        b.ivPause.performClick();
        assertEquals(CountDownTimer.TimerState.PAUSE, fish.mTimer.state);
        fish.mTimer.remainingTime = 1000; // skip ahead to the last second while paused
        b.ivPause.performClick();
        // Waiting 1800 ms covers the last 1000 ms left, so the timer reaches 00:00, ends in CANCEL
        // and shows the paused state.
        waitMs(1800);
        assertEquals("00:00", text(b.tvCountDownTime));
        assertTrue(b.ivPause.isSelected());
        assertEquals(CountDownTimer.TimerState.CANCEL, fish.mTimer.state);
    }

    @Test
    public void fishViewMadeAgainHasOneReceiverAndStartsTheCountdownAfresh() throws Exception {
        FragmentFishBinding b = startFish("mode", 2, "count_down_time", 1);
        waitMs(300);
        assertEquals("00:59", text(b.tvCountDownTime));
        // Detaching and attaching the fragment rebuilds its view.
        host.get().getSupportFragmentManager().beginTransaction().detach(fish).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().attach(fish).commitNow();
        waitMs(300);
        // The rebuilt view starts the countdown again from the full minute instead of carrying on.
        assertEquals("00:59", text(fish.mDataBinding.tvCountDownTime));
        // After the rebuild exactly one receiver answers broadcast_back_info.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("broadcast_back_info")).size());
    }

    @Test
    public void floatWindowOpensWithPermissionAndMirrorsTaps() {
        // The shadow grants overlay permission, so the float button opens a window instead of
        // asking.
        ShadowSettings.setCanDrawOverlays(true);
        FragmentFishBinding b = startFish();
        b.ivFloat.performClick();
        // The float button stays disabled while the window is open and is enabled again when the
        // window closes.
        assertFalse(b.ivFloat.isEnabled());
        View window = lastWindow();
        assertEquals(SizeUtils.dp2px(300), window.getLayoutParams().width);
        assertEquals(SizeUtils.dp2px(400), window.getLayoutParams().height);
        window.findViewById(R.id.ivFloatIcon).performClick();
        // A tap inside the window counts on both the window and the fragment.
        assertEquals("Taps: 1", text(window.findViewById(R.id.tvFloatCount)));
        assertEquals("Taps: 1", text(b.tvCount));
        window.findViewById(R.id.ivFloatClose).performClick();
        assertTrue(b.ivFloat.isEnabled());
    }

    @Test
    public void fishSettingsAreStoredAndReadBackOnChanged() throws Exception {
        FragmentFishBinding b = startFish();
        FragmentFishSetBinding s = openFishSettings();
        // Wooden fish item 2 later shows as drawable my5, and label item 3 later floats as "Wisdom
        // +1".
        clickItem(s.rvWoodenFishList, 2, 0);
        clickItem(s.rvMusicToneList, 1, 0);
        // Choosing a tone plays it straight away as a preview and stores index 1.
        assertTrue(AudioPlayer.getInstance().mediaPlayer.isPlaying());
        clickItem(s.rvLabel, 3, 0);
        s.ivShake.performClick();
        // Interval progress 4 is stored as interval 4, and the shake toggle later gives a 200 ms
        // vibration.
        s.sbTouchInterval.setProgress(4);
        // Switch position 0 turns auto-tapping on, and attack way 2 picks the countdown.
        check(s.tsFloatSwitch, 0);
        check(s.tsAttackWay, 2);
        s.tvCount.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.pickerLoopCount)).setValue(1);
        d.findViewById(R.id.llConfirm).performClick();
        assertEquals("2 min", text(s.tvCount));
        assertEquals(1, SPUtils.getInstance().getInt("musicTone"));
        assertEquals(4, SPUtils.getInstance().getInt("interval"));

        ((FragmentActivity) s.getRoot().getContext()).onBackPressed();
        idle();
        assertEquals(View.VISIBLE, b.llCountDown.getVisibility());
        assertEquals("Countdown 02:00", text(b.tvCountDownAll));
        assertEquals(R.drawable.my5, shadowOf(b.ivWoodenFish.getDrawable()).getCreatedFromResId());
        // In countdown mode the first tap comes from the timer thread, so the test waits in real
        // time before reading the floated label.
        waitMs(300);
        assertEquals("Wisdom +1", lastWord(b.rlAll));
        assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void countIsCappedAt1000AndRequiredBeforeLeaving() {
        FragmentFishBinding b = startFish();
        FragmentFishSetBinding s = openFishSettings();
        FragmentActivity ac = (FragmentActivity) s.getRoot().getContext();
        check(s.tsFloatSwitch, 0);
        // Attack way 1 needs a tap count, so leaving before one is set stays on the screen and
        // shows a toast.
        check(s.tsAttackWay, 1);
        ac.onBackPressed();
        assertFalse(ac.isFinishing());
        assertEquals("Please set the number of taps", toast());
        s.tvCount.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming with an empty field keeps the dialog open.
        d.findViewById(R.id.llConfirm).performClick();
        assertTrue(d.isShowing());
        EditText et = d.findViewById(R.id.etName);
        et.setText("5000");
        // The field caps the typed value at 1000 as it changes, before confirm is tapped.
        assertEquals("1000", et.getText().toString());
        d.findViewById(R.id.llConfirm).performClick();
        assertEquals("1000 taps", text(s.tvCount));
        ac.onBackPressed();
        idle();
        assertEquals("1000 taps, then stop", text(b.tvAllCount));
    }

    @Test
    public void labelsRejectBlankAndDuplicatesAndDeletingTheSelectedOneSelectsTheFirst() {
        FragmentFishSetBinding s = openFishSettings();
        LabelAdapter adapter = (LabelAdapter) s.rvLabel.getAdapter();
        int n = adapter.getItemCount();
        // A label of only spaces is rejected, and " Merit +1 " is trimmed before the duplicate
        // check, so the list size stays n.
        s.etInputFloat.setText("   ");
        s.ivAddLabel.performClick();
        assertEquals("Please enter a label", toast());
        s.etInputFloat.setText(" Merit +1 ");
        s.ivAddLabel.performClick();
        assertEquals("This label already exists", toast());
        assertEquals(n, adapter.getItemCount());
        s.etInputFloat.setText("Peace");
        s.ivAddLabel.performClick();
        idle();
        // The new label is added after the existing n labels, at index n.
        assertEquals("Peace", adapter.getItem(n));
        clickItem(s.rvLabel, n, 0);
        assertEquals("Peace", SPUtils.getInstance().getString("label"));
        clickItem(s.rvLabel, n, R.id.ivDelete);
        // Deleting the selected label selects item 0 and also removes the label from
        // LabelManager's collection.
        assertEquals(adapter.getItem(0), SPUtils.getInstance().getString("label"));
        assertFalse(adapter.getData().contains("Peace"));
        assertFalse(LabelManager.getInstance().isCollect("Peace"));

        clickItem(s.rvLabel, 0, 0);
        String second = adapter.getItem(1);
        // Deleting the selected first label moves the selection to the label that was second, both
        // in storage and in the adapter.
        clickItem(s.rvLabel, 0, R.id.ivDelete);
        assertEquals(second, SPUtils.getInstance().getString("label"));
        assertEquals(second, adapter.selectedLabel);
        while (adapter.getItemCount() > 1) clickItem(s.rvLabel, 1, R.id.ivDelete);
        // A freshly opened settings screen also shows a single label, so the deletions were
        // stored.
        assertEquals(1, ((LabelAdapter) openFishSettings().rvLabel.getAdapter()).getItemCount());
    }

    @Test
    public void tappingTurnedOffAndOnAgainShowsAndKeepsAlwaysMode() {
        FragmentFishSetBinding s = openFishSettings();
        // Turning tapping off and on again resets the mode to 0 (always) and the attack way to
        // position 0, even after the countdown was picked.
        check(s.tsFloatSwitch, 0);
        check(s.tsAttackWay, 2);
        check(s.tsFloatSwitch, 1);
        check(s.tsFloatSwitch, 0);
        assertEquals(0, SPUtils.getInstance().getInt("mode"));
        assertEquals(0, s.tsAttackWay.getSelPos());
        assertEquals(app.getString(R.string.always_attack_tips), text(s.tvCount));
    }

    @Test
    public void opacitySlidersShowPercentagesAndCloseReopensTheWindowWithThem() {
        startFish();
        FishSettingActivity ac = Robolectric.buildActivity(FishSettingActivity.class).setup().get();
        idle();
        // Tab 1 of rvTab shows the FloatSetFragment, which the test finds among the activity's
        // fragments.
        clickItem(ac.findViewById(R.id.rvTab), 1, 0);
        FloatSetFragment f = null;
        for (Fragment x : ac.getSupportFragmentManager().getFragments()) {
            if (x instanceof FloatSetFragment) f = (FloatSetFragment) x;
        }
        assertFalse(f.isHidden());
        FragmentFloatSetBinding fb = f.mDataBinding;
        assertEquals("100%", text(fb.tvAll));
        fb.sbAll.setProgress(80);
        fb.sbBg.setProgress(60);
        // Progress 80 reads 50% and progress 60 reads 0%, so the labels are not the raw progress
        // values.
        assertEquals("50%", text(fb.tvAll));
        assertEquals("0%", text(fb.tvBg));
        // Closing the settings reopens the overlay window with alpha 0.8 for the whole window and
        // 0.6 for the background view, taken from the two progress values divided by 100.
        ac.onBackPressed();
        idle();
        View window = lastWindow();
        assertEquals(0.8f, ((WindowManager.LayoutParams) window.getLayoutParams()).alpha, 0.001f);
        assertEquals(0.6f, window.findViewById(R.id.ivBgAlpha).getAlpha(), 0.001f);
    }
}
