/*
 * Abstracts reading the rules list; its untyped result must be cast by callers.
 */
package rulesofsuccess

/** The rules-of-success list, read from the app's assets. */
interface RulesOfSuccessSource {
    fun loadRules(): Any?
}
