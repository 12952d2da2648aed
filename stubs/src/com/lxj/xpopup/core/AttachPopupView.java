// Stand-in for XPopup's AttachPopupView: a popup that shows its implementation layout next to an
// anchor view, in a PopupWindow below the anchor (or centred on it), with the Builder's options.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public class AttachPopupView extends FrameLayout {

    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isTouchThrough;
    public boolean isDestroyOnDismiss;
    public boolean isCenterHorizontal;

    private boolean mCreated;
    private PopupWindow mWindow;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout shown in the popup; 0 when onCreate builds the content itself. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Called once the content is in place, before the popup first shows. */
    public void onCreate() {
    }

    public AttachPopupView show() {
        if (!mCreated) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            mCreated = true;
        }
        mWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(dismissOnTouchOutside);
        // A focusable window takes the outside touch that dismisses it; otherwise it goes through.
        mWindow.setFocusable(!isTouchThrough);
        mWindow.setOnDismissListener(this::onDismissed);
        int xOff = 0;
        if (isCenterHorizontal) {
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            xOff = (atView.getWidth() - getMeasuredWidth()) / 2;
        }
        mWindow.showAsDropDown(atView, xOff, 0);
        if (hasShadowBg) {
            View root = getRootView();
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.5f;
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, lp);
            }
        }
        return this;
    }

    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

    private void onDismissed() {
        mWindow = null;
        if (isDestroyOnDismiss) {
            removeAllViews();
            mCreated = false;
        }
    }
}
