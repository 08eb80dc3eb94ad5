// Thin class under a readable name the code uses for com.unnamed.b.atv.model.TreeNode (AndroidTreeView).
package treeview;

import android.content.Context;
import android.view.View;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

/** TreeNode under the name the node holders use; every tb.a_2 node is one. */
public class TreeViewNode extends TreeNode {

    public TreeViewNode(Object value) {
        super(value);
    }

    /**
     * TreeNode.BaseNodeViewHolder as the holders write it: createNodeView takes a TreeViewNode,
     * treeView and node are the library's tView and mNode, h = setContainerStyle.
     */
    public abstract static class NodeViewHolder<E> extends TreeNode.BaseNodeViewHolder<E> {
        protected AndroidTreeView treeView;
        protected TreeViewNode node;

        public NodeViewHolder(Context context) {
            super(context);
        }

        public abstract View createNodeView(TreeViewNode tree, E value);

        @Override
        public View createNodeView(TreeNode tree, E value) {
            node = (TreeViewNode) tree;
            treeView = tView;
            return createNodeView(node, value);
        }

        @Override
        public void setTreeViev(AndroidTreeView treeView) {
            super.setTreeViev(treeView);
            this.treeView = treeView;
        }

        public void h(int style) {
            setContainerStyle(style);
        }
    }
}
