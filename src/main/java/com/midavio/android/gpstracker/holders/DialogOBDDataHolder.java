/*
 * Fills a vehicle-data dialog from a single Position's attribute map. The constructor lets
 * ButterKnife set every @BindView field from the given view, so it must run before populate, which
 * is the only method that writes to the views. populate reads each attribute by key and turns it
 * into display text in one of four ways: FormatUtils for odometer-style values and the lastCan
 * timestamp, hour-minute durations, boolean or integer codes mapped to localized strings looked up
 * by resource name, and raw numbers with a percent or unit suffix. The boolean and mapped helpers
 * show the caller's fallback text for a missing key, and every helper skips a null view.
 */
package com.midavio.android.gpstracker.holders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.DeviceExpiryUtils;
import com.midavio.android.gpstracker.utils.FormatUtils;

import org.joda.time.DateTime;

import java.util.HashMap;

public class DialogOBDDataHolder {

    @BindView(R.id.container2)
    LinearLayout container2;

    @BindView(R.id.todayContainer1)
    LinearLayout todayContainer1;

    @BindView(R.id.ignitionContainer)
    LinearLayout ignitionContainer;

    @BindView(R.id.acContainer)
    LinearLayout acContainer;

    @BindView(R.id.customLinearLayout)
    LinearLayout customLinearLayout;

    @BindView(R.id.dte)
    TextView dte;

    @BindView(R.id.dteText)
    TextView dteText;

    @BindView(R.id.rses)
    TextView rses;

    @BindView(R.id.ttc)
    TextView ttc;

    @BindView(R.id.bcm)
    TextView bcm;

    @BindView(R.id.bcmText)
    TextView bcmText;

    @BindView(R.id.stateOfCharge)
    TextView stateOfCharge;

    @BindView(R.id.stateOfChargeHeader)
    TextView stateOfChargeHeader;

    @BindView(R.id.obdOdometer)
    TextView obdOdometer;

    @BindView(R.id.serviceOdometer)
    TextView serviceOdometer;

    @BindView(R.id.txtServiceOdometer)
    TextView txtServiceOdometer;

    @BindView(R.id.fuelLevel)
    TextView fuelLevel;

    @BindView(R.id.rpm)
    TextView rpm;

    @BindView(R.id.throttle)
    TextView throttle;

    @BindView(R.id.hls)
    TextView hls;

    @BindView(R.id.txtHls)
    TextView txtHls;

    @BindView(R.id.hlsMode)
    TextView hlsMode;

    @BindView(R.id.txtHlsMode)
    TextView txtHlsMode;

    @BindView(R.id.acbs)
    TextView acbs;

    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;

    @BindView(R.id.txtAcbs)
    TextView txtAcbs;

    @BindView(R.id.bls)
    TextView bls;

    @BindView(R.id.txtBls)
    TextView txtBls;

    @BindView(R.id.ihls)
    TextView ihls;

    @BindView(R.id.txtIhls)
    TextView txtIhls;

    @BindView(R.id.ihlsHazard)
    TextView ihlsHazard;

    @BindView(R.id.txtIhlsHazard)
    TextView txtIhlsHazard;

    @BindView(R.id.ads)
    TextView ads;

    @BindView(R.id.txtAds)
    TextView txtAds;

    @BindView(R.id.lastCan)
    TextView lastCan;

    @BindView(R.id.seatBelt)
    TextView seatBelt;

    @BindView(R.id.gearPosition)
    TextView gearPosition;

    @BindView(R.id.fuelType)
    TextView fuelType;

    @BindView(R.id.txtMilliEngineLoad)
    TextView txtMilliEngineLoad;

    @BindView(R.id.milliEngineLoad)
    TextView milliEngineLoad;

    @BindView(R.id.mafaf)
    TextView mafaf;

    @BindView(R.id.txtEngineOilTemp)
    TextView txtEngineOilTemp;

    @BindView(R.id.engineOilTemp)
    TextView engineOilTemp;

    @BindView(R.id.coolantTemp)
    TextView coolantTemp;


