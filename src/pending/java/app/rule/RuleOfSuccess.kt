package app.rule

import annotations.NameAlias

/**
 * The "text" alias lets the same value be read under that alternate name.
 */
data class RuleOfSuccess(@NameAlias("text") val text: String)
