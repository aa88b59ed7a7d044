package com.google.firebase.inappmessaging.model;

/** Stand-in (see FirebaseInAppMessaging): the campaign a message belongs to. */
public class CampaignMetadata {
    private final String campaignId;

    public CampaignMetadata(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
