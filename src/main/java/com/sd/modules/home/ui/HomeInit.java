/*
 * Module lifecycle hook for the home module that only registers itself with CoreUtils on init, so
 * its two @Subscribe methods receive PropList and ProgressIncrRequest events on the main thread.
 * Marquee pushes are split: items of type 2 or 3 are shown after a four-second delay through
 * MarqueeShowConsumer. Other items update the cached marquee list in AppBasicMgr, purge
 * TaskManager schedules for removed ids, and trigger one UpdateMarqueeEvent. Red-point pushes are
 * re-posted as a MessageUtils event.
 */
package com.sd.modules.home.ui;

import app.service.ServiceLocator;
import com.sd.service.api.game.event.UpdateMarqueeEvent;

import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.common.util.ScheduledTask;
import app.common.util.TaskManager;
import app.core.CoreUtils;
import app.logging.Logger;
import app.message.MessageUtils;
import app.module.ModuleLifecycle;
import app.proto.Item;
import app.proto.PropList;
import app.proto.ProgressIncrRequest;
import app.service.impl.app.AppBasicMgr;
import app.util.AppUtils;

import io.reactivex.Scheduler;

import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HomeInit implements ModuleLifecycle {
    @Override
    public void registerRouterAction() {
    }

    @Override
    public void registerARouter() {
    }

    @Override
    public void registerServices() {
    }

    @Override
    public void init() {
        CoreUtils.register(this);
        Logger.debugGlobal("HomeInit init");
    }

    @Override
    public void delayInit() {
    }

    /**
     * Items are handled in list order, and one PropList may both schedule a show and trigger an
     * UpdateMarqueeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void pushMarquee(PropList propList) {
        if (propList == null) {
            Intrinsics.checkNotNullParameter(propList, "event");
            throw null;
        }
        Logger.debugGlobal("收到跑马灯推送:" + propList);
        boolean updata = false;
        ArrayList<Item> showList = new ArrayList<>();
        for (Item item : propList.items) {
            int type = item.type;
            // Types 2 and 3 are only collected for display and never touch the cached list.
            if (type == 2 || type == 3) {
                showList.add(item);
            } else {
                int updateType = item.updateType;
                // updateType 2 removes the item by id and 4 inserts or replaces it; other values
                // change nothing yet still set updata below.
                if (updateType == 2) {
                    Object appService = ServiceLocator.getService(IAppService.class);
                    Intrinsics.checkExpressionValueIsNotNull(appService, "SC.get(IAppService::class.java)");
                    IdentityConfigMarker appBasicMgr = ((IAppService) appService).getAppBasicMgr();
                    Intrinsics.checkExpressionValueIsNotNull(appBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
                    // Removal goes through the iterator so the list can shrink while it is walked;
                    // every cached entry with the same id is removed, not only the first.
                    Iterator<Item> iterator = ((AppBasicMgr) appBasicMgr).cachedItems.iterator();
                    Intrinsics.checkExpressionValueIsNotNull(iterator, "SC.get(IAppService::clas…sicMgr.marquee.iterator()");
                    while (iterator.hasNext()) {
                        Item next = iterator.next();
                        if (next.id == item.id) {
                            iterator.remove();
                            // Drop every scheduled showing of the removed marquee item
                            TaskManager taskManager = TaskManager.instance;
                            long id = next.id;
                            // The purge of both task lists, the handler message removal and the
                            // following checkTaskList run as one step under the TaskManager
                            // monitor.
                            synchronized (taskManager) {
                                // Pending message 2 is removed because checkTaskList posts it again
                                // against the reduced lists.
                                taskManager.handler.removeMessages(2);
                                // Both allTasks and readyTasks lose every ScheduledTask whose
                                // taskId equals the removed item id; for example, id 7 drops each
                                // task with taskId 7 from both lists.
                                Iterator<ScheduledTask> timedIterator = taskManager.allTasks.iterator();
                                while (timedIterator.hasNext()) {
                                    if (timedIterator.next().taskId == id) {
                                        timedIterator.remove();
                                    }
                                }
                                Iterator<ScheduledTask> queuedIterator = taskManager.readyTasks.iterator();
                                while (queuedIterator.hasNext()) {
                                    if (queuedIterator.next().taskId == id) {
                                        queuedIterator.remove();
                                    }
                                }
                                taskManager.checkTaskList();
                                Logger.debugGlobal("checkTaskList:定时队列长度" + taskManager.allTasks.size());
                            }
                        }
                    }
                } else if (updateType == 4) {
                    Object appService = ServiceLocator.getService(IAppService.class);
                    Intrinsics.checkExpressionValueIsNotNull(appService, "SC.get(IAppService::class.java)");
                    IdentityConfigMarker appBasicMgr = ((IAppService) appService).getAppBasicMgr();
                    Intrinsics.checkExpressionValueIsNotNull(appBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
                    boolean isInsertKey = true;
                    int size = ((AppBasicMgr) appBasicMgr).cachedItems.size();
                    // The loop does not stop at the first match, so every cached entry with this
                    // id is replaced; reading the size once holds because set keeps the length.
                    for (int index = 0; index < size; index++) {
                        Object currentService = ServiceLocator.getService(IAppService.class);
                        Intrinsics.checkExpressionValueIsNotNull(currentService, "SC.get(IAppService::class.java)");
                        IdentityConfigMarker currentBasicMgr = ((IAppService) currentService).getAppBasicMgr();
                        Intrinsics.checkExpressionValueIsNotNull(currentBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
                        if (((AppBasicMgr) currentBasicMgr).cachedItems.get(index).id == item.id) {
                            Object matchService = ServiceLocator.getService(IAppService.class);
                            Intrinsics.checkExpressionValueIsNotNull(matchService, "SC.get(IAppService::class.java)");
                            IdentityConfigMarker matchBasicMgr = ((IAppService) matchService).getAppBasicMgr();
                            Intrinsics.checkExpressionValueIsNotNull(matchBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
                            ((AppBasicMgr) matchBasicMgr).cachedItems.set(index, item);
                            isInsertKey = false;
                        }
                    }
                    // No cached entry had this id, so the item is appended at the end of the list.
                    if (isInsertKey) {
                        Object insertService = ServiceLocator.getService(IAppService.class);
                        Intrinsics.checkExpressionValueIsNotNull(insertService, "SC.get(IAppService::class.java)");
                        IdentityConfigMarker insertBasicMgr = ((IAppService) insertService).getAppBasicMgr();
                        Intrinsics.checkExpressionValueIsNotNull(insertBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
                        ((AppBasicMgr) insertBasicMgr).cachedItems.add(item);
                    }
                }
                // Set for every item that is not of type 2 or 3, whatever its updateType.
                updata = true;
            }
        }
        // Nothing is scheduled when no item was of type 2 or 3.
        if (!showList.isEmpty()) {
            Scheduler scheduler = Schedulers.computation();
            TimeUnit unit = TimeUnit.SECONDS;
            long delay = 4;
            // Math.max clamps the delay at zero, so here the timer waits 4 seconds.
            long max = Math.max(delay, 0L);
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // The timer emits a single tick on the computation scheduler after the delay, so
            // MarqueeShowConsumer posts the collected list from that thread rather than the main
            // thread.
            ObservableTimer timerObservable = new ObservableTimer(max, unit, scheduler);
            timerObservable.subscribe(new MarqueeShowConsumer(showList));
        }
        // One UpdateMarqueeEvent is posted per push, however many items changed.
        if (updata) {
            CoreUtils.post(new UpdateMarqueeEvent());
        }
    }

    /**
     * The request contents are not read; each push only logs and posts a new MessageUtils instance
     * as an event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void pushRedPoint(ProgressIncrRequest progressIncrRequest) {
        if (progressIncrRequest == null) {
            Intrinsics.checkNotNullParameter(progressIncrRequest, "event");
            throw null;
        }
        Logger.debugGlobal("收到红点推送，发送事件");
        CoreUtils.post(new MessageUtils());
    }
}