    public DialogOBDDataHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Returns the lastCan attribute as a time in the user's time zone, or "N.A" when the attribute
     * is absent or DeviceExpiryUtils.parseDate gives null. The null check on the raw string means
     * the parser is only called with a real string. dateValue starts as null, so both failure
     * paths fall through to the default below.
     */
    public String formatLastCan(Position position, User user) {
        DateTime dateValue = null;
        String lastCan = (position.getString("lastCan"));
        if (lastCan != null) {
            dateValue = DeviceExpiryUtils.parseDate(lastCan);
        }
        // "N.A" is kept when either step above produced no date.
        String time = "N.A";
        if (dateValue != null)
            time = FormatUtils.formatTimeInZone(FormatUtils.getUserTimeZone(user), (dateValue));
        return time;
    }

    /**
     * Writes the hour-minute form of a numeric attribute. The empty-string concatenation yields a
     * String whatever the formatter returns. A null view is left alone.
     */
    public void setDurationText(TextView textView, long obdVal) {
        if (textView != null)
            textView.setText("" + FormatUtils.formatHoursMinutes(obdVal));
    }

    /**
     * Shows trueVal or falseVal from the attribute's boolean value, or missingVal when the key is
     * absent, so a missing attribute is never shown as false. A null view makes the call a no-op.
     * Example: a bls value of true gives the milli_on string, and no bls key gives milli_na.
     */
    public void setBooleanText(TextView textView, Position position, String key, String trueVal, String falseVal, String missingVal) {
        if (textView != null) {
            String value = "";
            if (position.attributesContainskey(key)) {
                boolean obdVal = position.getBoolean(key);
                value += (obdVal ? trueVal : falseVal);
            } else {
                value += missingVal;
            }
            textView.setText(value);
        }
    }

    /**
     * Looks up the attribute's integer in mappedValues and shows the match. A missing key and a
     * code with no entry both show missingVal. Example with the fuel type map: 4 gives the diesel
     * string, while 12, which has no entry, gives milli_na just like a missing key.
     */
    public void setMappedText(TextView textView, Position position, String key, HashMap<Integer, String> mappedValues, String missingVal) {
        if (textView != null) {
            String value = "";
            if (position.attributesContainskey(key)) {
                int obdVal = position.getInteger(key);
                String mappedValue = mappedValues.get(obdVal);
                value += (mappedValue != null ? mappedValue : missingVal);
            } else {
                value += missingVal;
            }
            textView.setText(value);
        }
    }

