/*
 * Robolectric tests of PianoSongPlayer, whose notes fall for getNoteFallDuration before the
 * keyboard reacts to them. The main looper clock is moved forward by hand, so each advance call
 * decides how far along the fall is. The default mode presses and releases keys itself and scrolls
 * the keyboard to follow the notes. PRACTICE mode leaves the pressing to the user and scores the
 * presses against the falling notes.
 */
package com.valtaza.piano.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PianoSongPlayerTest {

    private final PianoSongPlayer player = new PianoSongPlayer(RuntimeEnvironment.getApplication(), null);
    private final PianoKeyBoard keyBoard = player.getPianoKeyBoard();

    private void advance(long ms) {
        // idleFor runs every main-looper task due within the given span of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void appreciatePressesKeysWhenNotesArriveAndFollowsThem() {
        float[] moved = {-1};
        player.setPianoMoveListener(progress -> moved[0] = progress);
        player.layout(0, 0, 1400, 800);
        PianoKey key = keyBoard.getKeyByKeycode(100);

        // After 10 ms the keyboard has already scrolled toward key 100, past the middle, and the
        // move listener got the same progress value; the key itself is not yet pressed.
        player.noteOn(100, 0, true);
        advance(10);
        assertEquals(keyBoard.getProgress(), moved[0], 0.001f);
        assertTrue(moved[0] > 0.5f);
        assertFalse(key.pressed);
        // The key goes down only once the note has fallen for the whole fall duration, and it
        // comes up a fall duration after noteOff.
        advance(player.getNoteFallDuration());
        assertTrue(key.pressed);
        player.noteOff(100, 480);
        advance(player.getNoteFallDuration() + 10);
        assertFalse(key.pressed);
    }

    @Test
    public void practiceScoresNotesHitInTime() {
        player.setMode(PianoSongPlayer.PlayMode.PRACTICE);
        player.noteOn(60, 0, true);
        player.noteOn(64, 0, false);
        player.noteOn(67, 0, false);
        advance(10);
        PianoKey c = keyBoard.getKeyByKeycode(60), e = keyBoard.getKeyByKeycode(64);
        // In practice mode the player never presses keys itself, so c stays up after its note
        // arrives; this early press earns nothing.
        keyBoard.pressKey(c); // far too early
        keyBoard.releaseKey(c);
        advance(player.getNoteFallDuration());
        assertFalse(c.pressed);

        keyBoard.pressKey(c); // hit
        // Key 62 matches none of the falling notes.
        keyBoard.pressKey(keyBoard.getKeyByKeycode(62)); // wrong key
        player.noteOff(60, 0);
        player.noteOff(64, 0);
        player.noteOff(67, 0);
        advance(player.getNoteFallDuration() + 500);
        // This press on E comes after its note has gone by.
        keyBoard.pressKey(e); // its bar has passed
        // One hit out of three notes gives 33, a whole-number percentage, and the early, wrong and
        // late presses add nothing.
        assertEquals(33, player.getScore());

        player.noteOn(60, 0, true);
        advance(10);
        // A new noteOn starts the score again at 0.
        assertEquals(0, player.getScore());
    }
}
