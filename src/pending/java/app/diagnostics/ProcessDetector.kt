/*
 * Builds ProcessInfo records for the processes running under the app's uid and for the current
 * process. getCurrentProcessInfo searches the uid list for its own pid. When the pid is not found,
 * it builds a record from the platform process APIs instead.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.report.ProcessDetailsBuilder
import app.report.ProcessReport.Session.Event.App.ProcessInfo

object ProcessDetector {

    fun getSameUidProcesses(context: Context): List<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName

        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager, a null process list or null entries reduce to an empty or
        // shorter list, not an exception.
        val allProcesses = (manager?.runningAppProcesses).orEmpty().filterNotNull()
        val sameUidProcesses = mutableListOf<RunningAppProcessInfo>().apply {
            allProcesses.forEach {
                if (it.uid == uid) {
                    add(it)
                }
            }
        }

        // A process is marked as default when its name equals applicationInfo.processName.
        return sameUidProcesses.map {
            ProcessDetailsBuilder()
                .setProcessName(it.processName)
                .setPid(it.pid)
                .setImportance(it.importance)
                .setDefaultProcess(it.processName == currentProcessName)
                .build()
        }
    }

    fun getCurrentProcessInfo(context: Context): ProcessInfo {
        val currentProcessId = Process.myPid()
        val processInfo = getSameUidProcesses(context).find { it.pid == currentProcessId }
        // The fallback name comes from Process.myProcessName above TIRAMISU and from
        // Application.getProcessName on P and later; before P it is left empty. The fallback
        // importance is 0 and its default flag is false.
        return processInfo
                ?: ProcessDetailsBuilder()
                    .setProcessName(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        Process.myProcessName()
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Application.getProcessName().orEmpty()
                    } else {
                        ""
                    })
                    .setPid(currentProcessId)
                    .setImportance(0)
                    .setDefaultProcess(false)
                    .build()
    }
}
