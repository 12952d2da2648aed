/*
 * Song browser screen in which a category list feeds a PianoSongListFragment that shows the songs
 * of the chosen category. Category indices 0 to 5 come from loadCategories.
 * handleItemClickCallback maps them to built-in lists from MidFileProvider, or at index 4 to the
 * imported files kept by MidImportFileManager. Importing opens the system document picker for MIDI
 * files, and the chosen URIs are parsed in RxUtil's doBackground callback. Valid files are stored
 * and the screen switches to index 4. mCategoryAdapter and mSongListFragment are created in
 * initView and used by every later callback.
 */
package com.valtaza.piano.lib.ui;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.databinding.ActivityPianoSongListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class PianoSongListActivity extends BaseNoModelActivity<ActivityPianoSongListBinding> {

    /**
     * Request code that onActivityResult matches to recognize the picker's result.
     */
    private static final int REQ_IMPORT_MID_FILE = 1;

    private PianoSongCategoryAdapter mCategoryAdapter;
    private PianoSongListFragment mSongListFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_piano_song_list;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackClick(v);
            }
        });
        mDataBinding.ivImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleImportClick(v);
            }
        });
        mDataBinding.rvCategory.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10dp above and below every category row, so adjacent rows end up 20dp apart.
        mDataBinding.rvCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int dp10 = SizeUtils.dp2px(10.0F);
                outRect.set(0, dp10, 0, dp10);
            }
        });
        mCategoryAdapter = new PianoSongCategoryAdapter();
        mCategoryAdapter.setNewInstance(loadCategories());
        mCategoryAdapter.setOnItemClickListener(this);
        mDataBinding.rvCategory.setAdapter(mCategoryAdapter);
        // selectedPosition starts at -1, so this always highlights the first category, which
        // matches the hot list handed to the fragment just below.
        if (mCategoryAdapter.selectedPosition != 0) {
            mCategoryAdapter.selectedPosition = 0;
            mCategoryAdapter.notifyDataSetChanged();
        }

        mSongListFragment = new PianoSongListFragment();
        // The fragment has no view yet, so this call only stores the list, and the fragment's
        // initView later gives it to the adapter.
        mSongListFragment.setFileBeanList(MidFileProvider.getHot());

        FragmentUtils.add(getSupportFragmentManager(), mSongListFragment, R.id.flContainer);
    }

    @Override
    public void initData() {
    }

    void handleBackClick(View view) {
        onBackPressed();
    }

    void handleImportClick(View view) {
        handleClickImportMusic();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_IMPORT_MID_FILE:
                if (data == null) {
                    return;
                }

                // A single pick arrives through getData, while a multiple pick allowed by
                // EXTRA_ALLOW_MULTIPLE can arrive as ClipData instead, so both paths collect into
                // one URI list.
                Uri uri = data.getData();
                List<Uri> uriList = new ArrayList<>();
                if (uri != null) {
                    uriList.add(uri);
                    handleImportMusicFile(uriList);
                } else {
                    ClipData clipData = data.getClipData();
                    if (clipData == null) {
                        return;
                    }
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uri = clipData.getItemAt(i).getUri();
                        uriList.add(uri);
                    }
                    handleImportMusicFile(uriList);
                }
                break;
        }
    }

    private void handleClickImportMusic() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/midi");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQ_IMPORT_MID_FILE);
    }

    private void handleImportMusicFile(List<Uri> uris) {
        // The progress dialog stays up until accept runs, even when no file could be parsed.
        showDialog(getString(R.string.handling));

        RxUtil.create(new RxUtil.Callback<List<MidFileBean>>() {

            @Override
            public void accept(List<MidFileBean> midFileBeans) {
                dismissDialog();
                // If nothing was parsed, the currently shown category is left unchanged.
                if (midFileBeans != null && midFileBeans.size() > 0) {
                    MidImportFileManager.getInstance().addMidFileBeans(midFileBeans);
                    // Switch to the "mine" category, which lists imported files
                    handleItemClickCallback(mCategoryAdapter, null, 4);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<MidFileBean>> emitter) {
                List<MidFileBean> midFileBeans = new ArrayList<>();

                // Each URI is parsed on its own, and createFromUri returns null for unreadable or
                // trackless files, so one bad file does not stop the others.
                for (Uri uri : uris) {
                    MidFileBean midFileBean = createFromUri(uri);
                    if (midFileBean != null) {
                        midFileBeans.add(midFileBean);
                    }
                }

                // The whole batch is emitted once, so accept receives all the results together.
                emitter.onNext(midFileBeans);
            }
        });
    }

    private MidFileBean createFromUri(Uri uri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            // Parsing the full stream is what checks that the content is MIDI, and any exception
            // lands in the catch below and yields null.
            MidiFile midiFile = new MidiFile(inputStream);
            IOUtil.close(inputStream);

            // A parsed file with no tracks is rejected as unusable.
            if (midiFile.getTrackCount() <= 0) {
                return null;
            }

            MidFileBean midFileBean = new MidFileBean();
            // The bean records the source URI as a string, and no copy of the file is made here.
            midFileBean.setFileUriStr(uri.toString());

            // If the URI maps to a real file, "/sdcard/Music/song.mid" gives the name "song".
            // Otherwise UriUtil derives the name from the URI itself.
            File file = UriUtils.uri2File(uri);
            if (file != null) {
                midFileBean.setFileName(FileUtils.getFileNameNoExtension(file.getPath()));
            } else {
                midFileBean.setFileName(UriUtil.getFileNameByUri(uri));
            }

            return midFileBean;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        handleItemClickCallback(adapter, view, position);
    }

    private void handleItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The list is redrawn only when the highlight actually moves, but tapping the current
        // category still reloads its songs below.
        if (mCategoryAdapter.selectedPosition != position) {
            mCategoryAdapter.selectedPosition = position;
            mCategoryAdapter.notifyDataSetChanged();
        }
        // Deletion is turned off first and turned back on only for the imported list at index 4.
        mSongListFragment.setCanDel(false);
        // These indices must stay in step with the order in loadCategories, so adding or
        // reordering a category needs both places changed.
        switch (position) {
            case 0:
                mSongListFragment.setFileBeanList(MidFileProvider.getHot());
                break;
            case 1:
                mSongListFragment.setFileBeanList(MidFileProvider.getChildrenSong());
                break;
            case 2:
                mSongListFragment.setFileBeanList(MidFileProvider.getClassic());
                break;
            case 3:
                mSongListFragment.setFileBeanList(MidFileProvider.getDance());
                break;
            case 4:
                mSongListFragment.setCanDel(true);
                // Reads the manager's current list, so files just added by an import appear here.
                mSongListFragment.setFileBeanList(MidImportFileManager.getInstance().getFileBeanList());
                break;
            case 5:
                mSongListFragment.setFileBeanList(MidFileProvider.getMore());
                break;
        }
    }

    /**
     * The order defines the positions: 0 hot, 1 er ge, 2 classic, 3 dance, 4 mine, 5 more.
     */
    private List<String> loadCategories() {
        List<String> songs = new ArrayList<>();
        songs.add(getString(R.string.piano_hot));
        songs.add(getString(R.string.piano_er_ge));
        songs.add(getString(R.string.piano_classic));
        songs.add(getString(R.string.piano_dance_song));
        songs.add(getString(R.string.mine));
        songs.add(getString(R.string.more));
        return songs;
    }
}
