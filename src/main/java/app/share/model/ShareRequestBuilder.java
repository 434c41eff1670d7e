/*
 * Collects share fields through chained setters that return this same builder, so calls can be
 * strung together. Nothing is validated, and the fields stay public so they can be read directly
 * once the chain is done.
 */
package app.share.model;

public class ShareRequestBuilder {
    public String imageUrl;
    public String content;
    public String title;
    /**
     * Stays zero until setTimeMillis is called.
     */
    public long timeMillis = 0;
    public String roomId;
    public String url;
    public String userId;

    public ShareRequestBuilder setFlag(boolean flag) {
        return this;
    }

    /**
     * Stores the value as given, null included, and returns this builder.
     */
    public ShareRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareRequestBuilder setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        return this;
    }

    public ShareRequestBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareRequestBuilder setLimit(int limit) {
        return this;
    }

    public ShareRequestBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ShareRequestBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareRequestBuilder setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public ShareRequestBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareRequestBuilder setDelay(long delay) {
        return this;
    }
}
