/*
 * Returns Gravity.BOTTOM as its gravity and offers a picker with cancel and confirm. Confirm
 * closes the dialog and passes the picked value, plus one, to an optional listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogSetCountDownStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseSmartDialog;

public class SetCountDownDialog extends BaseSmartDialog<DialogSetCountDownStyleBinding> implements View.OnClickListener {

    private SetCountDownListener mListener;

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_count_down_style;
    }

    public SetCountDownDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.confirmLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel only dismisses and never reports a value.
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.llConfirm) {
            dismiss();
            if (mListener != null) {
                // The picker is read only when a listener is set, and its value is shifted up by
                // one: a picker value of 0 reports 1, and 4 reports 5.
                int min = mDataBinding.loopCountPicker.getValue() + 1;
                mListener.onConfirmCall(min);
            }
        }
    }

    public void setmListener(SetCountDownListener mListener) {
        this.mListener = mListener;
    }

    public interface SetCountDownListener {

        void onConfirmCall(int min);
    }
}
