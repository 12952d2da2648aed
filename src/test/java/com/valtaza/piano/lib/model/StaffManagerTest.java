/*
 * Tests how StaffManager draws notes and saves its settings, under Robolectric. reload clears the
 * private static sInstance by reflection, so the next getInstance builds a new manager, which can
 * only see earlier settings by reading them from storage.
 */
package com.valtaza.piano.lib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.valtaza.piano.lib.widget.StaffNote;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StaffManagerTest {

    /** A manager read afresh from the saved settings. */
    private static StaffManager reload() throws Exception {
        Field field = StaffManager.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        field.set(null, null);
        return StaffManager.getInstance();
    }

    @Before
    public void setUp() {
        // Gives the utilcode helpers the test application before any manager is built.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nextNoteSitsOnTheStaffOfTheClef() throws Exception {
        StaffManager manager = reload();
        Set<Boolean> staves = new HashSet<>();
        for (StaffClefType type : StaffClefType.values()) {
            manager.setStaffClefType(type);
            for (int i = 0; i < 60; i++) {
                List<StaffNote> notes = manager.next();
                assertEquals(1, notes.size());
                StaffNote note = notes.get(0);
                // The low staff uses MIDI codes 41 to 59 and the high staff 62 to 79.
                int[] range = note.isLow ? new int[]{41, 59} : new int[]{62, 79};
                assertTrue(note.code >= range[0] && note.code <= range[1]);
                // Pitch classes 1, 3, 6, 8 and 10 are the black keys, e.g. 61 % 12 = 1 is C sharp.
                assertFalse("natural notes only", Arrays.asList(1, 3, 6, 8, 10).contains(note.code % 12));
                if (type != StaffClefType.RANDOM) {
                    assertEquals(type == StaffClefType.LOW, note.isLow);
                } else {
                    staves.add(note.isLow);
                }
            }
        }
        // Over the 60 RANDOM draws, both staves must appear.
        assertEquals(2, staves.size());
    }

    @Test
    public void settingsAreSavedAndReadBack() throws Exception {
        StaffManager manager = reload();
        // The count is read first and only its rise of two is checked, since it may not start at
        // zero.
        int count = manager.getExerciseCount();
        manager.setStaffClefType(StaffClefType.LOW);
        manager.setShowPrompt(false);
        manager.completeOneExercise();
        manager.completeOneExercise();

        // The second reload forces every value below to come from storage rather than from the
        // manager that set it.
        manager = reload();
        assertEquals(StaffClefType.LOW, manager.getStaffClefType());
        assertFalse(manager.isShowPrompt());
        assertEquals(count + 2, manager.getExerciseCount());
    }
}
