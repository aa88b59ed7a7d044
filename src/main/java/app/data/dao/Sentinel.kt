package app.data.dao

/** Room DAO of the exercise-set and course results; implemented by ResultDao2. */
interface Sentinel
