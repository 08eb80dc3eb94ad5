// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps is not served).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera change made by CameraUpdateFactory; GoogleMap.moveCamera applies it to the map. */
public class CameraUpdate {

    /** Computes the new camera position from the map's current one. */
    interface Move {
        CameraPosition apply(GoogleMap map);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    /** For the readable alias maps.CameraUpdate: the same change under that name. */
    protected CameraUpdate(CameraUpdate other) {
        this.move = other.move;
    }
}
