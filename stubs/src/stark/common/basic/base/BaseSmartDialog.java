/*
 * Stand-in for the stark library's bound dialog: getLayoutId() is inflated through data binding
 * into mDataBinding when the dialog is first shown, then initView(root) runs. The window is
 * transparent around the layout, placed by getGravity(); cancelable() decides whether Back and an
 * outside tap close it.
 */
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSmartDialog<DB extends ViewDataBinding> extends Dialog {

    /** Null until the dialog is first shown. */
    protected DB mDataBinding;

    public BaseSmartDialog(@NonNull Context context) {
        super(context);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected boolean cancelable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        View root = mDataBinding.getRoot();
        setContentView(root);
        setCancelable(cancelable());
        placeWindow(this, getGravity());
        initView(root);
    }

    /** A see-through window at the gravity: full width at the bottom, 85% of the screen elsewhere. */
    static void placeWindow(Dialog dialog, int gravity) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        int width = gravity == Gravity.BOTTOM ? WindowManager.LayoutParams.MATCH_PARENT
                : (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
