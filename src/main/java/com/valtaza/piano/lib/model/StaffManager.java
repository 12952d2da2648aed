/*
 * Keeps the settings for the staff-reading exercise and a count of finished exercises. All three
 * values live in the "staff" SPUtils store: they are read once when the single instance is first
 * created, and each setter writes back only when the value actually changes. next() uses the
 * current clef type to pick a random pitch code from StaffConst and returns it as a single
 * StaffNote.
 */
package com.valtaza.piano.lib.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.piano.lib.widget.StaffConst;
import com.valtaza.piano.lib.widget.StaffNote;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Keep
public class StaffManager {

    /**
     * Holds all three persisted values, so the keys read in the constructor must match the keys
     * the setters write.
     */
    private SPUtils mSpUtils = SPUtils.getInstance("staff");

    private int exerciseCount = 0;
    private StaffClefType staffClefType;
    private boolean showPrompt = true;
    private static StaffManager sInstance;

    private StaffManager() {
        // The clef type is stored by ordinal and defaults to HIGH's ordinal, so reordering the
        // StaffClefType constants would change which type a saved value maps back to.
        staffClefType = StaffClefType.get(mSpUtils.getInt("key_staff_type", StaffClefType.HIGH.ordinal()));
        exerciseCount = mSpUtils.getInt("key_exercise_count", 0);
        showPrompt = mSpUtils.getBoolean("key_show_prompt", true);
    }

    public static StaffManager getInstance() {
        if (sInstance == null) {
            sInstance = new StaffManager();
        }
        return sInstance;
    }

    public void completeOneExercise() {
        // The pre-increment makes the saved value equal the new in-memory count: a count of 4
        // becomes 5, and 5 is what gets stored.
        int count = ++exerciseCount;
        mSpUtils.put("key_exercise_count", count);
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public StaffClefType getStaffClefType() {
        return staffClefType;
    }

    public boolean isShowPrompt() {
        return showPrompt;
    }

    /**
     * Always returns a list with exactly one note. LOW takes a low-range code with isLow true and
     * HIGH takes a high-range code with isLow false. Any other clef type picks one of the two with
     * equal odds: nextInt(2) returning 0 gives low, and 1 gives high.
     */
    @NonNull
    public List<StaffNote> next() {
        int code;
        boolean isLow;
        List<StaffNote> notes = new ArrayList<>();
        StaffNote note = new StaffNote();
        if (staffClefType == StaffClefType.LOW) {
            code = StaffConst.randomGetLow();
            isLow = true;
        } else if (staffClefType == StaffClefType.HIGH) {
            code = StaffConst.randomGetHigh();
            isLow = false;
        } else {//隨機
            int i = new Random().nextInt(2);
            if (i == 0) {
                code = StaffConst.randomGetLow();
                isLow = true;
            } else {
                code = StaffConst.randomGetHigh();
                isLow = false;
            }
        }
        note.code = code;
        note.isLow = isLow;
        notes.add(note);

        return notes;
    }

    public void setShowPrompt(boolean showPrompt) {
        // An unchanged value returns early, so no write reaches the store.
        if (this.showPrompt == showPrompt) {
            return;
        }
        this.showPrompt = showPrompt;
        mSpUtils.put("key_show_prompt", showPrompt);
    }

    public void setStaffClefType(StaffClefType staffClefType) {
        // A null is ignored and the current type is kept; the same type also skips the write.
        if (staffClefType == null) {
            return;
        }
        if (this.staffClefType == staffClefType) {
            return;
        }
        this.staffClefType = staffClefType;
        mSpUtils.put("key_staff_type", staffClefType.ordinal());
    }
}
