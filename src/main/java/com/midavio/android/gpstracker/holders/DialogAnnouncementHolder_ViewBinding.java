/*
 * Connects a DialogAnnouncementHolder to its views and later releases them. The constructor looks
 * up three views by layout id and assigns them to the holder's fields, and unbind clears them
 * again.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.midavio.android.gpstracker.R;

import v0.ViewBinder;

public class DialogAnnouncementHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; set to null by the first unbind call.
   */
  private DialogAnnouncementHolder target;

  public DialogAnnouncementHolder_ViewBinding(DialogAnnouncementHolder target, View source) {
    this.target = target;

    target.dialogHeader = ViewBinder.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.autolinkTextView = ViewBinder.findRequiredViewAsType(source, R.id.autolinkTextView, "field 'autolinkTextView'", TextView.class);
    target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    DialogAnnouncementHolder target = this.target;
    // A second unbind call finds target already null and throws, because the first call cleared
    // the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogHeader = null;
    target.autolinkTextView = null;
    target.btnUpdate = null;
  }

}
