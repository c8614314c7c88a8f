/*
 * Shared base for menu popups that are both the shown list and the menu presenter. Its static
 * helpers size a popup to its widest item and check whether any visible item has an icon.
 * Subclasses supply binding and placement through the abstract setters. Item clicks find the
 * underlying MenuAdapter and hand the clicked item to its menu, with this popup as presenter. The
 * expand and collapse hooks always return false, and initForMenu does nothing.
 */
package app.menu.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

public abstract class MenuPopupBase
        implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {

    /**
     * Returns the widest item width, capped at maxWidth. An empty adapter gives 0. listAdapter
     * must be a MenuAdapter, or the cast throws.
     */
    public static int measureContentWidth(ListAdapter listAdapter, ViewGroup viewGroup, Context context, int maxWidth) {
        // Both specs use mode 0, UNSPECIFIED, so each row is measured at its natural size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        MenuAdapter menuAdapter = (MenuAdapter) listAdapter;
        int menuAdapterCount = menuAdapter.getCount();
        int maxContentWidth = 0;
        int lastViewTypeSeen = 0;
        FrameLayout frameLayout = null;
        View v = null;
        int actualWidth;
        for (int i = 0; i < menuAdapterCount; i++) {
            int viewType = menuAdapter.getItemViewType(i);
            // A row view is reused in getView only for the same view type; a change of type drops
            // it so the adapter creates a fresh one.
            if (viewType != lastViewTypeSeen) {
                v = null;
                lastViewTypeSeen = viewType;
            }
            // One FrameLayout is created on the first row and reused as the parent for every later
            // row.
            FrameLayout parent = frameLayout;
            if (frameLayout == null) {
                parent = new FrameLayout(context);
            }
            frameLayout = parent;
            v = menuAdapter.getView(i, v, parent);
            v.measure(widthSpec, heightSpec);
            actualWidth = v.getMeasuredWidth();
            // Stops early once a row reaches the cap; for example, with maxWidth 400 and rows 120
            // and 450 wide, the second row returns 400 and no further rows are measured.
            if (actualWidth >= maxWidth) {
                return maxWidth;
            }
            if (actualWidth > maxContentWidth) {
                maxContentWidth = actualWidth;
            }
        }
        return maxContentWidth;
    }

    public static boolean hasVisibleIcon(MenuBuilder menu) {
        int count = menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menu.getItem(i);
            // An item counts only when it is visible and has an icon, so hidden items with icons
            // are ignored.
            if (item.isVisible() && (item.getIcon()) != null) {
                return true;
            }
        }
        return false;
    }

    public Rect bounds;

    public void initForMenu(Context context, MenuBuilder menu) {

    }

    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }


    public abstract void bindMenu(MenuBuilder menu);

    public abstract void attachAnchor(View popupView);

    public abstract void setForceIcons(boolean forceShow);

    public abstract void setGravityOffset(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setDismissCallback(PopupWindow.OnDismissListener listener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        MenuAdapter menuAdapter;
        // Lists with headers or footers wrap the menu adapter, so it is unwrapped to reach MenuAdapter.
        // The clicked item is still read through the outer adapter, whose positions count headers.
        if (listAdapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listAdapter;
            menuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
        } else menuAdapter = (MenuAdapter) listAdapter;

        // The flags argument is 4 when this popup is a CascadingMenuPopup and 0 otherwise.
        menuAdapter.getAdapterMenu().performItemAction(
                (MenuItem) listAdapter.getItem(position),
                this,
                !(this instanceof CascadingMenuPopup) ? 0 : 4);
    }

    public abstract void setVerticalOffset(int y);

}
