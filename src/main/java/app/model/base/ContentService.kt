package app.model.base

/** An unlock store of a materials list: how many items are unlocked and when the last unlock was. */
interface ContentService : Marker {
    val unlockedItemCount: Int
    val unlockTimeMillis: Long
}
