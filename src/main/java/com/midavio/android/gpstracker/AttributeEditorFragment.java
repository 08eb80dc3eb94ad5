/*
 * An abstract activity base that loads a list of attribute parsers, shows them in an attribute
 * fragment, and edits one value of an ExtendedModel at a time in a dialog. loadAttributes runs
 * prepareParsers on a computation thread, then hands the result to showAttributes on the main
 * thread. showAttributes opens the fragment and wires its callbacks to showAttributeDialog or to
 * deletion. The dialog copies model values into the parsers, binds an input view for the chosen
 * parser, and on save writes the value back to the model and calls onAttributesChanged. The
 * attributes, selectedParser and attributesHolder fields carry this state between the steps.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.fragments.RecyclerViewAttributeFragment;
import com.midavio.android.gpstracker.holders.DialogCommonAttributesHolder;
import com.midavio.android.gpstracker.mvp.model.AttributeParser;
import com.midavio.android.gpstracker.mvp.model.ExtendedModel;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.TimeZoneAttribute;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.DeviceAttributeListener;
import com.midavio.android.gpstracker.utils.ViewGroupsHolder;

import io.reactivex.disposables.Disposable;
import java.util.List;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class AttributeEditorFragment extends DownloadActivity {

    /**
     * Shared list of parsers. loadAttributes wraps it directly, so it has to be filled before that
     * call; showAttributes then replaces it with the prepared list.
     */
    List<AttributeParser> attributes;
    Disposable loadSubscription;
    /**
     * The parser the dialog currently edits. It is set when the dialog opens and again on each
     * spinner pick, and onSaveClicked reads it.
     */
    AttributeParser selectedParser = null;
    /**
     * Replaced each time showAttributeDialog runs, so it always belongs to the most recently
     * opened dialog.
     */
    DialogCommonAttributesHolder attributesHolder;

    /**
     * Casting to Number lets Long and Double values compare on one scale: Long 3 and Double 3.0
     * both give 3.0.
     */
    private double toDouble(Object value) {
        return ((Number) value).doubleValue();
    }

    /**
     * Overwrites every parser's value with the model's current entry for its key, so the dialog
     * shows stored values rather than edits left from an earlier, unsaved dialog.
     */
    private void applyModelValues(ExtendedModel modelBackup, List<AttributeParser> tempAttributes) {

        for (AttributeParser parser : tempAttributes) {
            Object value = modelBackup.getAttributes().get(parser.getKey());
            parser.setValue(value);
        }
    }

    /**
     * Switching attributes in the dialog rebinds the input area to the newly picked parser's value
     * type.
     */
    private void onParserSelected(MaterialSpinner spinnerSig, int pos, long id, Object item) {
        selectedParser = (AttributeParser) item;
        bindInputView(selectedParser, attributesHolder);
    }

    /**
     * A null value keeps the dialog open with a message. Only String, Long, Double and Boolean
     * values are written to the model. A value of any other type is not written, yet the fragment
     * is still refreshed, the dialog dismissed and the subclass notified.
     */
    private void onSaveClicked(ExtendedModel model, List tempAttributes, AlertDialog dialog, View v) {

        if (selectedParser.getValue() == null) {
            showMessage("Value not selected!");
            return;
        }

        if (selectedParser.getValue() instanceof String) {
            model.set(selectedParser.getKey(), (String) selectedParser.getValue());
        } else if (selectedParser.getValue() instanceof Long) {
            model.set(selectedParser.getKey(), (Long) selectedParser.getValue());
        } else if (selectedParser.getValue() instanceof Double) {
            model.set(selectedParser.getKey(), (Double) selectedParser.getValue());
        } else if (selectedParser.getValue() instanceof Boolean) {
            model.set(selectedParser.getKey(), (Boolean) selectedParser.getValue());
        }

        if (attributeFragment != null) {
            attributeFragment.updateAttributes(bindAttributeValues(model, tempAttributes));
        }

        dialog.dismiss();
        onAttributesChanged();
    }

    // Resolves display names and attaches the time zone options before the list is shown
    private ObservableSource<List<AttributeParser>> prepareParsers(List<AttributeParser> parsers) throws Exception {

        // The substring test matches both "timezone" and "decoder.timezone", so each of them gets
        // the time zone option list.
        for (AttributeParser parser : parsers) {
            parser.setShowName(getStringOrKey(parser.getName()));
            if (parser.getKey().contains("timezone")) {
                parser.setOptions(getTimeZones());
            }
        }

        // Wrapped in an Observable because this method is used as the flatMap step in
        // loadAttributes.
        return Observable.just(parsers);
    }

    /**
     * Runs on the main thread through observeOn, so it can close the progress dialog and touch
     * views.
     */
    private void onParsersLoaded(User currentUser, ExtendedModel model, List<AttributeParser> parsers) throws Exception {
        dismissProgressDialog();
        showAttributes(parsers, currentUser, model);
    }

    /**
     * Stores the zone's value rather than the option object, matching what the time zone branch of
     * bindInputView compares against.
     */
    private static void onTimeZoneSelected(AttributeParser selectedParser, MaterialSpinner spinner, int i, long l, Object o) {
        selectedParser.setValue(((TimeZoneAttribute) o).getValue());
    }

    private static void onKeyNameSelected(AttributeParser selectedParser, MaterialSpinner spinner, int i, long l, Object o) {
        selectedParser.setValue(((KeyName) o).getKey());
    }

    /**
     * Picks and fills the input views for the parser's value type, then hides the holder's primary
     * views and shows its secondary ones. An unknown type gets an empty ViewGroupsHolder.
     */
    private void bindInputView(AttributeParser parser, DialogCommonAttributesHolder attributesHolder) {

        ViewGroupsHolder viewGroupsHolder;

        switch (parser.getValueType()) {
            case DROP_DOWN:
                viewGroupsHolder = attributesHolder.buildViewGroups();
                // Only these two exact keys use the time zone list. Any other drop-down reads its
                // options from a raw resource.
                if (parser.getKey().equals("timezone") || parser.getKey().equals("decoder.timezone")) {

                    attributesHolder.getSpinnerValues().setItems(parser.getOptions());
                    // Starts from the default zone index, which a stored value overrides when it
                    // matches an option.
                    int index = getSelectedZoneIndex();

                    if (parser.getValue() != null) {
                        int size = parser.getOptions().size();
                        for (int i = 0; i < size; i++) {
                            if (((TimeZoneAttribute) parser.getOptions().get(i)).getValue().equals(parser.getValue())) {
                                index = i;
                                break;
                            }
                        }
                    }
                    attributesHolder.getSpinnerValues().setSelectedIndex(index);
                    // Writing the shown option back means saving without touching the spinner
                    // stores the displayed zone instead of null.
                    parser.setValue(((TimeZoneAttribute) parser.getOptions().get(index)).getValue());
                    attributesHolder.getSpinnerValues().setOnItemSelectedListener((spinner, i, l, o) -> onTimeZoneSelected(parser, spinner, i, l, o));

                } else {
                    // Options for other drop-downs come from a raw resource named after the key
                    List<KeyName> list = getObjectList(new Gson(), KeyName.class, readRawResourceByName(parser.getKey().toLowerCase()));
                    for (KeyName item : list) {
                        item.setShowName(getStringOrKey(item.getName()));
                    }

                    parser.setOptions(list);
                    attributesHolder.getSpinnerValues().setItems(parser.getOptions());
                    // With no stored value or no match, the first option is selected, so the
                    // resource must hold at least one entry.
                    int index = 0;
                    if (parser.getValue() != null) {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            // Strings match by equality and numbers match as doubles: a stored
                            // Long 2 matches an option key of 2.0.
                            if ((parser.getValue() instanceof String && parser.getValue().equals(list.get(i).getKey()))
                                    ||
                                    (parser.getValue() instanceof Double || parser.getValue() instanceof Long) && toDouble(parser.getValue()) == toDouble(list.get(i).getKey())) {
                                index = i;
                                break;
                            }

                        }
                    }

                    attributesHolder.getSpinnerValues().setSelectedIndex(index);
                    // Writes the selected key into the parser, as in the time zone branch, so an
                    // untouched spinner still saves a value.
                    parser.setValue(list.get(index).getKey());
                    attributesHolder.getSpinnerValues().setOnItemSelectedListener((spinner, i, l, o) -> onKeyNameSelected(parser, spinner, i, l, o));

                }

                break;
            case BOOLEAN:
                viewGroupsHolder = attributesHolder.bindToggle(parser);
                break;

            case DECIMAL:
            case NUMBER:
            case TEXT:
            case COLOR:
                viewGroupsHolder = attributesHolder.bindAttribute(parser);
                break;

            default:
                viewGroupsHolder = new ViewGroupsHolder();
                break;
        }

        makeViewGone(viewGroupsHolder.getPrimaryViews());
        makeViewVisible(viewGroupsHolder.getSecondaryViews());
    }

    /**
     * Keeps the prepared list and opens the fragment. Its listener opens the dialog on
     * onDataCleared with no preselection and on onAttributeChanged on the given parser.
     */
    private void showAttributes(List<AttributeParser> serverParsers, User currentUser, ExtendedModel model) {

        attributes = serverParsers;

        openAttributeFragment("Attributes");


        populateAttributeFragment(attributeFragment, model, attributes, new DeviceAttributeListener() {

            @Override
            public void onDataCleared() {
                showAttributeDialog(currentUser, model, attributes, null);
            }

            @Override
            public void onAttributeAdded(AttributeParser parser) {
                // Despite the callback's name, this path asks for confirmation and then deletes
                // the attribute.
                showCancelDialog("Are you sure?", "Can't recover the attribute.", "Delete!",
                        attributeDialog -> deleteAttribute(model, parser, attributeDialog));
            }

            @Override
            public void onAttributeChanged(AttributeParser parser) {
                showAttributeDialog(currentUser, model, attributes, parser);
            }

            // Removes the key from the model itself, refreshes the fragment from the updated
            // model, then closes the confirmation.
            private void deleteAttribute(ExtendedModel model, AttributeParser parser, SweetAlertDialog attributeDialog) {
                model.getAttributes().remove(parser.getKey());

                if (attributeFragment != null) {
                    attributeFragment.updateAttributes(bindAttributeValues(model, attributes));
                }

                attributeDialog.dismissWithAnimation();
            }
        });

    }

    /**
     * tempAttributes must not be empty, because the entry at selectedIndex is read
     * unconditionally.
     */
    public void showAttributeDialog(User currentUser, ExtendedModel backup, List<AttributeParser> tempAttributes, AttributeParser previous) {
        applyModelValues(backup, tempAttributes);

        View dialogView = getLayoutInflater().inflate(com.midavio.android.gpstracker.R.layout.milli_dialog_common_attributes_selection, null);
        attributesHolder = new DialogCommonAttributesHolder(this, currentUser, dialogView);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .create();

        dialog.setView(dialogView);

        setObjectTextView(attributesHolder.getDialogHeader(), "Attributes");

        attributesHolder.getSpinner().setItems(tempAttributes);

        int selectedIndex = 0;

        // The previous parser is matched by key, not by identity. With no match or no previous
        // parser, the first attribute is shown.
        if (previous != null) {
            int size = tempAttributes.size();
            for (int i = 0; i < size; i++) {
                if (tempAttributes.get(i).getKey().equals(previous.getKey())) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // Must be set before bindInputView and before the save listener exists, since both depend
        // on it.
        selectedParser = tempAttributes.get(selectedIndex);
        attributesHolder.getSpinner().setSelectedIndex(selectedIndex);

        bindInputView(selectedParser, attributesHolder);

        // Each listener captures the model and list given to this call, so a save updates this
        // dialog's model only.
        attributesHolder.getSpinner().setOnItemSelectedListener((spinner, i, l, o) -> onParserSelected(spinner, i, l, o));
        attributesHolder.getBtnUpdate().setOnClickListener((v) -> onSaveClicked(backup, tempAttributes, dialog, v));

        dialog.show();

    }

    /**
     * Hook called after a value is saved through the dialog.
     */
    public abstract void onAttributesChanged();

    /**
     * Keeps the subscription so onStop can cancel it. The time zone lookup in prepareParsers runs
     * off the main thread.
     */
    public void loadAttributes(User currentUser, ExtendedModel model) {
        showLoading();
        progressDialog.show();
        loadSubscription = Observable.just(attributes)
                .subscribeOn(Schedulers.computation())
                .flatMap(this::prepareParsers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serverParsers -> onParsersLoaded(currentUser, model, serverParsers));
    }

    /**
     * Hook called just before the progress dialog is shown.
     */
    public abstract void showLoading();

    @Override
    protected void onStop() {
        // Disposing stops onParsersLoaded from opening the fragment after the activity has
        // stopped.
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
        super.onStop();
    }

}
