package com.midavio.android.gpstracker.mvp.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the group tree: each group under its parent group; getGroupMap() holds the top-level
 * groups by id.
 */
public class GroupTree {

    private LinkedHashMap<Long, TreeNode> groupMap = new LinkedHashMap<>();

    /**
     * A group whose parent is not in the list counts as top level.
     */
    public GroupTree(List<Group> groups) {
        Map<Long, TreeNode> nodes = new LinkedHashMap<>();
        for (Group group : groups) {
            nodes.put(group.getId(), new TreeNode(group));
        }
        for (TreeNode node : nodes.values()) {
            TreeNode parent = nodes.get(node.getGroup().getGroupId());
            if (node.getGroup().getGroupId() != 0 && parent != null && parent != node) {
                node.setParent(parent);
            } else {
                groupMap.put(node.getGroup().getId(), node);
            }
        }
    }

    public LinkedHashMap<Long, TreeNode> getGroupMap() {
        return groupMap;
    }
}
