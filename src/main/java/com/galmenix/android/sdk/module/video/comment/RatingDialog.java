/*
 * Bottom sheet after a call that lets the user rate one order. The constructor sets the layout,
 * which runs initUI: that wires RatingView to onRated and ResultView to dismiss, and loads the
 * order's rating tags through ExpertDetailDc. onRated posts the stars, order and tags to
 * /feedback/comment. On success the ResultView shows; on an error a toast shows and the sheet
 * closes. Every dismiss runs the onClose given to show.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.util.ParamMapBuilder;
import core.sdk.lib.base.data.net.request.UserInfoRequest;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import lib.health.android.sdk.base.net.ErrorMessages;
import vendor.sdk.core.main.ui.toast.Toaster;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.video.data.ExpertDetailDc;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * After a call: the stars and the order's tags (RatingView), sent with the order; then the thanks
 * (ResultView), which closes itself.
 */
public class RatingDialog extends HHBaseBottomDialog {
    public final String orderId;
    public RatingView ratingView;
    public ResultView resultView;

    public RatingDialog(@NonNull Context context, String orderId) {
        super(context);
        this.orderId = orderId;
        // orderId is assigned before this line because setContentView runs initUI at once, and
        // initUI reads orderId to load the details.
        setContentView(R.layout.hh_rating_dialog_layout);
    }

    public static RatingDialog show(Context context, String orderId, Runnable onClose) {
        RatingDialog dialog = new RatingDialog(context, orderId);
        // onClose runs on every dismiss: after the ResultView closes, after a send error, or on
        // any other dismiss. It must not be null.
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }

    @Override
    public void initUI() {
        ratingView = findViewById(R.id.hh_rating);
        resultView = findViewById(R.id.hh_rating_result);
        // The method references bind this dialog's instance methods. Dismissing from ResultView
        // therefore also triggers the onClose listener.
        ratingView.setListener(this::onRated);
        resultView.setListener(this::dismiss);
        ExpertDetailDc detail = new ExpertDetailDc(getContext());
        detail.expertDetail(orderId, (success, msg) -> {
            // Tags are set only when the details arrive successfully. On failure the RatingView
            // keeps whatever it showed before.
            if (success && detail.mData != null) ratingView.setRateContents(detail.mData.rateContents);
        });
    }

    public final void onRated(int rating, String content) {
        // The HashMap from ofTwo holds orderId and rating, and CommentConfig then adds content to
        // that same map before the request is sent.
        UserInfoRequest.send(getContext(), new CommentConfig(ParamMapBuilder.ofTwo("orderId", orderId, "rating", rating), content),
                response -> {
                    resultView.setVisibility(View.VISIBLE);
                    resultView.show();
                }, error -> {
                    new Toaster().showMessage(getContext(), ErrorMessages.fromError(getContext(), error));
                    // Dismissing here runs onClose, so the host screen finishes even when the
                    // rating could not be sent.
                    dismiss();
                });
    }

    /**
     * A rating of an order: its stars and the tags picked ("a,b,").
     */
    public static class CommentConfig extends RequestConfig {
        public CommentConfig(HashMap<String, Object> params, String content) {
            super(params, null);
            // Adds content to the map already handed to super, so the request carries orderId,
            // rating and content together.
            params.put("content", content);
        }

        @Override
        public String getPath() {
            return "/feedback/comment";
        }

        @Override
        public Type getResultType() {
            // The result is an empty model, so only the envelope's success or error matters to the
            // caller.
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }
    }
}
