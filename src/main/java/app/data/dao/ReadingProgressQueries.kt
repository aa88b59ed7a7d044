package app.data.dao

/** Room DAO of course results and their links; implemented by ReadingProgressDao. */
interface ReadingProgressQueries
