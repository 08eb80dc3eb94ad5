/*
 * Shows the user's groups as a tree and lets a user who is not read-only create, rename and delete
 * groups and sub groups, and attach computed attributes, drivers, geofences, notifications and
 * commands to a group. onStart asks the group presenter for the groups. showGroups and
 * showGroupList pass the list to renderGroups, which rebuilds groups, groupTree and the tree view;
 * each row gets a listener that records the tapped row before opening the name dialog or the power
 * menu. Edits go through groupItemsPresenter, and the group callbacks change the groups list and
 * call refreshTree. Attaching takes two steps: a menu choice loads everything the user has, then
 * the matching show callback opens the model fragment and loads the selected group's own links.
 * onStop stops all eight presenters.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.midavio.android.gpstracker.holders.DialogViewHolder;
import com.midavio.android.gpstracker.holders.GroupTreeRootItemHolder;
import com.midavio.android.gpstracker.mvp.model.Attribute;
import com.midavio.android.gpstracker.mvp.model.AttributeParser;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Driver;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.GroupTree;
import com.midavio.android.gpstracker.mvp.model.GroupedModel;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.TreeNode;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.midavio.android.gpstracker.utils.DeviceContentView;
import com.midavio.android.gpstracker.utils.UiUtils;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import app.di.AppComponent;
import app.di.DaggerGroupCollectionComponent;

import app.di2.AppStateModule;
import app.di2.ConverterModule;
import app.di2.FenceConverterModule;
import app.di2.ProviderModuleC;
import app.di2.RepositoryModule;
import app.di2.SensorConverterModule;
import app.di2.ServiceModule0;
import app.di2.ServiceModule2;
import app.di2.TrackConverterModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import app.presenter.AttributePresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupEditPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.NotificationListPresenter;
import app.presenter.PermissionPresenter;

import view.AttributeView;
import view.CommandView;
import view.DriverListView;
import view.GeofenceListView;
import view.GroupListView;
import view.GroupView;
import view.NotificationListView;
import view.PermissionView;

/**
 * One activity implements every view interface, so all eight presenters call back here;
 * modelFragment, permission, attributes and progressDialog are not declared in this class and are
 * inherited.
 */
