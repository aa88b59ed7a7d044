package app.coroutines2

import app.lambda.ActionDispatcher

suspend fun ActionHost.dispatchGesture(documents: SafDocuments, state: ImportStatus) {
    // 11 selects the dispatcher's variant for this gesture
    val action = ActionDispatcher(11,documents,state  )
        invoke(action)
}
