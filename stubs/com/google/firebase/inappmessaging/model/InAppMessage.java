package com.google.firebase.inappmessaging.model;

/** Stand-in (see FirebaseInAppMessaging): a message of a campaign. */
public class InAppMessage {
    private final CampaignMetadata campaignMetadata;

    public InAppMessage(CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }
}
