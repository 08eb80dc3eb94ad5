/*
 * Connects a DialogCommonAttributesHolder to its views. The constructor assigns nine view fields
 * and attaches a TextWatcher to txtValue that forwards each after-change event to the holder's
 * inputText. It keeps the txtValue view and the watcher so that unbind can detach that same
 * watcher and then clear every field, after which edits no longer reach the holder.
 */
package com.midavio.android.gpstracker.holders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.R;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import v0.ViewBinder;

public class DialogCommonAttributesHolder_ViewBinding implements Unbinder {
  private DialogCommonAttributesHolder target;

  /**
   * Kept together with textWatcher so that unbind removes exactly the listener that was added.
   */
  private View txtValueView;
  private TextWatcher textWatcher;

  public DialogCommonAttributesHolder_ViewBinding(final DialogCommonAttributesHolder target, View source) {
    this.target = target;

    View view;
    // txtValue is looked up as a plain View first, because that one view is both cast into the
    // field and reused to attach the listener.
    view = ViewBinder.findRequiredView(source, R.id.txtValue, "field 'txtValue' and method 'inputText'");
    target.txtValue = ViewBinder.castView(view, R.id.txtValue, "field 'txtValue'", EditText.class);
    txtValueView = view;
    // Only afterTextChanged does anything. The other two callbacks are empty, which matches the
    // holder's AFTER_TEXT_CHANGED handler.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.inputText(p0);
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.txtValueHeader = ViewBinder.findRequiredViewAsType(source, R.id.txtValueHeader, "field 'txtValueHeader'", TextView.class);
    target.dialogHeader = ViewBinder.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.spinnerHeader = ViewBinder.findRequiredViewAsType(source, R.id.spinnerHeader, "field 'spinnerHeader'", TextView.class);
    target.spinner = ViewBinder.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.spinnerValues = ViewBinder.findRequiredViewAsType(source, R.id.spinnerValues, "field 'spinnerValues'", MaterialSpinner.class);
    target.buttonToggle = ViewBinder.findRequiredViewAsType(source, R.id.buttonToggle, "field 'buttonToggle'", JellyToggleButton.class);
    target.spinnerBackground = ViewBinder.findRequiredViewAsType(source, R.id.spinnerBackground, "field 'spinnerBackground'", LinearLayout.class);
    target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    DialogCommonAttributesHolder target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtValue = null;
    target.txtValueHeader = null;
    target.dialogHeader = null;
    target.spinnerHeader = null;
    target.spinner = null;
    target.spinnerValues = null;
    target.buttonToggle = null;
    target.spinnerBackground = null;
    target.btnUpdate = null;

    ((TextView) txtValueView).removeTextChangedListener(textWatcher);
    // The watcher was detached from txtValue just before this, so later edits to that view no
    // longer call inputText on the cleared holder.
    textWatcher = null;
    txtValueView = null;
  }
}
