/*
 * Checks the built-in song lists and the import list under Robolectric. Every song in the five
 * categories from MidFileProvider must be an asset that MidiFile can parse into notes.
 * MidImportFileManager must keep its list in storage, so that a new manager reads back what an
 * earlier one saved.
 */
package com.valtaza.midi.lib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valtaza.midi.lib.mid.MidiFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MidFileModelTest {

    @Test
    public void eachCategoryOpensAsMidiFilesFromAssets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<List<MidFileBean>> categories = Arrays.asList(MidFileProvider.getHot(),
                MidFileProvider.getChildrenSong(), MidFileProvider.getClassic(),
                MidFileProvider.getDance(), MidFileProvider.getMore());
        for (List<MidFileBean> songs : categories) {
            // Each category holds at least two songs.
            assertTrue(songs.size() >= 2);
            for (MidFileBean song : songs) {
                assertTrue(song.isAssetFile());
                String path = song.getFileUriStr().substring("file:///android_asset/".length());
                MidiFile file = new MidiFile(context.getAssets().open(path));
                assertTrue(file.getTrackCount() > 0);
                assertTrue(file.getNoteEventsCount() > 0);
            }
        }
        assertEquals("Ode To Joy", MidFileProvider.getHot().get(1).getFileName());
    }

    @Test
    public void importListOutlivesTheManager() {
        MidImportFileManager manager = new MidImportFileManager();
        manager.addMidFileBeans(Arrays.asList(bean("content://a/1", "One"), bean("content://a/2", "Two")));
        // A separately built bean with the same URI and name is enough to remove the entry.
        manager.delMidFileBean(bean("content://a/1", "One"));

        List<MidFileBean> list = new MidImportFileManager().getFileBeanList();
        assertEquals(1, list.size());
        assertEquals("content://a/2", list.get(0).getFileUriStr());
        assertEquals("Two", list.get(0).getFileName());
        // An imported bean reads back as not an asset file, since bean never sets that flag.
        assertFalse(list.get(0).isAssetFile());
    }

    private static MidFileBean bean(String uri, String name) {
        MidFileBean bean = new MidFileBean();
        bean.setFileUriStr(uri);
        bean.setFileName(name);
        return bean;
    }
}
