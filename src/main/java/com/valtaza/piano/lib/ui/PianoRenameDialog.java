/*
 * Dialog that asks for a new name for a piano recording, prefilled with the current file name, and
 * hands the result to a Listener. The name may be set before or after the view is bound:
 * setFileName stores it and initView applies it. Cancel dismisses and then calls onCancel. Confirm
 * trims the text and rejects blank input with a toast. Otherwise it passes the text to onConfirm
 * without dismissing, so closing is left to the caller.
 */
package com.valtaza.piano.lib.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.piano.lib.databinding.DialogPianoRecRenameBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseSmartDialog;

public class PianoRenameDialog extends BaseSmartDialog<DialogPianoRecRenameBinding> {

    private Listener listener;

    private String fileName;

    public PianoRenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_piano_rec_rename;
    }


    /**
     * Returning false makes the base dialog report itself as not cancelable, so the two buttons
     * are the intended way to close it.
     */
    @Override
    public boolean cancelable() {
        return false;
    }


    @Override
    public void initView(View contentView) {
        mDataBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCancelClick(v);
            }
        });
        mDataBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleConfirmClick(v);
            }
        });
        // Applies a name that was given through setFileName before the binding existed.
        mDataBinding.etName.setText(fileName);
    }

    void handleCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    void handleConfirmClick(View view) {
        String name = mDataBinding.etName.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.input_name);
            return;
        }

        if (listener != null) {
            listener.onConfirm(name);
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        // The binding is null until the view is bound, and the stored value then reaches the field
        // through initView instead.
        if (mDataBinding != null) {
            mDataBinding.etName.setText(fileName);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm(String name);

        void onCancel();
    }

}
