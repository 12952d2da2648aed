/*
 * Shows recording files as rows of a single view type, 1. Each row shows the name without its
 * extension and the last-modified time. The row whose File matches playingFile shows the stop icon
 * while playing is true. The owning fragment writes both public fields and then refreshes the
 * list.
 */
package com.valtaza.piano.lib.ui;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import shushuo.gangqin.qwe.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.TimeUtil;

public class PianoRecFileAdapter extends StkProviderMultiAdapter<File> {

    /**
     * Compared by reference in convert, so only the same File instance that playback was started
     * with counts as playing; a new File for the same path does not.
     */
    public File playingFile;
    public boolean playing = false;

    public PianoRecFileAdapter() {
        // Passes 1 to the base adapter, matching the single provider's getItemViewType.
        super(1);
        addItemProvider(new FileItemProvider());
    }

    public class FileItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_piano_rec_list;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            File file = (File) item;
            helper.setText(R.id.tvFileName, file == null ? "" : FileUtils.getFileNameNoExtension(file.getPath()));
            // The time comes from the file's last-modified stamp, formatted to the second.
            helper.setText(R.id.tvTime, TimeUtil.timeByPattern(file.lastModified(), "yyyy-MM-dd HH:mm:ss"));
            helper.setImageResource(R.id.ivPlayStop,
                playingFile == file && playing ? R.drawable.ic_piano_rec_stop : R.drawable.ic_piano_rec_play);
        }
    }
}
