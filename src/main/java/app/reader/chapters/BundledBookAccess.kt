/*
 * Finds which chapter is the first locked one (absent from the unlocked set), computed once at
 * construction.
 */
package app.reader.chapters

import reader.domain.model.ResourceId

data class BundledBookAccess(
    val premiumStartOffset: Int,
    val chapters: List<BundledBookChapter>,
    val unlockedChapters: Set<ResourceId>
) {
    private val firstLockedChapter: BundledBookChapter? =
        chapters.find { it.id !in unlockedChapters }

    val startOffset: Int? = if (chapters.isEmpty()) {
        premiumStartOffset
    } else {
        // Null when every chapter is unlocked; premiumStartOffset applies only to an empty chapter
        // list.
        firstLockedChapter?.startOffset
    }

    fun getFirstLockedChapter(): BundledBookChapter? {
        return firstLockedChapter
    }
}
