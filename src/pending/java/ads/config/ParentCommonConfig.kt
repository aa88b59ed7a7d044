/*
 * Groups no-fill URLs, a refresh interval in seconds, a query id and response extras, each tagged
 * with a snake_case NameAlias name.
 */
package ads.config

import annotations.NameAlias
import model.QueueTiming

data class ParentCommonConfig(
    @NameAlias("nofill_urls") val noFillUrls: List<String>,
    @NameAlias("refresh_interval") val refreshIntervalInSeconds: Long,
    @NameAlias("gws_query_id") val gwsQueryId: String,
    @NameAlias("response_info_extras") val responseInfoExtras: QueueTiming,
)
