// Stand-in for the view-binding helper that finds a view below a root (androidx viewbinding is not served).
package viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewLookup {
    /**
     * Searches the root's children and their descendants, not the root itself; null when absent.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
