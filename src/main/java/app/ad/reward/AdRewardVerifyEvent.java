/*
 * Carries whether the reward check for a rewarded video passed, as one immutable flag set at
 * construction.
 */
package app.ad.reward;

/**
 * Posted once a rewarded video's reward has been verified; the screen that asked for the video
 * (web page double-card, level select) then grants what it offered.
 */
public final class AdRewardVerifyEvent {
    public final boolean success;

    public AdRewardVerifyEvent(boolean success) {
        this.success = success;
    }
}
