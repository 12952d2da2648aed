/*
 * Binds one numbered level cell inside a page of the level grid. The cell's overall number comes
 * from the page held by its CheckPointAdapter and its position on that page. It is compared with
 * the unlock position for the item's kind to show either a lock icon or the number.
 */
package com.valtaza.riddle.lib.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.riddle.lib.model.RiddleConst;
import com.valtaza.riddle.lib.model.RiddleUnlockHelper;
import com.valtaza.riddle.lib.model.bean.Riddle;
import com.valtaza.riddle.lib.model.bean.Saying;
import com.valtaza.riddle.lib.model.bean.Twister;

import shushuo.gangqin.qwe.R;

public class CheckPointItemProvider extends BaseItemProvider<Object> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_riddle_check_point;
    }

    /**
     * Saying and Twister map to their own function types and kinds; any other item is cast to
     * Riddle, so an unrelated type throws ClassCastException.
     */
    private int getUnlockPos(Object data) {
        RiddleConst.FuncType funcType = RiddleConst.FuncType.RIDDLE;
        String kind;
        if (data instanceof Saying) {
            funcType = RiddleConst.FuncType.SAYING;
            kind = ((Saying) data).getSayingKind();
        } else if (data instanceof Twister) {
            funcType = RiddleConst.FuncType.TWISTER;
            kind = ((Twister) data).getTwisterKind();
        } else {
            kind = ((Riddle) data).getRiddleKind();
        }
        return RiddleUnlockHelper.getUnlockPos(funcType, kind);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        CheckPointAdapter adapter = (CheckPointAdapter) getAdapter();
        int localPos = helper.getAdapterPosition() + 1;
        // Numbers are 1-based and each page spans 6*8 = 48 cells. Example: page 2, adapter
        // position 4 gives 2*48 + 5 = 101, which is also stored as the view's tag.
        int idx = adapter.getBindPage() * 6 * 8 + localPos;
        helper.itemView.setTag(idx);

        int unlockPos = getUnlockPos(item);
        // Cells numbered up to and including unlockPos are open. Example: with unlockPos 5, cell 5
        // shows its number and cell 6 shows the lock.
        boolean isLocked = idx > unlockPos;
        helper.getView(R.id.ivLock).setVisibility(isLocked ? View.VISIBLE : View.INVISIBLE);
        helper.setVisible(R.id.tvName, !isLocked);
        // The text is set even when tvName is hidden.
        helper.setText(R.id.tvName, String.valueOf(idx));
    }
}
