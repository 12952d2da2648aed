package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import flc.ast.activity.JokeActivity;
import flc.ast.fragment.JokeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import shushuo.gangqin.qwe.R;
import stark.common.basic.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Taps a view; the tap guard's last-tap time is cleared around it, as it outlives a test. */
    private static void tap(View view) {
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClickTime", -1000L);
        view.performClick();
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClickTime", -1000L);
    }

    /** Lets background work answer on the main thread until the view with that id is shown. */
    private static void waitFor(Activity activity, int id) throws InterruptedException {
        for (int i = 0; i < 200 && activity.findViewById(id) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the item at position in the list and builds the screen it starts. */
    private static <T extends Activity> T openItem(Activity from, int listId, int position, Class<T> cls) {
        RecyclerView list = from.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.getChildAt(position));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void jokeCategoryShowsItsJokesToCopyAndShare() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new JokeFragment()).commitNow();
        JokeActivity joke = openItem(home, R.id.rvJoke, 1, JokeActivity.class);
        assertEquals("Food", ((TextView) joke.findViewById(R.id.tvTitle)).getText().toString());
        waitFor(joke, R.id.tvJoke);

        ViewPager pager = (ViewPager) ((ViewGroup) joke.findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        String second = "My toaster and I have a deal: I give it bread, it tests the smoke alarm.";
        tap(joke.findViewById(R.id.ivCopy));
        ClipboardManager clipboard = (ClipboardManager) joke.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(second, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(joke.findViewById(R.id.ivShare));
        Intent chooser = shadowOf(joke).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(joke.getString(R.string.share_joke_tips) + second, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
