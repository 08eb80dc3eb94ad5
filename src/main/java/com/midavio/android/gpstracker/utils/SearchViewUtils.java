/*
 * Adapts MaterialSearchView query callbacks into an RxJava stream: both h_2 callbacks, a and b,
 * push the current text into a PublishSubject and return true, and the subject is returned as an
 * Observable. Subscribers see only texts emitted after they subscribe.
 */
package com.midavio.android.gpstracker.utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SearchViewUtils {

    public static Observable<String> observeSearchQuery(MaterialSearchView searchView) {

        PublishSubject publisher = PublishSubject.create();

        searchView.setOnQueryTextListener(new MaterialSearchView.h_2() {
            @Override
            public boolean a(String text) {
                publisher.onNext(text);
                return true;
            }
            @Override
            public boolean b(String text) {
                publisher.onNext(text);
                return true;
            }
        });

        return publisher;
    }

}
