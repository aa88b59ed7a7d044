/*
 * Runs one of many unrelated actions, picked by caseIndex, on a payload that is cast to the type
 * that case expects. Each call to invoke stands alone: the only state is the payload and index
 * fixed at construction, so the same instance can be invoked repeatedly. Cases cover work-database
 * updates, resetting UI node fields, delegating to ad-SDK helpers, and building a list of resource
 * roots. That last case sends each jar URL through openZipEntry, which finds the zip's
 * end-of-central-directory record, reads the central directory and wraps the result as a zip file
 * system.
 */
package app.dispatch4

import app.coroutines.g0_2
import app.coroutines.v0_2
import app.coroutines.x_2
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.util.Log
import androidx.lifecycle.g1_2
import androidx.lifecycle.n1_2
import androidx.lifecycle.t1_2
import androidx.room.b1_2
import app.compose.b2_2
import app.compose.i0_2
import app.compose.r2_2
import okio.Path as c0_2
import app.coroutines2.i1_2
import i8.d0_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Callable
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.WebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource
import com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality
import com.unity3d.services.ads.offerwall.OfferwallEvent

/**
 * Any caseIndex outside 0..28 falls into the resource-root branch, and a payload of the wrong type
 * for its case fails at the cast with ClassCastException.
 */
