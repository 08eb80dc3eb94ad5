/*
 * Fills the server-settings activity's view fields by looking up each id in the source view and
 * casting it to the field's declared type. The target and the source's context are passed to the
 * superclass before any lookup. Every field bound with @BindView in the activity has one matching
 * assignment here. The quoted labels name the field each view is assigned to.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import binding.ViewBinder;

/**
 * Binding class for the server-settings screen; the superclass receives the target and context.
 */
public class MILLI_ServerActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding{
	private MILLI_ServerActivity target;

	public MILLI_ServerActivity_ViewBinding(MILLI_ServerActivity target, View source) {
		super(target, source.getContext());

		this.target = target;

		// The toolbar comes first, then the six toggles; each toggle id must match the case labels
		// in the activity's onStateChange.
		target.toolbar = ViewBinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.serverRegistrationToggle = ViewBinder.findViewAsType(source, R.id.serverRegistrationToggle, "field 'serverRegistrationToggle'", JellyToggleButton.class);
		target.twelveToggle = ViewBinder.findViewAsType(source, R.id.twelveToggle, "field 'twelveToggle'", JellyToggleButton.class);
		target.readOnlyToggle = ViewBinder.findViewAsType(source, R.id.readOnlyToggle, "field 'readOnlyToggle'", JellyToggleButton.class);
		target.serverForceSettingsToggle = ViewBinder.findViewAsType(source, R.id.serverForceSettingsToggle, "field 'serverForceSettingsToggle'", JellyToggleButton.class);
		target.limitCommandsToggle = ViewBinder.findViewAsType(source, R.id.limitCommandsToggle, "field 'limitCommandsToggle'", JellyToggleButton.class);
		target.deviceReadOnlyToggle = ViewBinder.findViewAsType(source, R.id.deviceReadOnlyToggle, "field 'deviceReadOnlyToggle'", JellyToggleButton.class);
		// The two spinners are assigned here and receive their items later, once showServerSaved
		// runs.
		target.spinnerMapLayer = ViewBinder.findViewAsType(source, R.id.spinnerMapLayer, "field 'spinnerMapLayer'", MaterialSpinner.class);
		target.spinnerCoordinates = ViewBinder.findViewAsType(source, R.id.spinnerCoordinates, "field 'spinnerCoordinates'", MaterialSpinner.class);
		// Text fields for coordinates, zoom, Bing key and map URL; the map URL carries the
		// activity's @NotEmpty rule.
		target.txtLatitude = ViewBinder.findViewAsType(source, R.id.txtLatitude, "field 'txtLatitude'", EditText.class);
		target.txtLongitude = ViewBinder.findViewAsType(source, R.id.txtLongitude, "field 'txtLongitude'", EditText.class);
		target.txtZoom = ViewBinder.findViewAsType(source, R.id.txtZoom, "field 'txtZoom'", EditText.class);
		target.txtMapBingKey = ViewBinder.findViewAsType(source, R.id.txtMapBingKey, "field 'txtMapBingKey'", EditText.class);
		target.txtMapUrl = ViewBinder.findViewAsType(source, R.id.txtMapUrl, "field 'txtMapUrl'", EditText.class);
		// The Update button whose click handler the activity sets in onCreate.
		target.btnUpdate = ViewBinder.findViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
	}
}
