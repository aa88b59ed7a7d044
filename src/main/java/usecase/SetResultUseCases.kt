package usecase

import app.training2.TrainingRepository

// The set result screen's use cases: each hands its loaders the repository they read.

/** One exercise's result in a stored set result, by its id. */
class GetExerciseResultByIdUseCase(val repository: TrainingRepository)

/** A stored set result by its id. */
class GetTrainingResultUseCase(val repository: TrainingRepository)

/** The best stored result of a set. */
class GetTrainingBestResultUseCase(val repository: TrainingRepository)

/** The set itself. */
class GetExerciseSetUseCase(val repository: TrainingRepository)
