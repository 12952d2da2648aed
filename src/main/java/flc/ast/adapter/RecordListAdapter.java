/*
 * Shows recorded audio entries with name, date and duration. During each bind it reads the file's
 * modification time and the media duration from the entry's path.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvAudioStyleBinding;

import java.io.File;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;

public class RecordListAdapter extends BaseDBRVAdapter<AudioBean, ItemRvAudioStyleBinding> {
    public RecordListAdapter() {
        super(R.layout.item_rv_audio_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAudioStyleBinding> holder, AudioBean appBean) {
        super.convert(holder, appBean);
        ItemRvAudioStyleBinding dataBinding = holder.getDataBinding();
        // If the path gives no File, the date is formatted from -1 instead of a modification time.
        File file = FileUtils.getFileByPath(appBean.getPath());
        // A File whose path does not exist on disk returns 0 from lastModified, so it still gets a
        // date string rather than an error.
        dataBinding.tvDate.setText(TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy-MM-dd"));
        dataBinding.tvName.setText(appBean.getName());
        // MediaUtil.getDuration reads the path on every bind. Its result is passed to
        // millis2String as milliseconds and printed with the minutes:seconds pattern.
        dataBinding.tvDuration.setText(TimeUtils.millis2String(MediaUtil.getDuration(appBean.getPath()), "mm:ss"));
        dataBinding.tvName.setSelected(true);
    }
}
