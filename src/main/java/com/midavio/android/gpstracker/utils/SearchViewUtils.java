package com.midavio.android.gpstracker.utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SearchViewUtils {

    public static lc.i_2<String> observeSearchQuery(MaterialSearchView searchView) {

        jd.a_2 publisher = jd.a_2.d0();

        // Both callbacks push the current text to the publisher and return true, marking the event
        // handled.
        searchView.setOnQueryTextListener(new MaterialSearchView.h_2() {
            @Override
            public boolean a(String text) {
                publisher.a(text);
                return true;
            }
            @Override
            public boolean b(String text) {
                publisher.a(text);
                return true;
            }
        });

        return publisher;
    }

}
