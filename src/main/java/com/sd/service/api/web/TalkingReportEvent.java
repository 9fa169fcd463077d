/*
 * Holds a report with the reporting user's id, the target's id and the report text. All three are
 * set through the constructor and each can be changed through a setter.
 */
package com.sd.service.api.web;

import org.jetbrains.annotations.NotNull;

public final class TalkingReportEvent {
    
    private String content; // 举报内容
    private long targetId;
    
    public final long getTargetId() {
        return targetId;
    }
    
    public final void setTargetId(long targetId) {
        this.targetId = targetId;
    }
    
    public final long getUserId() {
        return userId;
    }
    
    public final void setUserId(long userId) {
        this.userId = userId;
    }
    
    /**
     * Declared below its accessors, but Java field order does not affect them.
     */
    private long userId;
    
    /**
     * Order is userId then targetId, and both are long, so a swap compiles silently. Content is
     * set to an empty string first and then replaced.
     */
    public TalkingReportEvent(long userId, long targetId, @NotNull String content) {
        this.content = "";
        this.userId = userId;
        this.content = content;
        this.targetId = targetId;
    }
    
    
    
    @NotNull
    public final String getContent() {
        return content;
    }
    
    public final void setContent(@NotNull String content) {
        this.content = content;
    }
}
