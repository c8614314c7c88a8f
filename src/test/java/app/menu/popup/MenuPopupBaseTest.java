/*
 * Tests MenuPopupBase's static helpers and its item click handling on a real appcompat MenuBuilder
 * and MenuAdapter.
 */
package app.menu.popup;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.view.*;
import android.widget.*;
import androidx.appcompat.view.menu.*;
import org.robolectric.RuntimeEnvironment;
import com.mp.story.downloader.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuPopupBaseTest {
    /**
     * appcompat's popup item layout needs theme attributes, so the context is wrapped in a
     * Material theme.
     */
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light);
    private final MenuBuilder menu = new MenuBuilder(ctx);

    private MenuAdapter adapter() {
        return new MenuAdapter(menu, LayoutInflater.from(ctx), false, R.layout.abc_popup_menu_item_layout);
    }

    @Test
    public void measureContentWidthIsWidestItemCapped() {
        // A 400-character item is far wider than "B", which makes the widest and the last measured
        // widths differ.
        menu.add(new String(new char[400]).replace('\0', 'w'));
        menu.add("B");
        MenuAdapter a = adapter();
        int widest = 0, last = 0;
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, new FrameLayout(ctx));
            // measure(0, 0) passes UNSPECIFIED in both directions, so each row reports its natural
            // width.
            v.measure(0, 0);
            last = v.getMeasuredWidth();
            widest = Math.max(widest, last);
        }
        // Because the last item is narrower, returning only the last width would fail this test.
        assertTrue(widest > last);
        assertEquals(widest, MenuPopupBase.measureContentWidth(a, null, ctx, 10000));
        // When the maximum is below the widest row, the result is capped at the maximum.
        assertEquals(widest - 1, MenuPopupBase.measureContentWidth(a, null, ctx, widest - 1));
    }

    @Test
    public void hasVisibleIconSkipsHiddenItems() {
        MenuItem item = menu.add("A").setIcon(new ColorDrawable());
        assertTrue(MenuPopupBase.hasVisibleIcon(menu));
        // A hidden item's icon no longer counts.
        item.setVisible(false);
        assertFalse(MenuPopupBase.hasVisibleIcon(menu));
    }

    @Test
    public void itemClickPerformsItemAlsoBehindHeader() {
        String[] clicked = new String[1];
        for (String t : new String[]{"A", "B"})
            menu.add(t).setOnMenuItemClickListener(i -> (clicked[0] = t) != null);
        ListView list = new ListView(ctx);
        list.setAdapter(adapter());
        Popup popup = new Popup();
        // Without a header, position 1 is item B.
        popup.onItemClick(list, null, 1, 1);
        assertEquals("B", clicked[0]);
        list = new ListView(ctx);
        list.addHeaderView(new View(ctx));
        list.setAdapter(adapter());
        // With a header, position 1 maps to the first adapter item, so A is performed; the click
        // handling goes through the list's own adapter, which accounts for the header offset.
        popup.onItemClick(list, null, 1, 1);
        assertEquals("A", clicked[0]);
    }

    /**
     * A concrete subclass whose overrides do nothing, so the inherited onItemClick can be called
     * directly.
     */
    static class Popup extends MenuPopupBase {
        public void bindMenu(MenuBuilder m) {}
        public void attachAnchor(View v) {}
        public void setForceIcons(boolean b) {}
        public void setGravityOffset(int g) {}
        public void setHorizontalOffset(int x) {}
        public void setDismissCallback(PopupWindow.OnDismissListener l) {}
        public void setOverlapAnchor(boolean b) {}
        public void setVerticalOffset(int y) {}
        public void show() {}
        public void dismiss() {}
        public boolean isShowing() { return false; }
        public ListView getListView() { return null; }
        public MenuView getMenuView(ViewGroup g) { return null; }
        public void updateMenuView(boolean b) {}
        public void setCallback(MenuPresenter.Callback c) {}
        public boolean onSubMenuSelected(SubMenuBuilder s) { return false; }
        public void onCloseMenu(MenuBuilder m, boolean b) {}
        public boolean flagActionItems() { return false; }
        public int getId() { return 0; }
        public Parcelable onSaveInstanceState() { return null; }
        public void onRestoreInstanceState(Parcelable p) {}
    }
}
