/*
 * Shows a list of attributes. onCreate inflates and binds the layout, injects the user, presenter,
 * app states and Gson through a Dagger component built on the application component, saves the
 * user and attaches the presenter. onStart subscribes the presenter and asks it to load
 * attributes. The presenter answers through the AttributeView callbacks, and every list callback
 * ends in showAttributes, which rebuilds the adapter. Tapping a row opens MILLI_DeviceActivity
 * with that attribute as JSON. onStop unsubscribes, so subscribe and unsubscribe pair with the
 * visible part of the lifecycle.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.adapters.AttributeQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.Attribute;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.UserPermissions;

import app.di.AppComponent;
import app.di.DaggerAttributeCollectionComponent;
import app.di2.AppStateModule;
import app.di2.RepositoryModule;
import app.presenter.AttributePresenter;
import view.AttributeView;

import java.util.List;

import javax.inject.Inject;

public class MILLI_AttributeCollectionActivity extends UtilActivity implements AttributeView {
    @BindView
    RecyclerView recyclerView;
    @BindView
    FloatingActionButton buttonAdd;
    @Inject
    public User user;
    @BindView
    Toolbar toolbar;
    @Inject
    public AttributePresenter presenter;
    @Inject
    public AppStates appStates;
    @Inject
    public com.google.gson.Gson converter;
    /**
     * Replaced by a new instance on every showAttributes call, so it only ever holds the most
     * recent list.
     */
    AttributeQuickAdapter attributeAdapter;

    private void attachPresenter() {
        presenter.attachView(this);
    }

    /**
     * Builds a new layout manager and adapter on each call instead of updating the current ones.
     * Any list the presenter sends (loaded, saved, deleted or updated) therefore fully replaces
     * what is on screen.
     */
    public void showAttributes(List<Attribute> attributes) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        attributeAdapter = new AttributeQuickAdapter(attributes);
        attributeAdapter.openLoadAnimation();
        recyclerView.setAdapter(attributeAdapter);
        // The lambda captures this call's list, so a tap at position 2 reads attributes.get(2)
        // from the list that is actually shown.
        attributeAdapter.setOnItemClickListener((adapter, view, position) -> onAttributeItemClick(attributes, adapter, view, position));
    }

    private void onAttributeItemClick(List<Attribute> attributes, BaseQuickAdapter adapter, View view, int position) {
        Attribute attribute = attributes.get(position);
        // The attribute crosses to the next screen as a JSON string made by the injected Gson, not
        // as a Parcelable.
        startActivityWithJson(converter.toJson(attribute), null, MILLI_DeviceActivity.class, false);
    }

    private static void onAddButtonClick(View v){
    }

    @Override
    public void showAttributeList(List<Attribute> list) {
        showAttributes(list);
    }

    @Override
    public void showMessage(String title, String message) {
        // Titled messages go to the base class loading dialog, and warnings (below) go to its
        // progress dialog.
        showLoadingDialog(title, message);
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    @Override
    public void showSavedAttributes(List<Attribute> savedAttributes) {
        showAttributes(savedAttributes);
    }

    @Override
    public void showDeletedAttributes(List<Attribute> deletedAttributes) {
        showAttributes(deletedAttributes);
    }

    public void showUpdatedAttributes(List<Attribute> updatedAttributes) {
        showAttributes(updatedAttributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "All Attributes", null, true);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        // Injection has to finish before saveUser and attachPresenter, because both read fields
        // that stay null until it runs.
        DaggerAttributeCollectionComponent.builder()
                .appComponent(appComponent)
                .repositoryModule(new RepositoryModule())
                .appStateModule(new AppStateModule())
                .build()
                .inject(this);
        saveUser(appComponent, user);
        attachPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // subscribe comes before loadAttributes. onStart runs each time the screen becomes
        // visible, so the list is reloaded on every return to it.
        presenter.subscribe();
        presenter.loadAttributes();
        // Read-only users get no add button at all. Everyone else gets the scroll-linked
        // visibility and the click handler.
        if(UserPermissions.isReadonlyUser(user)){
            makeViewGone(buttonAdd);
        } else {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The vertical scroll delta dy is passed on, so visibility can follow the
                    // direction of scrolling.
                    updateFabVisibility(buttonAdd, dy);
                }
            });
            buttonAdd.setOnClickListener(v -> onAddButtonClick(v));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Matches the subscribe in onStart.
        presenter.unsubscribe();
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
    public void showEmptyState() {
        super.showEmptyState();
    }
}
