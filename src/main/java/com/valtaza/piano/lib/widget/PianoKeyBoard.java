/*
 * Lays out, draws and handles touches for a scrolling 88-key keyboard. A single 0..1 progress
 * becomes an offset in white-key widths, and layoutKeys turns each key's whitePos into a screen
 * rect. Those rects serve both hit-testing in keyAt and drawing in onDraw, so any change to size,
 * key count or progress must go through layoutKeys. Touches map pointer ids to keys and go through
 * pressKey and releaseKey, which PianoSongPlayer also calls directly. Sound comes from the shared
 * PianoSound, which this view releases when detached unless told not to.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An 88-key piano (A0..C8) showing {@link #getKeyCount()} white keys at a time. The visible part
 * is set by a 0..1 progress ({@link #move}) or by {@link #checkMoveTo}. Touches press keys (several
 * fingers and sliding across keys work); a pressed key sounds, loses its prompt mark and is
 * reported to the {@link PianoKeyListener}.
 */
public class PianoKeyBoard extends View {

    public interface PianoKeyListener {
        /** The first visible white key (0 = A0) changed. */
        void onKeyIndexChanged(int index);

        void onKeyDown(PianoKey key);

        void onKeyUp(PianoKey key);
    }

    /**
     * MIDI numbers of A0 and C8, the count of white keys between them inclusive, and the smallest
     * keyCount that setKeyCount allows.
     */
    static final int FIRST_CODE = 21, LAST_CODE = 108, WHITE_COUNT = 52, MIN_KEY_COUNT = 7;

    private final List<PianoKey> whiteKeys = new ArrayList<>();
    private final List<PianoKey> blackKeys = new ArrayList<>();
    /**
     * Holds the key under each pointer id; a pointer that slid off every key stays here with a
     * null value, which ACTION_CANCEL skips.
     */
    private final SparseArray<PianoKey> pointerKeys = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int keyCount = 14;
    private float progress = 0.5f;
    /**
     * Last index reported to onKeyIndexChanged; starting at -1 means the first layout reports
     * whatever index it computes.
     */
    private int keyIndex = -1;
    private boolean releaseSoundWhenDetachWindow = true;
    private PianoKeyListener listener;

