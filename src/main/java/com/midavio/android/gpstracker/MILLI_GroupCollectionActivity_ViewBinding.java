/*
 * Binds the group collection activity's views: after the superclass binding runs with the source's
 * context, it assigns the toolbar and container fields from the views with those ids inside
 * source.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

public class MILLI_GroupCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
	private MILLI_GroupCollectionActivity target;

	public MILLI_GroupCollectionActivity_ViewBinding(MILLI_GroupCollectionActivity target, View source) {
		super(target, source.getContext());

		this.target = target;
		target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.container = v0.c_2.d(source, R.id.container, "field 'container'", RelativeLayout.class);
	}
}
