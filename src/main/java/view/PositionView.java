/*
 * View contract for Position updates, either alone or tied to a device uniqueId with a scroll
 * flag.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Position;

public interface PositionView extends BaseView {
    void showPosition(Position position);
    void showPositionForDevice(String uniqueId, Position position, boolean scrollToMakeVisible);

}
