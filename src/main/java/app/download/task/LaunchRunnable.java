/*
 * When run, launches a GlobalScope coroutine in the default context that runs PayResultCheck with
 * the held PayUtil and 0.
 */
package app.download.task;


import kotlinx.coroutines.GlobalScope;

public final class LaunchRunnable implements Runnable {

    public final PayUtil target;

    @Override
    public final void run() {
        PayUtil target = this.target;
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new PayResultCheck(target, 0).run(cont));
    }


    public LaunchRunnable(PayUtil target) {
        this.target = target;
    }
}
