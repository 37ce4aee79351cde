// Stand-in for android.viewbinding.ViewBindings, the helper class of Android's view-binding
// library. No registry here serves that library, so this folder supplies the one member the
// bindings call.
package android.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Finds a bound view among the descendants of a layout's root. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Returns the first view with the given id among the root's descendants, searched depth
     * first; the root itself is not matched. Null when no descendant has that id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
