/*
 * View contract for one Group, reported when shown, created or updated.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Group;

/**
 * Group view interface.
 */
public interface GroupView extends BaseView {
    void showGroup(Group group);
    void showGroupCreated(Group group);
    void showGroupUpdated(Group group);
}
