/*
 * Holds one show-or-hide flag. The no-argument constructor delegates with true, so a default event
 * means show.
 */
package com.sd.service.api.home.event;

public final class ShowRedPointEvent {
    private boolean showOrHide;  //是否显示

    public ShowRedPointEvent() {
        this(true);
    }
    public ShowRedPointEvent(boolean showOrHide) {
        this.showOrHide = showOrHide;
    }

    public boolean getShowOrHide() {
        return showOrHide;
    }
    public void setShowOrHide(boolean showOrHide){
        this.showOrHide = showOrHide;
    }

}
