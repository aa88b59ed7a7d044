/*
 * A Runnable that checks a console level, then writes one log entry to the host's listener.
 */
package logging

internal class ConsoleLogTask(
    private val host: LogHost,
    private val level: Int,
    private val tag: String?,
    private val message: String?,
    private val pid: Int,
    private val tid: Int,
    private val isolateName: String
) : Runnable {
    /**
     * Level 4 passes; 6 fails because two bits are set, and 32 fails because it lies outside 0x1f.
     * A null tag or message then throws at the !! operators.
     */
    override fun run() {
        // The level must be exactly one of the five console level bits.
        require((level and 0x1f) != 0 && (level and (level - 1)) == 0) {
            "invalid console level $level provided by isolate"
        }
        host.consoleListener.write(
            LogEntry(
                level = level, tag = tag!!,
                message = message!!,
                pid = pid, tid = tid, isolateName = isolateName
            )
        )
    }
}
