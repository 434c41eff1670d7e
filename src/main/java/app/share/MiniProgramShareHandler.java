/*
 * Abstract handler whose subclasses implement onShareToWXMiniProgram with a context, an id and an
 * image string.
 */
package app.share;

import android.content.Context;

public abstract class MiniProgramShareHandler {
    public abstract void onShareToWXMiniProgram(Context context, String id, String img);
}
