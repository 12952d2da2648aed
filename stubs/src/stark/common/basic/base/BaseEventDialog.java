/*
 * Stand-in for the stark library's dialog with an event (ad) slot: the content layout
 * getContentLayoutId() is inflated through data binding into mContentDataBinding, an event
 * container sits below it (filled by EventStatProxy, a no-op), then initContentView(content) runs.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.event.EventStatProxy;

public abstract class BaseEventDialog<DB extends ViewDataBinding> extends Dialog {

    /** Null until the dialog is first shown. */
    protected DB mContentDataBinding;
    private final Activity mActivity;
    boolean mShowEventContainer = true;

    public BaseEventDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    protected abstract int getContentLayoutId();

    protected abstract void initContentView(View view);

    protected boolean canceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        View content = createContentView(getLayoutInflater(), root);
        root.addView(content);
        FrameLayout eventContainer = new FrameLayout(getContext());
        eventContainer.setVisibility(mShowEventContainer ? View.VISIBLE : View.GONE);
        root.addView(eventContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setCanceledOnTouchOutside(canceledOnTouchOutside());
        BaseSmartDialog.placeWindow(this, Gravity.CENTER);
        if (mShowEventContainer) {
            EventStatProxy.getInstance().statEvent1(mActivity, eventContainer);
        }
        initContentView(content);
    }

    /** Inflates the content; GeneralEvtDialog's own layout has no binding and inflates plainly. */
    View createContentView(LayoutInflater inflater, ViewGroup parent) {
        mContentDataBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), parent, false);
        return mContentDataBinding.getRoot();
    }
}
