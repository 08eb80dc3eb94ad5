/*
 * Marker interface with no methods of its own; implementers get only the BaseView hooks.
 */
package view;

public interface BaseMarkerView extends BaseView {

}
