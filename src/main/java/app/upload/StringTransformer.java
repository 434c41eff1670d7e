/*
 * Maps a key string to another string through one method.
 */
package app.upload;

public interface StringTransformer {
    String transform(String key);
}
