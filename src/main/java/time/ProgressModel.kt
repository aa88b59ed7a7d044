package time

/** A result counted in points: right answers, found items. */
interface ProgressModel {
    val count: Int
}
