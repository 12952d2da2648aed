/*
 * Shows the delete prompt from dialog_delete_style and reports confirmation through an IListener
 * callback.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDeleteStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks before deleting. Either button closes the dialog; only confirm notifies the listener.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteStyleBinding> implements View.OnClickListener {

    /**
     * Null until setListener is called; a confirm click with no listener just closes the dialog.
     */
    private IListener listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.confirmLayout.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first for every click; the callback then runs only for a view whose id
        // is R.id.llConfirm.
        dismiss();
        if (v.getId() == R.id.llConfirm && listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * The field is read at click time, so a listener set while the dialog is showing still
     * applies.
     */
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public interface IListener {
        void onConfirm();
    }
}
