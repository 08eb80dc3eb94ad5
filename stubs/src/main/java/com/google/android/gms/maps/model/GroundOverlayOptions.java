// Stand-in for com.google.android.gms.maps.model.GroundOverlayOptions (play-services-maps is not served).
package com.google.android.gms.maps.model;

/** Named only by the library-internal copies in maps/internal; the app draws no ground overlay. */
public final class GroundOverlayOptions {
}