    public PianoKeyBoard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both lists fill in ascending code order, so white key i is the i-th white key counted
        // from A0.
        for (int code = FIRST_CODE; code <= LAST_CODE; code++) {
            boolean black = isBlack(code);
            (black ? blackKeys : whiteKeys).add(new PianoKey(code, black));
        }
    }

    static boolean isBlack(int code) {
        // Pitch class with C as 0 (MIDI 60 is C4); 1, 3, 6, 8 and 10 are C#, D#, F#, G# and A#.
        int n = code % 12;
        return n == 1 || n == 3 || n == 6 || n == 8 || n == 10;
    }

    public void setKeyListener(PianoKeyListener listener) {
        this.listener = listener;
    }

    public void setReleaseSoundWhenDetachWindow(boolean release) {
        releaseSoundWhenDetachWindow = release;
    }

    public int getKeyCount() {
        return keyCount;
    }

    /**
     * Shows {@code count} white keys, kept between one octave and the whole keyboard.
     */
    public void setKeyCount(int count) {
        // Lays out at once, which can happen before the view has a size; onSizeChanged lays out
        // again once it does.
        keyCount = Math.max(MIN_KEY_COUNT, Math.min(WHITE_COUNT, count));
        layoutKeys();
    }

    /**
     * The share of the whole keyboard that is on screen.
     */
    public float getRatioKeyCountInScreen() {
        return keyCount / (float) WHITE_COUNT;
    }

    /**
     * Scrolls to {@code progress}: 0 shows the lowest keys, 1 the highest.
     */
    public void move(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
        layoutKeys();
    }

    float getProgress() {
        return progress;
    }

    /**
     * Scrolls the key of MIDI number {@code code} to the middle when it is not fully on screen.
     *
     * @return whether the keyboard moved
     */
    public boolean checkMoveTo(int code) {
        if (code < FIRST_CODE || code > LAST_CODE) {
            return false;
        }
        float pos = whitePos(code), offset = offset();
        // A key counts as on screen only when one full white-key width from its left edge fits
        // inside the window of keyCount widths that starts at offset; a black key is judged by
        // that same width.
        if (pos >= offset && pos + 1 <= offset + keyCount) {
            return false;
        }
        int range = WHITE_COUNT - keyCount;
        // Picks the progress that puts the key's middle (pos + 0.5) at the window's middle, and
        // move clamps it. With keyCount 14 the range is 38: C6 (pos 37) gives (37.5 - 7) / 38 ≈
        // 0.80, so offset 30.5 shows 30.5..44.5; A0 (pos 0) gives a negative value, clamped to 0.
        // When all 52 keys show, the range is 0 and progress becomes 0.
        move(range == 0 ? 0 : (pos + 0.5f - keyCount / 2f) / range);
        return true;
    }

    @Nullable
    public PianoKey getKeyByKeycode(int code) {
        if (code < FIRST_CODE || code > LAST_CODE) {
            return null;
        }
        // Linear search in the list of the key's colour; codes are unique, so the first match is
        // the only one.
        for (PianoKey key : isBlack(code) ? blackKeys : whiteKeys) {
            if (key.keyCode == code) {
                return key;
            }
        }
        return null;
    }

    /** White-key position of a key's left edge; a black key sits across two white keys. */
    static float whitePos(int code) {
        // Shifting down an octave keeps n non-negative for every code from 21. The table gives
        // each pitch class its white index within the octave from C, a black key taking the index
        // of the white key to its right, and -5 moves the origin from C to A0. A0 (21) gives n 9,
        // 0 + 5 - 5 = 0; C4 (60) gives n 48, 28 + 0 - 5 = 23; A#0 (22) gives 6 - 5 = 1, then 0.7
        // once shifted as black.
        int n = code - 12;
        int whites = n / 12 * 7 + new int[]{0, 1, 1, 2, 2, 3, 4, 4, 5, 5, 6, 6}[n % 12] - 5;
        // Moving a black key 0.3 left of that white key's edge, with its 0.6 width, centres it on
        // the boundary between the two whites.
        return isBlack(code) ? whites - 0.3f : whites;
    }

    private float offset() {
        // Left edge of the view in white-key widths: progress 0.5 with 14 keys gives 0.5 * 38 =
        // 19.
        return progress * (WHITE_COUNT - keyCount);
    }

    private void layoutKeys() {
        // One white key is width / keyCount pixels wide; x0 shifts the whole row so the white key
        // at position offset starts at x 0.
        float w = getWidth() / (float) keyCount, h = getHeight(), x0 = -offset() * w;
        for (PianoKey key : whiteKeys) {
            float x = x0 + whitePos(key.keyCode) * w;
            key.rect.set(x, 0, x + w, h);
        }
        for (PianoKey key : blackKeys) {
            float x = x0 + whitePos(key.keyCode) * w;
            // Black keys are 0.6 of a white key wide and 62% of the height.
            key.rect.set(x, 0, x + w * 0.6f, h * 0.62f);
        }
        // Rounds the offset to the nearest white key: offset 19.4 reports 19, and 19.5 reports 20.
        int index = (int) (offset() + 0.5f);
        if (index != keyIndex) {
            keyIndex = index;
            if (listener != null) {
                listener.onKeyIndexChanged(index);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rects depend on width and height, so they are rebuilt whenever the size changes.
        layoutKeys();
    }

    @Nullable
    private PianoKey keyAt(float x, float y) {
        // Black keys are tested first because their rects lie over the upper part of the white
        // keys' rects; testing whites first would make black keys unreachable.
        for (PianoKey key : blackKeys) {
            if (key.rect.contains(x, y)) {
                return key;
            }
        }
        for (PianoKey key : whiteKeys) {
            if (key.rect.contains(x, y)) {
                return key;
            }
        }
        return null;
    }

    void pressKey(PianoKey key) {
        key.pressed = true;
        // Pressing clears the prompt mark, so a prompted key returns to its plain colour after its
        // first press.
        key.showPrompt = false;
        // PianoSongPlayer calls this and releaseKey directly in APPRECIATE mode, so sound and
        // listener calls happen the same way with or without a touch.
        PianoSound.get().play(key.keyCode);
        invalidate();
        if (listener != null) {
            listener.onKeyDown(key);
        }
    }

    void releaseKey(PianoKey key) {
        key.pressed = false;
        invalidate();
        if (listener != null) {
            listener.onKeyUp(key);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Only the pointer that just went down is handled; the others keep their keys.
                int i = event.getActionIndex();
                PianoKey key = keyAt(event.getX(i), event.getY(i));
                if (key != null) {
                    pointerKeys.put(event.getPointerId(i), key);
                    pressKey(key);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int id = event.getPointerId(i);
                    // A pointer that went down outside every key has no entry and gets null here,
                    // so sliding onto a key later still presses it.
                    PianoKey old = pointerKeys.get(id), key = keyAt(event.getX(i), event.getY(i));
                    if (key != old) {
                        if (old != null) {
                            releaseKey(old);
                        }
                        // Also stores null when the pointer has left every key, so moving back
                        // onto a key presses it again.
                        pointerKeys.put(id, key);
                        if (key != null) {
                            pressKey(key);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                int id = event.getPointerId(event.getActionIndex());
                PianoKey old = pointerKeys.get(id);
                // The entry is removed before the release, leaving the id free for the next
                // pointer that reuses it.
                pointerKeys.remove(id);
                if (old != null) {
                    releaseKey(old);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < pointerKeys.size(); i++) {
                    if (pointerKeys.valueAt(i) != null) {
                        releaseKey(pointerKeys.valueAt(i));
                    }
                }
                pointerKeys.clear();
                break;
        }
        // Consuming every event keeps the whole gesture, including later moves and pointer ups,
        // coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        // Label size is a third of a white key's width.
        paint.setTextSize(getWidth() / (float) keyCount / 3);
        for (PianoKey key : whiteKeys) {
            // Keys whose rects lie wholly left or right of the view are not drawn.
            if (key.rect.right < 0 || key.rect.left > getWidth()) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            // Pressed takes priority over the prompt mark, which takes priority over the plain
            // colour.
            paint.setColor(key.pressed ? Color.rgb(144, 202, 249) : key.showPrompt ? Color.rgb(255, 213, 79) : Color.WHITE);
            canvas.drawRect(key.rect, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(key.rect, paint);
            // Only C keys get a label, with octave code / 12 - 1, so 60 is C4 and 108 is C8.
            if (key.keyCode % 12 == 0) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText("C" + (key.keyCode / 12 - 1), key.rect.centerX(), key.rect.bottom - paint.getTextSize(), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        // Black keys come second so they paint over the white keys they overlap.
        for (PianoKey key : blackKeys) {
            if (key.rect.right < 0 || key.rect.left > getWidth()) {
                continue;
            }
            paint.setColor(key.pressed ? Color.rgb(30, 136, 229) : key.showPrompt ? Color.rgb(255, 160, 0) : Color.BLACK);
            canvas.drawRect(key.rect, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseSoundWhenDetachWindow) {
            // PianoSound is one shared instance, so this frees the tracks for every keyboard that
            // uses it; later plays rebuild tracks on demand.
            PianoSound.get().release();
        }
    }
}
