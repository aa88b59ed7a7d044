/*
 * Each type carries a fixed key string. Inserting or reordering entries shifts the ordinals that
 * other code reads, so new types belong at the end.
 */
package app.recommendation

/**
 * What a recommendation offers; [key] names its answers in the queue's preferences. The order is
 * the one RecommendationAction (app.home) reads by ordinal: the two premium offers have no link,
 * Telegram opens the channel, LifeBalance the store page.
 */
enum class RecommendationType(val key: String) {
    Premium("premium"),
    RewardedAccess("rewarded_access"),
    Telegram("telegram"),
    LifeBalance("life_balance"),
}
