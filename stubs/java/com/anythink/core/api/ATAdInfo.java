// Stand-in for the Taku (TopOn/AnyThink) ads SDK, not served by any registry: loads and shows at once, no network.
package com.anythink.core.api;

/**
 * What was shown: the network, the placement ids, the price and the reward.
 */
public class ATAdInfo {
    private final String showId;
    private final String placementId;
    private final String adsourceId;
    private final int networkFirmId;
    private final String networkPlacementId;
    private final double ecpm;
    private final String currency;
    private final String scenarioRewardName;
    private final int scenarioRewardNumber;
    private final String scenarioId;

    public ATAdInfo(String showId, String placementId, String adsourceId, int networkFirmId,
                    String networkPlacementId, double ecpm, String currency,
                    String scenarioRewardName, int scenarioRewardNumber, String scenarioId) {
        this.showId = showId;
        this.placementId = placementId;
        this.adsourceId = adsourceId;
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
        this.currency = currency;
        this.scenarioRewardName = scenarioRewardName;
        this.scenarioRewardNumber = scenarioRewardNumber;
        this.scenarioId = scenarioId;
    }

    public String getShowId() {
        return showId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    /** 1 when the network won in header bidding; this stand-in's networks never bid, so 0. */
    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    /**
     * The price per thousand shows, in getCurrency().
     */
    public double getEcpm() {
        return ecpm;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The revenue of this one show: ecpm / 1000.
     */
    public Double getPublisherRevenue() {
        return ecpm / 1000d;
    }

    public String getScenarioRewardName() {
        return scenarioRewardName;
    }

    public int getScenarioRewardNumber() {
        return scenarioRewardNumber;
    }

    /** The scenario the ad was shown in; the placement's default one when show() names none. */
    public String getScenarioId() {
        return scenarioId;
    }

    @Override
    public String toString() {
        return "{\"id\":\"" + showId + "\",\"publisher_revenue\":" + getPublisherRevenue()
                + ",\"currency\":\"" + currency + "\",\"network_firm_id\":" + networkFirmId
                + ",\"adsource_id\":\"" + adsourceId + "\",\"adunit_id\":\"" + placementId
                + "\",\"network_placement_id\":\"" + networkPlacementId + "\",\"ecpm\":" + ecpm
                + ",\"scenario_reward_name\":\"" + scenarioRewardName
                + "\",\"scenario_reward_number\":" + scenarioRewardNumber + "}";
    }
}
