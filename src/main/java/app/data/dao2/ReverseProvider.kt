package app.data.dao2

/** Room DAO of ColumnsOfWordsConfig; implemented by ColumnsOfWordsConfigDao. */
interface ReverseProvider
