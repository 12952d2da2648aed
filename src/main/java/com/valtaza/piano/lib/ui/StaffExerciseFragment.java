package com.valtaza.piano.lib.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.piano.lib.databinding.FragmentPianoStaffExerciseBinding;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.PianoKey;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffNote;

import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * 五线谱练习
 */

public class StaffExerciseFragment extends BaseNoModelFragment<FragmentPianoStaffExerciseBinding> {

    /**
     * Bound to the main looper so the prompt and next-exercise tasks touch views on the UI thread.
     * Pending tasks are removed in onDestroy.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Marks the key for the next expected note with a prompt. Does nothing when there is no next
     * note or no key for its code.
     */
    private Runnable taskPrompt = new Runnable() {
        @Override
        public void run() {
            StaffNote staffNote = mDataBinding.staffView.getNextStaffNote();
            if (staffNote == null) {
                return;
            }
            // noinspection ConstantConditions
            PianoKey pianoKey = mDataBinding.pianoView.getKeyByKeycode(staffNote.code);
            if (pianoKey != null) {
                pianoKey.showPrompt = true;
                mDataBinding.pianoView.invalidate();
            }
        }
    };

    /**
     * Restarts the 5-second prompt timer. Any queued prompt is cancelled first, so at most one is
     * ever pending. Nothing is queued when prompts are off.
     */
    private void checkToShowPrompt() {
        mHandler.removeCallbacks(taskPrompt);
        if (StaffManager.getInstance().isShowPrompt()) {
            mHandler.postDelayed(taskPrompt, 5000);
        }
    }

    /**
     * staffNotes must not be empty, since get(0) throws on an empty list.
     */
    private void onNotesUpdated(List<StaffNote> staffNotes) {
        mDataBinding.pianoView.checkMoveTo(staffNotes.get(0).code);
        mDataBinding.pianoView.invalidate();
        checkToShowPrompt();
    }

    /**
     * Called with the staff's (index, matched, all matched). A press that matches its note cancels
     * the pending prompt, which restarts while notes remain. Once all notes match, the exercise is
     * counted and the next one loads after 1 second.
     */
    private void onExerciseResult(int index, boolean matched, boolean allMatched) {
        if (matched) {
            mHandler.removeCallbacks(taskPrompt);
            if (!allMatched) {
                checkToShowPrompt();
            }
        }

        if (allMatched) {
            StaffManager.getInstance().completeOneExercise();
            mDataBinding.tvCount.setText(getString(R.string.piano_exercised_count_fmt,
                    StaffManager.getInstance().getExerciseCount()));

            mHandler.postDelayed(this::loadNextExercise, 1000);
        }
    }

    /**
     * StaffManager.next() must return at least one note because of the get(0) below.
     */
    private void loadNextExercise() {
        List<StaffNote> staffNotes = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(staffNotes);
        mDataBinding.pianoView.checkMoveTo(staffNotes.get(0).code);
        mDataBinding.pianoView.invalidate();
        checkToShowPrompt();
    }

    void onSettingClick(View view) {
        handleClickSetting();
    }

    void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void handleClickSetting() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment fragment = new StaffSettingFragment();
        // A freshly created fragment may have no arguments, so a Bundle is attached before the
        // keys are written.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt("args_id", R.id.fragmentContainer);
        args.putBoolean("args_is_hide", false);
        args.putBoolean("args_is_add_stack", true);
        args.putString("args_tag", null);
        // Shows the settings fragment in fragmentContainer, added to the back stack
        FragmentUtils.replace(fragmentManager, fragment, R.id.fragmentContainer, true);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> {
            onBackClick(v);
        });
        mDataBinding.ivSetting.setOnClickListener(v -> {
            onSettingClick(v);
        });
        mDataBinding.tvCount.setText(getString(R.string.piano_exercised_count_fmt,
                StaffManager.getInstance().getExerciseCount()));
        mDataBinding.staffView.setPressKeyListener((index, matched, allMatched) -> {
            StaffExerciseFragment.this.onExerciseResult(index, matched, allMatched);
        });
        mDataBinding.staffView.setShowPrompt(StaffManager.getInstance().isShowPrompt());
        List<StaffNote> staffNotes = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(staffNotes);

        // Deferred with post so it runs after initView returns and pianoView has been attached and
        // laid out.
        mDataBinding.pianoView.post(() -> {
            StaffExerciseFragment.this.onNotesUpdated(staffNotes);
        });

        mDataBinding.pianoView.setKeyListener(new PianoKeyBoard.PianoKeyListener() {
            @Override
            public void onKeyIndexChanged(int index) {
            }

            @Override
            public void onKeyDown(PianoKey pianoKey) {
                // Every key press is forwarded. staffView decides whether it is correct and reports
                // back through the press key listener.
                mDataBinding.staffView.pressKey(pianoKey.keyCode);
            }

            @Override
            public void onKeyUp(PianoKey pianoKey) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_staff_exercise;
    }

    /**
     * Removes any queued prompt or next exercise so it cannot run after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
