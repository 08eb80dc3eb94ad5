/*
 * Form for entering a group name. onCreate binds the views, builds a Dagger component on the
 * application's AppComponent to inject gson, presenter, user and appStates, and then reads the
 * group and a group list from the intent extras through Gson. The update button only starts
 * validation. When validation succeeds, the trimmed name is set on the group, the presenter
 * receives the group and createGroup is called. The spinner lists the names of the passed groups.
 * onStop cancels the presenter's request. The showGroup, showGroupCreated and showGroupUpdated
 * callbacks do nothing.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.di.AppComponent;
import app.di.DaggerGroupComponent;
import app.di2.AppStateModule;
import app.di2.ProviderModuleC;
import app.presenter.GroupEditPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import view.GroupView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MILLI_GroupActivity extends UtilActivity  implements Validator.ValidationListener,GroupView {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @Inject
        public Gson gson;
        @Inject
        public GroupEditPresenter presenter;
        @Inject
        public User user;
        @Inject
        public AppStates appStates;

        /**
         * Replaced in onCreate by the extra, or by a new Group when the extra is absent.
         * onValidationSucceeded therefore never sees null.
         */
        Group group = new Group();
    @Override
    public void showGroup(Group group) {

    }

    @Override
    public void showGroupCreated(Group group) {

    }

    @Override
    public void showGroupUpdated(Group group) {

    }

    private void attachPresenter() {
        presenter.setView(this);
    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title,message);
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title,message);
    }

    Validator validator;
    @NotEmpty
    @BindView(R.id.txtGroupName)
    EditText txtGroupName;
    @BindView(R.id.spinnerGroup)
    MaterialSpinner spinnerGroup;

    /**
     * These stay null when no group list arrives or the list is empty. A repeated id overwrites
     * its earlier name in groupNameById, while groupNames keeps every entry.
     */
    List<Group> groups;
    List<String> groupNames;
    HashMap<Long, String> groupNameById;

    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_group_add);
        ButterKnife.bind(this);
         setupToolbar(toolbar, "Group",  null, true);
        AppComponent appComponent = ((MILLI_GPSTrackerApplication) this.getApplication()).getAppComponent();
        // Injection has to come before the steps below, because saveUser and the Gson-based extra
        // reads use the injected user and gson fields.
        DaggerGroupComponent.builder().appComponent(appComponent).providerModuleC(new ProviderModuleC()).appStateModule(
                        new AppStateModule()).
                        build(
                                ).
                injectGroupActivity(
                        MILLI_GroupActivity.this
                );

        saveUser(appComponent,user);
        // Both reads rely on the injected Gson. The list uses a TypeToken so that its elements
        // come back as Group objects rather than generic maps.
        group = getExtraObject(gson, Group.class);
        Type listType = new TypeToken<ArrayList<Group>>(){}.getType();
        groups = getExtraObjectByTypeFromEx(gson,listType);
        if(group==null)  group = new Group();
        // The views are already bound at this point, which the @NotEmpty check on txtGroupName
        // needs when validate runs.
        validator = new Validator(this);
        validator.setValidationListener(this);
        btnUpdate.setOnClickListener(
                (view)->submitForm(view)
        );
        populateForm();
        attachPresenter();
                }

    private void submitForm(View view) {
        validator.validate();

    }

    /**
     * The name box is always filled from the current group. The spinner is only filled when there
     * is a non-empty list, with one entry per group in list order.
     */
    private void populateForm() {
        setObjectText(txtGroupName,group.getName());
        if (null != groups && !groups.isEmpty()) {
            groupNameById = new HashMap<>();
            groupNames = new ArrayList<>();
            for (Group g : groups) {
                groupNameById.put(g.getId(), g.getName());
                groupNames.add(g.getName());
            }
            spinnerGroup.setItems(groupNames);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Cancels any pending presenter request when the screen stops being visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        presenter.cancelRequest();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    /**
     * Always goes through createGroup, whether or not the group came from the intent extra.
     */
    @Override
    public void onValidationSucceeded() {
        group.setName(txtGroupName.getText().toString().trim());

        presenter.setGroup(group);
        presenter.createGroup();
    }
}
