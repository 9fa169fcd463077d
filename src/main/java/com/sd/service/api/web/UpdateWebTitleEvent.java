/*
 * Pairs a web page title with a type string; both are required at construction and can be changed
 * through setters.
 */
package com.sd.service.api.web;

import org.jetbrains.annotations.NotNull;

public final class UpdateWebTitleEvent {
    
    /**
     * Order is title then type; both are strings, so a swap compiles silently.
     */
    public UpdateWebTitleEvent(@NotNull String title, @NotNull String type) {
        // Empty defaults are replaced right away by the arguments below.
        this.title = "";
        this.type = "";
        this.title = title;
        this.type = type;
    }
    
    @NotNull
    private String title;
    @NotNull
    private String type;
    
    @NotNull
    public final String getTitle() {
        return title;
    }
    
    @NotNull
    public final String getType() {
        return type;
    }
    
    public final void setTitle(@NotNull String title) {
        this.title = title;
    }
    
    public final void setType(@NotNull String type) {
        this.type = type;
    }
}
