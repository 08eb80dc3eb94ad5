/*
 * Drives the shared attribute editor dialog. bindAttribute or bindToggle takes an AttributeParser,
 * fills the matching input with its current value, and returns a ViewGroupsHolder that splits the
 * input controls into primary and secondary groups, with the control for that attribute in the
 * secondary group. Edits flow back into the same parser: text typed into txtValue reaches
 * inputText through the text watcher that ButterKnife attaches, and inputText parses the text by
 * value type and converts speed and distance back from the user's units. The toggle's listener
 * stores a Boolean instead. The parser field is shared state, so a bind method has to run before
 * the user edits anything.
 */
package com.midavio.android.gpstracker.holders;

import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.AttributeEditorFragment;
import com.midavio.android.gpstracker.mvp.model.AttributeParser;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.ViewGroupsHolder;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.nightonke.jellytogglebutton.State;

public class DialogCommonAttributesHolder {
    @BindView
    TextView spinnerHeader;
    @BindView
    EditText txtValue;
    @BindView
    TextView dialogHeader;
    @BindView
    TextView txtValueHeader;
    @BindView
    MaterialSpinner spinner;
    @BindView
    MaterialSpinner spinnerValues;
    @BindView
    JellyToggleButton buttonToggle;
    @BindView
    LinearLayout spinnerBackground;
    @BindView
    Button btnUpdate;
    /**
     * The parser being edited. bindAttribute and bindToggle set it, and inputText reads it on
     * every text change, so it must be set before txtValue changes.
     */
    private AttributeParser attributeParser;

    private final AttributeEditorFragment attributeView;
    private final User user;

    /**
     * user is assigned before the bind call, which attaches the txtValue watcher whose handler
     * reads user. attributeView is stored afterwards and is used only by the later bind calls.
     */
    public DialogCommonAttributesHolder(AttributeEditorFragment attributeView, User user, View view) {
        this.user = user;
        ButterKnife.bind(this, view);
        this.attributeView = attributeView;

    }

    /**
     * Widens a boxed Long, Integer or Double to double; any other type, null included, yields 0.
     * The three instanceof checks exclude each other, so at most one assignment runs.
     */
    private double toDouble(Object value) {
        double returnValue = 0;
        if (value instanceof Long) {
            returnValue = (Long) value;
        }
        if (value instanceof Integer) {
            returnValue = (Integer) value;
        }
        if (value instanceof Double) {
            returnValue = (Double) value;
        }
        return returnValue;
    }

