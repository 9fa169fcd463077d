/*
 * Receives the single tick of the delayed timer set up in HomeInit and posts a ShowMarqueeEvent
 * carrying the marquee items collected there.
 */
package com.sd.modules.home.ui;

import com.sd.service.api.game.event.ShowMarqueeEvent;

import app.core.CoreUtils;
import app.logging.Logger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class MarqueeShowConsumer<T> implements Consumer<Long> {
    public final ArrayList list;

    public MarqueeShowConsumer(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public void accept(Long l) {
        Long it = l;
        Logger.debugGlobal("收到跑马灯推送，发送事件");
        CoreUtils.post(new ShowMarqueeEvent(this.list));
    }
}
