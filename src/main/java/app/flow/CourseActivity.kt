package app.flow

/** Marks the activity that hosts the course screens (callers cast to it, then to SingleActivity). */
interface CourseActivity
