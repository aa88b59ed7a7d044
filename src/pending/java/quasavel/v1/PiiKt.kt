/*
 * Builds Pii messages through a DSL, either from an empty builder or from a copy of an existing
 * message.
 */
package quasavel.v1

@kotlin.jvm.JvmName("_initializepii")
inline fun pii(block: PiiKt.Dsl.() -> Unit): PiiOuterClass.Pii =
  PiiKt.Dsl._create(PiiOuterClass.Pii.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder(), so fields the block does not set keep the values they had in the
 * source.
 */
inline fun PiiOuterClass.Pii.copy(block: PiiKt.Dsl.() -> Unit): PiiOuterClass.Pii =
  PiiKt.Dsl._create(this.toBuilder()).apply { block() }._build()
