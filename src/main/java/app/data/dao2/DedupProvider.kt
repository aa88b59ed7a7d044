package app.data.dao2

/** Room DAO of BlockOfWordsConfig; implemented by BlockOfWordsConfigDao. */
interface DedupProvider
