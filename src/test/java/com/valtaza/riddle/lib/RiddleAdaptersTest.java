/*
 * Robolectric tests bind the riddle screens' item providers without a running screen. A page
 * provider is wrapped in a one-type multi-adapter, and its inner grid is measured and laid out so
 * that its cells exist and can be checked for number and lock state. A selection provider is fed
 * riddle, saying and twister beans one after another, and the test checks what each one puts in
 * the answer field.
 */
package com.valtaza.riddle.lib;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.riddle.lib.model.bean.Riddle;
import com.valtaza.riddle.lib.model.bean.Saying;
import com.valtaza.riddle.lib.model.bean.Twister;
import com.valtaza.riddle.lib.ui.adapter.CheckPointPageItemProvider;
import com.valtaza.riddle.lib.ui.adapter.RiddleSelectionItemProvider;
import com.valtaza.riddle.lib.ui.bean.CheckPointPageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import shushuo.gangqin.qwe.R;

@RunWith(RobolectricTestRunner.class)
public class RiddleAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Binds the page at pos and lays out its grid; returns the grid. */
    private RecyclerView bindPage(BaseProviderMultiAdapter<CheckPointPageItem> pages, int pos) {
        // The view type 1 matches what getItemType returns, so the CheckPointPageItemProvider
        // builds the holder.
        BaseViewHolder holder = pages.createViewHolder(new FrameLayout(context), 1);
        pages.bindViewHolder(holder, pos);
        RecyclerView rv = holder.getView(R.id.rvCheckPoint);
        // Measuring at an exact 600 by 800 and then laying out makes the RecyclerView create its
        // cells; without this, getChildAt would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 800);
        return rv;
    }

    private static void assertCell(RecyclerView rv, int child, String number, boolean locked) {
        View cell = rv.getChildAt(child);
        assertEquals(number, ((TextView) cell.findViewById(R.id.tvName)).getText().toString());
        // A locked cell hides its number with INVISIBLE and shows the lock icon, and an open cell
        // does the reverse.
        assertEquals(locked ? View.INVISIBLE : View.VISIBLE, cell.findViewById(R.id.tvName).getVisibility());
        assertEquals(locked ? View.VISIBLE : View.INVISIBLE, cell.findViewById(R.id.ivLock).getVisibility());
    }

    @Test
    public void pageCellsAreNumberedAcrossPagesAndLockedPastTheUnlockPosition() {
        // The instance initializer registers the page provider, and every position reports type 1.
        BaseProviderMultiAdapter<CheckPointPageItem> pages = new BaseProviderMultiAdapter<CheckPointPageItem>() {
            {
                addItemProvider(new CheckPointPageItemProvider());
            }

            @Override
            protected int getItemType(List<? extends CheckPointPageItem> data, int position) {
                return 1;
            }
        };
        Twister twister = new Twister("Animals", "q", "a");
        // Both pages hold two twisters each, and the first constructor argument differs, 0 and 1.
        pages.setNewInstance(Arrays.asList(new CheckPointPageItem(0, Arrays.asList(twister, twister)),
                new CheckPointPageItem(1, Arrays.asList(twister, twister))));

        RecyclerView first = bindPage(pages, 0);
        assertCell(first, 0, "1", false);
        // On a fresh start only the first cell is open.
        assertCell(first, 1, "2", true);
        // Cell 1 of page 1 reads 50 while cell 1 of page 0 reads 2, so the numbers on the second
        // page start 48 higher even though each page holds only two items.
        assertCell(bindPage(pages, 1), 1, "50", true);
    }

    @Test
    public void selectionShowsTheAnswerOfRiddlesAndSayingsOnly() {
        RiddleSelectionItemProvider provider = new RiddleSelectionItemProvider();
        // The holder wraps a freshly inflated item layout, so convert can be called directly with
        // each bean.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_riddle_selection, null));
        TextView tvAnswer = holder.getView(R.id.tvAnswer);

        provider.convert(holder, new Riddle("Nature", "The wind"));
        assertEquals("The wind", tvAnswer.getText().toString());
        provider.convert(holder, new Saying("Time", "Patience"));
        assertEquals("Patience", tvAnswer.getText().toString());
        provider.convert(holder, new Twister("Animals", "q", "A snail"));
        // A twister leaves the answer field empty, even though it has an answer string.
        assertEquals("", tvAnswer.getText().toString());
    }
}
