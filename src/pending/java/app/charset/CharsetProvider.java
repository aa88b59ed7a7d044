/*
 * Turns an int selector, fixed at construction, into one of many unrelated no-argument factories.
 * Invoke switches on the selector and returns one of these: a config object, a value from a static
 * field, a CharsetLookup.toCharset result for a standard name, a helper's result over a long array
 * of alias-to-charset-name pairs, a reflected SQLite Method or null, a StringBuilder, or a k20.e_2
 * built around a serializer. The selector is the only instance state, so an instance takes the
 * same branch on every call. Selector 10 gets its pair array from the private buildCharsetAliases,
 * while selector 9 builds its own array inline.
 */
package app.charset;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.charset2.CharsetLookup;
import app.layout.ArrangementSpecs;
import app.provider.DefaultValue;
import app.time.TimeFormatter;
import app.util.ObjectPool;
import app.backup.RalviLinBackup;
import app.config.entity.BlockOfWordsConfigEntitySerializer;
import app.config.entity.ColumnsOfWordsConfigEntitySerializer;
import app.config.entity.ConfigTemplateEntitySerializer;
import app.config.entity.FlashOfWordsConfigEntitySerializer;
import app.data.query.Composables;
import app.data.training.CustomTrainingEntitySerializer;
import app.reminder.DefaultBuilder;
import srt.ConfigCompanionHolder;
import srt.SrtDescriptionDocument;
import srt.SrtNavigationDocumentSerializer;

import java.lang.reflect.Method;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Kotlin Function0 type, so invoke is declared to return Object. Each caller
 * must cast the result to the type its selector produces, for example StringBuilder for selector
 * 24. A wrong cast fails only at the caller, at run time, with ClassCastException. The class is
 * final and its one field is final, so behaviour is set entirely by the constructor argument and
 * cannot change later.
 */
public final class CharsetProvider implements Function0 {

    /**
     * Selector read by invoke's switch. Values 0 to 28 pick a dedicated case, and every other int,
     * negative ones included, picks the default case. For example, 7 yields the UTF-16 lookup,
     * while 29, 100 and -1 all yield the wrapper around FlashOfWordsConfigEntitySerializer. Giving
     * a new case a number that now goes to the default branch takes that number away from it, so
     * callers already passing it would get a different object.
     */
    public final int defaultInitializer;

    /**
     * Accepts any int without checking it. An out-of-range selector is not an error here; it only
     * shows up as the default branch's result when invoke runs.
     */
    public CharsetProvider(int i) {
        // Stored once and never written again, so concurrent invoke calls on one shared instance
        // all read the same selector.
        this.defaultInitializer = i;
    }

