/*
 * Shows a tree of groups passed in through the starting intent and returns the group the user
 * taps. onCreate reads the list from a JSON extra with gson, builds a GroupTree, adds each
 * top-level map entry and its descendants as rows, and puts the tree view into the container.
 * Tapping a row writes the group as JSON under "result_data", sets RESULT_OK and finishes. Up
 * finishes without setting a result, so the caller receives the default cancelled result.
 */
package com.midavio.android.gpstracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.holders.SelectGroupHolder;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.GroupTree;
import com.midavio.android.gpstracker.mvp.model.TreeNode;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;

import app.di.AppComponent;
import app.di.GroupSelectComponent;

import app.di2.AppStateModule;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MILLI_GroupSelectActivity extends UtilActivity {
	@Inject
	public User user;
	@Inject
	public AppStates appStates;
	@Inject
	public com.google.gson.Gson gson;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.container)
	RelativeLayout container;
	/**
	 * Replaced in onCreate by the list read from the intent.
	 */
	List<Group> groups = new ArrayList<>();
	com.unnamed.b.atv.view.a_2 treeView;
	GroupTree groupTree;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.milli_activity_group_selection);
		ButterKnife.bind(this);
		setupToolbar(toolbar, "Select Group", null, true);
		AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();

		GroupSelectComponent.builder().appComponent(appComponent).appStateModule(new AppStateModule()).build().injectGroupSelectActivity(this);
		saveUser(appComponent, user);
		Type type = new com.google.gson.reflect.TypeToken<List<Group>>() {
		}.getType();
		// The caller must put the group list into the intent in the form getExtraObjectByType
		// reads; the extra is parsed as a JSON list of Group.
		List<Group> groups = (List<Group>) getExtraObjectByType(gson, type);
		this.groups = groups;
		groupTree = new GroupTree(groups);
		tb.a_2 rootNode = tb.a_2.k();
		// Top-level rows follow the group map's iteration order; unlike the collection screen,
		// they are not sorted by name.
		buildTree(rootNode, groupTree);
		treeView = new com.unnamed.b.atv.view.a_2(this, rootNode);
		treeView.p(true);
		treeView.q(R.style.TreeNodeStyleDivided, true);
		treeView.r(true);
		treeView.s(true);
		container.addView(treeView.k());
		treeView.t(true);
		treeView.i();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void addTreeNodes(tb.a_2 parentNode, TreeNode childTreeNode) {
		tb.a_2 childNode = createTreeNode(parentNode, childTreeNode);

		// Recurses depth first, so each sub group's row is added under its parent's row.
		if (!EmptyChecks.isNullOrEmptyCollection(childTreeNode.getChildren())) {
			for (TreeNode node : childTreeNode.getChildren()) {
				addTreeNodes(childNode, node);
			}
		}
	}

	private tb.a_2 createTreeNode(tb.a_2 parentNode, TreeNode childTreeNode) {
		SelectGroupHolder groupItemHolder = new SelectGroupHolder(this);
		groupItemHolder.h(R.style.TreeNodeStyleCustom);
		groupItemHolder.setListener(group -> onGroupSelected(group));
		// Each row carries the Group itself, and tapping it goes straight to onGroupSelected.
		tb.a_2 treeNode = new tb.a_2(childTreeNode.getGroup()).o(groupItemHolder);
		parentNode.a(treeNode);
		return treeNode;
	}

	private void buildTree(tb.a_2 parentNode, GroupTree groupTree) {
		Iterator groupMapIterator = groupTree.getGroupMap().entrySet().iterator();

		while (groupMapIterator.hasNext()) {
			Map.Entry pair = (Map.Entry) groupMapIterator.next();
			TreeNode node = (TreeNode) pair.getValue();
			addTreeNodes(parentNode, node);
		}
	}

	private void onGroupSelected(Group group) {
		Intent resultData = new Intent();
		// The caller reads the chosen group back from "result_data" as JSON and must parse it with
		// a compatible Gson setup.
		resultData.putExtra("result_data", gson.toJson(group));
		setResult(Activity.RESULT_OK, resultData);
		finish();
	}
}
