/*
 * Builds the CallController that ComponentLocator hands out for a context and microphone listener.
 */
package app.call.engine;

import android.content.Context;

import app.call.listener.MicStateListener;
import app.video.call.CallController;

public interface ComponentFactory {
    CallController createRenderer(Context ctx, MicStateListener l);
}
