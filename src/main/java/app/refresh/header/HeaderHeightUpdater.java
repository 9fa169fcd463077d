/*
 * Posted from SpinnerHeaderView's constructor, this reads the header's laid-out height and fixes
 * the draw view at 2.5 times it; e.g. 80 px gives 200.
 */
package app.refresh.header;

public final class HeaderHeightUpdater implements Runnable {

    public final SpinnerHeaderView header;

    public HeaderHeightUpdater(SpinnerHeaderView header) {
        this.header = header;
    }

    @Override
    public final void run() {
        header.headerHeight = header.getHeight();
        header.headerView.setFixedHeight((int)(((double)header.headerHeight) * 2.5D));
    }
}
