package app.data.dao2

/** Room DAO of MideLiaConfig; implemented by MideLiaConfigDao. */
interface SortProvider
