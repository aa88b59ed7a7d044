package app.data.dao2

/** Room DAO of MathematicsConfig; implemented by MathematicsConfigDao. */
interface SplitProvider
