/*
 * Data record for a TaskManager task: an id, a label, a repeat flag with an interval in seconds,
 * next-run and end times on the elapsedRealtime clock, and a payload.
 */
package app.common.util;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * @description: 计划任务
 * TaskManager的Task
 */
public class ScheduledTask<T extends Object> implements Cloneable, Serializable {
    /**
     * 返回每个任务的消息唯一id
     */
    public long taskId;
    /**
     * 任务载播的信息内容
     */
    public String taskName;
    /**
     * Task是否自动多次执行
     */
    public boolean isKeep;
    /**
     * 延迟任务的执行间隔时间
     */
    public int interval;
    /**
     * 多次执行的时，表示下次执行的时间
     */
    public long nextRunTime;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 多次执行的Task，表示执行结束时间
     */
    public long endTime;
    /**
     * 发送Task的时候附带的object
     */
    public T payload;

    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares payload with the original.
        return super.clone();
    }

    @Override
    public String toString() {
        // duration always prints as 3, matching the fixed 3-second display used by TaskManager.
        return "Task{" +
                "taskId=" + this.taskId +
                ", taskName='" + this.taskName + '\'' +
                ", isKeep=" + this.isKeep +
                ", interval=" + this.interval +
                ", duration=" + 3 +
                '}';
    }
}
