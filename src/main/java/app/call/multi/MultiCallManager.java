/*
 * Accepts incoming multi-party orders on the doctor's side. dispatchAccept polls every 200 ms on
 * the shared handler, and acceptOrder fetches the order through a lazily created OrderInfoDC. The
 * fetch callback then either opens the multi video screen through CallStarter or drops the order.
 * A single process-wide instance, created with the first caller's context, holds the checking
 * flag, the fetched order data and the list of cancelled order ids. The checking flag lets only
 * one order lookup run at a time.
 */
package app.call.multi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.call.starter.CallStarter;
import app.call.state.CallState;
import app.common.HandlerHolder;

import app.log.Logger;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.video.multi.data.OrderInfoDC;
import com.galmenix.android.sdk.video.multi.entity.MultiOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class MultiCallManager {

    /**
     * The static instance keeps the first context passed to getInstance for the life of the
     * process, and later contexts are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    public static MultiCallManager instance;

    public Context context;
    public OrderInfoDC orderInfoDc;
    public boolean checking = false;
    public List<String> canceledIds = new ArrayList<>();

    public MultiCallManager(Context context) {
        this.context = context;
    }

    /**
     * Retries every 200 ms until the main task has launched, then accepts the order.
     */
    public static void dispatchAccept(Context context, Body body) {
        Runnable runnable = () -> {
            if (!HHDoctor.isMainTaskLaunching()) {
                MultiCallManager.getInstance(context).acceptOrder(body);
            } else {
                dispatchAccept(context, body);
            }
        };
        HandlerHolder.getHandler(context).postDelayed(runnable, 200);
    }

    /**
     * Creation is synchronized on the class, so concurrent first calls still produce a single
     * instance.
     */
    public static MultiCallManager getInstance(Context context) {
        synchronized (MultiCallManager.class) {
            if (instance == null) {
                instance = new MultiCallManager(context);
            }
            return instance;
        }
    }

    public boolean isChecking() {
        synchronized (this) {
            return checking;
        }
    }

    public final void setChecking(boolean checking) {
        synchronized (this) {
            this.checking = checking;
        }
    }

    /**
     * An order that arrives while another lookup is in flight is dropped, not queued. The flag is
     * set before the asynchronous fetch and cleared in handleOrderInfo, or cleared straight away
     * when the order id is empty, so a body with no order id never blocks later orders.
     */
    public final void acceptOrder(Body body) {
        Logger.d("accept --->");
        if (isChecking()) {
            Logger.d("now is check order info");
            return;
        }
        if (body == null) {
            return;
        }
        setChecking(true);
        if (!TextUtils.isEmpty(body.orderId)) {
            getOrderInfoDc().getOrderInfo(body.orderId, (isOk, msg) -> handleOrderInfo(body, isOk, msg));
        } else {
            setChecking(false);
        }
    }

    /**
     * The flag is cleared first so that the next order can be checked even when this one is
     * rejected. A successful lookup is still discarded when CallState reports a call already
     * started, and a trace is logged against the order id.
     */
    private void handleOrderInfo(Body body, boolean isOk, String msg) {
        setChecking(false);
        if (isOk) {
            if(CallState.getInstance().isStarted()){
                Log.addTrace(context, body.orderId, "busy!! have task");
                return;
            }
            startNewCall(body);
        } else {
            Logger.d(msg);
        }
    }

    public final OrderInfoDC getOrderInfoDc() {
        if (orderInfoDc == null) {
            orderInfoDc = new OrderInfoDC(context);
        }
        return orderInfoDc;
    }

    public final void startNewCall(Body body) {
        // Orders listed in canceledIds are skipped, and a null or empty order id never counts as
        // cancelled.
        if (isCanceled(body.orderId)) {
            Logger.d("now cancel");
            Log.addTrace(context, body.orderId, "get cancel event");
            return;
        }
        // The order details come from the data object's mData after the lookup, not from the
        // message body. A null or timed-out order stops here.
        MultiOrderInfo info = getOrderInfoDc().mData;
        if (info == null) return;
        if (info.isTimeout()) {
            Logger.d("multi call is timeout");
            return;
        }

        if (info.callUser != null && info.doctor != null) {
            // The listening party takes its uuid from the message body and its name and photo from
            // the order's caller.
            HHOverHearer hearer = new HHOverHearer();
            hearer.uuid = body.uuid;
            hearer.name = info.callUser.name;
            hearer.photourl = info.callUser.photourl;
            CallStarter.startDoctorMulti(context,
                    body.orderId, info.doctor,hearer);
        } else {
            Logger.d("can not for new call,info error");
        }
    }

    public final boolean isCanceled(String orderId) {
        if (TextUtils.isEmpty(orderId)) return false;
        return canceledIds.contains(orderId);
    }
}