    /**
     * Builds the second alias array, used only by selector 10 of invoke, and returns v00.v0_2.i's
     * result over it, the same helper selector 9 uses. Every call makes a new array and new Pair
     * objects, so a caller needing the result more than once should keep it rather than invoke
     * selector 10 again. This array covers Big5, Shift_JIS, windows-31j, the ISO-2022 names,
     * ISO-8859-3, -6, -8 and -11, windows-1255, -1256 and -1258, the EBCDIC and many x-IBM pages,
     * and the Mac pages.
     */
    private final Object buildCharsetAliases() {
        // Each entry pairs a key with a charset name through TimeFormatter.pairOf, whose results
        // fill a Pair array. Every key is lowercase with no hyphen, underscore or space, yet some
        // keep '.', ':' or '+', as in iso88593:1988, tis620.2533 and ebcdicus037+euro. A new key
        // should take the same shape as its neighbours. Values keep their own case and
        // punctuation, such as x-Big5-HKSCS-2001. Similar keys can go to different targets: cp932
        // maps to x-IBM942C while ms932 and windows932 map to windows-31j, so keys must not be
        // grouped by digits alone.
        return v00.v0_2.i(new Pair[]{TimeFormatter.pairOf("csbig5", "Big5"),
                TimeFormatter.pairOf("big5", "Big5"),
                TimeFormatter.pairOf("ms874", "x-windows-874"),
                TimeFormatter.pairOf("windows874", "x-windows-874"),
                TimeFormatter.pairOf("xwindows874", "x-windows-874"),
                TimeFormatter.pairOf("big5hkscs", "Big5-HKSCS"),
                TimeFormatter.pairOf("big5hk", "Big5-HKSCS"),
                TimeFormatter.pairOf("big5hkscs2001", "x-Big5-HKSCS-2001"),
                TimeFormatter.pairOf("big5hk2001", "x-Big5-HKSCS-2001"),
                TimeFormatter.pairOf("big5hkscs:unicode3.0", "x-Big5-HKSCS-2001"),
                TimeFormatter.pairOf("xbig5hkscs2001", "x-Big5-HKSCS-2001"),
                TimeFormatter.pairOf("big5solaris", "x-Big5-Solaris"),
                TimeFormatter.pairOf("xbig5solaris", "x-Big5-Solaris"),
                TimeFormatter.pairOf("windows936", "GBK"),
                TimeFormatter.pairOf("cp936", "GBK"),
                TimeFormatter.pairOf("gbk", "GBK"),
                TimeFormatter.pairOf("sjis", "Shift_JIS"),
                TimeFormatter.pairOf("shiftjis", "Shift_JIS"),
                TimeFormatter.pairOf("mskanji", "Shift_JIS"),
                TimeFormatter.pairOf("xsjis", "Shift_JIS"),
                TimeFormatter.pairOf("csshiftjis", "Shift_JIS"),
                TimeFormatter.pairOf("ms932", "windows-31j"),
                TimeFormatter.pairOf("windows932", "windows-31j"),
                TimeFormatter.pairOf("cswindows31j", "windows-31j"),
                TimeFormatter.pairOf("windows31j", "windows-31j"),
                TimeFormatter.pairOf("pck", "x-PCK"),
                TimeFormatter.pairOf("xpck", "x-PCK"),
                TimeFormatter.pairOf("iso2022jp", "ISO-2022-JP"),
                TimeFormatter.pairOf("jis", "ISO-2022-JP"),
                TimeFormatter.pairOf("csiso2022jp", "ISO-2022-JP"),
                TimeFormatter.pairOf("jisencoding", "ISO-2022-JP"),
                TimeFormatter.pairOf("csjisencoding", "ISO-2022-JP"),
                TimeFormatter.pairOf("csiso2022jp2", "ISO-2022-JP-2"),
                TimeFormatter.pairOf("iso2022jp2", "ISO-2022-JP-2"),
                TimeFormatter.pairOf("ms50221", "x-windows-50221"),
                TimeFormatter.pairOf("cp50221", "x-windows-50221"),
                TimeFormatter.pairOf("xwindows50221", "x-windows-50221"),
                TimeFormatter.pairOf("ms50220", "x-windows-50220"),
                TimeFormatter.pairOf("cp50220", "x-windows-50220"),
                TimeFormatter.pairOf("xwindows50220", "x-windows-50220"),
                TimeFormatter.pairOf("windowsiso2022jp", "x-windows-iso2022jp"),
                TimeFormatter.pairOf("xwindowsiso2022jp", "x-windows-iso2022jp"),
                TimeFormatter.pairOf("jisautodetect", "x-JISAutoDetect"),
                TimeFormatter.pairOf("xjisautodetect", "x-JISAutoDetect"),
                TimeFormatter.pairOf("iso2022kr", "ISO-2022-KR"),
                TimeFormatter.pairOf("csiso2022kr", "ISO-2022-KR"),
                TimeFormatter.pairOf("iscii", "x-ISCII91"),
                TimeFormatter.pairOf("stsev35888", "x-ISCII91"),
                TimeFormatter.pairOf("isoir153", "x-ISCII91"),
                TimeFormatter.pairOf("csiso153gost1976874", "x-ISCII91"),
                TimeFormatter.pairOf("iscii91", "x-ISCII91"),
                TimeFormatter.pairOf("xiscii91", "x-ISCII91"),
                TimeFormatter.pairOf("iso88593", "ISO-8859-3"),
                TimeFormatter.pairOf("88593", "ISO-8859-3"),
                TimeFormatter.pairOf("iso88593:1988", "ISO-8859-3"),
                TimeFormatter.pairOf("isoir109", "ISO-8859-3"),
                TimeFormatter.pairOf("latin3", "ISO-8859-3"),
                TimeFormatter.pairOf("l3", "ISO-8859-3"),
                TimeFormatter.pairOf("ibm913", "ISO-8859-3"),
                TimeFormatter.pairOf("cp913", "ISO-8859-3"),
                TimeFormatter.pairOf("913", "ISO-8859-3"),
                TimeFormatter.pairOf("csisolatin3", "ISO-8859-3"),
                TimeFormatter.pairOf("iso88596", "ISO-8859-6"),
                TimeFormatter.pairOf("88596", "ISO-8859-6"),
                TimeFormatter.pairOf("isoir127", "ISO-8859-6"),
                TimeFormatter.pairOf("iso88596:1987", "ISO-8859-6"),
                TimeFormatter.pairOf("ecma114", "ISO-8859-6"),
                TimeFormatter.pairOf("asmo708", "ISO-8859-6"),
                TimeFormatter.pairOf("arabic", "ISO-8859-6"),
                TimeFormatter.pairOf("ibm1089", "ISO-8859-6"),
                TimeFormatter.pairOf("cp1089", "ISO-8859-6"),
                TimeFormatter.pairOf("1089", "ISO-8859-6"),
                TimeFormatter.pairOf("csisolatinarabic", "ISO-8859-6"),
                TimeFormatter.pairOf("iso88598", "ISO-8859-8"),
                TimeFormatter.pairOf("88598", "ISO-8859-8"),
                TimeFormatter.pairOf("isoir138", "ISO-8859-8"),
                TimeFormatter.pairOf("iso88598:1988", "ISO-8859-8"),
                TimeFormatter.pairOf("cp916", "ISO-8859-8"),
                TimeFormatter.pairOf("916", "ISO-8859-8"),
                TimeFormatter.pairOf("ibm916", "ISO-8859-8"),
                TimeFormatter.pairOf("hebrew", "ISO-8859-8"),
                TimeFormatter.pairOf("csisolatinhebrew", "ISO-8859-8"),
                TimeFormatter.pairOf("iso885911", "x-iso-8859-11"),
                TimeFormatter.pairOf("xiso885911", "x-iso-8859-11"),
                TimeFormatter.pairOf("tis620", "TIS-620"),
                TimeFormatter.pairOf("tis620.2533", "TIS-620"),
                TimeFormatter.pairOf("cp1255", "windows-1255"),
                TimeFormatter.pairOf("windows1255", "windows-1255"),
                TimeFormatter.pairOf("ms1255", "windows-1255"),
                TimeFormatter.pairOf("cp1256", "windows-1256"),
                TimeFormatter.pairOf("windows1256", "windows-1256"),
                TimeFormatter.pairOf("ms1256", "windows-1256"),
                TimeFormatter.pairOf("cp1258", "windows-1258"),
                TimeFormatter.pairOf("windows1258", "windows-1258"),
                TimeFormatter.pairOf("ms1258", "windows-1258"),
                TimeFormatter.pairOf("cp942", "x-IBM942"),
                TimeFormatter.pairOf("ibm942", "x-IBM942"),
                TimeFormatter.pairOf("942", "x-IBM942"),
                TimeFormatter.pairOf("xibm942", "x-IBM942"),
                TimeFormatter.pairOf("cp942c", "x-IBM942C"),
                TimeFormatter.pairOf("ibm942c", "x-IBM942C"),
                TimeFormatter.pairOf("942c", "x-IBM942C"),
                TimeFormatter.pairOf("cp932", "x-IBM942C"),
                TimeFormatter.pairOf("ibm932", "x-IBM942C"),
                TimeFormatter.pairOf("932", "x-IBM942C"),
                TimeFormatter.pairOf("xibm932", "x-IBM942C"),
                TimeFormatter.pairOf("xibm942c", "x-IBM942C"),
                TimeFormatter.pairOf("cp943", "x-IBM943"),
                TimeFormatter.pairOf("ibm943", "x-IBM943"),
                TimeFormatter.pairOf("943", "x-IBM943"),
                TimeFormatter.pairOf("xibm943", "x-IBM943"),
                TimeFormatter.pairOf("cp943c", "x-IBM943C"),
                TimeFormatter.pairOf("ibm943c", "x-IBM943C"),
                TimeFormatter.pairOf("943c", "x-IBM943C"),
                TimeFormatter.pairOf("xibm943c", "x-IBM943C"),
                TimeFormatter.pairOf("cp930", "x-IBM930"),
                TimeFormatter.pairOf("ibm930", "x-IBM930"),
                TimeFormatter.pairOf("930", "x-IBM930"),
                TimeFormatter.pairOf("xibm930", "x-IBM930"),
                TimeFormatter.pairOf("cp935", "x-IBM935"),
                TimeFormatter.pairOf("ibm935", "x-IBM935"),
                TimeFormatter.pairOf("935", "x-IBM935"),
                TimeFormatter.pairOf("xibm935", "x-IBM935"),
                TimeFormatter.pairOf("cp856", "x-IBM856"),
                TimeFormatter.pairOf("ibm856", "x-IBM856"),
                TimeFormatter.pairOf("856", "x-IBM856"),
                TimeFormatter.pairOf("xibm856", "x-IBM856"),
                TimeFormatter.pairOf("cp860", "IBM860"),
                TimeFormatter.pairOf("ibm860", "IBM860"),
                TimeFormatter.pairOf("860", "IBM860"),
                TimeFormatter.pairOf("csibm860", "IBM860"),
                TimeFormatter.pairOf("cp861", "IBM861"),
                TimeFormatter.pairOf("ibm861", "IBM861"),
                TimeFormatter.pairOf("861", "IBM861"),
                TimeFormatter.pairOf("csibm861", "IBM861"),
                TimeFormatter.pairOf("cpis", "IBM861"),
                TimeFormatter.pairOf("cp863", "IBM863"),
                TimeFormatter.pairOf("ibm863", "IBM863"),
                TimeFormatter.pairOf("863", "IBM863"),
                TimeFormatter.pairOf("csibm863", "IBM863"),
                TimeFormatter.pairOf("cp864", "IBM864"),
                TimeFormatter.pairOf("ibm864", "IBM864"),
                TimeFormatter.pairOf("864", "IBM864"),
                TimeFormatter.pairOf("csibm864", "IBM864"),
                TimeFormatter.pairOf("cp865", "IBM865"),
                TimeFormatter.pairOf("ibm865", "IBM865"),
                TimeFormatter.pairOf("865", "IBM865"),
                TimeFormatter.pairOf("csibm865", "IBM865"),
                TimeFormatter.pairOf("cp868", "IBM868"),
                TimeFormatter.pairOf("ibm868", "IBM868"),
                TimeFormatter.pairOf("868", "IBM868"),
                TimeFormatter.pairOf("cpar", "IBM868"),
                TimeFormatter.pairOf("csibm868", "IBM868"),
                TimeFormatter.pairOf("cp869", "IBM869"),
                TimeFormatter.pairOf("ibm869", "IBM869"),
                TimeFormatter.pairOf("869", "IBM869"),
                TimeFormatter.pairOf("cpgr", "IBM869"),
                TimeFormatter.pairOf("csibm869", "IBM869"),
                TimeFormatter.pairOf("cp921", "x-IBM921"),
                TimeFormatter.pairOf("ibm921", "x-IBM921"),
                TimeFormatter.pairOf("921", "x-IBM921"),
                TimeFormatter.pairOf("xibm921", "x-IBM921"),
                TimeFormatter.pairOf("cp1006", "x-IBM1006"),
                TimeFormatter.pairOf("ibm1006", "x-IBM1006"),
                TimeFormatter.pairOf("1006", "x-IBM1006"),
                TimeFormatter.pairOf("xibm1006", "x-IBM1006"),
                TimeFormatter.pairOf("cp1046", "x-IBM1046"),
                TimeFormatter.pairOf("ibm1046", "x-IBM1046"),
                TimeFormatter.pairOf("1046", "x-IBM1046"),
                TimeFormatter.pairOf("xibm1046", "x-IBM1046"),
                TimeFormatter.pairOf("cp1047", "IBM1047"),
                TimeFormatter.pairOf("ibm1047", "IBM1047"),
                TimeFormatter.pairOf("1047", "IBM1047"),
                TimeFormatter.pairOf("cp1098", "x-IBM1098"),
                TimeFormatter.pairOf("ibm1098", "x-IBM1098"),
                TimeFormatter.pairOf("1098", "x-IBM1098"),
                TimeFormatter.pairOf("xibm1098", "x-IBM1098"),
                TimeFormatter.pairOf("cp037", "IBM037"),
                TimeFormatter.pairOf("ibm037", "IBM037"),
                TimeFormatter.pairOf("ebcdiccpus", "IBM037"),
                TimeFormatter.pairOf("ebcdiccpca", "IBM037"),
                TimeFormatter.pairOf("ebcdiccpwt", "IBM037"),
                TimeFormatter.pairOf("ebcdiccpnl", "IBM037"),
                TimeFormatter.pairOf("csibm037", "IBM037"),
                TimeFormatter.pairOf("csebcdiccpus", "IBM037"),
                TimeFormatter.pairOf("csebcdiccpca", "IBM037"),
                TimeFormatter.pairOf("csebcdiccpwt", "IBM037"),
                TimeFormatter.pairOf("csebcdiccpnl", "IBM037"),
                TimeFormatter.pairOf("ibm37", "IBM037"),
                TimeFormatter.pairOf("cpibm37", "IBM037"),
                TimeFormatter.pairOf("037", "IBM037"),
                TimeFormatter.pairOf("cp1025", "x-IBM1025"),
                TimeFormatter.pairOf("ibm1025", "x-IBM1025"),
                TimeFormatter.pairOf("1025", "x-IBM1025"),
                TimeFormatter.pairOf("xibm1025", "x-IBM1025"),
                TimeFormatter.pairOf("cp1026", "IBM1026"),
                TimeFormatter.pairOf("ibm1026", "IBM1026"),
                TimeFormatter.pairOf("1026", "IBM1026"),
                TimeFormatter.pairOf("cp1112", "x-IBM1112"),
                TimeFormatter.pairOf("ibm1112", "x-IBM1112"),
                TimeFormatter.pairOf("1112", "x-IBM1112"),
                TimeFormatter.pairOf("xibm1112", "x-IBM1112"),
                TimeFormatter.pairOf("cp1122", "x-IBM1122"),
                TimeFormatter.pairOf("ibm1122", "x-IBM1122"),
                TimeFormatter.pairOf("1122", "x-IBM1122"),
                TimeFormatter.pairOf("xibm1122", "x-IBM1122"),
                TimeFormatter.pairOf("cp1123", "x-IBM1123"),
                TimeFormatter.pairOf("ibm1123", "x-IBM1123"),
                TimeFormatter.pairOf("1123", "x-IBM1123"),
                TimeFormatter.pairOf("xibm1123", "x-IBM1123"),
                TimeFormatter.pairOf("cp1124", "x-IBM1124"),
                TimeFormatter.pairOf("ibm1124", "x-IBM1124"),
                TimeFormatter.pairOf("1124", "x-IBM1124"),
                TimeFormatter.pairOf("xibm1124", "x-IBM1124"),
                TimeFormatter.pairOf("cp1129", "x-IBM1129"),
                TimeFormatter.pairOf("ibm1129", "x-IBM1129"),
                TimeFormatter.pairOf("1129", "x-IBM1129"),
                TimeFormatter.pairOf("xibm1129", "x-IBM1129"),
                TimeFormatter.pairOf("cp273", "IBM273"),
                TimeFormatter.pairOf("ibm273", "IBM273"),
                TimeFormatter.pairOf("273", "IBM273"),
                TimeFormatter.pairOf("cp277", "IBM277"),
                TimeFormatter.pairOf("ibm277", "IBM277"),
                TimeFormatter.pairOf("277", "IBM277"),
                TimeFormatter.pairOf("cp278", "IBM278"),
                TimeFormatter.pairOf("ibm278", "IBM278"),
                TimeFormatter.pairOf("278", "IBM278"),
                TimeFormatter.pairOf("ebcdicsv", "IBM278"),
                TimeFormatter.pairOf("ebcdiccpse", "IBM278"),
                TimeFormatter.pairOf("csibm278", "IBM278"),
                TimeFormatter.pairOf("cp280", "IBM280"),
                TimeFormatter.pairOf("ibm280", "IBM280"),
                TimeFormatter.pairOf("280", "IBM280"),
                TimeFormatter.pairOf("cp284", "IBM284"),
                TimeFormatter.pairOf("ibm284", "IBM284"),
                TimeFormatter.pairOf("284", "IBM284"),
                TimeFormatter.pairOf("csibm284", "IBM284"),
                TimeFormatter.pairOf("cpibm284", "IBM284"),
                TimeFormatter.pairOf("cp285", "IBM285"),
                TimeFormatter.pairOf("ibm285", "IBM285"),
                TimeFormatter.pairOf("285", "IBM285"),
                TimeFormatter.pairOf("ebcdiccpgb", "IBM285"),
                TimeFormatter.pairOf("ebcdicgb", "IBM285"),
                TimeFormatter.pairOf("csibm285", "IBM285"),
                TimeFormatter.pairOf("cpibm285", "IBM285"),
                TimeFormatter.pairOf("cp297", "IBM297"),
                TimeFormatter.pairOf("ibm297", "IBM297"),
                TimeFormatter.pairOf("297", "IBM297"),
                TimeFormatter.pairOf("ebcdiccpfr", "IBM297"),
                TimeFormatter.pairOf("cpibm297", "IBM297"),
                TimeFormatter.pairOf("csibm297", "IBM297"),
                TimeFormatter.pairOf("cp420", "IBM420"),
                TimeFormatter.pairOf("ibm420", "IBM420"),
                TimeFormatter.pairOf("ebcdiccpar1", "IBM420"),
                TimeFormatter.pairOf("420", "IBM420"),
                TimeFormatter.pairOf("csibm420", "IBM420"),
                TimeFormatter.pairOf("cp424", "IBM424"),
                TimeFormatter.pairOf("ibm424", "IBM424"),
                TimeFormatter.pairOf("424", "IBM424"),
                TimeFormatter.pairOf("ebcdiccphe", "IBM424"),
                TimeFormatter.pairOf("csibm424", "IBM424"),
                TimeFormatter.pairOf("cp500", "IBM500"),
                TimeFormatter.pairOf("ibm500", "IBM500"),
                TimeFormatter.pairOf("500", "IBM500"),
                TimeFormatter.pairOf("ebcdiccpch", "IBM500"),
                TimeFormatter.pairOf("ebcdiccpbh", "IBM500"),
                TimeFormatter.pairOf("csibm500", "IBM500"),
                TimeFormatter.pairOf("cp833", "x-IBM833"),
                TimeFormatter.pairOf("ibm833", "x-IBM833"),
                TimeFormatter.pairOf("833", "x-IBM833"),
                TimeFormatter.pairOf("xibm833", "x-IBM833"),
                TimeFormatter.pairOf("cp838", "IBM-Thai"),
                TimeFormatter.pairOf("ibm838", "IBM-Thai"),
                TimeFormatter.pairOf("838", "IBM-Thai"),
                TimeFormatter.pairOf("ibmthai", "IBM-Thai"),
                TimeFormatter.pairOf("cp870", "IBM870"),
                TimeFormatter.pairOf("ibm870", "IBM870"),
                TimeFormatter.pairOf("870", "IBM870"),
                TimeFormatter.pairOf("ebcdiccproece", "IBM870"),
                TimeFormatter.pairOf("ebcdiccpyu", "IBM870"),
                TimeFormatter.pairOf("csibm870", "IBM870"),
                TimeFormatter.pairOf("cp871", "IBM871"),
                TimeFormatter.pairOf("ibm871", "IBM871"),
                TimeFormatter.pairOf("871", "IBM871"),
                TimeFormatter.pairOf("ebcdiccpis", "IBM871"),
                TimeFormatter.pairOf("csibm871", "IBM871"),
                TimeFormatter.pairOf("cp875", "x-IBM875"),
                TimeFormatter.pairOf("ibm875", "x-IBM875"),
                TimeFormatter.pairOf("875", "x-IBM875"),
                TimeFormatter.pairOf("xibm875", "x-IBM875"),
                TimeFormatter.pairOf("cp918", "IBM918"),
                TimeFormatter.pairOf("ibm918", "IBM918"),
                TimeFormatter.pairOf("918", "IBM918"),
                TimeFormatter.pairOf("ebcdiccpar2", "IBM918"),
                TimeFormatter.pairOf("cp922", "x-IBM922"),
                TimeFormatter.pairOf("ibm922", "x-IBM922"),
                TimeFormatter.pairOf("922", "x-IBM922"),
                TimeFormatter.pairOf("xibm922", "x-IBM922"),
                TimeFormatter.pairOf("cp1097", "x-IBM1097"),
                TimeFormatter.pairOf("ibm1097", "x-IBM1097"),
                TimeFormatter.pairOf("1097", "x-IBM1097"),
                TimeFormatter.pairOf("xibm1097", "x-IBM1097"),
                TimeFormatter.pairOf("cp949", "x-IBM949"),
                TimeFormatter.pairOf("ibm949", "x-IBM949"),
                TimeFormatter.pairOf("949", "x-IBM949"),
                TimeFormatter.pairOf("xibm949", "x-IBM949"),
                TimeFormatter.pairOf("cp949c", "x-IBM949C"),
                TimeFormatter.pairOf("ibm949c", "x-IBM949C"),
                TimeFormatter.pairOf("949c", "x-IBM949C"),
                TimeFormatter.pairOf("xibm949c", "x-IBM949C"),
                TimeFormatter.pairOf("cp939", "x-IBM939"),
                TimeFormatter.pairOf("ibm939", "x-IBM939"),
                TimeFormatter.pairOf("939", "x-IBM939"),
                TimeFormatter.pairOf("xibm939", "x-IBM939"),
                TimeFormatter.pairOf("cp1381", "x-IBM1381"),
                TimeFormatter.pairOf("ibm1381", "x-IBM1381"),
                TimeFormatter.pairOf("1381", "x-IBM1381"),
                TimeFormatter.pairOf("xibm1381", "x-IBM1381"),
                TimeFormatter.pairOf("cp1383", "x-IBM1383"),
                TimeFormatter.pairOf("ibm1383", "x-IBM1383"),
                TimeFormatter.pairOf("1383", "x-IBM1383"),
                TimeFormatter.pairOf("ibmeuccn", "x-IBM1383"),
                TimeFormatter.pairOf("cpeuccn", "x-IBM1383"),
                TimeFormatter.pairOf("xibm1383", "x-IBM1383"),
                TimeFormatter.pairOf("cp970", "x-IBM970"),
                TimeFormatter.pairOf("ibm970", "x-IBM970"),
                TimeFormatter.pairOf("ibmeuckr", "x-IBM970"),
                TimeFormatter.pairOf("970", "x-IBM970"),
                TimeFormatter.pairOf("xibm970", "x-IBM970"),
                TimeFormatter.pairOf("cp29626c", "x-IBM29626C"),
                TimeFormatter.pairOf("ibm29626c", "x-IBM29626C"),
                TimeFormatter.pairOf("29626c", "x-IBM29626C"),
                TimeFormatter.pairOf("ibmeucjp", "x-IBM29626C"),
                TimeFormatter.pairOf("xibm29626c", "x-IBM29626C"),
                TimeFormatter.pairOf("cp1140", "IBM01140"),
                TimeFormatter.pairOf("ccsid01140", "IBM01140"),
                TimeFormatter.pairOf("cp01140", "IBM01140"),
                TimeFormatter.pairOf("1140", "IBM01140"),
                TimeFormatter.pairOf("ebcdicus037+euro", "IBM01140"),
                TimeFormatter.pairOf("ibm1140", "IBM01140"),
                TimeFormatter.pairOf("ibm01140", "IBM01140"),
                TimeFormatter.pairOf("cp1141", "IBM01141"),
                TimeFormatter.pairOf("ccsid01141", "IBM01141"),
                TimeFormatter.pairOf("cp01141", "IBM01141"),
                TimeFormatter.pairOf("1141", "IBM01141"),
                TimeFormatter.pairOf("ebcdicde273+euro", "IBM01141"),
                TimeFormatter.pairOf("ibm1141", "IBM01141"),
                TimeFormatter.pairOf("ibm01141", "IBM01141"),
                TimeFormatter.pairOf("cp1142", "IBM01142"),
                TimeFormatter.pairOf("ccsid01142", "IBM01142"),
                TimeFormatter.pairOf("cp01142", "IBM01142"),
                TimeFormatter.pairOf("1142", "IBM01142"),
                TimeFormatter.pairOf("ebcdicno277+euro", "IBM01142"),
                TimeFormatter.pairOf("ebcdicdk277+euro", "IBM01142"),
                TimeFormatter.pairOf("ibm1142", "IBM01142"),
                TimeFormatter.pairOf("ibm01142", "IBM01142"),
                TimeFormatter.pairOf("cp1143", "IBM01143"),
                TimeFormatter.pairOf("ccsid01143", "IBM01143"),
                TimeFormatter.pairOf("cp01143", "IBM01143"),
                TimeFormatter.pairOf("1143", "IBM01143"),
                TimeFormatter.pairOf("ebcdicfi278+euro", "IBM01143"),
                TimeFormatter.pairOf("ebcdicse278+euro", "IBM01143"),
                TimeFormatter.pairOf("ibm1143", "IBM01143"),
                TimeFormatter.pairOf("ibm01143", "IBM01143"),
                TimeFormatter.pairOf("cp1144", "IBM01144"),
                TimeFormatter.pairOf("ccsid01144", "IBM01144"),
                TimeFormatter.pairOf("cp01144", "IBM01144"),
                TimeFormatter.pairOf("1144", "IBM01144"),
                TimeFormatter.pairOf("ebcdicit280+euro", "IBM01144"),
                TimeFormatter.pairOf("ibm1144", "IBM01144"),
                TimeFormatter.pairOf("ibm01144", "IBM01144"),
                TimeFormatter.pairOf("cp1145", "IBM01145"),
                TimeFormatter.pairOf("ccsid01145", "IBM01145"),
                TimeFormatter.pairOf("cp01145", "IBM01145"),
                TimeFormatter.pairOf("1145", "IBM01145"),
                TimeFormatter.pairOf("ebcdices284+euro", "IBM01145"),
                TimeFormatter.pairOf("ibm1145", "IBM01145"),
                TimeFormatter.pairOf("ibm01145", "IBM01145"),
                TimeFormatter.pairOf("cp1146", "IBM01146"),
                TimeFormatter.pairOf("ccsid01146", "IBM01146"),
                TimeFormatter.pairOf("cp01146", "IBM01146"),
                TimeFormatter.pairOf("1146", "IBM01146"),
                TimeFormatter.pairOf("ebcdicgb285+euro", "IBM01146"),
                TimeFormatter.pairOf("ibm1146", "IBM01146"),
                TimeFormatter.pairOf("ibm01146", "IBM01146"),
                TimeFormatter.pairOf("cp1147", "IBM01147"),
                TimeFormatter.pairOf("ccsid01147", "IBM01147"),
                TimeFormatter.pairOf("cp01147", "IBM01147"),
                TimeFormatter.pairOf("1147", "IBM01147"),
                TimeFormatter.pairOf("ebcdicfr277+euro", "IBM01147"),
                TimeFormatter.pairOf("ibm1147", "IBM01147"),
                TimeFormatter.pairOf("ibm01147", "IBM01147"),
                TimeFormatter.pairOf("cp1148", "IBM01148"),
                TimeFormatter.pairOf("ccsid01148", "IBM01148"),
                TimeFormatter.pairOf("cp01148", "IBM01148"),
                TimeFormatter.pairOf("1148", "IBM01148"),
                TimeFormatter.pairOf("ebcdicinternational500+euro", "IBM01148"),
                TimeFormatter.pairOf("ibm1148", "IBM01148"),
                TimeFormatter.pairOf("ibm01148", "IBM01148"),
                TimeFormatter.pairOf("cp1149", "IBM01149"),
                TimeFormatter.pairOf("ccsid01149", "IBM01149"),
                TimeFormatter.pairOf("cp01149", "IBM01149"),
                TimeFormatter.pairOf("1149", "IBM01149"),
                TimeFormatter.pairOf("ebcdics871+euro", "IBM01149"),
                TimeFormatter.pairOf("ibm1149", "IBM01149"),
                TimeFormatter.pairOf("ibm01149", "IBM01149"),
                TimeFormatter.pairOf("cp290", "IBM290"),
                TimeFormatter.pairOf("ibm290", "IBM290"),
                TimeFormatter.pairOf("csibm290", "IBM290"),
                TimeFormatter.pairOf("ebcdicjpkana", "IBM290"),
                TimeFormatter.pairOf("290", "IBM290"),
                TimeFormatter.pairOf("cp1166", "x-IBM1166"),
                TimeFormatter.pairOf("ibm1166", "x-IBM1166"),
                TimeFormatter.pairOf("1166", "x-IBM1166"),
                TimeFormatter.pairOf("xibm1166", "x-IBM1166"),
                TimeFormatter.pairOf("cp300", "x-IBM300"),
                TimeFormatter.pairOf("ibm300", "x-IBM300"),
                TimeFormatter.pairOf("300", "x-IBM300"),
                TimeFormatter.pairOf("xibm300", "x-IBM300"),
                TimeFormatter.pairOf("macroman", "x-MacRoman"),
                TimeFormatter.pairOf("xmacroman", "x-MacRoman"),
                TimeFormatter.pairOf("maccentraleurope", "x-MacCentralEurope"),
                TimeFormatter.pairOf("xmaccentraleurope", "x-MacCentralEurope"),
                TimeFormatter.pairOf("maccroatian", "x-MacCroatian"),
                TimeFormatter.pairOf("xmaccroatian", "x-MacCroatian"),
                TimeFormatter.pairOf("macgreek", "x-MacGreek"),
                TimeFormatter.pairOf("xmacgreek", "x-MacGreek"),
                TimeFormatter.pairOf("maccyrillic", "x-MacCyrillic"),
                TimeFormatter.pairOf("xmaccyrillic", "x-MacCyrillic"),
                TimeFormatter.pairOf("macukraine", "x-MacUkraine"),
                TimeFormatter.pairOf("xmacukraine", "x-MacUkraine"),
                TimeFormatter.pairOf("macturkish", "x-MacTurkish"),
                TimeFormatter.pairOf("xmacturkish", "x-MacTurkish"),
                TimeFormatter.pairOf("macarabic", "x-MacArabic"),
                TimeFormatter.pairOf("xmacarabic", "x-MacArabic"),
                TimeFormatter.pairOf("machebrew", "x-MacHebrew"),
                TimeFormatter.pairOf("xmachebrew", "x-MacHebrew"),
                TimeFormatter.pairOf("maciceland", "x-MacIceland"),
                TimeFormatter.pairOf("xmaciceland", "x-MacIceland"),
                TimeFormatter.pairOf("macromania", "x-MacRomania"),
                TimeFormatter.pairOf("xmacromania", "x-MacRomania"),
                TimeFormatter.pairOf("macthai", "x-MacThai"),
                TimeFormatter.pairOf("xmacthai", "x-MacThai"),
                TimeFormatter.pairOf("macsymbol", "x-MacSymbol"),
                TimeFormatter.pairOf("xmacsymbol", "x-MacSymbol"),
                TimeFormatter.pairOf("macdingbat", "x-MacDingbat"),
                TimeFormatter.pairOf("xmacdingbat", "x-MacDingbat")});
    }

