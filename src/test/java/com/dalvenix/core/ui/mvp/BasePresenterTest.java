/*
 * Posts String events through CoreUtils.post around BasePresenter's onCreate and onDestroy. The
 * @Subscribe method must see only the one posted in between, so the presenter is registered on the
 * event bus from onCreate until onDestroy.
 */
package com.dalvenix.core.ui.mvp;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.CoreUtils;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {
    /**
     * Public class and method, since the event bus only delivers to public subscriber methods.
     */
    public static class NoticePresenter extends BasePresenter<Object> {
        final List<String> received = new ArrayList<>();

        @Subscribe
        public void onNotice(String notice) {
            received.add(notice);
        }
    }

    @Test
    public void presenterReceivesEventsFromCreateUntilDestroy() {
        NoticePresenter presenter = new NoticePresenter();
        CoreUtils.post("before");

        presenter.onCreate();
        CoreUtils.post("while created");
        presenter.onDestroy();
        CoreUtils.post("after");

        assertEquals(List.of("while created"), presenter.received);
    }
}
