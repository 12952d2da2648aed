/*
 * Shows the answer text of a Riddle or Saying in the tvAnswer view of an item_riddle_selection
 * row.
 */
package com.valtaza.riddle.lib.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.riddle.lib.model.bean.Riddle;
import com.valtaza.riddle.lib.model.bean.Saying;

import shushuo.gangqin.qwe.R;

public class RiddleSelectionItemProvider extends BaseItemProvider<Object> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_riddle_selection;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Only Riddle and Saying supply an answer; any other item, such as a Twister, leaves
        // answer null, and null is passed to setText as it is.
        String answer = null;
        if (item instanceof Riddle) {
            answer = ((Riddle) item).getRiddleKey();
        } else if (item instanceof Saying) {
            answer = ((Saying) item).getSayingKey();
        }
        helper.setText(R.id.tvAnswer, answer);
    }
}
