package app.coroutines2

import app.charset.ReaderDestination
import app.lambda.ActionDispatcher

suspend fun ActionHost.dispatchAction(destination: ReaderDestination, params: ScrollHost) {
    // 10 selects the dispatcher's variant for this action
    val action = ActionDispatcher(10,destination,params  )
        invoke(action)
}
