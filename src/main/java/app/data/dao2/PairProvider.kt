package app.data.dao2

/** Room DAO of WeldeVioConfig; implemented by WeldeVioConfigDao. */
interface PairProvider
