package messages;

/**
 * Stands for javac's synthetic accessor parameter: the generated messages' Builders take it
 * only so that the outer message can construct them; it is always passed as null.
 */
public final class BuilderMarker {
    private BuilderMarker() {
    }
}
