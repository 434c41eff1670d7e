/*
 * Layout that holds the call's video views. It receives the container and the remote, self and
 * family frames, and sets the nickname, hint and video visibility.
 */
package app.video.call;

import android.view.View;
import android.widget.FrameLayout;

import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;

public interface VideoLayout {

	void resetLayout();

	void setNickname(String nickname);

	void setVideoVisible(boolean visible);

	void setContainer(VideoContainerView videoContainer);

	void setHint(String hint);

	View findViewByTag(String name);

	void setVideoFrames(FrameLayout remoteVideo, FrameLayout selfVideo, FrameLayout familyVideo);

}
