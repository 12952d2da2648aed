/*
 * Robolectric tests drive a PianoKeyBoard built from the application context with no attribute
 * set, and check three things: how the key count is clamped, how move and checkMoveTo scroll keys
 * into view, and how a touch presses a key, sounds it and reaches the listener. Key rectangles
 * only have real bounds once the view is laid out, so each geometry test calls layout with a 1400
 * by 300 box before it looks at any key.
 */
package com.valtaza.piano.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PianoKeyBoardTest {

    private final PianoKeyBoard keyBoard = new PianoKeyBoard(RuntimeEnvironment.getApplication(), null);

    /**
     * A key counts as on screen only when its whole rectangle lies between 0 and the view width,
     * so a key that is only partly visible counts as off screen.
     */
    private boolean onScreen(int code) {
        PianoKey key = keyBoard.getKeyByKeycode(code);
        return key.rect.left >= 0 && key.rect.right <= keyBoard.getWidth();
    }

    @Test
    public void keyCountStaysWithinOneOctaveAndTheWholeKeyboard() {
        // A request of 100 keys is lowered to 52, and the ratio of keys on screen then becomes 1,
        // so the whole keyboard fits; a request of 3 is raised to 7.
        keyBoard.setKeyCount(100);
        assertEquals(52, keyBoard.getKeyCount());
        assertEquals(1f, keyBoard.getRatioKeyCountInScreen(), 0.001f);
        keyBoard.setKeyCount(3);
        assertEquals(7, keyBoard.getKeyCount());
    }

    @Test
    public void moveAndCheckMoveToScrollTheKeys() {
        keyBoard.layout(0, 0, 1400, 300);
        // move(1) scrolls to the far end, where key 108 is fully visible and key 21 is not.
        keyBoard.move(1);
        assertTrue(onScreen(108));
        assertFalse(onScreen(21));

        // checkMoveTo(60) reports true and brings 60 into view; the later call for 61 reports
        // false.
        assertTrue(keyBoard.checkMoveTo(60));
        assertTrue(onScreen(60));
        assertFalse(keyBoard.checkMoveTo(61));
    }

    @Test
    public void touchPressesKeySoundsItAndTellsListener() {
        List<String> events = new ArrayList<>();
        // The one-element array lets the lambda add to the byte total that the test reads
        // afterwards.
        int[] bytes = {0};
        ShadowAudioTrack.OnAudioDataWrittenListener sound = (track, data, format) -> bytes[0] += data.length;
        // The shadow AudioTrack listener list is static, so the listener is removed at the end to
        // keep it out of later tests.
        ShadowAudioTrack.addAudioDataListener(sound);
        // PianoSound.get() hands back a shared instance; releasing it first keeps sound state from
        // earlier tests out of this one.
        PianoSound.get().release();
        keyBoard.setKeyListener(new PianoKeyBoard.PianoKeyListener() {
            @Override
            public void onKeyIndexChanged(int index) {
            }

            @Override
            public void onKeyDown(PianoKey key) {
                events.add("down " + key.keyCode);
            }

            @Override
            public void onKeyUp(PianoKey key) {
                events.add("up " + key.keyCode);
            }
        });
        keyBoard.layout(0, 0, 1400, 300);
        keyBoard.checkMoveTo(60);
        PianoKey key = keyBoard.getKeyByKeycode(60);
        // The prompt is switched on by hand so the test can show that pressing the key clears it.
        key.showPrompt = true;
        float x = key.rect.centerX();

        // The touch lands at the key's horizontal centre, 280 px down in the 300-px-tall view.
        keyBoard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 280, 0));
        assertTrue(key.pressed);
        assertFalse(key.showPrompt);
        // A positive byte count shows the press wrote audio data to an AudioTrack.
        assertTrue(bytes[0] > 0);
        keyBoard.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 280, 0));
        assertFalse(key.pressed);
        // The listener gets down and then up for the same key, and nothing else.
        assertEquals("[down 60, up 60]", events.toString());
        ShadowAudioTrack.removeAudioDataListener(sound);
    }
}
