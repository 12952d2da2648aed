/*
 * Asks for a count in a text field and caps any typed value above 1000 at 1000 with a toast. On
 * confirm, an empty entry shows a hint and keeps the dialog open. Otherwise the dialog closes and
 * the trimmed text is passed as a String to an optional listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogSetTimesStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseSmartDialog;

public class SetTimesDialog extends BaseSmartDialog<DialogSetTimesStyleBinding> implements View.OnClickListener {

    private SetTimesListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_times_style;
    }

    public SetTimesDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.confirmLayout.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit. Typing "1500" gives 1500 > 1000, so the text becomes
                // "1000". That change re-runs this watcher with 1000, which is not above the cap,
                // so the replacement happens only once.
                String strCount = editable.toString();
                if (!TextUtils.isEmpty(strCount)) {
                    int count = Integer.valueOf(strCount);
                    if (count > 1000) {
                        mDataBinding.nameEdit.setText("1000");
                        ToastUtils.showShort(R.string.max_1k_tips);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.llConfirm) {
            // Trimming makes a whitespace-only entry count as empty.
            String nameStr = mDataBinding.nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(nameStr)) {
                ToastUtils.showShort(R.string.please_input_times_tips1);
                // Returning before dismiss keeps the dialog open so the user can correct the
                // entry.
                return;
            }
            // The text is handed on unparsed; any numeric conversion is up to the listener.
            dismiss();
            if (listener != null) {
                listener.onConfirmCall(nameStr);
            }
        }
    }

    public void setListener(SetTimesListener listener) {
        this.listener = listener;
    }

    public interface SetTimesListener {
        void onConfirmCall(String name);
    }
}
