package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A five-line staff with its clef (bass when the notes are low, else treble) and the notes of
 * {@link #setNoteList}. The notes are answered in order: {@link #pressKey} checks a pressed key
 * against the next unanswered note and reports the result to its {@link PressKeyListener}.
 * Answered notes turn green, a wrong answer marks the note red; with the prompt on, the next
 * note shows its name.
 */
public class StaffView extends View {

    public interface PressKeyListener {
        void onPressKey(int index, boolean matched, boolean allMatched);
    }

    private static final int[] STEPS = {0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6};
    private static final String[] NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    private static final int TREBLE_BOTTOM = 64, BASS_BOTTOM = 43;

    private final List<StaffNote> notes = new ArrayList<>();
    private boolean[] matched = new boolean[0];
    private int wrongIndex = -1;
    private boolean showPrompt;
    private PressKeyListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public StaffView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPressKeyListener(PressKeyListener listener) {
        this.listener = listener;
    }

    public void setShowPrompt(boolean showPrompt) {
        this.showPrompt = showPrompt;
        invalidate();
    }

    public void setNoteList(List<StaffNote> list) {
        notes.clear();
        if (list != null) {
            notes.addAll(list);
        }
        matched = new boolean[notes.size()];
        wrongIndex = -1;
        invalidate();
    }

    /**
     * The first note not yet answered, or null when all are.
     */
    @Nullable
    public StaffNote getNextStaffNote() {
        int index = nextIndex();
        return index < 0 ? null : notes.get(index);
    }

    /**
     * Answers the next note with the key of MIDI number {@code code}. Nothing happens when every
     * note is already answered.
     */
    public void pressKey(int code) {
        int index = nextIndex();
        if (index < 0) {
            return;
        }
        boolean right = notes.get(index).code == code;
        if (right) {
            matched[index] = true;
        }
        wrongIndex = right ? -1 : index;
        invalidate();
        if (listener != null) {
            listener.onPressKey(index, right, right && nextIndex() < 0);
        }
    }

    private int nextIndex() {
        for (int i = 0; i < matched.length; i++) {
            if (!matched[i]) {
                return i;
            }
        }
        return -1;
    }

    private static int diatonic(int code) {
        return code / 12 * 7 + STEPS[code % 12];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), gap = getHeight() / 12f;
        float bottomY = getHeight() / 2f + 2 * gap;
        boolean low = !notes.isEmpty() && notes.get(0).isLow;
        int bottom = diatonic(low ? BASS_BOTTOM : TREBLE_BOTTOM);
        paint.setStrokeWidth(Math.max(1, gap / 10));
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(0, bottomY - i * gap, w, bottomY - i * gap, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(low ? gap * 3.5f : gap * 6f);
        canvas.drawText(low ? "\uD834\uDD22" : "\uD834\uDD1E", gap / 2,
                low ? bottomY - gap * 0.75f : bottomY + gap, paint);

        float x0 = gap * 5, step = notes.isEmpty() ? 0 : (w - x0) / notes.size();
        for (int i = 0; i < notes.size(); i++) {
            int code = notes.get(i).code, d = diatonic(code);
            float cx = x0 + (i + 0.5f) * step, cy = bottomY - (d - bottom) * gap / 2;
            paint.setColor(Color.DKGRAY);
            for (int l = bottom - 2; l >= d; l -= 2) {
                float y = bottomY - (l - bottom) * gap / 2;
                canvas.drawLine(cx - gap, y, cx + gap, y, paint);
            }
            for (int l = bottom + 10; l <= d; l += 2) {
                float y = bottomY - (l - bottom) * gap / 2;
                canvas.drawLine(cx - gap, y, cx + gap, y, paint);
            }
            paint.setColor(matched[i] ? Color.rgb(46, 125, 50) : i == wrongIndex ? Color.rgb(211, 47, 47) : Color.BLACK);
            oval.set(cx - gap * 0.65f, cy - gap / 2, cx + gap * 0.65f, cy + gap / 2);
            canvas.drawOval(oval, paint);
            if (showPrompt && i == nextIndex()) {
                paint.setColor(Color.rgb(25, 118, 210));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(gap * 1.2f);
                canvas.drawText(NAMES[code % 12] + (code / 12 - 1), cx, getHeight() - gap / 2, paint);
            }
        }
    }
}
