package app.data.dao2

/** Room DAO of LineOfSightConfig; implemented by LineOfSightConfigDao. */
interface FilterProvider
