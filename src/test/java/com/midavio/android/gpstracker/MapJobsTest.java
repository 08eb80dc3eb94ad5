package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hitomi.cmlibrary.CircleMenu;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MapJobsTest extends AppRun {

    /** Drives the delays of the app's polling streams (RxJava's computation scheduler). */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void liveTrackingPutsTheMarkerAtTheLastPositionAndMovesIt() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        MILLI_MapPerDeviceActivity map = openDeviceMap("Truck 1");
        GoogleMap google = mapOf(map);
        waitFor("the device marker", () -> !google.getMarkers().isEmpty());
        Marker marker = google.getMarkers().get(0);
        assertEquals(28.8294, marker.getPosition().latitude, 1e-6);
        assertEquals("Civil Lines, Delhi", text(map, R.id.lastPingAddress));

        server.addPosition("{\"deviceId\":1,\"latitude\":28.85,\"longitude\":77.40,\"speed\":30,"
                + "\"address\":\"Burari, Delhi\"}");
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        waitFor("the new address", () -> text(map, R.id.lastPingAddress).equals("Burari, Delhi"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(28.85, marker.getPosition().latitude, 1e-6);
    }

    /** Dashboard -> device row -> circle menu "View On Map" -> the device's map. */
    private MILLI_MapPerDeviceActivity openDeviceMap(String deviceName) throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        RecyclerView list = dashboard.findViewById(R.id.devicesList);
        waitFor("the device rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int index = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (((DeviceCumPosition) rows.get(i)).getDevice().getName().equals(deviceName)) {
                index = i;
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(index).itemView;
        row.performClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        CircleMenu circle = menu.findViewById(R.id.circle_menu);
        circle.getChildAt(1).performClick();
        idle();
        return next(dashboard);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The stand-in map the screen's map fragment hands out. */
    private GoogleMap mapOf(UtilActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.e3().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }
}