class DispatchingInvoker(
    @JvmField val payload: Any,
    @JvmField val caseIndex: Int
) : () -> Any? {

    /**
     * Returns the case's own result; cases that only act return Unit or true.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> { val node = payload as s_2; node.G = null; x2.j2_2.a(node); x2.p_2.m(node); x2.p_2.l(node); return true }
            1 -> { val node = payload as v_2; node.B = null; x2.j2_2.a(node); x2.p_2.m(node); x2.p_2.l(node); return true }
            2 -> {
                val continuation = payload as g0_2
                val workManager = continuation.a
                // The cycle check runs before the transaction opens, so a continuation rejected
                // here leaves the database untouched.
                if (g0_2.a(continuation, HashSet())) throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                val database = workManager.d; val configuration = workManager.c
                database.beginTransaction()
                var needsScheduling = false
                // setTransactionSuccessful is reached only if both calls finish, so endTransaction
                // in finally rolls everything back when either throws.
                try { j8.b_2.a(database, configuration, continuation); needsScheduling = j8.a_2.a(continuation); database.setTransactionSuccessful() } finally { database.endTransaction() }
                // Scheduling runs only after the transaction has closed, and only when j8.a_2.a
                // reported true.
                if (needsScheduling) x_2.b(configuration, workManager.d, workManager.f)
                Unit
            }
            3 -> {
                val workManager = payload as v0_2
                val database = workManager.d; val context = workManager.b
                // Only on API 34 and above does the extra cancelAll run before the per-job
                // cancellation below.
                if (Build.VERSION.SDK_INT >= 34) d8.b_2.b(context).cancelAll()
                val systemService = context.getSystemService("jobscheduler") as JobScheduler
                val jobs = d8.d_2.c(context, systemService)
                // A null or empty job list skips cancellation; otherwise each job is cancelled by
                // its id.
                if (jobs != null && jobs.isNotEmpty()) {
                    var i = 0; val size = jobs.size
                    while (i < size) { val job = jobs[i]; i++; d8.d_2.b(systemService, (job as JobInfo).id) }
                }
                val workSpecDao = database.workSpecDao() as d0_2
                val roomDatabase = workSpecDao.a
                roomDatabase.assertNotSuspendingTransaction()
                val statement = workSpecDao.m.a()
                // The statement comes from workSpecDao.m and is returned to it in the outer
                // finally, even if beginning the transaction or executing fails.
                try { roomDatabase.beginTransaction(); try { statement.p(); roomDatabase.setTransactionSuccessful() } finally { roomDatabase.endTransaction() } } finally { workSpecDao.m.c(statement) }
                // Unlike case 2, this call is unconditional and reuses the same three workManager
                // fields.
                x_2.b(workManager.c, database, workManager.f)
                Unit
            }
            4 -> {
                val holder = payload as ak.b_2
                ma.a_2.G(holder.e)
            }
            // Posts owner.H onto owner.F rather than running it here; returns Unit.
            5 -> { val owner = payload as an.l_2; owner.F.post(owner.H); Unit }
            6 -> { val owner = payload as t1_2; g1_2.c(owner) }
            7 -> { val runnable = payload as Runnable; runnable.run(); Unit }
            8 -> { val callable = payload as Callable<*>; callable.call() }
            // Returns the compiled statement for the query text that statement.b() builds.
            9 -> { val statement = payload as b1_2; val query = statement.b(); statement.a.compileStatement(query) }
            10 -> { val params = arrayOf<Any?>(payload as fl.b_2); ma.a_2.G(params) }
            11 -> { val params = arrayOfNulls<Any>(1); val fragment = payload as au.a_2; params[0] = fragment.requireContext(); ma.a_2.G(params) }
            12 -> { val source = payload as com.yandex.mobile.ads.mediation.unityads.d_2; com.yandex.mobile.ads.mediation.unityads.c_2.a(source) }
            // P runs only when set, but true is returned either way.
            13 -> { val node = payload as i0_2; val action = node.P; action?.invoke(); true }
            14 -> {
                val node = payload as r2_2
                val config = x2.p_2.h(node, b2_2.a) as b0.l_2?
                node.D = config
                // D and E are both replaced from the looked-up config, so when none is found both
                // become null and E never keeps an old value.
                node.E = if (config != null) b0.k(config.a, config.b, config.c, config.d) else null
                Unit
            }
            15 -> {
                val viewModel = payload as app.focusing.FocusingViewModel
                Log.d("FocusingViewModel", "onEnd")
                // Launches FocusingEndJob with 300000L and the view model in the scope obtained
                // from n1_2.a(viewModel); returns at once without waiting for it.
                m20.s0_2.H(n1_2.a(viewModel), null, null, app.focusing.FocusingEndJob(300000L, viewModel, null), 3)
                Unit
            }
            // Cases 16 to 26 hand the cast payload to one helper each and return whatever it
            // returns.
            16 -> AndroidFullscreenWebViewAdPlayer.a(payload as AndroidFullscreenWebViewAdPlayer)
            17 -> WebViewAdPlayer.f(payload as OfferwallEvent)
            18 -> AndroidAdQualityVersionDataSource.a(payload as NoClassDefFoundError)
            19 -> AndroidAdQualityVersionDataSource.b(payload as ClassNotFoundException)
            20 -> AndroidAdQualityVersionDataSource.d(payload as NoSuchMethodError)
            21 -> AndroidAdQualityVersionDataSource.c(payload as AndroidAdQualityVersionDataSource)
            22 -> AndroidGoogleAppIdDataSource.a(payload as AndroidGoogleAppIdDataSource)
            23 -> UniversalRequestDataStoreProvider.a(payload as UniversalRequestDataStoreProvider)
            24 -> AndroidDiagnosticEventRepository.b(payload as AndroidDiagnosticEventRepository)
            25 -> AndroidMediationRepository.a(payload as AndroidMediationRepository)
            26 -> AndroidInitializeAdQuality.a(payload as Throwable)
            27 -> { val dialog = payload as app.reader.screens.ReminderSettingsDialog; dialog.finishWithResult(false); Unit }
            28 -> x10.p_2.a((payload as x10.j_2).l()) as i1_2.a_2
            else -> {
                val resourceFileSystem = payload as d30.f_2
                val loader = resourceFileSystem.d
                val fileSystem = resourceFileSystem.e
                // classpath directories
                val en = loader.getResources("")
                val urls = Collections.list(en)
                val urlList = ArrayList<Pair<c30.o_2, c0_2>>()
                // Only file: URLs become roots; any other protocol is dropped here.
                for (url in urls) { val root = if (url.protocol == "file") Pair(fileSystem, c0_2.a_2.b(c0_2.d, File(url.toURI()))) else null; if (root != null) urlList.add(root) }
                // jar roots, found through their manifests
                val en2 = loader.getResources("META-INF/MANIFEST.MF")
                val urls2 = Collections.list(en2)
                val zipList = ArrayList<Pair<c30.o_2, c0_2>>()
                // openZipEntry returns null for anything that is not a jar:file: URL with a '!'
                // separator, so those are dropped.
                for (url in urls2) { val root = openZipEntry(url.toString(), fileSystem); if (root != null) zipList.add(root) }
                // Passes the jar roots first and the directory roots second.
                v00.i0_2.d0(zipList, urlList)
            }
        }
    }

    /**
     * For "jar:file:/x/app.jar!/META-INF/MANIFEST.MF", the '!' search starts at index 6,
     * substring(4, bang) gives "file:/x/app.jar", and that URI becomes the zip path; the result
     * pairs the zip file system with d30.f_2.h.
     */
    private fun openZipEntry(url: String, dependencyResources: c30.o_2): Pair<c30.o_2, c0_2>? {
        if (!s10.d0_2.z(url, "jar:file:", false)) return null
        val bangIndex = s10.g0_2.L(6, url, "!")
        if (bangIndex == -1) return null
        val entryPath = url.substring(4, bangIndex)
        val zipPath = c0_2.a_2.b(c0_2.d, File(URI.create(entryPath)))
        val fileHandle = dependencyResources.R(zipPath)
        val zipFileSystem = try {
            // The fixed part of the end record is 22 bytes, so shorter files are rejected; with
            // size 100, scanning starts at 78 and stops at 0, since the stop is 65536 bytes back,
            // clamped at zero.
            var scanOffset = fileHandle.size() - 22
            if (scanOffset < 0L) throw IOException("not a zip: size=${fileHandle.size()}")
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            var record: d30.d_2
            val comment: String
            // scan backwards for the end of central directory record
            while (true) {
                val source = wd.n1_2.w(fileHandle.z(scanOffset))
                try {
                    // Each probe opens a new source at scanOffset and closes it in finally,
                    // whether or not the signature matches.
                    if (source.readIntLe() == 101010256) {
                        val diskNumber = source.readShortLe().toInt() and 0xffff
                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        // Total entries must equal this-disk entries and both disk numbers must be
                        // zero; otherwise the archive is treated as spanned.
                        if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // Skips the 4-byte central directory size, which is not used.
                        source.skip(4L)
                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                        val commentByteCount = source.readShortLe().toInt() and 0xffff
                        record = d30.d_2(entryCount, centralDirectoryOffset, commentByteCount)
                        comment = source.readUtf8(record.c.toLong())
                        break
                    }
                } finally {
                    source.close()
                }
                // Steps back one byte per failed probe until the stop offset is passed.
                scanOffset += -1L
                if (scanOffset < stopOffset) throw IOException("not a zip: end of central directory signature not found")
            }
            // a zip64 locator may precede the record
            val zip64LocatorOffset = scanOffset - 20
            if (zip64LocatorOffset > 0L) {
                wd.n1_2.w(fileHandle.z(zip64LocatorOffset)).use { locator ->
                    if (locator.readIntLe() == 117853008) {
                        val diskWithCentralDir = locator.readIntLe()
                        val zip64RecordOffset = locator.readLongLe()
                        // The total disk count must be exactly 1.
                        if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        wd.n1_2.w(fileHandle.z(zip64RecordOffset)).use { zip64Source ->
                            val signature = zip64Source.readIntLe()
                            if (signature != 101075792) {
                                throw IOException("bad zip: expected " + d30.l_2.b(101075792) + " but was " + d30.l_2.b(signature))
                            }
                            // Skips the record size and the two version fields.
                            zip64Source.skip(12L)
                            val diskNumber = zip64Source.readIntLe()
                            val diskWithCentralDirStart = zip64Source.readIntLe()
                            val entryCount = zip64Source.readLongLe()
                            if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            // Skips the central directory size; the new record keeps the comment
                            // length read from the end record.
                            zip64Source.skip(8L)
                            val centralDirectoryOffset = zip64Source.readLongLe()
                            record = d30.d_2(entryCount, centralDirectoryOffset, record.c)
                        }
                    }
                }
            }
            val entries = ArrayList<d30.h_2>()
            // Reads record.a entries starting at central directory offset record.b; any entry
            // whose offset field h is not below that offset aborts the read.
            wd.n1_2.w(fileHandle.z(record.b)).use { source ->
                for (i in 0L until record.a) {
                    val entry = d30.l_2.c(source)
                    if (entry.h >= record.b) throw IOException("bad zip: local file header offset >= central directory offset")
                    // Only entries accepted by the d30.f_2.a_2.a check are kept for the index.
                    if (d30.f_2.a_2.a(d30.f_2.g, entry.a)) entries.add(entry)
                }
            }
            val index = d30.l_2.a(entries)
            c30.p0_2(zipPath, dependencyResources, index, comment)
        } catch (t: Throwable) {
            try {
                fileHandle.close()
            } catch (closeError: Throwable) {
                t.addSuppressed(closeError)
            }
            throw t
        }
        // On success the handle is closed and a close error is discarded; the zip file system
        // holds zipPath and dependencyResources, not this handle.
        try {
            fileHandle.close()
        } catch (ignored: Throwable) {
        }
        return Pair(zipFileSystem, d30.f_2.h)
    }
}