    /**
     * Sets the value views from latestPosition and user. context is needed only to turn resource
     * names into localized strings. Every map below is rebuilt, and its strings looked up again,
     * on each call.
     */
    public void populate(Context context, Position latestPosition, User user) {
        obdOdometer.setText(FormatUtils.formatPositionAttribute(user, latestPosition, "obdOdometer", false));
        serviceOdometer.setText(FormatUtils.formatPositionAttribute(user, latestPosition, "serviceOdometer", false));
        dte.setText(FormatUtils.formatPositionAttribute(user, latestPosition, "dte", false));
        // lastCan goes through formatLastCan, so an absent or unparsable timestamp reads "N.A".
        lastCan.setText(formatLastCan(latestPosition, user));

        // rses and ttc are read with getLong and passed straight to the duration formatter with no
        // presence check.
        setDurationText(rses, latestPosition.getLong("rses"));
        setDurationText(ttc, latestPosition.getLong("ttc"));
        setBooleanText(bls, latestPosition, "bls",
                UtilActivity.getStringResourceByName(context, "milli_on"),
                UtilActivity.getStringResourceByName(context, "milli_off"),
                UtilActivity.getStringResourceByName(context, "milli_na"));

        // Codes 1 and 2 both read as on, so this view only tells on from off. The hlsMode view
        // below reads the same "hls" key and tells the two apart.
        HashMap<Integer, String> hlsMappedValues = new HashMap<Integer, String>();
        hlsMappedValues.put(0, UtilActivity.getStringResourceByName(context, "milli_off"));
        hlsMappedValues.put(1, UtilActivity.getStringResourceByName(context, "milli_on"));
        hlsMappedValues.put(2, UtilActivity.getStringResourceByName(context, "milli_on"));
        setMappedText(hls, latestPosition, "hls", hlsMappedValues,
                UtilActivity.getStringResourceByName(context, "milli_na"));

        // Same "hls" key as above, but here 1 and 2 split into low beam and high beam.
        HashMap<Integer, String> hlsModeMappedValues = new HashMap<Integer, String>();
        hlsModeMappedValues.put(0, UtilActivity.getStringResourceByName(context, "milli_off"));
        hlsModeMappedValues.put(1, UtilActivity.getStringResourceByName(context, "milli_hls_low_beam"));
        hlsModeMappedValues.put(2, UtilActivity.getStringResourceByName(context, "milli_hls_high_beam"));
        setMappedText(hlsMode, latestPosition, "hls", hlsModeMappedValues,
                UtilActivity.getStringResourceByName(context, "milli_na"));

        // Code 0 maps to the not-available text. Codes 9 to 18, and codes above 21, have no entry,
        // so setMappedText also shows not-available for them.
        HashMap<Integer, String> fuelTypeMappedValues = new HashMap<Integer, String>();
        fuelTypeMappedValues.put(0, UtilActivity.getStringResourceByName(context, "milli_na"));
        fuelTypeMappedValues.put(1, UtilActivity.getStringResourceByName(context, "milli_fuel_type_gasoline"));
        fuelTypeMappedValues.put(2, UtilActivity.getStringResourceByName(context, "milli_fuel_type_methanol"));
        fuelTypeMappedValues.put(3, UtilActivity.getStringResourceByName(context, "milli_fuel_type_ethanol"));
        fuelTypeMappedValues.put(4, UtilActivity.getStringResourceByName(context, "milli_fuel_type_diesel"));
        fuelTypeMappedValues.put(5, UtilActivity.getStringResourceByName(context, "milli_fuel_type_lpg"));
        fuelTypeMappedValues.put(6, UtilActivity.getStringResourceByName(context, "milli_fuel_type_cng"));
        fuelTypeMappedValues.put(7, UtilActivity.getStringResourceByName(context, "milli_fuel_type_propane"));
        fuelTypeMappedValues.put(8, UtilActivity.getStringResourceByName(context, "milli_fuel_type_electric"));
        fuelTypeMappedValues.put(19, UtilActivity.getStringResourceByName(context, "milli_fuel_type_hybrid_diesel"));
        fuelTypeMappedValues.put(20, UtilActivity.getStringResourceByName(context, "milli_fuel_type_hybrid_electric"));
        fuelTypeMappedValues.put(21, UtilActivity.getStringResourceByName(context, "milli_fuel_type_hybrid_ec_engine"));
        setMappedText(fuelType, latestPosition, "fuelType", fuelTypeMappedValues,
                UtilActivity.getStringResourceByName(context, "milli_na"));


        // Only codes 0 to 2 are mapped. A code of 3 or more shows not-available rather than any
        // door state.
        HashMap<Integer, String> adsMappedValues = new HashMap<Integer, String>();
        adsMappedValues.put(0, UtilActivity.getStringResourceByName(context, "milli_ads_closed"));
        adsMappedValues.put(1, UtilActivity.getStringResourceByName(context, "milli_ads_driver_open"));
        adsMappedValues.put(2, UtilActivity.getStringResourceByName(context, "milli_ads_passenger_open"));
        setMappedText(ads, latestPosition, "ads", adsMappedValues,
                UtilActivity.getStringResourceByName(context, "milli_na"));

        // Codes 1 and 2 name the left or right side, while 0 and 3 both read off. Code 3 is shown
        // as on only in the hazard view below, which reads the same "ihls" key.
        HashMap<Integer, String> ihlsMappedValues = new HashMap<Integer, String>();
        ihlsMappedValues.put(0, UtilActivity.getStringResourceByName(context, "milli_off"));
        ihlsMappedValues.put(1, UtilActivity.getStringResourceByName(context, "milli_ihls_left_on"));
        ihlsMappedValues.put(2, UtilActivity.getStringResourceByName(context, "milli_ihls_right_on"));
        ihlsMappedValues.put(3, UtilActivity.getStringResourceByName(context, "milli_off"));
        setMappedText(ihls, latestPosition, "ihls", ihlsMappedValues,
                UtilActivity.getStringResourceByName(context, "milli_na"));

        // Hazard view over the "ihls" key: only code 3 is on, codes 0 to 2 are off, and a missing
        // key or any other code is not-available.
        HashMap<Integer, String> ihlsHazardMappedValues = new HashMap<Integer, String>();
        ihlsHazardMappedValues.put(0, UtilActivity.getStringResourceByName(context, "milli_off"));
        ihlsHazardMappedValues.put(1, UtilActivity.getStringResourceByName(context, "milli_off"));
        ihlsHazardMappedValues.put(2, UtilActivity.getStringResourceByName(context, "milli_off"));
        ihlsHazardMappedValues.put(3, UtilActivity.getStringResourceByName(context, "milli_on"));
        setMappedText(ihlsHazard, latestPosition, "ihls", ihlsHazardMappedValues,
                UtilActivity.getStringResourceByName(context, "milli_na"));


        // Codes 0 to 2 select off, slow charging or fast charging. Any other code, or no "bcm"
        // key, shows not-available.
        HashMap<Integer, String> bcmMappedValues = new HashMap<Integer, String>();
        bcmMappedValues.put(0, UtilActivity.getStringResourceByName(context, "milli_off"));
        bcmMappedValues.put(1, UtilActivity.getStringResourceByName(context, "milli_slow_charging"));
        bcmMappedValues.put(2, UtilActivity.getStringResourceByName(context, "milli_fast_charging"));
        setMappedText(bcm, latestPosition, "bcm", bcmMappedValues,
                UtilActivity.getStringResourceByName(context, "milli_na"));

        // The seat belt view reads the "dsbs" key, not a key named after the view.
        HashMap<Integer, String> seatBeltMappedValues = new HashMap<Integer, String>();
        seatBeltMappedValues.put(0, UtilActivity.getStringResourceByName(context, "milli_disengaged"));
        seatBeltMappedValues.put(1, UtilActivity.getStringResourceByName(context, "milli_engaged"));
        setMappedText(seatBelt, latestPosition, "dsbs", seatBeltMappedValues,
                UtilActivity.getStringResourceByName(context, "milli_na"));

        // Codes 0 to 3 select neutral, reverse, drive or sport. Any other gear code, or no key,
        // shows not-available.
        HashMap<Integer, String> gearPositionMapping = new HashMap<Integer, String>();
        gearPositionMapping.put(0, UtilActivity.getStringResourceByName(context, "milli_gear_neutral_mode"));
        gearPositionMapping.put(1, UtilActivity.getStringResourceByName(context, "milli_gear_reverse_mode"));
        gearPositionMapping.put(2, UtilActivity.getStringResourceByName(context, "milli_gear_drive_mode"));
        gearPositionMapping.put(3, UtilActivity.getStringResourceByName(context, "milli_gear_sport_mode"));
        setMappedText(gearPosition, latestPosition, "gearPosition", gearPositionMapping,
                UtilActivity.getStringResourceByName(context, "milli_na"));


        // From here on, values are written with no presence check or fallback text. acbs and rpm
        // appear as plain numbers. soc, fuel, throttle and engineLoad get " %" appended, so a soc
        // of 80 shows "80 %". mafaf is a double with a grams-per-second unit, and eot and
        // coolantTemp get a degree Celsius unit.
        acbs.setText("" + latestPosition.getInteger("acbs"));
        stateOfCharge.setText(latestPosition.getInteger("soc") + " %");
        fuelLevel.setText(latestPosition.getInteger("fuel") + " %");
        throttle.setText(latestPosition.getInteger("throttle") + " %");
        milliEngineLoad.setText(latestPosition.getInteger("engineLoad") + " %");
        rpm.setText("" + latestPosition.getInteger("rpm"));
        mafaf.setText(latestPosition.getDouble("mafaf") + " " +
                UtilActivity.getStringResourceByName(context, "milli_gram_per_second"));

        engineOilTemp.setText(latestPosition.getInteger("eot") + " " +
                UtilActivity.getStringResourceByName(context, "milli_degree_celsius"));
        coolantTemp.setText(latestPosition.getInteger("coolantTemp") + " " +
                UtilActivity.getStringResourceByName(context, "milli_degree_celsius"));


    }
}
