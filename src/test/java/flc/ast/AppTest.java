/*
 * End-to-end Robolectric tests start the app's HomeActivity from the launcher intent and work
 * through its tabs. They open a riddle kind and a joke category from the home lists, step through
 * the riddles, and copy and share a joke. Screens load their data in the background, so the tests
 * poll with waitFor before reading views. Every tap goes through tap, which clears FastClickUtil's
 * static last-click time so that quick taps are not ignored. Toast text is read from the latest
 * utilcode toast's message view.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import flc.ast.activity.GuessActivity;
import flc.ast.activity.JokeActivity;
import flc.ast.fragment.FishFragment;
import flc.ast.fragment.GuessFragment;
import flc.ast.fragment.JokeFragment;
import flc.ast.fragment.PianoFragment;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import shushuo.gangqin.qwe.R;
import stark.common.basic.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Taps a view; the tap guard's last-tap time is cleared around it, as it outlives a test. */
    private static void tap(View view) {
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClickTime", -1000L);
        view.performClick();
        // Idling after the click runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClickTime", -1000L);
    }

    /** Lets background work answer on the main thread until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop polls for up to 300 rounds of 10 ms, about 3 s, and returns quietly on a
        // timeout, so the assertion that follows reports the failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the item at position in the list and builds the screen it starts. */
    private static <T extends Activity> T openItem(Activity from, int listId, int position, Class<T> cls)
            throws InterruptedException {
        RecyclerView list = from.findViewById(listId);
        // The list fills in the background, so the wait goes on until the row at the given
        // position exists.
        waitFor(() -> list.getChildCount() > position);
        tap(list.getChildAt(position));
        // The shadow records the intent instead of starting the screen; the target is built from
        // that intent so it receives the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the app as the launcher does, from the manifest's launcher intent, and shows the tab. */
    private static HomeActivity startHome(int tab) {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test fails if another
        // activity is declared as the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        tap(((ViewGroup) home.findViewById(R.id.llTabs)).getChildAt(tab));
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** utilcodex shows its toast text in its own view. */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void appStartsFromItsLauncherWithFourSwitchingTabs() {
        HomeActivity home = startHome(0);
        List<Fragment> pages = home.getSupportFragmentManager().getFragments();
        assertEquals(Arrays.asList(PianoFragment.class, FishFragment.class, GuessFragment.class, JokeFragment.class),
                pages.stream().map(Object::getClass).collect(Collectors.toList()));
        ViewGroup tabs = home.findViewById(R.id.llTabs);
        // The tabs are visited out of order (0, 3, 1, 2), and each time exactly the matching page
        // is visible and exactly that tab is selected.
        for (int tab : new int[]{0, 3, 1, 2}) {
            tap(tabs.getChildAt(tab));
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab, pages.get(i).isVisible());
                assertEquals(i == tab, tabs.getChildAt(i).isSelected());
            }
        }
    }

    @Test
    public void riddleKindShowsItsRiddlesOneByOneWithTheAnswerOnDemand() throws Exception {
        HomeActivity home = startHome(2);
        // Row 1 of the riddle kinds opens "At Home", which is second in the kind order that
        // RiddleModuleTest also checks.
        GuessActivity guess = openItem(home, R.id.rvGuessClassify, 1, GuessActivity.class);
        assertEquals("At Home", text(guess, R.id.tvTitle));
        // The riddle text loads in the background, so the test waits for it before reading the
        // index.
        waitFor(() -> text(guess, R.id.tvContent).length() > 0);
        assertEquals("Riddle 1/6", text(guess, R.id.tvIndex));
        // On the first riddle the previous button is selected; on the last riddle the next button
        // is selected instead.
        assertTrue(guess.findViewById(R.id.ivPre).isSelected());

        // Going back from the first riddle shows first_pass_tips and stays on riddle 1.
        tap(guess.findViewById(R.id.ivPre));
        assertEquals(guess.getString(R.string.first_pass_tips), toast());
        String first = text(guess, R.id.tvContent);
        assertEquals(View.INVISIBLE, guess.findViewById(R.id.llAnswer).getVisibility());
        // The answer block starts INVISIBLE and appears only after the prompt button is tapped.
        tap(guess.findViewById(R.id.ivPrompt));
        assertEquals(View.VISIBLE, guess.findViewById(R.id.llAnswer).getVisibility());
        assertEquals("A clock", text(guess, R.id.tvAnswer));

        // Each step waits for the new index text, since every riddle loads in the background.
        for (int i = 2; i <= 6; i++) {
            tap(guess.findViewById(R.id.ivNext));
            String index = "Riddle " + i + "/6";
            waitFor(() -> text(guess, R.id.tvIndex).equals(index));
        }
        assertTrue(guess.findViewById(R.id.ivNext).isSelected());
        assertFalse(guess.findViewById(R.id.ivPre).isSelected());
        // Moving on hides the answer block again.
        assertEquals(View.INVISIBLE, guess.findViewById(R.id.llAnswer).getVisibility());
        assertNotEquals(first, text(guess, R.id.tvContent));
        // Going past the last riddle shows riddle_no_next_ques_tip and leaves the index at 6/6.
        tap(guess.findViewById(R.id.ivNext));
        assertEquals(guess.getString(R.string.riddle_no_next_ques_tip), toast());
        assertEquals("Riddle 6/6", text(guess, R.id.tvIndex));
    }

    @Test
    public void jokeCategoryShowsItsJokesToCopyAndShare() throws Exception {
        HomeActivity home = startHome(3);
        // Row 1 of the joke list opens the "Food" category.
        JokeActivity joke = openItem(home, R.id.rvJoke, 1, JokeActivity.class);
        assertEquals("Food", text(joke, R.id.tvTitle));
        // The joke pages appear only after loading, so the test waits until a tvJoke view exists.
        waitFor(() -> joke.findViewById(R.id.tvJoke) != null);

        // The banner's first child is a ViewPager, which is moved one page on without animation.
        ViewPager pager = (ViewPager) ((ViewGroup) joke.findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        String second = "My toaster and I have a deal: I give it bread, it tests the smoke alarm.";
        // Copy puts the joke currently shown, the second one, on the clipboard.
        tap(joke.findViewById(R.id.ivCopy));
        ClipboardManager clipboard = (ClipboardManager) joke.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(second, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(joke.findViewById(R.id.ivShare));
        // Share starts a chooser whose EXTRA_INTENT carries the joke text, prefixed by the
        // share_joke_tips string.
        Intent chooser = shadowOf(joke).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(joke.getString(R.string.share_joke_tips) + second, share.getStringExtra(Intent.EXTRA_TEXT));

        // A request that fails leaves no joke to copy or share.
        Intent unknown = new Intent(joke, JokeActivity.class).putExtra("title", "None").putExtra("pos", 5);
        // The screen is built directly with a title and a pos of 5 that match no category.
        JokeActivity none = Robolectric.buildActivity(JokeActivity.class, unknown).setup().get();
        waitFor(() -> toast().startsWith("Unknown"));
        // The message shows pos 5 as category 6, one more than the extra.
        assertEquals("Unknown joke category: 6", toast());
        tap(none.findViewById(R.id.ivCopy));
        tap(none.findViewById(R.id.ivShare));
        // The clipboard still holds the earlier joke, and sharing starts no activity.
        assertEquals(second, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
