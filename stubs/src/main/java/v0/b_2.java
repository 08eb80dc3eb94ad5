// Thin class under the renamed name the code uses for butterknife.internal.DebouncingOnClickListener.
package v0;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Renamed DebouncingOnClickListener: subclasses write the click as b(View), the real doClick. */
public abstract class b_2 extends DebouncingOnClickListener {

    public abstract void b(View v);

    @Override
    public final void doClick(View v) {
        b(v);
    }
}
