/*
 * Serializable event carrying one package name; the constructor writes over the empty default, and
 * setPkgName can replace it later.
 */
package com.sd.modules.common.base.bean;

import java.io.Serializable;

/**
 * Description: 卸载
 */
public final class UnInstallApkEvent implements Serializable {

    private String pkgName = "";

    public UnInstallApkEvent(String pkgName) {
        this.pkgName = pkgName;
    }

    public final String getPkgName() {
        return this.pkgName;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
