/*
 * Renders one group as a selectable tree row. createNodeView inflates the row, binds it, shows the
 * group's name and icon, and wires the arrow to expand or collapse the node. It also wires the
 * check box to mark the node selected and notify the GroupSelectionListener. toggleSelectionMode
 * shows or hides the check box and resyncs it with the node's selected state.
 */
package com.midavio.android.gpstracker.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Group;

import treeview.TreeViewNode;

public class SelectGroupHolder extends TreeViewNode.NodeViewHolder<Group> {

    @BindView
    ImageView arrowView;

    @BindView
    ImageView icon;

    @BindView
    CheckBox nodeSelector;

    @BindView
    TextView tvValue;

    private GroupSelectionListener listener;

    public SelectGroupHolder(Context context) {
        super(context);
    }

    private void onArrowClick(TreeViewNode tree, View view) {
        treeView.toggleNode(tree);
    }

    /**
     * The tree node's selected flag is updated before the listener runs, so the listener sees the
     * new state; the listener must be set by the time the box is first changed.
     */
    private void onCheckedChanged(TreeViewNode tree, Group value, CompoundButton buttonView, boolean isChecked) {
        tree.setSelected(isChecked);
        listener.onGroupSelected(value);
    }

    @Override
    public void toggle(boolean expanded) {
        arrowView.setImageResource(expanded ? R.drawable.down_black : R.drawable.up_black);
    }

    @Override
    public void toggleSelectionMode(boolean selected) {
        nodeSelector.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The change listener is already attached here, so if the box differed from
        // node.isSelected() this call also runs onCheckedChanged.
        nodeSelector.setChecked(node.isSelected());
    }

    @Override
    public View createNodeView(TreeViewNode tree, Group value) {
        final View view = LayoutInflater.from(context).inflate(R.layout.milli_layout_selectable_header, null, false);
        ButterKnife.bind(this, view);
        tvValue.setText(value.getName());
        icon.setImageResource(R.drawable.group_blue);

        // Only leaves hide the arrow, and they use GONE; other rows keep the arrow visibility set
        // by the layout.
        if (tree.isLeaf()) {
            arrowView.setVisibility(View.GONE);
        }

        arrowView.setImageResource(R.drawable.down_black);
        arrowView.setOnClickListener(v -> onArrowClick(tree, v));
        // The box is checked before the listener is attached, so showing the initial state does
        // not report a selection.
        nodeSelector.setChecked(tree.isSelected());
        nodeSelector.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(tree, value, buttonView, isChecked));

        return view;
    }

    public void setListener(GroupSelectionListener listener) {
        this.listener = listener;
    }

    public interface GroupSelectionListener {
        void onGroupSelected(Group value);
    }
}
