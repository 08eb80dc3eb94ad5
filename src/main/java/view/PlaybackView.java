/*
 * View contract for route playback: a start signal, the positions, the PlayBackHistoryData, a
 * RouteForGeofence and a running flag.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.PlayBackHistoryData;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.RouteForGeofence;

import java.util.List;

/**
 * Playback view interface
 */
public interface PlaybackView extends BaseView {
    void showPlaybackStart();
    void showPlaybackPositions(List<Position> positions);
    void showPlaybackData(PlayBackHistoryData playBackHistoryData);
    void showGeofenceRoute(RouteForGeofence routeForGeofence);
    /**
     * A single boolean both sets and clears the running state, instead of separate start and stop
     * calls.
     */
    void setPlaybackRunning(boolean running);
}
