/*
 * Binds the user list screen's views into MILLI_UserCollectionActivity. The recycler view, search
 * view, type chip cloud and filter sheet are each assigned through v0.c_2.d with their layout id,
 * a label naming the field and the expected class. No listeners are attached in this binding.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class MILLI_UserCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_UserCollectionActivity target;

  public MILLI_UserCollectionActivity_ViewBinding(MILLI_UserCollectionActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    target.recyclerView = v0.c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchView = v0.c_2.d(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.usersChipCloud = v0.c_2.d(source, R.id.usersChipCloud, "field 'usersChipCloud'", ChipCloud.class);
    target.users_filter_sheet = v0.c_2.d(source, R.id.users_filter_sheet, "field 'users_filter_sheet'", NestedScrollView.class);
  }
}
