// Thin class under the renamed name the code uses for androidx.fragment.app.DialogFragment.
package androidx.fragment.app;

/** Renamed DialogFragment: the base of the dialogs UtilActivity adds and removes by tag. */
public class c_2 extends DialogFragment {
}
