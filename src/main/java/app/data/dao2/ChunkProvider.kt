package app.data.dao2

/** Room DAO of GreenDotConfig; implemented by GreenDotConfigDao. */
interface ChunkProvider
