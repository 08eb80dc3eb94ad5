package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midavio.android.gpstracker.R.ViewIds;
import com.pkmmte.view.CircularImageView;

/**
 * Binds the profile screen. profileImage, editProfileImage and back forward clicks to
 * onViewClicked. The four text fields are only bound.
 */
public class MILLI_ProfileActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_ProfileActivity target;

  private View profileImage;

  private View editProfileImage;

  private View back;

  public MILLI_ProfileActivity_ViewBinding(final MILLI_ProfileActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // One lookup serves both the typed field and the click listener. The same view is cast into
    // the field and then kept here.
    view = v0.c_2.c(source, ViewIds.profileImage, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = v0.c_2.a(view, ViewIds.profileImage, "field 'profileImage'", CircularImageView.class);
    profileImage = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = v0.c_2.c(source, ViewIds.editProfileImage, "field 'editProfileImage' and method 'onViewClicked'");
    target.editProfileImage = v0.c_2.a(view, ViewIds.editProfileImage, "field 'editProfileImage'", ImageView.class);
    editProfileImage = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only fields: no listener is attached.
    target.myName = v0.c_2.d(source, ViewIds.myName, "field 'myName'", TextView.class);
    target.accountExpiryTime = v0.c_2.d(source, ViewIds.accountExpiryTime, "field 'accountExpiryTime'", TextView.class);
    target.callUser = v0.c_2.d(source, ViewIds.callUser, "field 'callUser'", TextView.class);
    target.txtMail = v0.c_2.d(source, ViewIds.txtMail, "field 'txtMail'", TextView.class);
    // back has no typed field on the activity. The view is kept only for its listener.
    view = v0.c_2.c(source, ViewIds.back, "method 'onViewClicked'");
    back = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
}
