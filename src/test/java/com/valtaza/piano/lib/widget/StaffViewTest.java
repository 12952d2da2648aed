/*
 * Robolectric test of StaffView, which matches pressed keys against its note list in order and
 * reports each press to a listener as the note index, whether that note matched and whether all
 * notes are now matched.
 */
package com.valtaza.piano.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StaffViewTest {

    /**
     * Builds a bare StaffNote carrying only a key code.
     */
    private static StaffNote note(int code) {
        StaffNote note = new StaffNote();
        note.code = code;
        return note;
    }

    @Test
    public void pressesAnswerTheNotesInOrder() {
        StaffView view = new StaffView(RuntimeEnvironment.getApplication(), null);
        List<String> answers = new ArrayList<>();
        view.setPressKeyListener((index, matched, allMatched) -> answers.add(index + " " + matched + " " + allMatched));
        view.setNoteList(Arrays.asList(note(64), note(67)));

        // A wrong key is reported against note 0 as unmatched and does not move past that note.
        view.pressKey(65);
        assertEquals(64, view.getNextStaffNote().code);
        view.pressKey(64);
        assertEquals(67, view.getNextStaffNote().code);
        view.pressKey(67);
        assertNull(view.getNextStaffNote());
        // Once every note is matched, a further press reports nothing, so only three answers are
        // recorded.
        view.pressKey(67);
        assertEquals("[0 false false, 0 true false, 1 true true]", answers.toString());

        // A new note list restarts matching from its first note.
        view.setNoteList(Arrays.asList(note(60)));
        assertEquals(60, view.getNextStaffNote().code);
    }
}
