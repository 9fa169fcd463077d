/*
 * Work unit for TaskExecutor whose tag labels timing reports; isKeep returning true skips those
 * reports.
 */
package app.task;

import androidx.annotation.NonNull;

public abstract class Task implements Runnable {
    @NonNull
    public abstract String getTag();
    public boolean isKeep() {
        return false;
    }
}
