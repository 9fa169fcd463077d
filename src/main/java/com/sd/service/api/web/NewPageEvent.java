/*
 * Serializable request to open a web page, with a URL and a flag for showing the navigation bar.
 * Without arguments the URL is empty and the bar is shown.
 */
package com.sd.service.api.web;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class NewPageEvent implements Serializable {
    
    @NotNull
    private String url = "";
    private boolean nav_enable = true;
    
    /**
     * Keeps the defaults of an empty url and nav_enable true.
     */
    public NewPageEvent() {
    }
    
    /**
     * 导航栏是否显示
     * @return Boolean
     */
    public final boolean getNav_enable() {
        return nav_enable;
    }
    
    /**
     * 返回打开的web的路径
     * @return url
     */
    @NotNull
    public final String getUrl() {
        return url;
    }
    
    /**
     * 设置导航栏是否显示
     * @param nav_enable
     */
    public final void setNav_enable(boolean nav_enable) {
        this.nav_enable = nav_enable;
    }
    
    /**
     * 设置打开的web的地址
     * @param url
     */
    public final void setUrl(@NotNull String url) {
        this.url = url;
    }
    
    /**
     * Replaces both defaults; pass false to hide the navigation bar.
     */
    public NewPageEvent(@NotNull String url, boolean nav_enable) {
        this.url = url;
        this.nav_enable = nav_enable;
    }
    
}
