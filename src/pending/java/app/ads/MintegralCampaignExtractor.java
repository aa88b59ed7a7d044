/*
 * Pulls the campaign object from a Mintegral reward-video activity passed as the first argument
 * and returns it.
 */
package app.ads;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import java.util.ArrayList;

public final class MintegralCampaignExtractor implements ResponseInvoker {
	
	public final CampaignSource adapter;

	@Override
	public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
		// The list must hold the activity at index 0; otherwise the cast or get throws.
		MTGRewardVideoActivity activity = (MTGRewardVideoActivity)arrayList.get(0);
		return activity.getCampaignEx();
	}

	public MintegralCampaignExtractor(CampaignSource adapter) {
		this.adapter = adapter;
	}
}
