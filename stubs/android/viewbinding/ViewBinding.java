// Stand-in for android.viewbinding.ViewBinding, the interface of Android's view-binding library.
// No registry here serves that library, so this folder supplies the one member the bindings use.
package android.viewbinding;

import android.view.View;

/** A generated binding: gives access to the root view of the layout it bound. */
public interface ViewBinding {
    View getRoot();
}
