/*
 * Picks the partner landing page address, using the test host instead of the production host when
 * the network environment reports test.
 */
package app.sdk.config;

import com.galmenix.android.sdk.config.NetEnvironmental;

public final class LandingUrl {
    public static String getLandingUrl() {
        String landingUrl = "https://sec.portal.example/familyapph5/partner/landing.html";
        if (NetEnvironmental.isTest()) {
            landingUrl = "https://test.portal.example/familyapph5/partner/landing.html";
        }
        return landingUrl;
    }
}
