/*
 * Static hook that delegates CallController creation to an installed ComponentFactory; until
 * factory is set, createRenderer returns null.
 */
package app.call.engine;

import android.content.Context;

import app.call.listener.MicStateListener;
import app.video.call.CallController;

public class ComponentLocator {
    public static ComponentFactory factory;

    public static CallController createRenderer(Context ctx, MicStateListener l) {
        if (factory != null) return factory.createRenderer(ctx, l);
        return null;
    }
}
