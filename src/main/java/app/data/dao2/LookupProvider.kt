package app.data.dao2

/** Room DAO with no queries of its own; implemented by ConfigDaoBase. */
interface LookupProvider
