/*
 * Assigns the search activity's two view fields from a source view by passing each resource id, a
 * field label and the expected class to v0.c_2.d. The parent binding is built first with the
 * source's context.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class MILLI_DeviceSearchActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
    private MILLI_DeviceSearchActivity target;

    public MILLI_DeviceSearchActivity_ViewBinding(MILLI_DeviceSearchActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        // The label string names the target field and goes along with its id.
        target.searchView = v0.c_2.d(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
        target.searchRecyclerView = v0.c_2.d(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    }
}
