/*
 * Maps FlowLayout attribute ids to fixed positions, so code reading a styled attribute array can
 * look up each value by a named index.
 */
package app.res;

/** Styleable attribute ids of FlowLayout and the index of each attribute in that array. */
public final class FlowLayoutAttrs {
    public static final int[] FlowLayout = {
            android.R.attr.gravity,
            2130969372,
            2130969373,
            2130969374,
            2130969375,
            2130969376,
            2130969377,
            2130969378,
            2130969379,
            2130969537,
            2130969683,
    };

    /**
     * Each index must match the position of its id in the array above. For example,
     * FlowLayout_flMaxRows is 4, the fifth entry, so reordering the array means renumbering these
     * constants.
     */
    public static final int FlowLayout_android_gravity = 0;
    public static final int FlowLayout_flChildSpacing = 1;
    public static final int FlowLayout_flChildSpacingForLastRow = 2;
    public static final int FlowLayout_flFlow = 3;
    public static final int FlowLayout_flMaxRows = 4;
    public static final int FlowLayout_flMinChildSpacing = 5;
    public static final int FlowLayout_flRowSpacing = 6;
    public static final int FlowLayout_flRowVerticalGravity = 7;
    public static final int FlowLayout_flRtl = 8;
    public static final int FlowLayout_itemSpacing = 9;
    public static final int FlowLayout_lineSpacing = 10;
}
