// Stand-in for com.google.android.gms.maps.GoogleMapOptions (play-services-maps is not served).
package com.google.android.gms.maps;

/** Named only by the library-internal copies in maps/internal; the app sets no map options. */
public final class GoogleMapOptions {
}
