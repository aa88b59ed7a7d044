package app.data.dao

/** Room DAO of the single results (ScoreResult, TimeResult, SpeedResult, MistakeResult, CompositeResult); implemented by LegacyReadingDao. */
interface RecordQueries
