package app.data.dao2

/** Room DAO of FlashOfWordsConfig; implemented by FlashOfWordsConfigDao. */
interface CountProvider
