/*
 * Holds the configuration of one ad as a data class. Each field is tagged with a snake_case
 * NameAlias name. The fields carry tracking URL lists, closable-area and logging flags, request
 * timing, and optional reward and signal-collection values.
 */
package ads.config

import annotations.NameAlias
import android.os.Bundle
import model.ExerciseResultViewModel
import model.QueueTiming

/**
 * Only rewardsBundles is var, so it alone can be replaced after construction. The generated equals
 * and hashCode include it.
 */
data class ParentAdConfig(
    @NameAlias("initial_ad_unit_id") val innerAdUnitId: String,
    @NameAlias("ad_source_name") val adSourceName: String,
    @NameAlias("click_urls") val clickUrls: List<String>,
    @NameAlias("imp_urls") val impressionUrls: List<String>,
    @NameAlias("manual_tracking_urls") val manualTrackingUrls: List<String>,
    @NameAlias("fill_urls") val fillUrls: List<String>,
    @NameAlias("video_start_urls") val videoStartUrls: List<String>,
    @NameAlias("video_reward_urls") val videoRewardsUrls: List<String>,
    @NameAlias("video_complete_urls") val videoCompleteUrls: List<String>,
    @NameAlias("is_closable_area_disabled") val isClosableAreaDisabled: Boolean,
    @NameAlias("recursive_request_parameters") val recursiveRequestParameters: QueueTiming,
    @NameAlias("is_analytics_logging_enabled") val isAnalyticsLoggingEnabled: Boolean,
    @NameAlias("rewards") var rewardsBundles: List<Bundle>?,
    @NameAlias("recursive_signal_collection") val recursiveSignalCollectionConfig: ExerciseResultViewModel?,
)
