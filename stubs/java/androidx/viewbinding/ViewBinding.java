// Stand-in for androidx.viewbinding:viewbinding (served only from Google's Maven repository, not Maven Central).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class generated for a layout, holding its views. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
