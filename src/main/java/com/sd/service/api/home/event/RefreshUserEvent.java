/*
 * Holds one flag that defaults to true, so a new event asks for a reload unless
 * setNeedReload(false) is called.
 */
package com.sd.service.api.home.event;

public final class RefreshUserEvent {
    private boolean isNeedReload = true; //是否进行刷新
    public boolean isNeedReload(){
        return isNeedReload;
    }
    public void setNeedReload(boolean needReload){
        isNeedReload = needReload;
    }

}
