// Thin class under a readable name the code uses for butterknife.internal.Utils (same as v0.ViewBinder).
package viewbinding;

/** butterknife.internal.Utils under the name some holder *_ViewBinding classes import; see v0.ViewBinder. */
public final class ViewBinder extends v0.ViewBinder {

    private ViewBinder() {
    }
}
