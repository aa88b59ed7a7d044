package app.ralvilin.trainingresult

/** The set result screen's load state; the recovered code posts none. */
class Status
