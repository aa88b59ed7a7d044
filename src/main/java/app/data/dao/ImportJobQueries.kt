package app.data.dao

/** Room DAO of CustomTraining; implemented by ImportJobDao. */
interface ImportJobQueries
