package view;

/**
 * PositionView of the per-device map screen, which is also told when the user starts moving the
 * camera.
 */
public interface MapTrackingView extends PositionView {

    void onMapCameraMoveStarted();
}
