/*
 * Pairs a flag with text; the constructor ignores its int argument.
 */
package app.user.model;

public class FlagText {
    public boolean flag;
    public String text;

    public FlagText(boolean flag, int a, String text) {
        this.flag = flag;
        this.text = text;
    }
}
