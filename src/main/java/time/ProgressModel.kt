/*
 * Declares count as the only member an implementing result must provide.
 */
package time

/** A result that counts something: its [count] is the score stored for it. */
interface ProgressModel {
    val count: Int
}
