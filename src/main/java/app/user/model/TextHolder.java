/*
 * A non-final holder for one text string assigned in the constructor.
 */
package app.user.model;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
