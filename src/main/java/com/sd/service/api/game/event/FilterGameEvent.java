/*
 * Pairs a CategoryInfo with an optional GameBrief. The one-argument constructor leaves info null,
 * so receivers must handle events that carry only a category. Both values stay replaceable through
 * setters.
 */
package com.sd.service.api.game.event;

import app.proto.CategoryInfo;
import app.proto.GameBrief;

public final class FilterGameEvent {

    public FilterGameEvent(CategoryInfo cateInfo, GameBrief info) {
        this.info = info;
        this.cateInfo = cateInfo;
    }

    public FilterGameEvent(CategoryInfo cateInfo) {
        this.cateInfo = cateInfo;
    }

    public CategoryInfo getCateInfo() {
        return cateInfo;
    }

    public void setCateInfo(CategoryInfo cateInfo) {
        this.cateInfo = cateInfo;
    }

    public GameBrief getInfo() {
        return info;
    }

    public void setInfo(GameBrief info) {
        this.info = info;
    }

    /**
     * The fields are declared after the methods; both are stored by reference as passed in.
     */
    private CategoryInfo cateInfo;
    private GameBrief info;
}
