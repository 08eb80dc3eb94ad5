/*
 * Connects each @BindView field of DialogOBDDataHolder to a view in the inflated layout and later
 * detaches them. The constructor assigns every field from c_2.d, passing the source view, the
 * layout id, a description naming the field and the class the field expects. The order differs
 * from the holder's declaration order, which does not matter because each assignment is
 * independent. unbind clears the target's fields and this object's own reference, so it can run
 * only once, and a second call throws. Field names and types here must match the holder's
 * declarations, which are package-private so this class, in the same package, can write them.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.midavio.android.gpstracker.R;

import v0.c_2;

public class DialogOBDDataHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is set to null by unbind, and that null is how a repeated unbind
     * is detected.
     */
    private DialogOBDDataHolder target;

    /**
     * source must be the view the holder was created from and must hold every id listed below,
     * since each holder field is assigned here.
     */
    public DialogOBDDataHolder_ViewBinding(DialogOBDDataHolder target, View source) {
        this.target = target;

        // Each call passes the field's description alongside the id and expected class, and the
        // result goes straight into the holder's field.
        target.stateOfCharge = c_2.d(source, R.id.stateOfCharge, "field 'stateOfCharge'", TextView.class);
        target.stateOfChargeHeader = c_2.d(source, R.id.stateOfChargeHeader, "field 'stateOfChargeHeader'", TextView.class);
        target.dte = c_2.d(source, R.id.dte, "field 'dte'", TextView.class);
        target.seatBelt = c_2.d(source, R.id.seatBelt, "field 'seatBelt'", TextView.class);
        target.dteText = c_2.d(source, R.id.dteText, "field 'dteText'", TextView.class);
        target.rses = c_2.d(source, R.id.rses, "field 'rses'", TextView.class);
        target.bcm = c_2.d(source, R.id.bcm, "field 'bcm'", TextView.class);
        target.bcmText = c_2.d(source, R.id.bcmText, "field 'bcmText'", TextView.class);
        target.ttc = c_2.d(source, R.id.ttc, "field 'ttc'", TextView.class);
        target.container2 = c_2.d(source, R.id.container2, "field 'container2'", LinearLayout.class);
        target.fuelLevel = c_2.d(source, R.id.fuelLevel, "field 'fuelLevel'", TextView.class);
        target.rpm = c_2.d(source, R.id.rpm, "field 'rpm'", TextView.class);
        target.throttle = c_2.d(source, R.id.throttle, "field 'throttle'", TextView.class);
        target.customLinearLayout = c_2.d(source, R.id.customLinearLayout, "field 'customLinearLayout'", LinearLayout.class);
        target.gearPosition = c_2.d(source, R.id.gearPosition, "field 'gearPosition'", TextView.class);
        target.lastCan = c_2.d(source, R.id.lastCan, "field 'lastCan'", TextView.class);
        target.acbs = c_2.d(source, R.id.acbs, "field 'acbs'", TextView.class);
        target.txtAcbs = c_2.d(source, R.id.txtAcbs, "field 'txtAcbs'", TextView.class);
        target.fuelType = c_2.d(source, R.id.fuelType, "field 'fuelType'", TextView.class);
        target.obdOdometer = c_2.d(source, R.id.obdOdometer, "field 'obdOdometer'", TextView.class);
        target.serviceOdometer = c_2.d(source, R.id.serviceOdometer, "field 'serviceOdometer'", TextView.class);
        target.txtServiceOdometer = c_2.d(source, R.id.txtServiceOdometer, "field 'txtServiceOdometer'", TextView.class);
        target.milliEngineLoad = c_2.d(source, R.id.milliEngineLoad, "field 'milliEngineLoad'", TextView.class);
        target.txtMilliEngineLoad = c_2.d(source, R.id.txtMilliEngineLoad, "field 'txtMilliEngineLoad'", TextView.class);
        target.mafaf = c_2.d(source, R.id.mafaf, "field 'mafaf'", TextView.class);
        target.engineOilTemp = c_2.d(source, R.id.engineOilTemp, "field 'engineOilTemp'", TextView.class);
        target.coolantTemp = c_2.d(source, R.id.coolantTemp, "field 'coolantTemp'", TextView.class);
        target.txtEngineOilTemp = c_2.d(source, R.id.txtEngineOilTemp, "field 'txtEngineOilTemp'", TextView.class);
        target.todayContainer1 = c_2.d(source, R.id.todayContainer1, "field 'todayContainer1'", LinearLayout.class);
        target.hls = c_2.d(source, R.id.hls, "field 'hls'", TextView.class);
        target.txtHls = c_2.d(source, R.id.txtHls, "field 'txtHls'", TextView.class);
        target.hlsMode = c_2.d(source, R.id.hlsMode, "field 'hlsMode'", TextView.class);
        target.txtHlsMode = c_2.d(source, R.id.txtHlsMode, "field 'txtHlsMode'", TextView.class);
        target.bls = c_2.d(source, R.id.bls, "field 'bls'", TextView.class);
        target.txtBls = c_2.d(source, R.id.txtBls, "field 'txtBls'", TextView.class);
        target.ignitionContainer = c_2.d(source, R.id.ignitionContainer, "field 'ignitionContainer'", LinearLayout.class);
        target.ihls = c_2.d(source, R.id.ihls, "field 'ihls'", TextView.class);
        target.txtIhls = c_2.d(source, R.id.txtIhls, "field 'txtIhls'", TextView.class);
        target.ihlsHazard = c_2.d(source, R.id.ihlsHazard, "field 'ihlsHazard'", TextView.class);
        target.txtIhlsHazard = c_2.d(source, R.id.txtIhlsHazard, "field 'txtIhlsHazard'", TextView.class);
        target.ads = c_2.d(source, R.id.ads, "field 'ads'", TextView.class);
        target.txtAds = c_2.d(source, R.id.txtAds, "field 'txtAds'", TextView.class);
        target.acContainer = c_2.d(source, R.id.acContainer, "field 'acContainer'", LinearLayout.class);
        // bottomSheet is filled from the id bottom_sheet, the only id here whose spelling differs
        // from its field name.
        target.bottomSheet = c_2.d(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    }

    /**
     * Copies the target to a local first, then clears this.target before nulling the fields, so
     * the binding counts as cleared from this point on.
     */
    public void unbind() {
        DialogOBDDataHolder target = this.target;
        // A null target here means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder no longer holds any view from the layout, and a later
        // populate call would meet null views.
        target.stateOfCharge = null;
        target.stateOfChargeHeader = null;
        target.dte = null;
        target.seatBelt = null;
        target.dteText = null;
        target.rses = null;
        target.bcm = null;
        target.bcmText = null;
        target.ttc = null;
        target.container2 = null;
        target.fuelLevel = null;
        target.rpm = null;
        target.throttle = null;
        target.customLinearLayout = null;
        target.gearPosition = null;
        target.lastCan = null;
        target.acbs = null;
        target.txtAcbs = null;
        target.fuelType = null;
        target.obdOdometer = null;
        target.serviceOdometer = null;
        target.txtServiceOdometer = null;
        target.milliEngineLoad = null;
        target.txtMilliEngineLoad = null;
        target.mafaf = null;
        target.engineOilTemp = null;
        target.coolantTemp = null;
        target.txtEngineOilTemp = null;
        target.todayContainer1 = null;
        target.hls = null;
        target.txtHls = null;
        target.hlsMode = null;
        target.txtHlsMode = null;
        target.bls = null;
        target.txtBls = null;
        target.ignitionContainer = null;
        target.ihls = null;
        target.txtIhls = null;
        target.ihlsHazard = null;
        target.txtIhlsHazard = null;
        target.ads = null;
        target.txtAds = null;
        target.acContainer = null;
        target.bottomSheet = null;
    }
}