    /**
     * Runs the branch chosen by the selector and returns its value. Nothing is cached: branches
     * that call new or build arrays produce a fresh object on every call. Selector 2 returns the
     * DefaultValue.INSTANCE field, and selectors 11 and 13 return Kotlin's Unit.INSTANCE. Branches
     * that read a Companion or INSTANCE field and call getClass on it do so for effect. Reading a
     * static field makes the JVM run that class's static initializer if it has not run yet, and
     * getClass throws NullPointerException if the field is null.
     */
    @Override
    public final Object invoke() {
        // Each value of the selector stands for one merged initializer lambda.
        switch (this.defaultInitializer) {
            // Selector 0: a new RequestConfig from five nulls, the int 31 and a final null.
            case 0:
                // Each call yields a distinct instance, never one shared with another caller of
                // this selector.
                return new RequestConfig(null, null, null, null, null, 31, null);
            // Selector 1: a new ArrangementSpecs built from 0, again a separate instance per call.
            case 1:
                return new ArrangementSpecs(0);
            // Selector 2 creates no object. It returns the value held in the static
            // DefaultValue.INSTANCE field, so every caller with selector 2 receives that same
            // reference.
            case 2:
                return DefaultValue.INSTANCE;
            // Selector 3: a new ConnectionConfig from fifteen nulls, the int 32767 and a final
            // null. Like selector 0, it never hands back a shared instance.
            case 3:
                return new ConnectionConfig(null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, 32767, null);
            // Selectors 4 to 8 each pass one fixed name to CharsetLookup.toCharset and return what
            // it gives back. The names are the same strings used as targets in selector 9's array;
            // for instance, utf8 and unicode11utf8 both map to UTF-8, the name passed here.
            case 4:
                return CharsetLookup.toCharset("UTF-8");
            // Selector 5: the US-ASCII lookup. In selector 9's array, ascii, us, 646 and default
            // all map to this same name.
            case 5:
                return CharsetLookup.toCharset("US-ASCII");
            // Selector 6: the ISO-8859-1 lookup, the target of latin1, l1, cp819 and iso88591 in
            // selector 9's array.
            case 6:
                return CharsetLookup.toCharset("ISO-8859-1");
            // Selector 7: the UTF-16 lookup, reached by unicode and utf16 in selector 9's array.
            // UTF-16LE and UTF-16BE have their own entries there, not this one.
            case 7:
                return CharsetLookup.toCharset("UTF-16");
            // Selector 8: the UTF-32 lookup. Only utf32 maps to this name; utf32le, utf32be and
            // the BOM variants map to other names.
            case 8:
                return CharsetLookup.toCharset("UTF-32");
            // Selector 9: the first alias array, built inline and passed to v00.v0_2.i, whose
            // result is returned. The whole array is rebuilt on each call.
            case 9:
                // The array mixes direct new Pair calls with TimeFormatter.pairOf calls; both end
                // up as elements of one Pair array, so either form works for a new entry. Keys
                // follow the same lowercase, hyphen-free shape as in buildCharsetAliases, e.g.
                // iso88591:1987 for ISO-8859-1 and ansix3.41986 for US-ASCII. Target prefixes
                // differ in case and are kept as written: xutf16lebom maps to x-UTF-16LE-BOM, but
                // utf32lebom maps to X-UTF-32LE-BOM.
                return v00.v0_2.i(new Pair[]{new Pair("utf8", "UTF-8"),
                        new Pair("unicode11utf8", "UTF-8"),
                        new Pair("unicodebig", "UTF-16"),
                        new Pair("unicode", "UTF-16"),
                        new Pair("utf16", "UTF-16"),
                        new Pair("utf16le", "UTF-16LE"),
                        new Pair("xutf16le", "UTF-16LE"),
                        new Pair("unicodelittleunmarked", "UTF-16LE"),
                        new Pair("utf16be", "UTF-16BE"),
                        new Pair("xutf16be", "UTF-16BE"),
                        new Pair("unicodebigunmarked", "UTF-16BE"),
                        new Pair("iso10646ucs2", "UTF-16BE"),
                        new Pair("xutf16lebom", "x-UTF-16LE-BOM"),
                        new Pair("unicodelittle", "x-UTF-16LE-BOM"),
                        new Pair("utf32", "UTF-32"),
                        new Pair("utf32le", "UTF-32LE"),
                        new Pair("xutf32le", "UTF-32LE"),
                        new Pair("utf32lebom", "X-UTF-32LE-BOM"),
                        new Pair("xutf32lebom", "X-UTF-32LE-BOM"),
                        new Pair("utf32be", "UTF-32BE"),
                        new Pair("xutf32be", "UTF-32BE"),
                        new Pair("utf32bebom", "X-UTF-32BE-BOM"),
                        new Pair("xutf32bebom", "X-UTF-32BE-BOM"),
                        new Pair("csisolatin1", "ISO-8859-1"),
                        new Pair("88591", "ISO-8859-1"),
                        new Pair("ibm819", "ISO-8859-1"),
                        new Pair("819", "ISO-8859-1"),
                        new Pair("iso88591:1987", "ISO-8859-1"),
                        new Pair("iso88591", "ISO-8859-1"),
                        new Pair("latin1", "ISO-8859-1"),
                        new Pair("cp819", "ISO-8859-1"),
                        new Pair("l1", "ISO-8859-1"),
                        new Pair("isoir100", "ISO-8859-1"),
                        new Pair("csisolatin2", "ISO-8859-2"),
                        new Pair("912", "ISO-8859-2"),
                        new Pair("88592", "ISO-8859-2"),
                        new Pair("cp912", "ISO-8859-2"),
                        new Pair("ibm912", "ISO-8859-2"),
                        new Pair("latin2", "ISO-8859-2"),
                        new Pair("l2", "ISO-8859-2"),
                        new Pair("iso88592", "ISO-8859-2"),
                        new Pair("isoir101", "ISO-8859-2"),
                        new Pair("csisolatin4", "ISO-8859-4"),
                        new Pair("914", "ISO-8859-4"),
                        new Pair("88594", "ISO-8859-4"),
                        new Pair("cp914", "ISO-8859-4"),
                        new Pair("ibm914", "ISO-8859-4"),
                        new Pair("latin4", "ISO-8859-4"),
                        new Pair("l4", "ISO-8859-4"),
                        new Pair("iso88594", "ISO-8859-4"),
                        new Pair("iso88594:1988", "ISO-8859-4"),
                        new Pair("isoir110", "ISO-8859-4"),
                        new Pair("csisolatincyrillic", "ISO-8859-5"),
                        new Pair("915", "ISO-8859-5"),
                        new Pair("88595", "ISO-8859-5"),
                        new Pair("cp915", "ISO-8859-5"),
                        new Pair("ibm915", "ISO-8859-5"),
                        new Pair("iso88595", "ISO-8859-5"),
                        new Pair("iso88595:1988", "ISO-8859-5"),
                        new Pair("isoir144", "ISO-8859-5"),
                        new Pair("cyrillic", "ISO-8859-5"),
                        new Pair("iso88597:1987", "ISO-8859-7"),
                        new Pair("813", "ISO-8859-7"),
                        new Pair("ecma118", "ISO-8859-7"),
                        new Pair("greek", "ISO-8859-7"),
                        new Pair("greek8", "ISO-8859-7"),
                        new Pair("ibm813", "ISO-8859-7"),
                        new Pair("cp813", "ISO-8859-7"),
                        new Pair("88597", "ISO-8859-7"),
                        new Pair("iso88597", "ISO-8859-7"),
                        new Pair("isoir126", "ISO-8859-7"),
                        new Pair("elot928", "ISO-8859-7"),
                        new Pair("csisolatingreek", "ISO-8859-7"),
                        new Pair("suneugreek", "ISO-8859-7"),
                        new Pair("csisolatin5", "ISO-8859-9"),
                        new Pair("920", "ISO-8859-9"),
                        new Pair("88599", "ISO-8859-9"),
                        new Pair("cp920", "ISO-8859-9"),
                        new Pair("ibm920", "ISO-8859-9"),
                        new Pair("l5", "ISO-8859-9"),
                        new Pair("iso88599", "ISO-8859-9"),
                        new Pair("isoir148", "ISO-8859-9"),
                        new Pair("latin5", "ISO-8859-9"),
                        new Pair("iso885913", "ISO-8859-13"),
                        new Pair("885913", "ISO-8859-13"),
                        new Pair("csisolatin0", "ISO-8859-15"),
                        new Pair("csisolatin9", "ISO-8859-15"),
                        new Pair("923", "ISO-8859-15"),
                        new Pair("cp923", "ISO-8859-15"),
                        new Pair("ibm923", "ISO-8859-15"),
                        new Pair("latin0", "ISO-8859-15"),
                        new Pair("latin9", "ISO-8859-15"),
                        new Pair("iso885915", "ISO-8859-15"),
                        new Pair("iso885915fdis", "ISO-8859-15"),
                        new Pair("csiso885915", "ISO-8859-15"),
                        new Pair("l9", "ISO-8859-15"),
                        new Pair("885915", "ISO-8859-15"),
                        new Pair("latin10", "ISO-8859-16"),
                        new Pair("iso885916", "ISO-8859-16"),
                        new Pair("isoir226", "ISO-8859-16"),
                        new Pair("csiso885916", "ISO-8859-16"),
                        new Pair("iso885916:2001", "ISO-8859-16"),
                        new Pair("l10", "ISO-8859-16"),
                        new Pair("windows1250", "windows-1250"),
                        new Pair("ms1250", "windows-1250"),
                        new Pair("cp1250", "windows-1250"),
                        new Pair("cp5346", "windows-1250"),
                        new Pair("ansi1251", "windows-1251"),
                        new Pair("windows1251", "windows-1251"),
                        new Pair("cp1251", "windows-1251"),
                        new Pair("cp5347", "windows-1251"),
                        new Pair("ibm1251", "windows-1251"),
                        new Pair("ms1251", "windows-1251"),
                        new Pair("ibm1252", "windows-1252"),
                        new Pair("windows1252", "windows-1252"),
                        new Pair("cp1252", "windows-1252"),
                        new Pair("cp5348", "windows-1252"),
                        new Pair("ms1252", "windows-1252"),
                        new Pair("windows1253", "windows-1253"),
                        new Pair("ms1253", "windows-1253"),
                        new Pair("cp1253", "windows-1253"),
                        new Pair("cp5349", "windows-1253"),
                        new Pair("windows1254", "windows-1254"),
                        new Pair("ms1254", "windows-1254"),
                        new Pair("cp1254", "windows-1254"),
                        new Pair("cp5350", "windows-1254"),
                        new Pair("windows1257", "windows-1257"),
                        new Pair("ms1257", "windows-1257"),
                        new Pair("cp1257", "windows-1257"),
                        new Pair("cp5353", "windows-1257"),
                        new Pair("cspc8codepage437", "IBM437"),
                        new Pair("437", "IBM437"),
                        new Pair("cp437", "IBM437"),
                        new Pair("ibm437", "IBM437"),
                        new Pair("windows437", "IBM437"),
                        new Pair("737", "x-IBM737"),
                        new Pair("ibm737", "x-IBM737"),
                        new Pair("xibm737", "x-IBM737"),
                        new Pair("cp737", "x-IBM737"),
                        new Pair("775", "IBM775"),
                        new Pair("ibm775", "IBM775"),
                        new Pair("cp775", "IBM775"),
                        new Pair("cspc850multilingual", "IBM850"),
                        new Pair("850", "IBM850"),
                        new Pair("ibm850", "IBM850"),
                        new Pair("cp850", "IBM850"),
                        new Pair("cspcp852", "IBM852"),
                        new Pair("852", "IBM852"),
                        new Pair("ibm852", "IBM852"),
                        new Pair("cp852", "IBM852"),
                        new Pair("cspcp855", "IBM855"),
                        new Pair("855", "IBM855"),
                        new Pair("ibm855", "IBM855"),
                        new Pair("cp855", "IBM855"),
                        new Pair("csibm857", "IBM857"),
                        new Pair("857", "IBM857"),
                        new Pair("ibm857", "IBM857"),
                        new Pair("cp857", "IBM857"),
                        TimeFormatter.pairOf("858", "IBM00858"),
                        TimeFormatter.pairOf("ibm858", "IBM00858"),
                        TimeFormatter.pairOf("cp858", "IBM00858"),
                        TimeFormatter.pairOf("cp00858", "IBM00858"),
                        TimeFormatter.pairOf("ccsid00858", "IBM00858"),
                        TimeFormatter.pairOf("ibm00858", "IBM00858"),
                        TimeFormatter.pairOf("pcmultilingual850+euro", "IBM00858"),
                        TimeFormatter.pairOf("cspc862latinhebrew", "IBM862"),
                        TimeFormatter.pairOf("csibm862", "IBM862"),
                        TimeFormatter.pairOf("862", "IBM862"),
                        TimeFormatter.pairOf("ibm862", "IBM862"),
                        TimeFormatter.pairOf("cp862", "IBM862"),
                        TimeFormatter.pairOf("csibm866", "IBM866"),
                        TimeFormatter.pairOf("866", "IBM866"),
                        TimeFormatter.pairOf("ibm866", "IBM866"),
                        TimeFormatter.pairOf("cp866", "IBM866"),
                        TimeFormatter.pairOf("ibm874", "x-IBM874"),
                        TimeFormatter.pairOf("xibm874", "x-IBM874"),
                        TimeFormatter.pairOf("cp874", "x-IBM874"),
                        TimeFormatter.pairOf("874", "x-IBM874"),
                        TimeFormatter.pairOf("ascii", "US-ASCII"),
                        TimeFormatter.pairOf("usascii", "US-ASCII"),
                        TimeFormatter.pairOf("ascii7", "US-ASCII"),
                        TimeFormatter.pairOf("us", "US-ASCII"),
                        TimeFormatter.pairOf("ibm367", "US-ASCII"),
                        TimeFormatter.pairOf("cp367", "US-ASCII"),
                        TimeFormatter.pairOf("iso646us", "US-ASCII"),
                        TimeFormatter.pairOf("csascii", "US-ASCII"),
                        TimeFormatter.pairOf("646", "US-ASCII"),
                        TimeFormatter.pairOf("ansix341986", "US-ASCII"),
                        TimeFormatter.pairOf("ansix3.41986", "US-ASCII"),
                        TimeFormatter.pairOf("ansix3.41968", "US-ASCII"),
                        TimeFormatter.pairOf("iso646.irv:1983", "US-ASCII"),
                        TimeFormatter.pairOf("iso646.irv:1991", "US-ASCII"),
                        TimeFormatter.pairOf("isoir6", "US-ASCII"),
                        TimeFormatter.pairOf("default", "US-ASCII"),
                        TimeFormatter.pairOf("koi8r", "KOI8-R"),
                        TimeFormatter.pairOf("koi8", "KOI8-R"),
                        TimeFormatter.pairOf("cskoi8r", "KOI8-R"),
                        TimeFormatter.pairOf("koi8u", "KOI8-U"),
                        TimeFormatter.pairOf("cesu8", "CESU-8"),
                        TimeFormatter.pairOf("cscesu8", "CESU-8"),
                        TimeFormatter.pairOf("gb2312", "GB2312"),
                        TimeFormatter.pairOf("gb231280", "GB2312"),
                        TimeFormatter.pairOf("gb23121980", "GB2312"),
                        TimeFormatter.pairOf("euccn", "GB2312"),
                        TimeFormatter.pairOf("xeuccn", "GB2312"),
                        TimeFormatter.pairOf("jis0201", "JIS_X0201"),
                        TimeFormatter.pairOf("jisx0201", "JIS_X0201"),
                        TimeFormatter.pairOf("x0201", "JIS_X0201"),
                        TimeFormatter.pairOf("cshalfwidthkatakana", "JIS_X0201"),
                        TimeFormatter.pairOf("jis0208", "x-JIS0208"),
                        TimeFormatter.pairOf("jisc62261983", "x-JIS0208"),
                        TimeFormatter.pairOf("isoir87", "x-JIS0208"),
                        TimeFormatter.pairOf("x0208", "x-JIS0208"),
                        TimeFormatter.pairOf("jisx02081983", "x-JIS0208"),
                        TimeFormatter.pairOf("csiso87jisx0208", "x-JIS0208"),
                        TimeFormatter.pairOf("xjis0208", "x-JIS0208"),
                        TimeFormatter.pairOf("jis0212", "JIS_X0212-1990"),
                        TimeFormatter.pairOf("jisx02121990", "JIS_X0212-1990"),
                        TimeFormatter.pairOf("x0212", "JIS_X0212-1990"),
                        TimeFormatter.pairOf("isoir159", "JIS_X0212-1990"),
                        TimeFormatter.pairOf("csiso159jisx02121990", "JIS_X0212-1990"),
                        TimeFormatter.pairOf("eucjp", "EUC-JP"),
                        TimeFormatter.pairOf("eucjis", "EUC-JP"),
                        TimeFormatter.pairOf("extendedunixcodepackedformatforjapanese", "EUC-JP"),
                        TimeFormatter.pairOf("cseucpkdfmtjapanese", "EUC-JP"),
                        TimeFormatter.pairOf("xeucjp", "EUC-JP"),
                        TimeFormatter.pairOf("eucjplinux", "x-euc-jp-linux"),
                        TimeFormatter.pairOf("xeucjplinux", "x-euc-jp-linux"),
                        TimeFormatter.pairOf("eucjpsolaris", "x-eucJP-Open"),
                        TimeFormatter.pairOf("eucjpopen", "x-eucJP-Open"),
                        TimeFormatter.pairOf("xeucjpopen", "x-eucJP-Open"),
                        TimeFormatter.pairOf("euckr", "EUC-KR"),
                        TimeFormatter.pairOf("ksc5601", "EUC-KR"),
                        TimeFormatter.pairOf("ksc56011987", "EUC-KR"),
                        TimeFormatter.pairOf("cseuckr", "EUC-KR"),
                        TimeFormatter.pairOf("5601", "EUC-KR")});
            // Selector 10: the second alias array, built through buildCharsetAliases.
            case 10:
                // Nothing in this class joins this result with selector 9's. A caller wanting
                // every alias has to invoke both selectors and combine the two results itself.
                return buildCharsetAliases();
            // Selector 11 returns Unit.INSTANCE and does nothing else; selector 13 returns the
            // same value after its side effect.
            case 11:
                return Unit.INSTANCE;
            // Selector 12: the result of y10.q1_2.b called with 0, 0, null and 7, returned
            // unchanged.
            case 12:
                return y10.q1_2.b(0, 0, null, 7);
            // Selector 13 reads DefaultBuilder.INSTANCE, a static field, which runs
            // DefaultBuilder's static initializer on first use. Its getClass call raises
            // NullPointerException if that field is null. The value itself is then discarded, and
            // the branch returns only Unit.INSTANCE, so the initialization and null check are its
            // whole visible effect.
            case 13:
                DefaultBuilder.INSTANCE.getClass();
                return Unit.INSTANCE;
            // Selectors 14 to 18 run identical code. Each forces SrtDescriptionDocument's static
            // initialization through its Companion field, then returns a new k20.e_2 built around
            // k20.j2_2.a. All five numbers give separate new objects, so editing one of these
            // branches changes only that number's result.
            case 14:
                SrtDescriptionDocument.Companion.getClass();
                return new k20.e_2(k20.j2_2.a);
            // Selector 15: same body as selector 14, giving a fresh k20.e_2 each time.
            case 15:
                SrtDescriptionDocument.Companion.getClass();
                return new k20.e_2(k20.j2_2.a);
            // Selector 16: same body as selector 14.
            case 16:
                SrtDescriptionDocument.Companion.getClass();
                return new k20.e_2(k20.j2_2.a);
            // Selector 17: same body as selector 14.
            case 17:
                SrtDescriptionDocument.Companion.getClass();
                return new k20.e_2(k20.j2_2.a);
            // Selector 18: same body as selector 14, the last of the five identical branches.
            case 18:
                SrtDescriptionDocument.Companion.getClass();
                return new k20.e_2(k20.j2_2.a);
            // Selector 19 follows the same pattern. The class initialized is
            // ConfigCompanionHolder, and the object wrapped is
            // SrtNavigationDocumentSerializer.INSTANCE rather than k20.j2_2.a.
            case 19:
                ConfigCompanionHolder.Companion.getClass();
                return new k20.e_2(SrtNavigationDocumentSerializer.INSTANCE);
            // Selector 20 returns SQLiteDatabase's zero-parameter getThreadSession method, found
            // by reflection, or null. The getClass call on i7.c_2.d sits outside the try. A
            // NullPointerException from it, or a failure in that class's static initializer,
            // therefore reaches the caller instead of turning into null.
            case 20:
                i7.c_2.d.getClass();
                try {
                    // getDeclaredMethod searches SQLiteDatabase itself, including non-public
                    // methods, but not its superclasses. The empty Class array means only a
                    // zero-argument getThreadSession matches. If none exists it throws
                    // NoSuchMethodException, which the catch turns into null.
                    Method m = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // Lets a later Method.invoke call this method even if it is not public. If the
                    // platform refuses access, the exception is caught and null is returned rather
                    // than a Method that would fail when called.
                    m.setAccessible(true);
                    return m;
                } catch (Throwable ignored) {
                    // Catching Throwable rather than Exception also maps errors such as linkage
                    // failures to null. Anything thrown inside this try leaves the caller with
                    // only two outcomes: an accessible Method or null.
                    return null;
                }
            case 21:
                // Looks up beginTransaction on the type returned by getThreadSession.
                try {
                    // Unlike selector 20, this getClass call is inside the try. A null i7.c_2.d or
                    // a failing static initializer yields null here rather than an exception.
                    i7.c_2.d.getClass();
                    // The field is cast to Kotlin's Lazy and its value to Method; if either cast
                    // fails, the ClassCastException is caught and null is returned. A Lazy keeps
                    // the value it first produced, so repeated calls read the same Method.
                    Method getThreadSession = (Method) ((Lazy) i7.c_2.g).getValue();
                    // Without a getThreadSession method there is no type to search, so the branch
                    // returns null before calling getReturnType.
                    if (getThreadSession == null) {
                        return null;
                    }
                    // The search runs on the declared return type of getThreadSession, not on
                    // SQLiteDatabase. The result therefore depends on whatever class that method
                    // is declared to return on the running platform.
                    Class ses = getThreadSession.getReturnType();
                    // Parameter types must match exactly and in this order: int,
                    // SQLiteTransactionListener, int, CancellationSignal. Integer.TYPE is the
                    // primitive int class, so a method declared with Integer parameters would not
                    // match. An overload with a different parameter count or order is not found
                    // either.
                    Class[] clsArr = {Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class};
                    // getDeclaredMethod looks only at methods declared directly on that type. An
                    // inherited beginTransaction is not found, and its NoSuchMethodException
                    // becomes null through the catch.
                    if (ses != null) {
                        return ses.getDeclaredMethod("beginTransaction", clsArr);
                    } else {
                        return null;
                    }
                } catch (Throwable ignored) {
                    return null;
                }
            // Selector 22 never yields a value. If Composables.fail returns normally, the
            // KotlinNothingValueException below is thrown, so the caller always receives an
            // exception.
            case 22:
                Composables.fail("Unexpected call to default provider");
                // Without this throw, control would fall through into case 23 whenever fail
                // returned, and selector 22 would quietly produce a v00.q_2.
                throw new KotlinNothingValueException();
            // Selector 23: a new v00.q_2 on every call.
            case 23:
                int zero = ObjectPool.ZERO;
                return new v00.q_2();
            // Selector 24: a new StringBuilder with room for 1024 chars before it first has to
            // grow; it still grows past that when more is appended. Each call creates its own
            // builder, so no two callers share one.
            case 24:
                return new StringBuilder(1024);
            // Selector 25 wraps BlockOfWordsConfigEntitySerializer.
            case 25:
                // Cases 25 to 28 and the default all initialize RalviLinBackup through its
                // companion first, then wrap one entity serializer each. Only the serializer
                // differs between them.
                RalviLinBackup.Companion.getClass();
                // The k20.e_2 wrapper is new on each call, even though the serializer passed in is
                // the same INSTANCE field every time.
                return new k20.e_2(BlockOfWordsConfigEntitySerializer.INSTANCE);
            // Selector 26 wraps ConfigTemplateEntitySerializer.
            case 26:
                RalviLinBackup.Companion.getClass();
                return new k20.e_2(ConfigTemplateEntitySerializer.INSTANCE);
            // Selector 27 wraps ColumnsOfWordsConfigEntitySerializer.
            case 27:
                RalviLinBackup.Companion.getClass();
                return new k20.e_2(ColumnsOfWordsConfigEntitySerializer.INSTANCE);
            // Selector 28 wraps CustomTrainingEntitySerializer, the last numbered case.
            case 28:
                RalviLinBackup.Companion.getClass();
                return new k20.e_2(CustomTrainingEntitySerializer.INSTANCE);
            // Reached by every selector not listed above, so values such as 29, -1 or
            // Integer.MAX_VALUE all return the FlashOfWordsConfigEntitySerializer wrapper instead
            // of failing. A mistyped selector is therefore never reported as an error here.
            default:
                RalviLinBackup.Companion.getClass();
                return new k20.e_2(FlashOfWordsConfigEntitySerializer.INSTANCE);
        }
    }
}
