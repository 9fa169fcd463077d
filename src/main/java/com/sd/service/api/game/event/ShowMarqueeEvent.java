/*
 * Wraps a list of reward Items. The constructor and setter keep the caller's list by reference, so
 * later changes to that list show through this event.
 */
package com.sd.service.api.game.event;

import java.util.ArrayList;

import app.proto.Item;

public final class ShowMarqueeEvent {
    private ArrayList<Item> reward;

    public ArrayList<Item> getReward() {
        return reward;
    }

    public void setReward(ArrayList<Item> reward) {
        this.reward = reward;
    }

    public ShowMarqueeEvent(ArrayList<Item> reward) {
        this.reward = reward;
    }
}
