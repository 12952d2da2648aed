/*
 * Shows an attached menu with rename, share and delete entries for one item of a record list. Each
 * tap dismisses the popup first. It then reaches through the listener to the owning
 * RecordListActivity and the item position the listener carries. From there it opens that
 * activity's rename or delete dialog, or shares the item's audio file.
 */
package flc.ast.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.activity.RecordListActivity;

import shushuo.gangqin.qwe.R;

import stark.common.basic.utils.IntentUtil;

public class EditPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * Must be a RecordListActivity.MyRecordEditListener when set, because every click casts it to
     * that type and any other EditListener throws ClassCastException. While it is null, taps only
     * dismiss the popup.
     */
    public EditListener listener;

    public EditPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_popup_edit_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView tvRename = findViewById(R.id.tvRename);
        TextView tvShare = findViewById(R.id.tvShare);
        TextView tvDelete = findViewById(R.id.tvDelete);

        tvRename.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvRename) {
            dismiss();
            if (listener != null) {
                RecordListActivity.MyRecordEditListener editListener = (RecordListActivity.MyRecordEditListener) listener;
                editListener.activity.showRenameDialog(editListener.position);
            }
        } else if (id == R.id.tvShare) {
            dismiss();
            if (listener != null) {
                RecordListActivity.MyRecordEditListener editListener = (RecordListActivity.MyRecordEditListener) listener;
                // Shares the file path of the adapter item at the stored position, looked up at
                // tap time.
                IntentUtil.shareAudio(editListener.activity.mContext, editListener.activity.mRecordListAdapter.getItem(editListener.position).getPath());
            }
        } else if (id == R.id.tvDelete) {
            dismiss();
            if (listener != null) {
                RecordListActivity.MyRecordEditListener editListener = (RecordListActivity.MyRecordEditListener) listener;
                editListener.activity.showDeleteDialog(editListener.position);
            }
        }
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; it only marks the type accepted by setListener.
     */
    public interface EditListener {

    }
}
