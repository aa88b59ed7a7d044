package app.model.base

/** Base type of the app's plain models. */
interface BaseModel
