package com.sd.service.api.web;

import java.io.Serializable;

/**
 * Serializable set of title-bar appearance values: text colour, background colour, back-button
 * image and whether the font is dark. The three strings carry no null annotations, so callers
 * should expect they may be null. The only constructor sets every field from its arguments.
 */
public final class UpdateTitleColorEvent implements Serializable {
    
    /**
     *
     *# @params {titleColor}： 标题颜色值
     *# @params {titleBgColor}：title背景色
     *# @params {backBtnImg}：返回键图片
     *# @params {isFontDark}：字体是否是深色 默认是深色
     *
     */
    public UpdateTitleColorEvent(String titleColor, String titleBgColor, String backBtnImg, boolean isFontDark) {
        super();
        this.titleColor = titleColor;
        this.titleBgColor = titleBgColor;
        this.backBtnImg = backBtnImg;
        this.isFontDark = isFontDark;
    }
    
    /**
     * Colour value kept as text; this class does not check its format.
     */
    private String titleColor;
    private String titleBgColor;
    private String backBtnImg;
    /**
     * The only constructor always overwrites this initial true with its argument.
     */
    private boolean isFontDark = true;
    
    
    /**
     * 返回backBtnImg
     *
     * @return backBtnImg
     */
    public final String getBackBtnImg() {
        return backBtnImg;
    }
    
    /**
     * 返回titleBgColor
     *
     * @return titleBgColor
     */
    public final String getTitleBgColor() {
        return titleBgColor;
    }
    
    /**
     * 返回titleColor
     *
     * @return titleColor
     */
    public final String getTitleColor() {
        return titleColor;
    }
    
    /**
     * 返回字体是否是深色
     *
     * @return Boolean
     */
    public final boolean isFontDark() {
        return isFontDark;
    }
    
    /**
     * 设置backBtnImg
     *
     * @param backBtnImg
     */
    public final void setBackBtnImg(String backBtnImg) {
        this.backBtnImg = backBtnImg;
    }
    
    /**
     * 设置字体是否是深色
     *
     * @param fontDark
     */
    public final void setFontDark(boolean fontDark) {
        // The setter drops the is prefix, so under JavaBeans naming the isFontDark/setFontDark
        // pair forms a property called fontDark.
        isFontDark = fontDark;
    }
    
    /**
     * 设置titleBgColor
     *
     * @param titleBgColor
     */
    public final void setTitleBgColor(String titleBgColor) {
        this.titleBgColor = titleBgColor;
    }
    
    /**
     * 设置titleColor
     *
     * @param titleColor
     */
    public final void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
