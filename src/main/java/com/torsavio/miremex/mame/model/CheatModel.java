/*
 * Holds a list of cheat entries and renders them as plain text. getItemString walks the list in
 * order and writes each entry as its description, an optional comment line, and then a blank
 * separator line.
 */
package com.torsavio.miremex.mame.model;

import java.io.Serializable;
import java.util.List;

public class CheatModel implements Serializable {
    public List<CheatItemModel> cheat;

    public List<CheatItemModel> getCheat() {
        return cheat;
    }

    /**
     * A null or empty list yields an empty string. An entry with desc "A" and no comment produces
     * "A\n\n", and a null desc is appended as the text null.
     */
    public String getItemString() {
        if (cheat == null) {
            return "";
        }
        StringBuilder s = new StringBuilder();
        for (CheatItemModel cheatItemModel : cheat) {
            s.append(cheatItemModel.getDesc());
            s.append("\n");
            if (cheatItemModel.getComment() != null) {
                s.append("comment:");
                s.append(cheatItemModel.getComment());
                s.append("\n");
            }
            s.append("\n");
        }
        return s.toString();
    }

    public void setCheat(List<CheatItemModel> cheat) {
        this.cheat = cheat;
    }

    @Override
    public String toString() {
        return "CheatModel{" +
                "cheat=" + cheat +
                '}';
    }

    public static class CheatItemModel implements Serializable {
        private String comment;
        private String desc;

        public String getComment() {
            return comment;
        }

        public String getDesc() {
            return desc;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
