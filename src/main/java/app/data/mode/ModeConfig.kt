package app.data.mode

import app.template.EntityId

//-----------------------------------------
// Running Word Mode Config
//-----------------------------------------
class ModeConfig constructor(
    id: Long = 0L,
    val mode: RunningWordsMode,
) : EntityId(id)
