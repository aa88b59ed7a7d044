package app.data.dao2

/** Room DAO of SolveRexConfig; implemented by SolveRexConfigDao. */
interface GroupProvider
