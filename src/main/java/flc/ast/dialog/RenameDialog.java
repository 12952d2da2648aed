package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogRenameStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks for a file name. Confirm hands the trimmed, non-blank name to the listener, which closes
 * the dialog when it accepts the name; cancel only closes it.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameStyleBinding> implements View.OnClickListener {

    private OnRenameListener listener;
    private String currentFileName;

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.nameEdit.setText(currentFileName);
        mDataBinding.confirmLayout.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            dismiss();
            return;
        }
        String name = mDataBinding.nameEdit.getText().toString().trim();
        if (StringUtils.isSpace(name)) {
            ToastUtils.showShort(R.string.rename_empty_tip);
        } else if (listener != null) {
            listener.onRename(name);
        }
    }

    /**
     * The name the field starts with, normally the file's name without its extension.
     */
    public void setCurrentFileName(String currentFileName) {
        this.currentFileName = currentFileName;
    }

    public void setListener(OnRenameListener listener) {
        this.listener = listener;
    }

    public interface OnRenameListener {
        void onRename(String newName);
    }
}
