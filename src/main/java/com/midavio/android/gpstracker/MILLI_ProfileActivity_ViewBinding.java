/*
 * Connects the profile layout to MILLI_ProfileActivity. profileImage and editProfileImage are
 * stored as typed fields on the activity and also get click listeners. The four text views are
 * only stored. back only gets a listener. Every listener passes the clicked view to onViewClicked,
 * and the clickable views are also kept in this binding's fields.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pkmmte.view.CircularImageView;

public class MILLI_ProfileActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_ProfileActivity target;

  private View profileImage;

  private View editProfileImage;

  private View back;

  public MILLI_ProfileActivity_ViewBinding(final MILLI_ProfileActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // The view is looked up once and then used for both roles: the typed field (CircularImageView
    // here) and the click listener.
    view = v0.c_2.c(source, R.id.profileImage, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = v0.c_2.a(view, R.id.profileImage, "field 'profileImage'", CircularImageView.class);
    profileImage = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = v0.c_2.c(source, R.id.editProfileImage, "field 'editProfileImage' and method 'onViewClicked'");
    target.editProfileImage = v0.c_2.a(view, R.id.editProfileImage, "field 'editProfileImage'", ImageView.class);
    editProfileImage = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myName = v0.c_2.d(source, R.id.myName, "field 'myName'", TextView.class);
    target.accountExpiryTime = v0.c_2.d(source, R.id.accountExpiryTime, "field 'accountExpiryTime'", TextView.class);
    target.callUser = v0.c_2.d(source, R.id.callUser, "field 'callUser'", TextView.class);
    target.txtMail = v0.c_2.d(source, R.id.txtMail, "field 'txtMail'", TextView.class);
    // The activity has no field for back; it is looked up only so its click reaches onViewClicked.
    view = v0.c_2.c(source, R.id.back, "method 'onViewClicked'");
    back = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
}
