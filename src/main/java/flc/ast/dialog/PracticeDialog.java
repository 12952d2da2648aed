/*
 * Shows a practice result: the number from setScore, a single row of four stars, and controls to
 * retry, continue or close. initContentView reads currentScore once to pick how many stars to
 * highlight and to fill the score text, so a score set after that point does not change what is
 * shown. Retry and continue each dismiss the dialog and then notify an optional listener, while
 * close only dismisses.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import flc.ast.adapter.StartAdapter;
import flc.ast.databinding.DialogPractiseStyleBinding;

import java.util.ArrayList;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseEventDialog;

public class PracticeDialog extends BaseEventDialog<DialogPractiseStyleBinding> implements View.OnClickListener {

    private PracticeListener listener;
    private StartAdapter mStartAdapter;
    /**
     * Stays 0 unless setScore is called, which gives the no-star case.
     */
    private int currentScore;

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_practise_style;
    }

    public PracticeDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public void initContentView(View view) {
        mContentDataBinding.list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mStartAdapter = new StartAdapter();
        mContentDataBinding.list.setAdapter(mStartAdapter);
        // Four entries in a four-column grid give exactly one row of four star cells.
        List<Integer> integers = new ArrayList<>();
        integers.add(0);
        integers.add(1);
        integers.add(2);
        integers.add(3);
        mStartAdapter.setList(integers);
        // Choose how many stars to highlight from the score
        if (currentScore == 0) {
            // Exactly 0 passes -1, kept apart from the 1–20 band, which passes 0.
            mStartAdapter.setSelectedCount(-1);
        } else if (currentScore > 0 && currentScore <= 20) {
            mStartAdapter.setSelectedCount(0);
        } else if (currentScore > 20 && currentScore <= 60) {
            mStartAdapter.setSelectedCount(1);
        } else if (currentScore > 60 && currentScore <= 80) {
            // For example, a score of 75 lies in (60, 80] and passes 2.
            mStartAdapter.setSelectedCount(2);
        } else if (currentScore > 80 && currentScore <= 100) {
            mStartAdapter.setSelectedCount(3);
        }
        // A score below 0 or above 100 matches no branch, so setSelectedCount is not called. The
        // empty-string concatenation turns the int into text, because setText(int) would treat the
        // number as a string resource id.
        mContentDataBinding.practiceScoreText.setText("" + currentScore);
        mContentDataBinding.closeImage.setOnClickListener(this);
        mContentDataBinding.againText.setOnClickListener(this);
        mContentDataBinding.nextLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Again and next both dismiss first and then notify the listener if one is set; close only
        // dismisses.
        if (id == R.id.tvAgain) {
            dismiss();
            if (listener != null) {
                listener.onAgainCall();
            }
        } else if (id == R.id.llNext) {
            dismiss();
            if (listener != null) {
                listener.onNextCall();
            }
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    public void setListener(PracticeListener listener) {
        this.listener = listener;
    }

    public interface PracticeListener {

        //重新开始
        void onAgainCall();

        //下一关
        void onNextCall();
    }

    /**
     * Must be called before initContentView runs, since the score is read only there.
     */
    public void setScore(int currentScore) {
        this.currentScore = currentScore;
    }
}
