/*
 * Suspends on inputSource.request with either the default or the user-input MutatePriority, one
 * helper per priority.
 */
package app.ui.anchor

import androidx.compose.foundation.MutatePriority
import app.charset.PriorityState

internal suspend fun collectDefaultInput(inputSource: PriorityState) = inputSource.request(MutatePriority.Default)

internal suspend fun collectUserInput(inputSource: PriorityState) = inputSource.request(MutatePriority.UserInput)
