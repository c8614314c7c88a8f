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

import androidx.appcompat.view.menu.b_2;
import androidx.appcompat.view.menu.d_2;
import androidx.appcompat.view.menu.e_2;
import androidx.appcompat.view.menu.g_2;
import androidx.appcompat.view.menu.i_2;

import app.menu.popup.f_2;

public abstract class MenuPopupBase
        implements f_2, i_2, AdapterView.OnItemClickListener {

    /**
     * Returns the widest item width, capped at maxWidth. An empty adapter gives 0. listAdapter
     * must be a d_2, or the cast throws.
     */
    public static int measureContentWidth(ListAdapter listAdapter, ViewGroup viewGroup, Context context, int maxWidth) {
        // Mode 0 is UNSPECIFIED, so each item reports its natural size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        d_2 menuAdapter = (d_2) listAdapter;
        int menuAdapterCount = menuAdapter.getCount();
        int maxContentWidth = 0;
        int lastViewTypeSeen = 0;
        FrameLayout frameLayout = null;
        View v = null;
        int actualWidth;
        for (int i = 0; i < menuAdapterCount; i++) {
            int viewType = menuAdapter.getItemViewType(i);
            // A view is reused only while consecutive items share a view type. A change of type
            // forces a fresh view.
            if (viewType != lastViewTypeSeen) {
                v = null;
                lastViewTypeSeen = viewType;
            }
            FrameLayout parent = frameLayout;
            // A single FrameLayout is created lazily and serves as the measuring parent for every
            // item.
            if (frameLayout == null) {
                parent = new FrameLayout(context);
            }
            frameLayout = parent;
            v = menuAdapter.getView(i, v, parent);
            v.measure(widthSpec, heightSpec);
            actualWidth = v.getMeasuredWidth();
            // Stops early once an item reaches maxWidth, since the result cannot grow past it.
            if (actualWidth >= maxWidth) {
                return maxWidth;
            }
            if (actualWidth > maxContentWidth) {
                maxContentWidth = actualWidth;
            }
        }
        return maxContentWidth;
    }

    /**
     * True if any visible item has an icon. Hidden items with icons and empty menus give false.
     */
    public static boolean hasVisibleIcon(e_2 menu) {
        int count = menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && (item.getIcon()) != null) {
                return true;
            }
        }
        return false;
    }

    public Rect bounds;

    public void c(Context context, e_2 menu) {

    }

    public boolean h(e_2 menu, g_2 item) {
        return false;
    }

    public boolean i(e_2 menu, g_2 item) {
        return false;
    }


    public abstract void bindMenu(e_2 menu);

    public abstract void attachAnchor(View popupView);

    public abstract void setForceIcons(boolean forceShow);

    public abstract void setGravityOffset(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setDismissCallback(PopupWindow.OnDismissListener listener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        d_2 menuAdapter;
        // Lists with headers or footers wrap the menu adapter, so it is unwrapped to reach d_2.
        // The clicked item is still read through the outer adapter, whose positions count headers.
        if (listAdapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listAdapter;
            menuAdapter = (d_2) headerAdapter.getWrappedAdapter();
        } else menuAdapter = (d_2) listAdapter;

        menuAdapter.g.r(
                (MenuItem) listAdapter.getItem(position),
                this,
                !(this instanceof b_2) ? 0 : 4);
    }

    public abstract void setVerticalOffset(int y);

}
