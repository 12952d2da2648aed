/*
 * Schedules and draws falling note bars above a child PianoKeyBoard that takes the bottom 30% of
 * the view. noteOn and noteOff stamp the uptime on the calling thread and post the work to the
 * main looper, so the bar list and the counters are only touched there. The handler also runs key
 * presses, releases and bar removals at set uptimes, all under one token, so a new play-through or
 * detaching cancels them together. Key presses from the keyboard come back through onPress, where
 * PRACTICE mode matches them to bars.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A keyboard under a lane of falling notes. {@link #noteOn} starts a bar above its key that reaches
 * the key {@link #getNoteFallDuration()} ms later; {@link #noteOff} ends it. In APPRECIATE mode
 * the player presses the keys itself as the bars arrive; in PRACTICE mode a press of the key while
 * its bar is on it (from a moment before it arrives until it has passed) counts as a hit, and
 * {@link #getScore()} is the share of notes hit. noteOn and noteOff may be called from any thread.
 */
public class PianoSongPlayer extends ViewGroup {

    public enum PlayMode {
        APPRECIATE, PRACTICE
    }

    public interface KeyBoardListener {
        void onKeyBoardLaidOut(PianoKeyBoard keyBoard);
    }

    public interface TempoListener {
        /** The keyboard scrolled to the coming notes; {@code progress} as in PianoKeyBoard.move. */
        void onPianoMove(float progress);
    }

    /**
     * A bar reaches the keyboard 2000 ms after noteOn; a press counts as a hit from 300 ms before
     * that.
     */
    private static final long FALL_DURATION = 2000, HIT_TOLERANCE = 300;
    /**
     * Token for every delayed callback, so removeCallbacksAndMessages(scheduled) drops them as a
     * group.
     */
    private final Object scheduled = new Object();

    private static final class Bar {
        final PianoKey key;
        final long on;
        /**
         * Stays -1 until noteOff arrives; while it is negative, the bar's top stays at the lane's
         * top edge.
         */
        long off = -1;
        boolean hit;

        Bar(PianoKey key, long on) {
            this.key = key;
            this.on = on;
        }
    }

    private final PianoKeyBoard keyBoard;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Bar> bars = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PlayMode mode = PlayMode.APPRECIATE;
    private int noteCount, hitCount;
    private KeyBoardListener keyBoardListener;
    private TempoListener tempoListener;

