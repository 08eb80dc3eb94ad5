/*
 * Assigns the five view fields that MILLI_UserSearchActivity marks with @BindView, each found by
 * its id in the source view and with its field name and expected widget class passed along. The
 * superclass constructor is called first with the target and the source's context, and the target
 * is kept in a field.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class MILLI_UserSearchActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_UserSearchActivity target;

  public MILLI_UserSearchActivity_ViewBinding(MILLI_UserSearchActivity target, View source) {
    super(target, source.getContext());
    this.target = target;
    target.userFilter = v0.c_2.d(source, R.id.userFilter, "field 'userFilter'", ImageView.class);
    target.usersChipCloud = v0.c_2.d(source, R.id.usersChipCloud, "field 'usersChipCloud'", ChipCloud.class);
    target.searchView = v0.c_2.d(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.searchRecyclerView = v0.c_2.d(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.users_filter_sheet = v0.c_2.d(source, R.id.users_filter_sheet, "field 'users_filter_sheet'", NestedScrollView.class);
  }
}
