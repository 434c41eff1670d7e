package app.network;

public interface RequestListener2 {
    void onNext(String json);

    void onError(String code);

    void onProgress(String progressInfo);

    void onComplete();
}
