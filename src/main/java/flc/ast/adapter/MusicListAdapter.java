/*
 * Lists MidFileBean entries by file name. Each row gets a cover chosen at random from the three
 * drawables in drawableIds.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.midi.lib.model.MidFileBean;

import flc.ast.databinding.ItemRvMusicListStyleBinding;

import java.util.Random;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MusicListAdapter extends BaseDBRVAdapter<MidFileBean, ItemRvMusicListStyleBinding> {
    public Integer[] drawableIds = {R.drawable.jingdian1,R.drawable.gengduo1,R.drawable.wuqu1};

    public MusicListAdapter() {
        super(R.layout.item_rv_music_list_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvMusicListStyleBinding> holder, MidFileBean midFileBean) {
        super.convert(holder, midFileBean);
        ItemRvMusicListStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(midFileBean.getFileName());
        // The name view is marked selected on every row, whichever item it shows.
        dataBinding.tvName.setSelected(true);
        // A new Random is drawn on each bind, with indexes 0 to 2. A row's cover can therefore
        // change whenever it is rebound, such as after scrolling away and back.
        dataBinding.ivCover.setImageResource(drawableIds[new Random().nextInt(drawableIds.length)]);
    }
}
