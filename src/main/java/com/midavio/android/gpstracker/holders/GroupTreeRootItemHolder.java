/*
 * Renders one group as a row of a tree view and routes the row's buttons. createNodeView inflates
 * the row, binds the widgets, shows the group's name and wires the arrow, add, attribute-menu and
 * edit clicks. The arrow toggles the node in the tree itself, while the other three go to the
 * TreeActionListener set through setListener. toggle keeps the arrow image in step with expansion.
 */
package com.midavio.android.gpstracker.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.TreeNode;

import treeview.TreeViewNode;

public class GroupTreeRootItemHolder extends TreeViewNode.NodeViewHolder<TreeNode> {

    @BindView
    ImageView add;

    @BindView
    ImageView arrowView;

    @BindView
    ImageView attributeMenu;

    @BindView
    ImageView edit;

    @BindView
    ImageView icon;

    @BindView
    LinearLayout pictureWrapper;

    @BindView
    TextView txtName;

    /**
     * Must be set before the add, attribute-menu or edit buttons are clicked, because the handlers
     * call it without a null check.
     */
    private TreeActionListener listener;

    public GroupTreeRootItemHolder(Context context) {
        super(context);
    }

    private void onArrowClick(TreeViewNode tree, View view) {
        treeView.toggleNode(tree);
    }

    private void onAddClick(TreeViewNode tree, TreeNode node, View view) {
        listener.onAdd(tree, node);
    }

    private void onAttributeMenuClick(TreeViewNode tree, TreeNode node, View view) {
        // Passes the bound attributeMenu image rather than the clicked view, so the listener
        // receives the menu button as its view.
        listener.onAttributeMenu(tree, node, attributeMenu);
    }

    private void onEditClick(TreeViewNode tree, TreeNode node, View view) {
        listener.onEdit(tree, node);
    }

    @Override
    public void toggle(boolean expanded) {
        // Expanded shows down_black and collapsed shows up_black; createNodeView starts every row
        // on down_black.
        arrowView.setImageResource(expanded ? R.drawable.down_black : R.drawable.up_black);
    }

    @Override
    public View createNodeView(TreeViewNode tree, TreeNode value) {
        final View view = LayoutInflater.from(context).inflate(R.layout.milli_list_item_group_details_linear, null, false);
        ButterKnife.bind(this, view);
        txtName.setText(value.getGroup().getName());

        // Leaf rows hide the arrow with INVISIBLE, which keeps its space in the layout, so leaf
        // rows and parent rows have the same arrangement.
        if (tree.isLeaf()) {
            arrowView.setVisibility(View.INVISIBLE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
        }

        arrowView.setImageResource(R.drawable.down_black);
        icon.setImageResource(R.drawable.group_blue);
        arrowView.setOnClickListener(v -> onArrowClick(tree, v));
        add.setOnClickListener(v -> onAddClick(tree, value, v));
        attributeMenu.setOnClickListener(v -> onAttributeMenuClick(tree, value, v));
        edit.setOnClickListener(v -> onEditClick(tree, value, v));

        return view;
    }

    public void setListener(TreeActionListener listener) {
        this.listener = listener;
    }

    public interface TreeActionListener {
        void onAttributeMenu(TreeViewNode tree, TreeNode value, View view);
        void onAdd(TreeViewNode tree, TreeNode value);
        void onEdit(TreeViewNode tree, TreeNode value);
    }
}
