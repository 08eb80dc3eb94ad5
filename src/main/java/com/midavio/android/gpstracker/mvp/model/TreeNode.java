package com.midavio.android.gpstracker.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group in the group tree, with its sub groups.
 */
public class TreeNode {

    private Group group;
    private List<TreeNode> children = new ArrayList<>();

    public TreeNode(Group group) {
        this.group = group;
    }

    public Group getGroup() {
        return group;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    /**
     * Hangs this node under parent; a null parent leaves it where it is.
     */
    public void setParent(TreeNode parent) {
        if (parent != null) {
            parent.children.add(this);
        }
    }
}
