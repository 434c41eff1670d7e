package lib.image.compress;

/**
 * Decides which files are compressed; the others are handed back as they are.
 */
public interface CompressFilter {
    boolean accept(String path);
}
