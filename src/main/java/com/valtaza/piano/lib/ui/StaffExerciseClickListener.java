package com.valtaza.piano.lib.ui;

import android.view.View;

public final class StaffExerciseClickListener implements View.OnClickListener {
    /**
     * Click type action
     */
    public final int clickId;
    public final StaffExerciseFragment fragment;

    /**
     * clickId: 0 goes back from the exercise, any other value opens settings.
     */
    public StaffExerciseClickListener(StaffExerciseFragment staffExerciseFragment, int clickId) {
        this.clickId = clickId;
        this.fragment = staffExerciseFragment;
    }

    /**
     * Dispatches to {@link StaffExerciseFragment#onBackClick(View)}
     * or {@link StaffExerciseFragment#onSettingClick(View)}
     * @param view the clicked view
     */
    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0: {
                this.fragment.onBackClick(view);
                return;
            }
        }
        // Any clickId other than 0 opens settings, so only 0 goes back.
        this.fragment.onSettingClick(view);
    }
}
