/*
 * Numbers a list of rows from 1 and shows a top tag on the first three. The row at
 * selectedPosition gets a selected background. The String items themselves are never displayed.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvMusicToneStyleBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MusicToneAdapter extends BaseDBRVAdapter<String, ItemRvMusicToneStyleBinding> {
    public MusicToneAdapter() {
        super(R.layout.item_rv_music_tone_style, 0);
    }

    /**
     * Compared with each row's adapter position. The default of 0 selects the first row until it
     * is changed and rows are rebound.
     */
    public int selectedPosition;

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvMusicToneStyleBinding> holder, String s) {
        super.convert(holder, s);
        ItemRvMusicToneStyleBinding dataBinding = holder.getDataBinding();
        // Displayed numbers are 1-based: position 0 shows "1" and position 9 shows "10".
        String numStr = String.valueOf(holder.getAdapterPosition() + 1);
        if (numStr.length() == 1) {
            numStr = "" + numStr;
        }
        dataBinding.tvNumber.setText(numStr);
        dataBinding.viewToneBg.setSelected(selectedPosition == holder.getAdapterPosition());
        // Positions 0, 1 and 2 give numbers 1 to 3 and show the tag. Position 3 onward hides it,
        // so recycled rows lose a tag they showed before.
        if ((holder.getAdapterPosition() + 1) < 4) {
            dataBinding.ivTopTag.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivTopTag.setVisibility(View.GONE);
        }
    }
}
