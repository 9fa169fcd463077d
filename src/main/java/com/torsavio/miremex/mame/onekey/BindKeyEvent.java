/*
 * Mutable message that carries one key-binding change: a type, the combo id, the button type and a
 * key code string. IOneKeyView.updateSkillBindState receives it.
 */
package com.torsavio.miremex.mame.onekey;

public final class BindKeyEvent {
    private int type;
    private long comboId;
    private int btnType;
    private String keyCodeStr;

    public final int getBtnType() {
        return this.btnType;
    }

    public final long getComboId() {
        return this.comboId;
    }

    public final String getKeyCodeStr() {
        return this.keyCodeStr;
    }

    public final int getType() {
        return this.type;
    }

    public final void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public final void setComboId(long comboId) {
        this.comboId = comboId;
    }

    public final void setKeyCodeStr(String keyCodeStr) {
        this.keyCodeStr = keyCodeStr;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * No field is checked, so keyCodeStr may be null, and every field can be reassigned after
     * construction.
     */
    public BindKeyEvent(int type, long comboId, int btnType, String keyCodeStr) {
        this.type = type;
        this.comboId = comboId;
        this.btnType = btnType;
        this.keyCodeStr = keyCodeStr;
    }
}
