// Thin class under the renamed name the code uses for com.unnamed.b.atv.model.TreeNode; hands on to it.
package tb;

import com.unnamed.b.atv.model.TreeNode;

import treeview.TreeViewNode;

/** Renamed TreeNode: k = root, a = addChild, o = setViewHolder. */
public class a_2 extends TreeViewNode {

    public a_2(Object value) {
        super(value);
    }

    /** Like TreeNode.root(): a node without value that cannot be selected. */
    public static a_2 k() {
        a_2 root = new a_2(null);
        root.setSelectable(false);
        return root;
    }

    public TreeNode a(TreeNode child) {
        return addChild(child);
    }

    public a_2 o(TreeNode.BaseNodeViewHolder holder) {
        setViewHolder(holder);
        return this;
    }
}
