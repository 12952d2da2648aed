/*
 * Shows a prompt with three clickable views: start again, try, and back. Every click closes the
 * dialog. The first two then call the matching method on an optional listener registered through
 * setListener, and back only closes.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogPianoPromptStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseSmartDialog;

public class PianoPromptDialog extends BaseSmartDialog<DialogPianoPromptStyleBinding> implements View.OnClickListener {

    private PianoPromptListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_piano_prompt_style;
    }

    public PianoPromptDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.againText.setOnClickListener(this);
        mDataBinding.tryLayout.setOnClickListener(this);
        mDataBinding.backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks are matched by view id, and dismiss runs before the callback, so any follow-up
        // the listener starts happens after this dialog is closed.
        if (id == R.id.tvAgain) {
            dismiss();
            // The listener is optional; with none set, a click only closes the dialog.
            if (listener != null) {
                listener.onAgainCall();
            }
        } else if (id == R.id.llTry) {
            dismiss();
            if (listener != null) {
                listener.onTryCall();
            }
        } else if (id == R.id.ivBack) {
            dismiss();
        }
    }

    public void setListener(PianoPromptListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks run only after the dialog has already been dismissed.
     */
    public interface PianoPromptListener {
        void onAgainCall();

        void onTryCall();
    }
}