    public PianoSongPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this flag is cleared, and the bars are drawn there.
        setWillNotDraw(false);
        keyBoard = new PianoKeyBoard(context, null);
        keyBoard.setKeyListener(new PianoKeyBoard.PianoKeyListener() {
            @Override
            public void onKeyIndexChanged(int index) {
            }

            @Override
            public void onKeyDown(PianoKey key) {
                // Also fires for presses the player makes itself, which onPress ignores outside
                // PRACTICE mode.
                onPress(key);
            }

            @Override
            public void onKeyUp(PianoKey key) {
            }
        });
        addView(keyBoard);
    }

    public PianoKeyBoard getPianoKeyBoard() {
        return keyBoard;
    }

    public PlayMode getMode() {
        return mode;
    }

    public void setMode(PlayMode mode) {
        this.mode = mode;
    }

    public long getNoteFallDuration() {
        return FALL_DURATION;
    }

    public void setReleaseSoundWhenDetachWindow(boolean release) {
        keyBoard.setReleaseSoundWhenDetachWindow(release);
    }

    public void setAddPianoListener(KeyBoardListener listener) {
        keyBoardListener = listener;
    }

    public void setPianoMoveListener(TempoListener listener) {
        tempoListener = listener;
    }

    /**
     * The share of the notes since the first one that were hit, 0..100.
     */
    public int getScore() {
        // Rounded percent, so 2 hits out of 3 notes gives 67; gives 0 before any note.
        return noteCount == 0 ? 0 : Math.round(hitCount * 100f / noteCount);
    }

    /**
     * Starts a falling bar for MIDI note {@code note}; {@code first} starts a new play-through.
     */
    public void noteOn(int note, long tick, boolean first) {
        // The time is taken before posting, so any delay before the main thread runs the work does
        // not shift the bar.
        long time = SystemClock.uptimeMillis();
        handler.post(() -> startNote(note, time, first));
    }

    public void noteOff(int note, long tick) {
        long time = SystemClock.uptimeMillis();
        handler.post(() -> endNote(note, time));
    }

    private void startNote(int note, long time, boolean first) {
        if (first) {
            // Cancels the previous run's pending presses, releases and removals, then lifts the
            // keys its bars still hold down so none stays lit.
            handler.removeCallbacksAndMessages(scheduled);
            for (Bar bar : bars) {
                if (bar.key.pressed) {
                    keyBoard.releaseKey(bar.key);
                }
            }
            bars.clear();
            noteCount = 0;
            hitCount = 0;
        }
        PianoKey key = keyBoard.getKeyByKeycode(note);
        // Notes outside A0..C8 are neither shown nor counted toward the score.
        if (key == null) {
            return;
        }
        bars.add(new Bar(key, time));
        noteCount++;
        // Scrolls only when the note's key is not fully on screen, and reports the new progress so
        // a listener can follow it.
        if (keyBoard.checkMoveTo(note) && tempoListener != null) {
            tempoListener.onPianoMove(keyBoard.getProgress());
        }
        if (mode == PlayMode.APPRECIATE) {
            // postAtTime uses the uptime clock, the same clock as time, so the key goes down as
            // the bar's lower edge reaches it.
            handler.postAtTime(() -> keyBoard.pressKey(key), scheduled, time + FALL_DURATION);
        }
        invalidate();
    }

    private void endNote(int note, long time) {
        for (Bar bar : bars) {
            // Ends the oldest open bar of that key, since bars are appended in noteOn order.
            if (bar.key.keyCode == note && bar.off < 0) {
                bar.off = time;
                if (mode == PlayMode.APPRECIATE) {
                    handler.postAtTime(() -> keyBoard.releaseKey(bar.key), scheduled, time + FALL_DURATION);
                }
                handler.postAtTime(() -> {
                    bars.remove(bar);
                    invalidate();
                }, scheduled, Math.max(time, bar.on + HIT_TOLERANCE) + FALL_DURATION);
                return;
            }
        }
    }

    private void onPress(PianoKey key) {
        if (mode != PlayMode.PRACTICE) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        for (Bar bar : bars) {
            // The first unhit bar of this key that has come within 300 ms of the keyboard takes
            // the hit; the only later limit is the bar's removal.
            if (bar.key == key && !bar.hit && now >= bar.on + FALL_DURATION - HIT_TOLERANCE) {
                bar.hit = true;
                hitCount++;
                invalidate();
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        // The keyboard gets the full width and three tenths of the height; the lane above keeps
        // the rest.
        keyBoard.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h * 3 / 10, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = b - t;
        // Same arithmetic as onMeasure: with height 1000, the keyboard spans 700..1000 and the
        // lane is 700 high.
        keyBoard.layout(0, h - h * 3 / 10, r - l, h);
        if (changed && keyBoardListener != null) {
            keyBoardListener.onKeyBoardLaidOut(keyBoard);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lane = keyBoard.getTop();
        long now = SystemClock.uptimeMillis();
        paint.setColor(Color.rgb(38, 50, 56));
        canvas.drawRect(0, 0, getWidth(), lane, paint);
        for (Bar bar : bars) {
            // The lower edge falls from 0 to the lane height over 2000 ms and then rests on the
            // keyboard. The upper edge starts falling at noteOff at the same speed, so the bar's
            // height matches the note's length. With lane 700, on 0, off 500 and now 1000, bottom
            // is 350 and top is 175.
            float bottom = Math.min(lane, lane * (now - bar.on) / FALL_DURATION);
            float top = bar.off < 0 ? 0 : Math.max(0, lane * (now - bar.off) / FALL_DURATION);
            // Once the upper edge passes the keyboard, the bar has nothing left to draw.
            if (bottom <= top) {
                continue;
            }
            paint.setColor(bar.hit ? Color.rgb(102, 187, 106) : bar.key.black ? Color.rgb(30, 136, 229) : Color.rgb(144, 202, 249));
            // Horizontal bounds come from the key's current rect, so bars follow the keyboard as
            // it scrolls.
            canvas.drawRect(bar.key.rect.left + 2, top, bar.key.rect.right - 2, bottom, paint);
        }
        if (!bars.isEmpty()) {
            // Keeps redrawing each frame while any bar exists, which drives the fall animation.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending presses, releases and removals once the view is gone.
        handler.removeCallbacksAndMessages(scheduled);
    }
}