    /**
     * Chooses txtValue's keyboard from the first true flag, in the order text, number, decimal. If
     * all three flags are false, the input type stays TYPE_NULL from the reset. It then writes the
     * value through attributeView and returns txtValue as the only secondary view, with the toggle
     * and the spinner background as primary views. bindAttribute always passes exactly one true
     * flag.
     */
    private ViewGroupsHolder setupValueInput(boolean isDecimal, boolean isText, boolean isNumber, String value) {
        ViewGroupsHolder viewGroups = new ViewGroupsHolder();
        viewGroups.getPrimaryViews().add(buttonToggle);
        viewGroups.getPrimaryViews().add(spinnerBackground);
        txtValue.setInputType(InputType.TYPE_NULL);
        if (isText) {
            txtValue.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (isNumber) {
            txtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (isDecimal) {
            // signed decimal numbers
            txtValue.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // Runs after the input type is set. Any text change this causes is parsed by inputText
        // against the parser already stored by the caller.
        attributeView.setObjectText(txtValue, value);
        viewGroups.getSecondaryViews().add(txtValue);
        return viewGroups;
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }

    public TextView getDialogHeader() {
        return dialogHeader;
    }

    /**
     * Returns a grouping in which spinnerBackground is the secondary view and the toggle and
     * txtValue are primary. Unlike the bind methods, it touches no parser and changes no view
     * state.
     */
    public ViewGroupsHolder buildViewGroups() {
        ViewGroupsHolder viewGroups = new ViewGroupsHolder();
        viewGroups.getPrimaryViews().add(buttonToggle);
        viewGroups.getPrimaryViews().add(txtValue);
        viewGroups.getSecondaryViews().add(spinnerBackground);
        return viewGroups;
    }

    /**
     * Prepares txtValue for the parser's value. The raw value is turned into text, the header
     * label gets a unit for the volume, speed and distance data types, and the value type picks
     * the keyboard. Speed and distance values are converted into the user's units and formatted;
     * volume values are shown as stored.
     */
    public ViewGroupsHolder bindAttribute(AttributeParser attributeParser) {
        // This is stored before the field is filled. If setObjectText changes the text, the
        // watcher calls inputText, which reads this field.
        this.attributeParser = attributeParser;
        // Starts empty so that a null value leaves the field blank. Otherwise the value's string
        // form is appended; for example, a Long 42 gives "42".
        String value = "";
        if (attributeParser.getValue() != null) {
            value += attributeParser.getValue();
        }
        if (attributeParser.getDataType() != null) {
            // The unit label is looked up on the user by the data type's name. When that lookup
            // returns null, each case below falls back to a fixed label.
            String unit = user.getString(attributeParser.getDataType().getName());

            // Only the three unit types set txtValueHeader. Any other non-null data type leaves
            // the header text as it was.
            switch (attributeParser.getDataType()) {
                case VOLUME_UNIT:
                    txtValueHeader.setText("Value ( " + (unit != null ? unit : "ltr") + " )");
                    break;
                case SPEED_UNIT:
                    // A null value is converted as 0. If the formatted result is "0", the field is
                    // left empty rather than showing zero.
                    String unitValue = FormatUtils.formatDecimal(FormatUtils.convertSpeedForUser(user, attributeParser.getValue() != null ? toDouble(attributeParser.getValue()) : 0));
                    value = unitValue.equals("0") ? "" : unitValue;
                    txtValueHeader.setText("Value ( " + (unit != null ? unit : "kmh") + " )");
                    break;
                case DISTANCE_UNIT:
                    // Unlike speed, a zero distance is not blanked; the formatted result is shown
                    // as it is.
                    value = FormatUtils.formatDecimal(FormatUtils.convertDistanceForUser(user, attributeParser.getValue() != null ? toDouble(attributeParser.getValue()) : 0));
                    txtValueHeader.setText("Value ( " + (unit != null ? unit : "km") + " )");
                    break;
                default:
                    break;
            }
        } else {
            txtValueHeader.setText("Value");
        }

        // TEXT, COLOR and every other value type share the plain-text keyboard; only NUMBER and
        // DECIMAL get numeric ones.
        switch (attributeParser.getValueType()) {

            case NUMBER:
                return setupValueInput(false, false, true, value);
            case DECIMAL:
                return setupValueInput(true, false, false, value);
            case TEXT:
                return setupValueInput(false, true, false, value);
            case COLOR:
                return setupValueInput(false, true, false, value);
            default:
                return setupValueInput(false, true, false, value);
        }
    }

    public MaterialSpinner getSpinner() {
        return spinner;
    }

    public MaterialSpinner getSpinnerValues() {
        return spinnerValues;
    }

    /**
     * Called after each change to txtValue with the new text. It writes the parsed value into the
     * stored parser and reverses the unit conversion that bindAttribute applied, so the parser
     * keeps standard units.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void inputText(Editable editable) {

        System.out.println(editable.toString());
        // Blank or whitespace-only text clears the value to null, whatever the value type.
        if (editable.toString().trim().isEmpty()) {
            attributeParser.setValue(null);
        } else {
            double value;
            switch (attributeParser.getValueType()) {
                case NUMBER:
                    // NUMBER text is parsed whole as a long, without trimming.
                    attributeParser.setValue(Long.parseLong(editable.toString()));
                    break;
                case DECIMAL:
                    // Text that is not a valid double, such as a lone "-" typed at the start of a
                    // signed number, breaks out without calling setValue. The parser then keeps
                    // its previous value.
                    try {
                        value = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        break;
                    }
                    if (attributeParser.getDataType() != null) {
                        switch (attributeParser.getDataType()) {
                            case SPEED_UNIT:
                                // Speed typed in the user's unit is converted back through
                                // FormatUtils.toStandardSpeed.
                                value = FormatUtils.toStandardSpeed(user, value);
                                break;
                            case DISTANCE_UNIT:
                                // Divides by the user-unit length of one standard unit. For
                                // example, if 1.0 converts to 2.0 user units, typing 5 stores 2.5.
                                value = value / FormatUtils.convertDistanceForUser(user, 1.0);
                                break;
                            default:
                                break;
                        }
                    }
                    attributeParser.setValue(value);

                    break;
                default:
                    // TEXT, COLOR and every other type store the raw text, untrimmed.
                    attributeParser.setValue(editable.toString());
                    break;
            }
        }
    }

    /**
     * Sets up the toggle for a Boolean attribute. It stores the parser, returns buttonToggle as
     * the secondary view with txtValue and spinnerBackground as primary, attaches a state listener
     * and shows the parser's current value.
     */
    public ViewGroupsHolder bindToggle(AttributeParser attributeParser) {

        this.attributeParser = attributeParser;

        ViewGroupsHolder viewGroups = new ViewGroupsHolder();
        viewGroups.getPrimaryViews().add(txtValue);
        viewGroups.getPrimaryViews().add(spinnerBackground);
        viewGroups.getSecondaryViews().add(buttonToggle);

        // Writes true when the toggle reaches State.RIGHT and false for any other state. It writes
        // into the parser passed to this call.
        buttonToggle.setOnStateChangeListener((progress, state, button) -> {
            attributeParser.setValue(state.equals(State.RIGHT));
        });

        // The value is cast to Boolean, so a parser holding any other type throws
        // ClassCastException here.
        attributeView.setToggleState(buttonToggle, (Boolean) attributeParser.getValue());

        return viewGroups;
    }
}
