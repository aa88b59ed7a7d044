package app.data.dao2

/** Room DAO of RunningWordsConfig; implemented by RunningWordsConfigDao. */
interface MergeProvider
