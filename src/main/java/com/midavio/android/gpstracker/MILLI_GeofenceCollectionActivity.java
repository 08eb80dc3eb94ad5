/*
 * Lists the user's geofences and edits them through one dialog for name, description, area type,
 * calendar, color and polyline distance. onStart loads calendars first, and showCalendars builds
 * the calendar lookup and then asks the list presenter for geofences. The four list callbacks
 * (showGeofenceList, showGeofenceUpdates, showGeofenceAlerts, showGeofences) all rebuild the
 * adapter through showGeofences1. The dialog and the area-picking flow share the fields type,
 * dataModel, selectedGeofence and drawType: Edit launches a drawing screen or a vehicle search for
 * a result, and onActivityResult writes the drawn area into selectedGeofence. Saving hands the
 * geofence to the edit presenter, whose create, update and delete callbacks patch the adapter's
 * data.
 */
package com.midavio.android.gpstracker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.bkhezry.mapdrawingtools.model.DataModel;
import com.github.bkhezry.mapdrawingtools.model.DrawingOption;
import com.github.bkhezry.mapdrawingtools.model.DrawingOptionBuilder;
import com.github.dhaval2404.colorpicker.model.ColorShape;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.adapters.GeofenceQuickAdapter;
import com.midavio.android.gpstracker.holders.DialogMultiTextViewSpinnerHolder;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.DeviceForGeofenceCreation;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.GeofenceCircle;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.midavio.android.gpstracker.utils.UiUtils;
import com.midavio.android.gpstracker.utils.GeoUtils;

import colordialog.ColorPickerDialog;
import colorlistener.ColorPickerListener;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.di.AppComponent;
import app.di.DaggerGeofenceCollectionComponent;

import geometry.RadiusCalculator;

import app.di2.AppStateModule;
import app.di2.ProfileModule;
import app.di2.TrackConverterModule;
import app.di2.ZoneConverterModule;

import app.presenter.CalendarPresenter;
import app.presenter.GeofenceEditPresenter;
import app.presenter.GeofenceListPresenter;

import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import view.CalendarView;
import view.GeofenceListView;
import view.GeofenceView;

public class MILLI_GeofenceCollectionActivity extends UtilActivity implements GeofenceListView, GeofenceView, CalendarView {

