// Stand-in for the CSJ (Pangle) ads SDK, not served by any registry: loads and shows at once, no network.
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Mediation data of one ad object.
 */
public interface MediationBaseManager {

    /**
     * The shown ad's price, or null while the ad has not been shown.
     */
    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
