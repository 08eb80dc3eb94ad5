/*
 * Binds the splash screen's views into MILLI_SplashActivity. After the base binding is built from
 * the source view's context, each of the five view fields on the target is assigned the result of
 * v0.c_2.d. Each call gets the layout id, a label naming the field and the expected view class.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

public class MILLI_SplashActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_SplashActivity target;

  public MILLI_SplashActivity_ViewBinding(MILLI_SplashActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.logoCardView = v0.c_2.d(source, R.id.logoCardView, "field 'logoCardView'", CardView.class);
    target.splashScreenImageCardView = v0.c_2.d(source, R.id.splashScreenImageCardView, "field 'splashScreenImageCardView'", CardView.class);
    target.logo = v0.c_2.d(source, R.id.logo, "field 'logo'", ImageView.class);
    target.splashScreenImage = v0.c_2.d(source, R.id.splashScreenImage, "field 'splashScreenImage'", ImageView.class);
    target.splashProgress = v0.c_2.d(source, R.id.splashProgress, "field 'splashProgress'", ProgressBar.class);
  }
}
