package app.protocol;

/**
 * The user agreement and the privacy policy of a product.
 */
public class AgreementUrls {
    public static final String BASE = "https://agreement.example/patient_web/agreement/index.html";

    public static String getUserAgreementUrl(String productId) {
        return BASE + "?type=user&sdkProductId=" + productId;
    }

    public static String getPrivateAgreementUrl(String productId) {
        return BASE + "?type=private&sdkProductId=" + productId;
    }
}
