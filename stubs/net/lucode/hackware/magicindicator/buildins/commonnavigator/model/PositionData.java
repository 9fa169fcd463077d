// Stand-in for MagicIndicator (not served here): where a tab title sits in the navigator, as the
// whole title view and as its content (text).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    /**
     * This has only width(), while MagicIndicator's adds height and centres.
     */
    public int width() {
        return mRight - mLeft;
    }
}
