/*
 * Sorts Event items newest first by server time, because o2's value is compared against o1's.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.Event;

import java.util.Comparator;

public class EventServerTimeComparator implements Comparator<Event> {
    @Override
    public int compare(Event o1, Event o2) {
        return o2.getServerTime().compareTo(o1.getServerTime());

    }
}
