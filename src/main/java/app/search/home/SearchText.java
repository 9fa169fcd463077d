package app.search.home;

/**
 * Holds one search string; the field is public and mutable.
 */
public final class SearchText {
    public  String text;

    public SearchText(String text) {
        this.text = text;
    }
}
