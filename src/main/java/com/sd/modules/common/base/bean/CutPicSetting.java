/*
 * Holds crop state in public static mutable fields, so every caller reads and writes one shared
 * copy.
 */
package com.sd.modules.common.base.bean;

/**
 * Description: 图标修复
 */
public class CutPicSetting {
    public static boolean isCut = false;
    public static String autoPicName = "";//自动裁剪的图片名称
    public static String manualPicName = "";//手动裁剪的图片名称
}
