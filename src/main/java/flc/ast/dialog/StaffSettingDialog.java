/*
 * Lets the user choose a staff clef type from a three-column grid listing every StaffClefType
 * constant and toggle a prompt switch. Both settings are written directly to the StaffManager
 * singleton when tapped, so they take effect whether or not the dialog is confirmed. The cancel
 * view dismisses the dialog and calls onSettingRefresh on an optional listener, and it is the only
 * path here that notifies the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;

import flc.ast.adapter.SettingClassifyAdapter;
import flc.ast.databinding.DialogStaffSettingStyleBinding;

import java.util.ArrayList;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseSmartDialog;

public class StaffSettingDialog extends BaseSmartDialog<DialogStaffSettingStyleBinding> {

    private SettingClassifyAdapter mClassifyAdapter;
    private StaffSettingListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_staff_setting_style;
    }

    public StaffSettingDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Copies the enum constants, in declaration order, into a new mutable list on each call for
     * the adapter.
     */
    private List<StaffClefType> getData() {
        List<StaffClefType> staffClefTypeList = new ArrayList<>();
        StaffClefType[] staffClefTypes = StaffClefType.values();
        for (StaffClefType staffClefType : staffClefTypes) {
            staffClefTypeList.add(staffClefType);
        }
        return staffClefTypeList;
    }

    @Override
    public void initView(View view) {
        mDataBinding.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mClassifyAdapter = new SettingClassifyAdapter();
        mDataBinding.list.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setList(getData());
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                StaffClefType staffClefType = ((SettingClassifyAdapter) adapter).getItem(position);
                // Only a different clef is written; tapping the clef already stored changes
                // nothing and skips the refresh.
                if (StaffManager.getInstance().getStaffClefType() != staffClefType) {
                    StaffManager.getInstance().setStaffClefType(staffClefType);
                    // Rebinds every cell after the shared clef value changes, since the grid holds
                    // no selection of its own here.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mDataBinding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the listener runs once the dialog is closed, after any
                // clef or prompt changes have already been stored.
                dismiss();
                if (listener != null) {
                    listener.onSettingRefresh();
                }
            }
        });
        // The switch starts from the stored flag, so it shows whatever value was saved before the
        // dialog opened.
        mDataBinding.switchImage.setSelected(StaffManager.getInstance().isShowPrompt());
        mDataBinding.switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the stored flag and the view's selected state together, keeping
                // the two in step: on becomes off, and off becomes on.
                if (StaffManager.getInstance().isShowPrompt()) {
                    StaffManager.getInstance().setShowPrompt(false);
                    mDataBinding.switchImage.setSelected(false);
                } else {
                    StaffManager.getInstance().setShowPrompt(true);
                    mDataBinding.switchImage.setSelected(true);
                }
            }
        });
    }

    public void setListener(StaffSettingListener listener) {
        this.listener = listener;
    }

    public interface StaffSettingListener {
        void onSettingRefresh();
    }
}
