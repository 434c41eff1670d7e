package app.constants;

public class SdkConstants {
    // 未结束订单 orderId 的键
    public static String orderIdKey = "com.galmenix.sdk.unend.orderid";
}
