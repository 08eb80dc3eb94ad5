/*
 * Fills the activity's recyclerView, searchView and toolbar fields from the given root view by
 * their resource ids, after passing the target and the root's context to the superclass
 * constructor; the target is also kept in a field.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class MILLI_DeviceStateWiseCollectionActivity_ViewBinding
		extends ButterKnifeViewOperationsActivity_ViewBinding {
	private MILLI_DeviceStateWiseCollectionActivity target;

	public MILLI_DeviceStateWiseCollectionActivity_ViewBinding(MILLI_DeviceStateWiseCollectionActivity target,
			View source) {
		super(target, source.getContext());

		this.target = target;

		target.recyclerView = v0.c_2.d(source, R.id.recyclerView, "field 'recyclerView'",
				RecyclerView.class);
		target.searchView = v0.c_2.d(source, R.id.searchView, "field 'searchView'",
				MaterialSearchView.class);
		target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

}
