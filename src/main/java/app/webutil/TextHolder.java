/*
 * Holds one text string, readable through the field or getText.
 */
package app.webutil;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