public class MILLI_GroupCollectionActivity extends AttributeEditorFragment
		implements GroupListView, GroupView, AttributeView, DriverListView, GeofenceListView, DeviceContentView, PermissionView, NotificationListView, CommandView {

	/**
	 * The injected fields are null until the component built in onCreate injects them, so nothing
	 * may touch a presenter before that call.
	 */
	@Inject
	public GroupListPresenter groupPresenter;
	@Inject
	public GroupEditPresenter groupItemsPresenter;
	@Inject
	public GeofenceListPresenter geofencePresenter;
	@Inject
	public DriverListPresenter driverPresenter;
	@Inject
	public AttributePresenter attributePresenter;
	@Inject
	public PermissionPresenter permissionPresenter;
	@Inject
	public CommandListPresenter commandPresenter;
	@Inject
	public NotificationListPresenter notificationPresenter;
	@Inject
	public User user;
	@Inject
	public com.google.gson.Gson gson;
	@Inject
	public AppStates appStates;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.container)
	RelativeLayout container;
	/**
	 * Built again each time a row's attribute menu is opened; onBackPressed uses it to close a
	 * menu that is still showing.
	 */
	PowerMenu powerMenu;
	/**
	 * Holds the views of the group dialog opened last; applyGroupUpdate reads the name from it, so
	 * it must belong to the dialog whose submit was tapped.
	 */
	DialogViewHolder dialogHolder;
	/**
	 * Flat list of all groups that the tree is rebuilt from after every change; null until
	 * renderGroups or showGroupUpdated sets it.
	 */
	List<Group> groups;
	/**
	 * Group whose power menu was opened last; the show callbacks hand it to the presenters so they
	 * load that group's links, and onAttributesChanged saves it.
	 */
	private Group selectedGroup;
	/**
	 * Replaced on each render or refresh; its group map holds the top-level nodes that buildTree
	 * lays out.
	 */
	GroupTree groupTree;
	com.unnamed.b.atv.view.a_2 treeView;
	tb.a_2 rootNode;
	/**
	 * Set by the onAdd and onEdit row callbacks, cleared by the toolbar add action and by the
	 * attribute menu, and set to rootNode when createTreeNode attaches a row at the top level.
	 */
	treeview.TreeViewNode selectedParentNode;
	/**
	 * Node of the row whose add or edit was tapped; showGroupUpdated makes it the parent of a
	 * newly reported sub group.
	 */
	TreeNode selectedNode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.milli_activity_group_selection);
		ButterKnife.bind(this);
		setupToolbar(toolbar, "All Groups", null, true);
		AppComponent appComponent =
				((MILLI_GPSTrackerApplication)getApplication()).getAppComponent();

		// Injection must finish before bindPresenters, because that method dereferences every
		// injected presenter.
		DaggerGroupCollectionComponent.builder().appComponent(appComponent)
									.sensorConverterModule(new SensorConverterModule())
									.providerModuleC(new ProviderModuleC())
									.repositoryModule(new RepositoryModule())
									.trackConverterModule(new TrackConverterModule())
									.serviceModule0(new ServiceModule0())
									.fenceConverterModule(new FenceConverterModule())
									.converterModule(new ConverterModule())
									.serviceModule2(new ServiceModule2())
									.appStateModule(new AppStateModule())
									.build().inject(this);

		// Injects the user object's own dependencies through the user component.
		appComponent.userComponent().inject(user);
		bindPresenters();
	}

	/**
	 * Each presenter calls back into this activity; attaching happens in onCreate, and onStart
	 * attaches again the two presenters whose view onStop drops.
	 */
	private void bindPresenters() {
		groupItemsPresenter.setView(this);
		permissionPresenter.attachView(this);
		attributePresenter.attachView(this);
		driverPresenter.attachView(this);
		geofencePresenter.setView(this);
		notificationPresenter.attachView(this);
		commandPresenter.attachView(this);
		groupPresenter.attachView(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Read-only users get no add item, so they cannot start group creation from the toolbar.
		if (! UserPermissions.isReadonlyUser(user)) {
			getMenuInflater().inflate(R.menu.milli_add_menu, menu);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();

		if (itemId == R.id.action_add) {
			// With no parent and parentGroupId 0, showGroupDialog shows the top-level "Group"
			// labels and the new group keeps groupId 0.
			selectedParentNode = null;
			showGroupDialog(null, 0, false);
			return true;
		} else if (itemId == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		attributePresenter.attachView(this);
		notificationPresenter.attachView(this);
		// Runs on every start, so the tree is requested again each time the screen returns to
		// view.
		groupPresenter.reset();
		groupPresenter.loadGroups();
	}

	@Override
	protected void onStop() {
		super.onStop();
		groupPresenter.detachView();
		groupItemsPresenter.cancelRequest();
		permissionPresenter.unsubscribe();
		attributePresenter.detachView();
		driverPresenter.detachView();
		geofencePresenter.cancelRequest();
		notificationPresenter.detachView();
		commandPresenter.unsubscribe();
	}

	@Override
	public void showNotifications(List<Notification> notifications) {
		// An empty list ends the flow with a message. Otherwise each notification gets a display
		// name from the string for its event key, the fragment opens with the full list, and the
		// presenter is switched to load only the selected group's notifications so the fragment
		// can mark them.
		if (notifications.isEmpty()) {
			showMessage("You don't have Notifications!");
		} else {
			for (Notification notification : notifications) {
				notification.setShowName(getStringOrKey(UiUtils.toEventKey(notification.getType())));

			}
			openModelFragment(user, "Attach Notifications", notifications);
			notificationPresenter.setGroup(selectedGroup);
			notificationPresenter.setLoadForUser(false);
			notificationPresenter.load();
		}
	}

	@Override
	public void showGroup(Group group) {
		// Replaces the first group with the same id, or appends the group if none matches. The
		// replaced group moves to the end of the list, but buildTree orders top-level rows by
		// sorting name, so the position does not change the display.
		ListIterator iterator = groups.listIterator();

		while (iterator.hasNext()) {
			Group next = (Group)iterator.next();

			if (next.getId() == group.getId()) {
				iterator.remove();
				break;
			}
		}
		groups.add(group);
		refreshTree();
	}

	@Override
	public void showCommands(List<Command> commands) {
	}

	@Override
	public void showGeofences(List<Geofence> geofences) {
		if (geofences.isEmpty()) {
			showMessage("You don't have Geofence!");
		} else {
			openModelFragment(user, "Attach Geofences", geofences);
			geofencePresenter.setShowInactive(false);
			geofencePresenter.setGroup(selectedGroup);
			geofencePresenter.loadGeofences();
		}
	}

	@Override
	public void showGroupCreated(Group group) {
		groups.remove(group);

		// Sub groups of the removed group move up to the top level.
		for (GroupedModel model : groups) {
			// For example, when group 5 is reported, any group whose groupId is 5 gets groupId 0
			// and shows as a top-level row after refreshTree.
			if (model.getGroupId() == group.getId()) {
				model.setGroupId(0);
			}
		}
		refreshTree();
	}

	@Override
	public void showGroups(List<Group> groups) {
		renderGroups(groups);
	}

	@Override
	public void showAttributes(List<Attribute> attributes) {
	}

	@Override
	public void showCommandHistory(List<Command> commands) {
	}

	@Override
	public void onAttributesChanged() {
		// Attribute edits are saved on the group whose menu was opened last, through the same
		// update call the rename dialog uses.
		groupItemsPresenter.setGroup(selectedGroup);
		groupItemsPresenter.updateGroup();
	}

	@Override
	public void showLoading() {
		// Shows no spinner; it replaces the inherited attribute definitions with the group
		// attributes from one raw resource, followed by the common device attributes from another.
		attributes = getObjectList(gson, AttributeParser.class, readRawResource(R.raw.group_attributes));
		attributes.addAll(getObjectList(gson, AttributeParser.class, readRawResource(R.raw.common_device_attributes)));
	}

	@Override
	public void showDrivers(List<Driver> drivers) {
		if (drivers.isEmpty()) {
			showMessage("You don't have Drivers!");
		} else {
			openModelFragment(user, "Attach Drivers", drivers);
			driverPresenter.setGroup(selectedGroup);
			driverPresenter.setForAttach(false);
			driverPresenter.loadDrivers();
		}
	}

	@Override
	public void showPermissionGranted(Permission permission) {
		// A callback can arrive while no model fragment is open; the check is made only when one
		// exists, matched by property id.
		if (modelFragment != null) {
			modelFragment.checkItem(permission.getPropertyId());
		}
	}

	@Override
	public void showPermissionName(String permissionName) {
		showToast(permissionName);
	}

	@Override
	public void showAttributeList(List<Attribute> attributes) {
		// The inherited permission has its owner set to the selected group by
		// showGroupPermissionsMenu, so the fragment shows links for that group.
		populateModelFragment(modelFragment, permission, attributes, this);
	}

	@Override
	public void removePermission(Permission permission) {
		permissionPresenter.selectForRemoval(permission);
	}

	@Override
	public void showMessage(String title, String message) {
		showLoadingDialog(title, message);
	}

	@Override
	public void showUnreadNotifications(List<Notification> notifications) {
	}

	@Override
	public void showWarning(String title, String message) {
		showProgress(title, message);
	}

	@Override
	public void showGeofenceList(List<Geofence> geofences) {
		populateModelFragment(modelFragment, permission, geofences, this);
	}

	@Override
	public void showGroupUpdated(Group group) {
		// groups and groupTree stay null until the first load has rendered, so a result arriving
		// earlier starts a fresh list and tree.
		if (groups == null) {
			groups = new ArrayList<>();
			groupTree = new GroupTree(groups);
		}
		groups.add(group);
		TreeNode treeNode = new TreeNode(group);

		// A top-level group is keyed by its id in the group map; a sub group hangs under
		// selectedNode, set by the onAdd or onEdit row callback.
		if (group.getGroupId() == 0) {
			groupTree.getGroupMap().put(group.getId(), treeNode);
		} else {
			treeNode.setParent(selectedNode);
		}
		refreshTree();
	}

	@Override
	public void showSavedAttributes(List<Attribute> permissions) {
	}

	@Override
	public void showGeofenceUpdates(List<Geofence> geofences) {
	}

	@Override
	public void showAvailableDrivers(List<Driver> drivers) {
	}

	@Override
	public void hideProgress() {
		dismissProgressDialog();
	}

	@Override
	public void showGroupList(List<Group> groups) {
		renderGroups(groups);
	}

	@Override
	public void addPermission(Permission permission) {
		permissionPresenter.selectForAttach(permission);
	}

	@Override
	public void showPermissionRevoked(Permission permission) {
		if (modelFragment != null) {
			modelFragment.uncheckItem(permission.getPropertyId());
		}
	}

	@Override
	public void onBackPressed() {
		// When a power menu exists and is showing, back goes to the menu and the activity
		// stays open.
		if ((powerMenu != null) && (powerMenu.isShowing())) {
			powerMenu.dismiss();
			return;
		}
		super.onBackPressed();
	}

	/**
	 * Opens the name dialog. A non-zero parentGroupId selects the sub group labels and sets that
	 * parent on the group, and isUpdate fills in the current name, so group must be non-null when
	 * isUpdate is true. For example, onAdd on the row for group 7 calls (null, 7, false): a new
	 * Group gets groupId 7 and the title "Create Sub Group". onEdit passes 0, so editing always
	 * shows the top-level "Group" labels, even for a sub group.
	 */
	private void showGroupDialog(Group group, long parentGroupId, boolean isUpdate) {
		View view;
		view = getLayoutInflater().inflate(R.layout.milli_dialog_txt_submit, null);
		dialogHolder = new DialogViewHolder(view);
		AlertDialog deleteGroupDialog =
			new AlertDialog.Builder(this).create();
		deleteGroupDialog.setView(view);
		Group tempGroup = group;

		if (group == null) {
			tempGroup = new Group();
		}

		if (parentGroupId != 0) {
			setObjectTextView(dialogHolder.getLabelView(), "Sub Group Name");

			if (isUpdate) {
				setObjectText(dialogHolder.getNameInput(), group.getName());
				setObjectTextView(dialogHolder.getTitleView(), "Update Sub Group");
			} else {
				setObjectTextView(dialogHolder.getTitleView(), "Create Sub Group");
			}
			tempGroup.setGroupId(parentGroupId);
		} else {
			setObjectTextView(dialogHolder.getLabelView(), "Group Name");

			if (isUpdate) {
				setObjectText(dialogHolder.getNameInput(), group.getName());
				setObjectTextView(dialogHolder.getTitleView(), "Update Group");
			} else {
				setObjectTextView(dialogHolder.getTitleView(), "Create Group");
			}
		}
		// The lambda needs an effectively final reference, and tempGroup is reassigned above.
		Group finalGroup = tempGroup;
		// The submit button is the only path here that saves; it captures this dialog so the same
		// dialog is dismissed after the save request.
		dialogHolder.getSubmitButton().setOnClickListener(v -> onDialogConfirmed(finalGroup, isUpdate, deleteGroupDialog, v));
		deleteGroupDialog.show();
	}

	@Override
	public void showReadNotifications(List<Notification> notifications) {
		populateModelFragment(modelFragment, permission, notifications, this);
	}

	@Override
	public void showNotificationHistory(List<Notification> notifications) {
	}

	@Override
	public void showProgress() {
		progressDialog.show();
	}

	@Override
	public void showBusyDrivers(List<Driver> drivers) {
		populateModelFragment(modelFragment, permission, drivers, this);
	}

	/**
	 * Same two-step flow as drivers: an empty list ends with a message; otherwise the fragment
	 * lists all commands and the presenter then loads the selected group's commands.
	 */
	@Override
	public void showSentCommands(List<Command> commands) {
		if (commands.isEmpty()) {
			showMessage("You don't have Commands!");
		} else {
			openModelFragment(user, "Attach Commands", commands);
			commandPresenter.setGroup(selectedGroup);
			commandPresenter.setForAttach(false);
			commandPresenter.load();
		}
	}

	@Override
	public void showDriverHistory(List<Driver> drivers) {

	}

	@Override
	public void showGeofenceAlerts(List<Geofence> geofences) {

	}

	@Override
	public void showCommandResults(List<Command> commands) {
		populateModelFragment(modelFragment, permission, commands, this);
	}


	/**
	 * Same pattern for attributes: the fragment lists all of them, then the presenter loads only
	 * the selected group's attributes (setLoadForUser(false)).
	 */
	@Override
	public void showDeletedAttributes(List<Attribute> attributes) {
		if (attributes.isEmpty()) {
			showMessage("You don't have Attributes!");
		} else {
			openModelFragment(user, "Attach Attributes", attributes);
			attributePresenter.setGroup(selectedGroup);
			attributePresenter.setLoadForUser(false);
			attributePresenter.load();
		}
	}

	/**
	 * Takes the given list as the new groups, builds rootNode through buildTree and places a fresh
	 * tree view in the emptied container. Rows here use the divided style, while refreshTree uses
	 * the custom style.
	 */
	private void renderGroups(List<Group> groups) {
		if (container != null) {
			this.container.removeAllViews();
		}
		this.groups = groups;
		buildTree(groupTree = new GroupTree(groups));
		treeView = new com.unnamed.b.atv.view.a_2(this, rootNode);
		treeView.p(true);
		treeView.q(R.style.TreeNodeStyleDivided, true);
		treeView.s(true);
		container.addView(treeView.k());
		treeView.t(true);
		treeView.i();
	}

	/**
	 * Id 0 marks a group that has not been saved yet, so it has nothing to attach to. Otherwise
	 * the inherited permission is pointed at this group and the group is recorded before the menu
	 * is built. The menu titles are later matched by text in onPowerMenuItemSelected, so if two of
	 * these string resources have the same text, only the first branch there can be reached.
	 */
	private void showGroupPermissionsMenu(Group group, View view) {
		if (group.getId() == 0) {
			showMessage("Can't attach permissions without creating Group");
		} else {
			permission.setOwnerClass(Group.class);
			permission.setOwnerId(group.getId());
			selectedGroup = group;
			String computedAttributes = getString(R.string.sharedComputedAttributes);
			String drivers = getString(R.string.sharedDrivers);
			String geofences = getString(R.string.sharedGeofences);
			String notifications = getString(R.string.sharedNotifications);
			String commands = getString(R.string.sharedCommands);
			String attributes = getString(R.string.sharedAttributes);
			String delete = getString(R.string.sharedDelete);
			powerMenu =
					new PowerMenu.Builder(this)
							.addItem(new PowerMenuItem(computedAttributes, false))
							.addItem(new PowerMenuItem(drivers, false))
							.addItem(new PowerMenuItem(geofences, false))
							.addItem(new PowerMenuItem(notifications, false))
							.addItem(new PowerMenuItem(commands, false))
							.addItem(new PowerMenuItem(attributes, false))
							.addItem(new PowerMenuItem(delete, false))
							.setMenuRadius(10.0F)
							.setMenuShadow(10.0F)
							.setTextColor(getColorCompat(R.color.header_1))
							.setSelectedTextColor(-1)
							.setMenuColor(-1)
							.setOnMenuItemClickListener((position, item) -> onPowerMenuItemSelected(computedAttributes, drivers, geofences, notifications, commands, attributes, group, delete, position, item))
							.build();
			powerMenu.showAsDropDown(view);
		}
	}

	/**
	 * Depth first: each node's row is created before its children's rows, and children are added
	 * in getChildren order.
	 */
	private void addTreeNodes(tb.a_2 parentNode, TreeNode childTreeNode) {
		tb.a_2 childNode = createTreeNode(parentNode, childTreeNode);

		if (! EmptyChecks.isNullOrEmptyCollection(childTreeNode.getChildren())) {
			for (TreeNode node : childTreeNode.getChildren()) {
				addTreeNodes(childNode, node);
			}
		}
	}

	/**
	 * Each row gets its own listener. The callbacks store the tapped row in selectedParentNode and
	 * selectedNode before opening the dialog or menu, because the results come back later through
	 * the view callbacks.
	 */
	private tb.a_2 createTreeNode(tb.a_2 parentNode, TreeNode childTreeNode) {
		GroupTreeRootItemHolder groupItemHolder = new GroupTreeRootItemHolder(this);
		groupItemHolder.h(R.style.TreeNodeStyleCustom);
		groupItemHolder.setListener(new GroupTreeRootItemHolder.TreeActionListener() {
			@Override
			public void onAttributeMenu(treeview.TreeViewNode parent, TreeNode child, View view) {
				selectedParentNode = null;
				selectedNode = null;
				showGroupPermissionsMenu(child.getGroup(), view);
			}

			@Override
			public void onAdd(treeview.TreeViewNode parent, TreeNode child) {
				selectedParentNode = parent;
				selectedNode = child;
				showGroupDialog(null, child.getGroup().getId(), false);
			}

			@Override
			public void onEdit(treeview.TreeViewNode parent, TreeNode child) {
				selectedParentNode = parent;
				selectedNode = child;
				showGroupDialog(child.getGroup(), 0, true);
			}
		});
		tb.a_2 treeNode = new tb.a_2(childTreeNode).o(groupItemHolder);

		if (parentNode == null) {
			rootNode.a(treeNode);
			selectedParentNode = rootNode;
		} else {
			parentNode.a(treeNode);
		}
		return treeNode;
	}

	/**
	 * Top-level groups are keyed by sorting name, so the rows come out in name order. Two
	 * top-level groups with the same sorting name share one key, and only the one iterated last is
	 * kept.
	 */
	private void buildTree(GroupTree groupTree) {
		rootNode = tb.a_2.k();
		Iterator groupMapIterator = groupTree.getGroupMap().entrySet().iterator();
		// Top-level groups ordered by their sorting name.
		TreeMap<String,TreeNode> treeNodeMap = new TreeMap<>();

		while (groupMapIterator.hasNext()) {
			Map.Entry pair = (Map.Entry)groupMapIterator.next();
			TreeNode node = (TreeNode)pair.getValue();
			treeNodeMap.put(node.getGroup().getNameForSorting(), node);
		}

		for (TreeNode node : treeNodeMap.values()) {
			addTreeNodes(rootNode, node);
		}
	}

	/**
	 * The save is requested before the dialog closes, while dialogHolder still refers to this
	 * dialog's name input.
	 */
	private void onDialogConfirmed(Group group, boolean isUpdate, AlertDialog dialog, View v) {
		applyGroupUpdate(group, isUpdate);
		dialog.dismiss();
	}

	/**
	 * The dialog closes as soon as the delete is requested; the outcome arrives later through a
	 * presenter callback.
	 */
	private void confirmDeleteGroup(Group group, SweetAlertDialog dialog) {
		groupItemsPresenter.setGroup(group);
		groupItemsPresenter.deleteGroup();
		dialog.dismiss();
	}

	/**
	 * Matches the tapped item by its title against the strings captured when the menu was built.
	 * The attributes choice goes straight to loadAttributes with the group, and delete asks for
	 * confirmation first.
	 */
	private void onPowerMenuItemSelected(String computedAttributes, String drivers, String geofences, String notifications, String commands, String attributes, Group group, String delete, int position, PowerMenuItem item) {
		powerMenu.dismiss();

		// Everything available to the user is loaded first; the group's own links follow once that list arrives.
		if (item.title.equals(computedAttributes)) {
			permissionPresenter.clearPermission();
			attributePresenter.setUser(user);
			attributePresenter.setShowAll(true);
			attributePresenter.setLoadForUser(true);
			attributePresenter.load();
		} else if (item.title.equals(drivers)) {
			permissionPresenter.clearPermission();
			driverPresenter.setUser(user);
			driverPresenter.setLoadAll(true);
			driverPresenter.setForAttach(true);
			driverPresenter.loadDrivers();
		} else if (item.title.equals(geofences)) {
			permissionPresenter.clearPermission();
			geofencePresenter.setUser(user);
			geofencePresenter.setGeofencesOnly(true);
			geofencePresenter.setShowInactive(true);
			geofencePresenter.loadGeofences();
		} else if (item.title.equals(notifications)) {
			permissionPresenter.clearPermission();
			notificationPresenter.setUser(user);
			notificationPresenter.setShowAll(true);
			notificationPresenter.setLoadForUser(true);
			notificationPresenter.load();
		} else if (item.title.equals(commands)) {
			permissionPresenter.clearPermission();
			commandPresenter.setUser(user);
			commandPresenter.setLoadAll(true);
			commandPresenter.setForAttach(true);
			commandPresenter.load();
		} else if (item.title.equals(attributes)) {
			loadAttributes(user, group);
		} else if (item.title.equals(delete)) {
			showCancelDialog("Are you sure?", "Can't recover the Group.", "Delete!", dialog -> confirmDeleteGroup(group, dialog));
		}
	}

	private void applyGroupUpdate(Group group, boolean isUpdate) {
		// The trimmed text is stored as typed, including an empty name.
		group.setName(getTrimmedText(dialogHolder.getNameInput()));
		groupItemsPresenter.setGroup(group);

		if (isUpdate) {
			groupItemsPresenter.updateGroup();
		} else {
			groupItemsPresenter.createGroup();
		}
	}

	/**
	 * Like renderGroups, but it rebuilds from the current groups, uses the custom row style, and
	 * does nothing while container is unbound.
	 */
	private void refreshTree() {
		if (container != null) {
			container.removeAllViews();
			buildTree(groupTree = new GroupTree(groups));
			treeView = new com.unnamed.b.atv.view.a_2(this, rootNode);
			treeView.p(true);
			treeView.q(R.style.TreeNodeStyleCustom, true);
			treeView.s(true);
			container.addView(treeView.k());
			treeView.t(true);
			treeView.i();
		}
	}
}
