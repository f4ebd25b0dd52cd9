// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title of the strip (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The title is leaving the selected place; percent runs 0..1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The title is coming to the selected place; percent runs 0..1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
