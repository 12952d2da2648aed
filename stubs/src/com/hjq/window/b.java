// Stand-in for the floating-window library's window class: a layout shown over other apps
// through WindowManager (needs the draw-overlays permission), with its views set by id, click
// listeners b.a, dragging, a lifecycle listener b.b_2 and a static close-all b().
package com.hjq.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** X is the window's own type; nothing subclasses it here (callers write new b<>(...) and b<?>). */
public class b<X> {

    /** Click listener of one view in the window. */
    public interface a<V extends View> {
        void a(b window, V view);
    }

    /** Lifecycle listener: a() after the window closed, b() after it showed. */
    public interface b_2 {
        void a(b<?> window);

        void b(b<?> window);
    }

    private static final List<b<?>> sShowing = new ArrayList<>();

    public b_2 g;

    private final Context mContext;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private View mContent;
    private boolean mShowing;

    public b(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    /** Closes every window that is showing. */
    public static void b() {
        for (b<?> window : new ArrayList<>(sShowing)) {
            window.a();
        }
    }

    /** Sets the window's content layout. */
    public void g(int layoutId) {
        // Inflated against a parent so the root keeps its own size, which the window then takes.
        mContent = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
        mParams.width = mContent.getLayoutParams().width;
        mParams.height = mContent.getLayoutParams().height;
    }

    /** Lets the window be dragged by its background. */
    @SuppressLint("ClickableViewAccessibility")
    public void h() {
        mContent.setOnTouchListener(new View.OnTouchListener() {
            private float mDownX, mDownY;
            private int mStartX, mStartY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mStartX = mParams.x;
                    mStartY = mParams.y;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    mParams.x = mStartX + Math.round(event.getRawX() - mDownX);
                    mParams.y = mStartY + Math.round(event.getRawY() - mDownY);
                    update();
                }
                return true;
            }
        });
    }

    public void i(int gravity) {
        mParams.gravity = gravity;
        update();
    }

    public void j(int viewId, int drawableId) {
        ((ImageView) c(viewId)).setImageResource(drawableId);
    }

    public <V extends View> void k(int viewId, a<V> listener) {
        c(viewId).setOnClickListener(v -> {
            @SuppressWarnings("unchecked") V view = (V) v;
            listener.a(this, view);
        });
    }

    /** Keeps the screen on while the window shows. */
    public void l(boolean keepScreenOn) {
        if (keepScreenOn) {
            mParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        } else {
            mParams.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        }
        update();
    }

    public void m(int viewId, CharSequence text) {
        ((TextView) c(viewId)).setText(text);
    }

    public void n(int viewId, int visibility) {
        c(viewId).setVisibility(visibility);
    }

    /** The window's opacity, from 0 (clear) to 1 (opaque). */
    public void o(float alpha) {
        mParams.alpha = alpha;
        update();
    }

    /** Shows the window, then tells the lifecycle listener. */
    public void p() {
        if (mShowing) {
            return;
        }
        mWindowManager.addView(mContent, mParams);
        mShowing = true;
        sShowing.add(this);
        if (g != null) {
            g.b(this);
        }
    }

    /** Closes the window, then tells the lifecycle listener. */
    public void a() {
        if (!mShowing) {
            return;
        }
        mWindowManager.removeViewImmediate(mContent);
        mShowing = false;
        sShowing.remove(this);
        if (g != null) {
            g.a(this);
        }
    }

    public View c(int viewId) {
        return mContent.findViewById(viewId);
    }

    private void update() {
        if (mShowing) {
            mWindowManager.updateViewLayout(mContent, mParams);
        }
    }
}
