/*
 * Runs a staff-reading exercise: StaffManager supplies a set of notes to staffView, keyboard key
 * presses are forwarded to staffView.pressKey, and staffView reports each result to
 * onExerciseResult. When a whole set is done (allSame) the exercise count advances and a new set
 * is loaded one second later. If prompts are on in StaffManager, taskPrompt marks the keyboard key
 * of the next note still to be answered. The settings dialog reapplies the prompt setting, clears
 * the old mark and loads new notes. All delayed work goes through mHandler on the main looper and
 * is cleared in onDestroy.
 */
package flc.ast.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.PianoKey;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffNote;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityStaveBinding;
import flc.ast.dialog.StaffSettingDialog;

import java.util.List;

import shushuo.gangqin.qwe.R;

public class StaveActivity extends BaseAc<ActivityStaveBinding> {

    /**
     * Queues prompts and delayed reloads on the main thread so onDestroy can cancel them all in
     * one call.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable taskPrompt = new Runnable() {
        @Override
        public void run() {
            // Returns null when no note is left, and nothing is marked then.
            StaffNote note = mDataBinding.staffView.getNextStaffNote();
            if (note != null) {
                // A note without a matching key is skipped.
                PianoKey pk = mDataBinding.keyBoard.getKeyByKeycode(note.code);
                if (pk != null) {
                    // The flag alone changes nothing visible until the keyboard is invalidated.
                    pk.showPrompt = true;
                    mDataBinding.keyBoard.invalidate();
                }
            }
        }
    };
    /**
     * First note of the current set, set by both loadNotes and onNoteListReady.
     */
    public StaffNote mCurStaffNote;

    public final void checkToShowPrompt() {
        // Removing the queued prompt first means repeated calls never leave more than one pending.
        mHandler.removeCallbacks(taskPrompt);
        if (StaffManager.getInstance().isShowPrompt()) {
            // Posted with no delay instead of run directly, so it runs after the current message
            // finishes.
            mHandler.postDelayed(taskPrompt, 0);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_stave;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this::onBackClick);
        mDataBinding.ivSetting.setOnClickListener(this::onSettingClick);
        // Shows the completed count plus one as the current exercise number; a count of 0 shows 1.
        mDataBinding.tvPassIndex.setText(getString(R.string.index_pass_text, StaffManager.getInstance().getExerciseCount() + 1));
        mDataBinding.staffView.setPressKeyListener(this::onExerciseResult);
        mDataBinding.staffView.setShowPrompt(StaffManager.getInstance().isShowPrompt());
        // The same list goes to staffView and to onNoteListReady, which reads notes.get(0), so the
        // list must not be empty.
        List<StaffNote> notes = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(notes);
        // Queued on the keyboard view so the move to the first note runs after initView returns.
        mDataBinding.keyBoard.post(() -> onNoteListReady(notes));
        mDataBinding.keyBoard.setKeyListener(new PianoKeyBoard.PianoKeyListener() {
            @Override
            public void onKeyIndexChanged(int index) {

            }

            @Override
            public void onKeyDown(PianoKey key) {
                // Each key press is judged by staffView, which then calls onExerciseResult.
                mDataBinding.staffView.pressKey(key.keyCode);
            }

            @Override
            public void onKeyUp(PianoKey key) {

            }
        });
    }

    @Override
    public void initData() {

    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSettingClick(View v) {
        showSettingDialog();
    }

    private void loadNotes() {
        List<StaffNote> notes = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(notes);
        mCurStaffNote = notes.get(0);
        // Moves the keyboard for the first note's code, redraws it, then reapplies the prompt for
        // the new set.
        mDataBinding.keyBoard.checkMoveTo(notes.get(0).code);
        mDataBinding.keyBoard.invalidate();
        checkToShowPrompt();
    }

    private void onExerciseResult(int index, boolean success, boolean allSame) {
        if (success) {
            ToastUtils.showShort(R.string.right_hint);
            // A correct note clears its prompt, and a new one is queued only while the set is
            // unfinished.
            mHandler.removeCallbacks(taskPrompt);
            if (!allSame) {
                checkToShowPrompt();
            }
        } else {
            ToastUtils.showShort(R.string.err_tips);
        }

        // Reached after both right and wrong answers; only a finished set advances the count and
        // the label.
        if (allSame) {
            StaffManager.getInstance().completeOneExercise();
            mDataBinding.tvPassIndex.setText(getString(R.string.index_pass_text, StaffManager.getInstance().getExerciseCount() + 1));
            // The next set loads after 1000 ms through mHandler, so onDestroy can still cancel it.
            mHandler.postDelayed(this::loadNotes, 1000);
        }
    }

    /**
     * Does what loadNotes does for a list that has already been fetched and set on staffView.
     */
    private void onNoteListReady(List<StaffNote> notes) {
        mCurStaffNote = notes.get(0);
        mDataBinding.keyBoard.checkMoveTo(notes.get(0).code);
        mDataBinding.keyBoard.invalidate();
        checkToShowPrompt();
    }

    private void showSettingDialog() {
        StaffSettingDialog dialog = new StaffSettingDialog(this);
        dialog.setListener(new StaffSettingDialog.StaffSettingListener() {
            @Override
            public void onSettingRefresh() {
                // The new prompt setting is applied before loadNotes, whose checkToShowPrompt
                // reads the same setting.
                mDataBinding.staffView.setShowPrompt(StaffManager.getInstance().isShowPrompt());
                // Only the next unanswered note's key can carry a mark; it goes with the old notes.
                StaffNote old = mDataBinding.staffView.getNextStaffNote();
                PianoKey oldKey = old == null ? null : mDataBinding.keyBoard.getKeyByKeycode(old.code);
                if (oldKey != null) {
                    oldKey.showPrompt = false;
                }
                // Loads a new set from StaffManager, replacing the notes currently shown.
                loadNotes();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued prompt or reload so it cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

}
