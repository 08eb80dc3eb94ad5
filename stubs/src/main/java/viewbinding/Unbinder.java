// Thin type under a readable name for butterknife.Unbinder, as the holder bindings that import
// viewbinding.ViewBinder use it: they write no unbind of their own.
package viewbinding;

/** butterknife.Unbinder whose unbind releases nothing: these bindings only fill the holder's fields. */
public interface Unbinder extends butterknife.Unbinder {

    @Override
    default void unbind() {
    }
}
