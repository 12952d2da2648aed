/*
 * Robolectric tests of RiddleModule.init and the twister DAO, all through callbacks that must
 * arrive on the main thread. The await helper starts a call, then sleeps in real time and idles
 * the main looper until the answer arrives. It checks which thread each answer comes on. The data
 * tests call init first and then read kinds, counts and twisters by zero-based index.
 */
package com.valtaza.riddle.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valtaza.riddle.lib.model.bean.Twister;
import com.valtaza.riddle.lib.model.db.RiddleDaoHelperManager;
import com.valtaza.riddle.lib.model.db.TwisterDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import stark.common.basic.inf.IRetCallback;

@RunWith(RobolectricTestRunner.class)
public class RiddleModuleTest {
    /**
     * TwisterDbHelper comes from RiddleDaoHelperManager's static accessor and is shared by both
     * tests.
     */
    private final TwisterDbHelper dao = RiddleDaoHelperManager.getTwisterDbHelper();

    /** Waits for the answer, which must come on the main thread. */
    private static <T> T await(Consumer<IRetCallback<T>> call) throws InterruptedException {
        // The answer is wrapped in an array so that a null result still counts as arrived; a null
        // box means no answer yet.
        AtomicReference<Object[]> box = new AtomicReference<>();
        call.accept(t -> {
            // An answer that arrives on any thread other than the main looper fails the test
            // inside the callback.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            box.set(new Object[]{t});
        });
        // The loop polls for up to 1000 rounds of 5 ms, about 5 s, and idles the main looper each
        // time so that posted callbacks can run; if no answer ever comes, box.get() stays null and
        // the cast line throws.
        for (int i = 0; i < 1000 && box.get() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked") T t = (T) box.get()[0];
        return t;
    }

    @Test
    public void initLoadsTheDataOnce() throws InterruptedException {
        assertTrue(RiddleModuleTest.<Boolean>await(cb -> RiddleModule.init(cb::onResult)));
        // A second init also answers true, and the Animals count is still 6 afterwards.
        assertTrue(RiddleModuleTest.<Boolean>await(cb -> RiddleModule.init(cb::onResult)));
        assertEquals(6, (int) RiddleModuleTest.<Integer>await(cb -> dao.getCount("Animals", cb)));
    }

    @Test
    public void readsKindsAndTwistersByIndex() throws InterruptedException {
        await(cb -> RiddleModule.init(cb::onResult));
        List<String> kinds = await(dao::getKinds);
        assertEquals(Arrays.asList("Animals", "At Home", "Numbers", "Word Play"), kinds);

        // Index 5 is the sixth and last Numbers twister, and index 6 answers null instead of
        // failing.
        Twister last = await(cb -> dao.get("Numbers", 5, cb));
        assertEquals("Numbers", last.getTwisterKind());
        assertEquals("How many days of the week begin with the letter T?", last.getTwisterDes());
        assertEquals("Two: Tuesday and Thursday", last.getTwisterKey());
        assertNull(RiddleModuleTest.<Twister>await(cb -> dao.get("Numbers", 6, cb)));
    }
}
