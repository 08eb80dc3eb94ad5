/*
 * Checkbox list for granting or revoking permissions that link one object to models such as
 * devices, users, groups, geofences, notifications, drivers, calendars, attributes and commands.
 * describeModel builds each row's label, and the same label serves as the search text for
 * filtering. The caller sets the ids already linked, a Permission template and a DeviceContentView
 * listener. Toggling a box fills the template with the item's class and id. It then asks the
 * listener to add or remove the permission, but only when the new state differs from the selected
 * ids.
 */
package com.midavio.android.gpstracker.adapters;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Attribute;
import com.midavio.android.gpstracker.mvp.model.BaseModel;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.Driver;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.ManagedUser;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.DeviceContentView;
import com.midavio.android.gpstracker.utils.QueryParamJoiner;
import com.midavio.android.gpstracker.utils.UserPermissions;

import java.util.ArrayList;
import java.util.List;

public class ModelCheckBoxQuickAdapter<T extends BaseModel> extends JackQuickAdapter<T> {
    private final User user;
    /**
     * Ids already linked. Checks are shown from this list, and each toggle is compared against it.
     * It is not changed inside this adapter.
     */
    private List<Long> selectedIds = new ArrayList<>();
    /**
     * Shared template whose property class and id are overwritten on each toggle before it is
     * passed to the listener.
     */
    private Permission permission;
    private DeviceContentView permissionListener;


    public ModelCheckBoxQuickAdapter(User user, List<T> data) {
        super(R.layout.milli_list_item_checkbox, data);
        this.user = user;
    }

    /**
     * Returns empty text when there are no notificators. Otherwise it lists the enabled channels
     * in the order Mobile, Mail, SMS, Web, joined with a comma separator. For example, firebase
     * plus sms gives a new line followed by ( Mobile,SMS ).
     */
    private String describeNotificators(Notification notification) {
        if (notification.getNotificators() == null || notification.getNotificators().isEmpty()) {
            return "";
        }
        notification.getNotificatorsTypes();
        List<String> types = new ArrayList<>();
        if (notification.getFirebase()) {
            types.add("Mobile");
        }
        if (notification.getMail()) {
            types.add("Mail");
        }
        if (notification.getSms()) {
            types.add("SMS");
        }
        if (notification.getWeb()) {
            types.add("Web");
        }
        return ("\n ( " + QueryParamJoiner.joinWithSeparator(types, ",") + " )");
    }

    private String describeModel(T item) {
        String info;
        // This is an exact class comparison, so a subclass of any listed model falls to the final
        // branch. It then gets a null label, which never matches a search.
        if (item.getClass().equals(Device.class)) {
            Device device = (Device) item;
            info = device.getName();
        } else if (item.getClass().equals(User.class)) {
            User user = (User) item;
            info = user.getName();
        } else if (item.getClass().equals(Group.class)) {
            Group group = (Group) item;
            // A nonzero parent group id marks a branch and zero marks a company. For example,
            // groupId 5 with name North gives Branch: North.
            String name = (group.getGroupId() != 0) ? "Branch: " : "Company: ";
            info = (name + group.getName());
        } else if (item.getClass().equals(Geofence.class)) {
            Geofence geofence = (Geofence) item;
            // The calendar name and the description are each added on their own bracketed line
            // only when present.
            info = geofence.getName() + (geofence.getCalendarName() != null ? ("\n ( " + geofence.getCalendarName() + " )") : "") + ((geofence.getDescription() != null) ? "\n (" + geofence.getDescription() + ")" : "");
        } else if (item.getClass().equals(Notification.class)) {
            Notification notification = (Notification) item;
            info = notification.getShowName()
                    + ((notification.getCalendarName() != null) ? ("\n ( " + notification.getCalendarName() + " )") : "")
                    + (notification.getString("alarms") != null ? ("\n ( " + notification.getString("alarms") + " )") : "")
                    + describeNotificators(notification);
            // Administrators also see the id, appended on its own line.
            if (UserPermissions.isAdministrator(user)) {
                info += "\n (ID: " + notification.getId() + ")";
            }
        } else if (item.getClass().equals(Driver.class)) {
            Driver driver = (Driver) item;
            info = driver.getName();
        } else if (item.getClass().equals(Calendar.class)) {
            Calendar calendar = (Calendar) item;
            info = calendar.getName();
        } else if (item.getClass().equals(Attribute.class)) {
            Attribute attribute = (Attribute) item;
            info = attribute.getAttribute() + (attribute.getDescription() != null ? (" (" + attribute.getDescription() + ")") : "");
        } else if (item.getClass().equals(Command.class)) {
            Command command = (Command) item;
            info = command.getDescription();
            if (UserPermissions.isAdministrator(user)) {
                info += "\n (ID: " + command.getId() + ")";
            }
        } else
            info = null;
        return info;
    }

    private void updatePermission(BaseModel item, CompoundButton compoundButton, boolean isChecked) {
        // Users are recorded under the ManagedUser class, while every other model uses its own
        // class.
        permission.setPropertyClass(item.getClass().equals(User.class) ? ManagedUser.class : item.getClass());
        permission.setPropertyId(item.getId());
        // Comparing against selectedIds means only a real change is sent. Checking an item that is
        // already linked sends nothing.
        boolean existed = selectedIds.contains(item.getId());
        if (isChecked) {
            if (!existed) {
                permissionListener.addPermission(permission);
            }
        } else {
            if (existed) {
                permissionListener.removePermission(permission);
            }
        }
    }

    @Override
    boolean matchesSearch(T item, String pattern) {
        // The search runs against the same label shown in the row.
        return containsIgnoringSpaces(describeModel(item), pattern);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.heading, describeModel(item));
        CheckBox checkBox = helper.getView(R.id.circleCheckBox);
        // The listener is attached before setChecked, so checking a recycled box in code acts on
        // the new item. That state always equals membership in selectedIds, so updatePermission
        // sends nothing for it.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) ->
                updatePermission(item, compoundButton, isChecked));
        checkBox.setChecked(selectedIds.contains(item.getId()));
    }

    public void setSelectedIds(List<Long> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public void setPermissionListener(DeviceContentView deviceContentView) {
        permissionListener = deviceContentView;
    }
}
