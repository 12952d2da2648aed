/*
 * Draws a miniature of all 52 white keys and the black keys across the full width, with a shaded
 * window over the part a keyboard shows, and turns drags into a 0..1 progress. The window's left
 * edge is progress * (width - window width), the same mapping PianoKeyBoard uses for its offset.
 * So with the ratio from getRatioKeyCountInScreen and the same progress, both views show the same
 * keys. moveTo updates the window without notifying anyone, while touches also notify the
 * listener.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A strip of the whole keyboard with a window over the keys a {@link PianoKeyBoard} shows. The
 * window is {@link #setRatioKeyCountInScreen} of the strip wide; dragging it reports the 0..1
 * progress (0 = lowest keys, 1 = highest) to the {@link SeekProgressListener}.
 */
public class PianoSeekBar extends View {

    public interface SeekProgressListener {
        void onKeyCountRatioChange(float progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Defaults match PianoKeyBoard's 14 visible keys and its 0.5 progress.
     */
    private float ratio = 14f / PianoKeyBoard.WHITE_COUNT;
    private float progress = 0.5f;
    private SeekProgressListener listener;

    public PianoSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressChangeListener(SeekProgressListener listener) {
        this.listener = listener;
    }

    public void setRatioKeyCountInScreen(float ratio) {
        this.ratio = Math.max(0, Math.min(1, ratio));
        invalidate();
    }

    /**
     * Moves the window to {@code progress} without reporting it.
     */
    public void moveTo(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Stops the parent from taking over the drag, for example as a scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
            float window = ratio * getWidth(), free = getWidth() - window;
            // Centres the window on the touch point. With width 520 and ratio 14/52, the window is
            // 140 and the free span 380, so x 260 gives (260 - 70) / 380 = 0.5. When the window
            // fills the strip, progress is 0.
            moveTo(free <= 0 ? 0 : (event.getX() - window / 2) / free);
            if (listener != null) {
                listener.onKeyCountRatioChange(progress);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) PianoKeyBoard.WHITE_COUNT, h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth(), h, paint);
        paint.setColor(Color.GRAY);
        for (int i = 1; i < PianoKeyBoard.WHITE_COUNT; i++) {
            canvas.drawLine(i * w, 0, i * w, h, paint);
        }
        paint.setColor(Color.BLACK);
        for (int code = PianoKeyBoard.FIRST_CODE; code <= PianoKeyBoard.LAST_CODE; code++) {
            if (PianoKeyBoard.isBlack(code)) {
                // whitePos places each black key across the boundary of its two white keys, scaled
                // here to the strip's key width.
                float x = PianoKeyBoard.whitePos(code) * w;
                canvas.drawRect(x, 0, x + w * 0.6f, h * 0.6f, paint);
            }
        }
        float window = ratio * getWidth(), left = progress * (getWidth() - window);
        paint.setColor(Color.argb(90, 30, 136, 229));
        canvas.drawRect(left, 0, left + window, h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2, h / 12));
        paint.setColor(Color.rgb(30, 136, 229));
        canvas.drawRect(left, 0, left + window, h, paint);
    }
}