    /**
     * Never reset once set, so only a newly created activity instance starts with it false again.
     */
    boolean areaLoaded = false;
    /**
     * Area type key, one of "geofenceCircle", "geofencePolygon" or "geofencePolyline" in the
     * handled cases. It is cleared when a dialog opens and then set by indexOfGeofenceType, the
     * type spinner or a pending drawing. The view, save and result handlers switch on it.
     */
    private String type;
    /**
     * Spinner labels from R.array.geofenceType. Preselection uses indexOf with an upper-case name
     * such as "CIRCLE", so a label is only found when it matches that text exactly; otherwise the
     * index is -1.
     */
    List<String> geofenceType;
    /**
     * Calendars with a "No Value" placeholder at index 0, set by showCalendars and read by
     * bindCalendarSpinner.
     */
    private List<Calendar> calendars;
    /**
     * Calendars keyed by id in list order, handed to the adapter for each list row.
     */
    private LinkedHashMap<Long, Calendar> calendarMap;
    /**
     * Drawing type chosen on Edit, kept so the vehicle-search result (request 1091) can start
     * drawing with the same type.
     */
    DrawingOption.DrawingType drawType;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.buttonAdd)
    FloatingActionButton buttonAdd;


    GeofenceQuickAdapter geofenceAdapter;
    /**
     * Points of the area being edited. Null means no area, which the view and save paths report
     * with a toast instead of acting.
     */
    DataModel dataModel;

    /**
     * Replaced on every showGeofenceDialog call, so the save and distance helpers always read the
     * most recently opened dialog.
     */
    DialogMultiTextViewSpinnerHolder dialogHolder;

    @Inject
    public GeofenceListPresenter geofenceListPresenter;
    @Inject
    public GeofenceEditPresenter geofenceEditPresenter;
    @Inject
    public CalendarPresenter calendarPresenter;
    @Inject
    public AppStates appStates;
    @Inject
    public Gson jsonParser;
    @Inject
    public User user;

    /**
     * Turns a spinner label into a type key, e.g. "circle" or "CIRCLE" gives "geofenceCircle". The
     * label must be non-empty for substring(0, 1).
     */
    private String getTypeFromSelected(String selection){
        return "geofence" + selection.substring(0, 1).toUpperCase() + selection.substring(1).toLowerCase();
    }

    /**
     * Builds a new adapter for every list delivery. A row click opens the edit dialog, and a long
     * click asks for confirmation before deleting through the edit presenter.
     */
    private void showGeofences1(List<Geofence> geofences){
        // A drawing handed over through MILLI_MapPerDeviceActivity.pendingGeofenceRoute opens its dialog
        // only on the first list load of this activity instance.
        if (!areaLoaded){
            areaLoaded = true;
            if (EmptyChecks.isNotNullOrEmptyObject(MILLI_MapPerDeviceActivity.pendingGeofenceRoute)) {
                Geofence geofence = new Geofence();
                dataModel = MILLI_MapPerDeviceActivity.pendingGeofenceRoute.getDataModel();
                type = MILLI_MapPerDeviceActivity.pendingGeofenceRoute.getGeofenceType();
                geofence.setArea(geofence.polylineToWkt(dataModel.a()));
                showGeofenceDialog(geofence);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // calendarMap is already filled here, because geofences are only requested from
        // showCalendars.
        geofenceAdapter = new GeofenceQuickAdapter(geofences, calendarMap);
        geofenceAdapter.openLoadAnimation();
        recyclerView.setAdapter(geofenceAdapter);
        geofenceAdapter.setOnItemClickListener((adapter, view, position) -> showGeofenceDialog(geofenceAdapter.getItem(position)));
        geofenceAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            showCancelDialog("Are you sure?", "Can't recover the Geofence.", "Delete!", dialog -> {
                // The presenter works on the geofence it was given, so it must be set before
                // deleteGeofence. The result comes back in showGeofenceDeleted.
                geofenceEditPresenter.setGeofence(geofenceAdapter.getItem(position));
                geofenceEditPresenter.deleteGeofence();
                dialog.dismiss();
            });
            return true;
        });
    }

    @Override
    public void showGeofenceDeleted(Geofence geofence) {
        List<Geofence> geofences = removeGeofenceFromList(geofence);
        geofenceAdapter.setNewData(geofences);
    }

    @Override
    public void showGeofenceUpdated(Geofence geofence) {
        // An updated geofence is removed by id and appended, so it moves to the end of the list,
        // e.g. [A, B, C] with B updated becomes [A, C, B].
        List<Geofence> geofences = removeGeofenceFromList(geofence);
        geofences.add(geofence);
        geofenceAdapter.setNewData(geofences);
    }

    /**
     * Walks the list returned by getData and removes only the first entry whose id equals the
     * given one, then returns that same list. With no match, the list is returned as it was.
     */
    private List<Geofence> removeGeofenceFromList(Geofence geofence) {
        List<Geofence> geofences = geofenceAdapter.getData();
        ListIterator<Geofence> iterator = geofences.listIterator();
        while (iterator.hasNext()) {
            Geofence item = iterator.next();
            if (item.getId() == geofence.getId()) {
                iterator.remove();
                break;
            }
        }
        return geofences;
    }


    /**
     * The picked color string goes into the geofence's "color" attribute, where startAreaDrawing
     * reads it for the drawing colors and saving sends it along with the geofence.
     */
    private void chooseGeofenceColor(Geofence geofence) {
        ColorPickerDialog.ColorPickerDialogBuilder builder = new ColorPickerDialog.ColorPickerDialogBuilder(MILLI_GeofenceCollectionActivity.this);
        builder.setTitle("Geofence Color").setColorShape(ColorShape.SQAURE)
                .setColorListener(new ColorPickerListener() {
                    @Override
                    public void onColorSelected(int i, String s) {
                        geofence.set("color", s);
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Needs a current dataModel. Writes the WKT for the current type into selectedGeofence, then
     * opens MILLI_GeofenceViewActivity with the points, the drawing type name and the geofence
     * name. An unhandled type returns after a toast, before any activity starts.
     */
    private void viewGeofenceArea(Geofence geofenceInput) {
        if (dataModel!=null){
            switch (type){
                case "geofenceCircle":
                    selectedGeofence.setArea(selectedGeofence.circleToWkt(buildCircleFromArea()));
                    break;
                case "geofencePolygon":
                    selectedGeofence.setArea(selectedGeofence.polygonToWkt(dataModel.a()));
                    break;
                case "geofencePolyline":
                    selectedGeofence.setArea(selectedGeofence.polylineToWkt(dataModel.a()));
                    break;
                default:
                    showToast("Geofence type not supported!");
                    return;
            }
            Intent intent = new Intent(this, MILLI_GeofenceViewActivity.class);
            intent.putExtra("points",dataModel);
            DrawingOption.DrawingType drawingType = typeToDrawingType(type);
            if (drawingType!=null) {
                intent.putExtra("data", drawingType.name());
                intent.putExtra("ex_data", geofenceInput.getName());
                startActivity(intent);
            } else showToast("Geofence type not supported!");
        } else showToast("Area not selected or not supported!");
    }

    /**
     * A polyline keeps the distance typed in the dialog, and the other types drop the
     * "polylineDistance" attribute. After that the name and description are copied from the
     * dialog, and the geofence is created or updated.
     */
    private void saveGeofenceArea(Geofence geofenceInput) {
        if (dataModel!=null){
            switch (type){
                case "geofencePolyline":
                    geofenceInput.setArea(selectedGeofence.polylineToWkt(dataModel.a()));
                    geofenceInput.set("polylineDistance", getDoubleValue(dialogHolder.getTxtPolylineDistance()));
                    break;
                case "geofenceCircle":
                    selectedGeofence.setArea(selectedGeofence.circleToWkt(buildCircleFromArea()));
                    geofenceInput.getAttributes().remove("polylineDistance");
                    break;
                case "geofencePolygon":
                    geofenceInput.setArea(selectedGeofence.polygonToWkt(dataModel.a()));
                    geofenceInput.getAttributes().remove("polylineDistance");
                    break;
                default:
                    showToast("Geofence type not supported!");
                    return;
            }
            geofenceInput.setName(getTrimmedText(dialogHolder.getTxtName()));
            geofenceInput.setDescription(getTrimmedText(dialogHolder.getTxtName1()));
            geofenceEditPresenter.setGeofence(geofenceInput);
            // Id 0 marks a geofence that has never been stored. Creation is answered through
            // showGeofence and updates through showGeofenceUpdated.
            if (geofenceInput.getId() == 0) geofenceEditPresenter.createGeofence();
            else geofenceEditPresenter.updateGeofence();
        } else showToast("Area not selected!");
    }

    /**
     * Geofence shown in the open dialog. Drawing results and color overrides are written into it.
     */
    private Geofence selectedGeofence;

    /**
     * Takes the first entry of dataModel.a() as the center and computes the radius with
     * RadiusCalculator over the whole array.
     */
    private GeofenceCircle buildCircleFromArea(){
        GeofenceCircle circle = new GeofenceCircle();
        LatLng center = dataModel.a()[0];
        circle.setCenterLatitude(center.latitude); circle.setCenterLongitude(center.longitude);
        circle.setRadius(RadiusCalculator.computeRadius(dataModel.a()));
        return circle;
    }

    /**
     * Defaults to a semi-transparent blue fill (alpha 100) with an opaque blue stroke. A geofence
     * "color" attribute replaces both, keeping alpha 100 for the fill. The result arrives in
     * onActivityResult under request code 1090.
     */
    private void startAreaDrawing(DrawingOption.DrawingType drawingType, double lat, double lng){
        int fillColor = Color.argb(100, 0, 0, 255);
        int strokeColor = Color.rgb(0, 0, 255);
        if (selectedGeofence!=null && selectedGeofence.attributesContainskey("color")) {
            fillColor = UiUtils.parseColorWithAlpha(selectedGeofence.getString("color"),100);
            strokeColor = UiUtils.parseArgbColor(selectedGeofence.getString("color"));
        }
        startActivityForResult(new DrawingOptionBuilder()
                .d(lat, lng).c(fillColor)
                .f(strokeColor)
                .g(3)
                .e(false)
                .b(drawingType)
                .a(getApplicationContext()), 1090);
    }

    /**
     * Only POLYLINE shows the distance row; any other value, including null, hides it.
     */
    private void setDistanceFieldVisible(DrawingOption.DrawingType drawingType){
        dialogHolder.getPolylineLinearLayout()
                .setVisibility(drawingType==DrawingOption.DrawingType.POLYLINE? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the WKT prefix of the stored area to rebuild dataModel and type, and returns the
     * spinner index for that type. A ParseException is swallowed, so type is still set while
     * dataModel stays a fresh DataModel. With no area or an unknown prefix, the type falls back to
     * polygon at index 0 and dataModel is left untouched.
     */
    private int indexOfGeofenceType(List<String> areas, Geofence geofence){
        if (geofence.getArea()!=null){
            if (geofence.getArea().startsWith("CIRCLE")){
                GeofenceCircle circle;
                try{
                    dataModel = new DataModel();
                    circle = geofence.circleFromWkt(geofence.getArea());
                    List<LatLng> points = new ArrayList<>();
                    LatLng center = new LatLng(circle.getCenterLatitude(), circle.getCenterLongitude());
                    points.add(center);
                    // A circle is stored as two points with the center first, which is what
                    // buildCircleFromArea expects. The second point comes from GeoUtils with 90
                    // and the radius divided by 1000, e.g. a radius of 500 passes 0.5.
                    points.add(GeoUtils.offsetLatLng(center, 90, (double) circle.getRadius()/1000));
                    dataModel.c(points.toArray(new LatLng[points.size()]));
                    dataModel.b(dataModel.a().length);
                } catch (ParseException e) {   }
                type = "geofenceCircle";
                return areas.indexOf(toAreaTypeName(type));
            }
            else if (geofence.getArea().startsWith("POLYGON")){
                try {
                    dataModel = new DataModel();
                    LatLng[] polygon = geofence.polygonFromWkt(geofence.getArea());
                    dataModel.c(polygon);
                    dataModel.b(dataModel.a().length);
                } catch (ParseException e) { }
                type = "geofencePolygon";
                return areas.indexOf(toAreaTypeName(type));
            }
            else if (geofence.getArea().startsWith("LINESTRING")){
                try {
                    dataModel = new DataModel();
                    LatLng[] line = geofence.polylineFromWkt(geofence.getArea());
                    dataModel.c(line);
                    dataModel.b(dataModel.a().length);
                } catch (ParseException e) { }
                type = "geofencePolyline";
                return areas.indexOf(toAreaTypeName(type));
            }
        }
        // Fallback for new geofences and unrecognised areas.
        type = "geofencePolygon";
        return 0;
    }

    /**
     * Drops the 8-character "geofence" prefix, e.g. "geofencePolyline" becomes "POLYLINE".
     */
    private String toAreaTypeName(String type){
        return type.substring(8).toUpperCase();
    }

    /**
     * Writes the chosen calendar's id onto the geofence at once, before the dialog is saved.
     */
    private static void setCalendarOnSelect(Geofence geofence, MaterialSpinner view, int i, long l, Object o) {
        geofence.setCalendarId(((Calendar) o).getId());
    }

    /**
     * Preselects the calendar whose id matches the geofence. Calendar id 0 or no match keeps index
     * 0, the "No Value" placeholder.
     */
    public void bindCalendarSpinner(Geofence oldGeofence) {
        int index = 0;
        if (oldGeofence.getCalendarId()!=0){
            for (int i = 0, calendarsSize = calendars.size(); i < calendarsSize; i++) {
                Calendar calendar = calendars.get(i);
                if (calendar.getId() == oldGeofence.getCalendarId()) {
                    index = i;
                    break;
                }
            }

        }

        dialogHolder.getSpinnerCalendar().setItems(calendars);
        dialogHolder.getSpinnerCalendar().setSelectedIndex(index);
        dialogHolder.getSpinnerCalendar().setOnItemSelectedListener((view, i, id, item) -> setCalendarOnSelect(oldGeofence, view, i, id, item));
    }


    /**
     * Clears the shared editing state first so that no area, type or geofence from an earlier
     * dialog carries over into this one.
     */
    private void showGeofenceDialog(Geofence oldGeofence){
        dataModel = null;
        selectedGeofence = null;
        type = null;

        View dialogView = getLayoutInflater()
                .inflate(R.layout.milli_dialog_double_txt_dropdown_submit, null);
        dialogHolder = new DialogMultiTextViewSpinnerHolder(dialogView);

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogView);

        setObjectTextView(dialogHolder.getTxtHeader(), "Geofence Name");
        setObjectTextView(dialogHolder.getTxtHeader1(), "Description");
        setObjectText(dialogHolder.getTxtName(), oldGeofence.getName());
        setObjectText(dialogHolder.getTxtName1(), oldGeofence.getDescription());
        // "250" is given as the fallback text when the geofence has no "polylineDistance" value.
        setDoubleText(dialogHolder.getTxtPolylineDistance(), oldGeofence.getDouble("polylineDistance"),"250");
        setObjectTextView(dialogHolder.getBtn1(), "Edit");
        setObjectTextView(dialogHolder.getBtn2(), "View");
        setObjectTextView(dialogHolder.getBtn3(), "Color");

        dialogHolder.getSpinner().setItems(geofenceType);
        // indexOfGeofenceType also sets type and, for a known area, dataModel. It must therefore
        // run after the reset above and before refreshDistanceField reads type.
        dialogHolder.getSpinner().setSelectedIndex(indexOfGeofenceType(geofenceType, oldGeofence));
        dialogHolder.getSpinner().setOnItemSelectedListener((view, i, id, item) -> {
            // Changing the spinner only changes type. A dataModel that is already loaded is kept
            // and is interpreted by the new type on view or save.
            type = getTypeFromSelected(((String) item));
            refreshDistanceField();
        });
        refreshDistanceField();

        bindCalendarSpinner(oldGeofence);

        // Now, add area selection button listeners...
        dialogHolder.getBtn1().setOnClickListener(view -> {
            // Maps the current type to a drawing type, shows the distance row only for polylines
            // and remembers the type for the vehicle-search path.
            DrawingOption.DrawingType drawingType = typeToDrawingType(type);
            if (drawingType!=null) {
                setDistanceFieldVisible(drawingType);
                drawType = drawingType;
                askAreaSource(drawingType);
            } else showToast("Currently it's not supported!");
        });
        dialogHolder.getBtn2().setOnClickListener(view -> viewGeofenceArea(oldGeofence));
        dialogHolder.getBtn3().setOnClickListener(view -> chooseGeofenceColor(oldGeofence));

        // set selected geofence: used for colors & parameters.
        selectedGeofence = oldGeofence;

        if (oldGeofence.getId()==0) setObjectTextView( dialogHolder.getDialogHeader(), "Create Geofence");
        else setObjectTextView( dialogHolder.getDialogHeader(), "Update Geofence");

        dialogHolder.getBtnUpdate().setOnClickListener(view -> {
            // The dialog closes even when saving only showed a toast, for example when no area was
            // chosen.
            saveGeofenceArea(oldGeofence);
            alertDialog.dismiss();
        });


        // Display the dialog
        alertDialog.show();
    }

    private void refreshDistanceField() {
        DrawingOption.DrawingType drawingType = null;
        // Only "geofencePolyline" maps to POLYLINE here. Any other value, including null, hides
        // the distance row.
        if (type!=null && type.equals("geofencePolyline")) drawingType = DrawingOption.DrawingType.POLYLINE;
        setDistanceFieldVisible(drawingType);
    }

    /**
     * "Vehicle" opens device search (request 1091); "My location" starts drawing at the user's
     * coordinates.
     */
    private void askAreaSource(DrawingOption.DrawingType drawingType) {
        showConfirmDialog("Use Vehicle location?", "Search vehicle to create geofence by using that location.",
                "Vehicle", "My location",
                dialog -> searchVehicleLocation(dialog), dialog -> drawAtMyLocation(drawingType, dialog));
    }

    private void drawAtMyLocation(DrawingOption.DrawingType drawingType, SweetAlertDialog dialog) {
        startAreaDrawing(drawingType, user.getLatitude(), user.getLongitude());
        dialog.dismiss();
    }

    private void searchVehicleLocation(SweetAlertDialog dialog) {
        startForResult(MILLI_DeviceSearchActivity.class, 1091);
        dialog.dismiss();
    }

    private DrawingOption.DrawingType typeToDrawingType(String type){
        switch(type){
            case "geofencePolygon":
                return DrawingOption.DrawingType.POLYGON;
            case "geofenceCircle":
                return DrawingOption.DrawingType.CIRCLE;
            case "geofencePolyline":
                return DrawingOption.DrawingType.POLYLINE;
        }
        return null;
    }

    @Override
    public void showGeofenceList(List<Geofence> geofences) {
        showGeofences1(geofences);
    }

    @Override
    public void showGeofenceUpdates(List<Geofence> geofences) {
        showGeofences1(geofences);
    }

    @Override
    public void showGeofenceAlerts(List<Geofence> geofences) {
        showGeofences1(geofences);
    }

    @Override
    public void showCalendarEvents(List<Calendar> events) {

    }

    @Override
    public void showGeofences(List<Geofence> geofences) {
        showGeofences1(geofences);
    }

    @Override
    public void showGeofence(Geofence geofence) {
        // Clears the handed-over drawing once a geofence has been created, so a later list load
        // does not offer it again.
        MILLI_MapPerDeviceActivity.pendingGeofenceRoute = null;
        geofenceAdapter.addData(geofence);
    }

    @Override
    public void showCalendars(List<Calendar> calendars) {
        // Inserts the "No Value" placeholder into the received list itself, even when that list is
        // empty. It then builds the id map and only afterwards loads geofences, which is the order
        // the adapter needs.
        boolean hasCalendars = !calendars.isEmpty();
        Calendar all = new Calendar();
        all.setName("No Value");
        calendars.add(0,all);
        MILLI_GeofenceCollectionActivity.this.calendars = calendars;
        calendarMap = new LinkedHashMap<>();
        for ( Calendar calendar : MILLI_GeofenceCollectionActivity.this.calendars){
            calendarMap.put(calendar.getId(), calendar);
        }
        geofenceListPresenter.reset();
        geofenceListPresenter.setUser(user);
        geofenceListPresenter.loadGeofences();
    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }


    @Override
    public void showProgress() {
        progressDialog.show();
    }

    /**
     * Non-OK results are ignored, and super is always called. Request 1090 brings drawn points,
     * and request 1091 brings a searched device to draw around.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1090) {
                if (data!=null && data.getExtras()!=null){
                    Bundle result = data.getExtras();
                    dataModel = result.getParcelable("points");
                    // An unmatched type leaves the selected geofence's area unchanged while
                    // dataModel still takes the new points.
                    switch (type) {
                        case "geofencePolyline":
                            selectedGeofence.setArea(selectedGeofence.polylineToWkt(dataModel.a()));
                            break;
                        case "geofencePolygon":
                            selectedGeofence.setArea(selectedGeofence.polygonToWkt(dataModel.a()));
                            break;
                        case "geofenceCircle":
                            selectedGeofence.setArea(selectedGeofence.circleToWkt(buildCircleFromArea()));
                            break;
                    }
                }
            } else if (requestCode == 1091){
                if (data!=null && data.getExtras()!=null){
                    String searchResult = data.getStringExtra("result_data");
                    // The search result is JSON text that Gson maps onto
                    // DeviceForGeofenceCreation. Drawing then starts at its coordinates with the
                    // drawType remembered from Edit.
                    DeviceForGeofenceCreation device = jsonParser.fromJson(searchResult, DeviceForGeofenceCreation.class);
                    startAreaDrawing(drawType, device.getLatitude(), device.getLongitude());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "All Geofences", null, true);

        // Create inject

        AppComponent component = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DaggerGeofenceCollectionComponent
                .builder()
                .appComponent(component)
                .trackConverterModule(new TrackConverterModule())
                .zoneConverterModule(new ZoneConverterModule())
                .profileModule(new ProfileModule())
                .appStateModule(new AppStateModule())

                .build()
                .inject(this);
        saveUser(component, user);

        // Loaded before any dialog can open, since showGeofenceDialog feeds these labels to the
        // type spinner.
        geofenceType = Arrays.asList(getResources().getStringArray(R.array.geofenceType));

        bindPresenters();
    }

    private void bindPresenters() {
        geofenceListPresenter.setView(this);
        geofenceEditPresenter.setView(this);
        calendarPresenter.setView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home button closes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 1. When starting the activity, load the calendars.
        calendarPresenter.reset();
        calendarPresenter.setUser(user);
        calendarPresenter.loadCalendars();
        // Read-only users get no add button, so they cannot create geofences from here.
        if (UserPermissions.isReadonlyUser(user)){
            makeViewGone(buttonAdd);
        } else {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy){
                    updateFabVisibility(buttonAdd, dy);
                }
            });
            buttonAdd.setOnClickListener(v -> showGeofenceDialog(new Geofence()));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels in-flight requests of all three presenters; the next onStart starts the calendar
        // load again.
        calendarPresenter.cancelRequest();
        geofenceListPresenter.cancelRequest();
        geofenceEditPresenter.cancelRequest();
    }
}
