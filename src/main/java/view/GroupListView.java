package view;

import com.midavio.android.gpstracker.mvp.model.Group;

import java.util.List;

/**
 * Group list view for displaying multiple Groups.
 */
public interface GroupListView extends BaseView {
    /**
     * Both take List<Group>; only the name separates them.
     */
    void showGroups(List<Group> groups);
    void showGroupList(List<Group> groups);
}
