/*
 * Groups many unrelated roles behind one object with four untyped slots: a kind tag plus value,
 * auxiliary and extra, whose meaning depends on which constructor filled them. The main role is a
 * keyset handle of kind 13. parseKeyset, readKeysetFrom and buildKeyset produce its KeysetEntry
 * lists, toKeysetProto and toString serialize them back, and buildPrimitive checks them before
 * handing them to an InternalConfiguration. Other constructors set up a certificate-store holder
 * shared through getInstance, ten-limb field arrays for point arithmetic (kind 28), a lock-guarded
 * event recorder, a styled-attribute reader, an object pool, an encoder set and a CMS cipher
 * source, and AES key builders read their inputs from the slots. Most methods cast the slots to
 * the types their constructor stored, so calling a method on a holder built by a different
 * constructor ends in ClassCastException.
 */
package app.keyset

import dramerex.StringBuilders
import dramerex.StringConcat
import aead.AeadVariant
import aead.AesEaxKey
import aead.AesEaxParameters
import aead.AesGcmKey
import aead.AesGcmParameters
import aead.AesGcmSivKey
import aead.AesGcmSivParameters
import android.content.ClipDescription
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import androidx.gridlayout.widget.GridLayout
import appcontext.ContextUtils
import asn1.AlgorithmSpec
import bytes.ByteSequence
import cipher.CipherFactory
import cipher.KnownAlgorithms
import cms.CmsCipherIds
import cms.CmsCiphers
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.encoders.EncodingException
import com.google.gson.JsonParseException
import compat.ContextColors
import completable.Completable
import completable.CompletableSource
import completable.Sink
import kotlin.coroutines.Continuation
import coroutines.CoroutineBuilders
import der.NullValue
import der.OctetString
import kotlinx.coroutines.Dispatchers
import encoderconfig.FallbackEncoder
import encoders.Encoder
import encoders.ObjectEncoder
import encoding.StreamEncoderContext
import engine.EngineSource
import engine.EngineTarget
import events.EventRecorder
import fabsize.ContentSize
import fonts.FontLoader
import functions.Action
import importing.ImportBlock
import importing.RepositoryHolder
import importing.RepositoryImpl
import inputcontent.ContentInfo
import io.appmetrica.analytics.impl.mp_2
import io.reactivex.exceptions.CompositeException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.Array as ReflectArray
import java.security.AlgorithmParameters
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import mac.AesCmacKey
import mac.AesCmacParameters
import mac.AesCmacVariant
import mac.ResultCallback
import observers.ForwardingObserver
import options.OptionSet
import org.bouncycastle.cms.CMSException
import org.chromium.net.X509Util
import overlay.OverlayView
import app.pool.ObjectPool
import pool.SimplePool
import pools.Factory
import pools.Poolable
import pools.Resetter
import receivers.StoreChangeReceiver
import request.ImportRequest
import results.ResultSink
import rxdisposable.Disposable
import rxerrors.Exceptions
import rxinternal.SerialDisposable
import rxoperators.ResumeOperator
import secretdata.SecretBytes
import settings.ImportSettings
import sizing.SizeSpec
import state.StateModel
import support.DispatcherProvider
import support.ResourceLoader
import text.Messages
import tinkapi.BuilderEntry
import tinkapi.Configuration
import tinkapi.IdStrategy
import tinkapi.JsonKeysetSource
import tinkapi.KeyStatus
import tinkapi.KeysetBuilder
import tinkapi.KeysetEntry
import tinkapi.KeysetUtil
import tinkapi.Parameters
import tinkapi.SecretKeyAccess
import tinkapi.TinkKey
import tinkcore.Annotations
import tinkcore.CachedPoint
import tinkcore.FieldMath
import tinkcore.InternalConfiguration
import tinkcore.JsonParser
import tinkcore.KeyCreationRegistry
import tinkcore.LegacyProtoKey
import tinkcore.OutputPrefixes
import tinkcore.ParserIndex
import tinkcore.ProtoKeySerialization
import tinkcore.Randomness
import tinkcore.RegistrySnapshot
import tinkcore.SecureRandoms
import tinkcore.SerializationRegistry
import tinkflags.ParsingFlags
import tinkproto.KeyDataProto
import tinkproto.KeyInfoProto
import tinkproto.KeyMaterialType
import tinkproto.KeyProto
import tinkproto.KeyStatusType
import tinkproto.KeysetInfoProto
import tinkproto.KeysetProto
import tinkproto.OutputPrefixType
import twilight.TwilightState
import widget.DrawableManager
import widget.FontCallback

/**
 * Holds a tagged value together with its auxiliary and extra slots.
 */
open class TaggedHolder : ResultSink, ObjectPool, Sink, ContentInfo, SizeSpec, EventRecorder {
    /**
     * Tag set by every constructor; toString branches on it (13 versus anything else), while other
     * methods cast the slots without checking it first.
     */
    @JvmField
    var kind: Int = 0
    /**
     * First slot, for example the KeysetEntry list for kind 13, the x limbs for kind 28, or the
     * Context for styled attributes.
     */
    @JvmField
    var value: Any? = null
    /**
     * Second slot, for example the Annotations for kind 13, the y limbs for kind 28, the
     * TypedArray for styled attributes, or the per-class object encoders for kind 4.
     */
    @JvmField
    var auxiliary: Any? = null
    /**
     * Third slot, for example the unannotated handle (or null) for kind 13, the z limbs for kind
     * 28, or the optional id requirement read by the AES key builders.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Fills all four slots directly, and marker is not read. buildKeyset uses this form with kind
     * 13 to keep the unannotated handle in extra.
     */
    constructor(kind: Int, value: Any?, auxiliary: Any?, extra: Any?, marker: Boolean) {
        this.kind = kind
        this.value = value
        this.auxiliary = auxiliary
        this.extra = extra
    }

    /**
     * Sets only the tag, and the three slots stay null.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }
    /**
     * Same result as the first constructor, with a different argument order and no marker.
     */
    constructor(extra: Any?, value: Any?, auxiliary: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.value = value
        this.auxiliary = auxiliary
    }

    /**
     * Builds one of three preset states from the tag: 25 for the certificate store, 28 for zeroed
     * field arrays, and any other value for the event recorder that recordEvent uses.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                // JCA X.509 factory, stored before the try so it is kept even if the key store
                // step fails; a CertificateException from getInstance is not caught here.
                value = CertificateFactory.getInstance("X.509")
                try {
                    // If AndroidCAStore is unavailable, the KeyStoreException leaves auxiliary and
                    // extra null, while value and the receiver below are still set up.
                    val keyStore = KeyStore.getInstance("AndroidCAStore")
                    auxiliary = keyStore
                    try {
                        // load(null) initializes the store without an input stream; an IOException
                        // here still leaves the store object in auxiliary.
                        keyStore.load(null)
                    } catch (_: IOException) {
                        // Ignored; the store stays as loaded so far.
                    }
                    // Directory of system CA certificates under the Android root; it is only built
                    // here, and whether it exists is not checked.
                    extra = File(System.getenv("ANDROID_ROOT") + "/etc/security/cacerts")
                } catch (_: KeyStoreException) {
                    // Ignored; the store fields stay unset.
                }
                // The receiver is registered on the application context for the store-change
                // actions chosen below.
                val receiver = StoreChangeReceiver(1)
                val intentFilter = IntentFilter()
                // On API 26 and later three actions are registered; earlier releases register only
                // STORAGE_CHANGED.
                if (Build.VERSION.SDK_INT >= 26) {
                    intentFilter.addAction("android.security.action.KEYCHAIN_CHANGED")
                    intentFilter.addAction("android.security.action.KEY_ACCESS_CHANGED")
                    intentFilter.addAction("android.security.action.TRUST_STORE_CHANGED")
                } else {
                    intentFilter.addAction("android.security.STORAGE_CHANGED")
                }
                // The final 0 is passed through as the flags argument of
                // ContextUtils.registerReceiver.
                ContextUtils.registerReceiver(ContextUtils.appContext, receiver, intentFilter, 0)
            }

            28 -> {
                this.kind = 28
                // Ten-limb arrays for x, y and z, all zero at first; multiplyInto and
                // computePublicKeyBytes read them in this layout.
                this.value = LongArray(10)
                this.auxiliary = LongArray(10)
                this.extra = LongArray(10)
            }
            else -> {
                // Non-fair lock guarding the counter map in auxiliary; extra counts the samples
                // that recordEvent rejects.
                value = ReentrantReadWriteLock(false)
                auxiliary = HashMap<String, EventCounter>()
                extra = AtomicInteger()
                ArrayList<Any>()
            }
        }
    }

    /**
     * Kind 1 option triple; each argument must be non-null, or requireNonNull throws
     * NullPointerException with the given message.
     */
    constructor(sectionName: String?, optionName: String?, value: Any?) {
        kind = 1
        this.value = Objects.requireNonNull(sectionName, "sectionName cannot be null")
        auxiliary = Objects.requireNonNull(optionName, "optionName cannot be null")
        extra = Objects.requireNonNull(value, "value cannot be null")
    }

    /**
     * Kind 22 holds a state model and two actions; each cast throws ClassCastException if an
     * action is not of the target type.
     */
    constructor(model: StateModel, firstAction: Action, secondAction: Action) {
        kind = 22
        value = model
        auxiliary = firstAction as kotlin.jvm.internal.k
        extra = secondAction as kotlin.jvm.internal.k
    }

    /**
     * Kind 4: encodeTo reads auxiliary as the per-class object encoders, value as the value
     * encoders and extra as the fallback encoder.
     */
    constructor(objectEncoders: HashMap<Any, Any>, valueEncoders: HashMap<Any, Any>, fallbackEncoder: FallbackEncoder) {
        kind = 4
        auxiliary = objectEncoders
        value = valueEncoders
        extra = fallbackEncoder
    }

    /**
     * Kind 27 styled-attribute reader used by resolveFont, resolveColorStateList, resolveDrawable
     * and resolveCachedDrawable; extra starts null and later holds a reusable TypedValue.
     */
    constructor(context: Context, attributes: TypedArray) {
        kind = 27
        value = context
        auxiliary = attributes
    }

    /**
     * Kind 12 stores a fresh TwilightState in extra alongside the context and the location
     * manager.
     */
    constructor(context: Context, locationManager: LocationManager) {
        this.kind = 12
        extra = TwilightState()
        value = context
        auxiliary = locationManager
    }

    /**
     * Copies another kind-28 holder's three limb arrays, so later arithmetic on this holder leaves
     * the source unchanged.
     */
    constructor(other: TaggedHolder) {
        this.kind = 28
        this.value = Arrays.copyOf(other.value as LongArray, 10)
        this.auxiliary = Arrays.copyOf(other.auxiliary as LongArray, 10)
        this.extra = Arrays.copyOf(other.extra as LongArray, 10)
    }

    /**
     * Starts from zeroed arrays through the kind constructor, then fills them from the cached
     * point by way of multiplyInto.
     */
    constructor(point: CachedPoint) : this(28) {
        multiplyInto(this, point)
    }

    /**
     * Kind 17; note that value takes the target and extra takes the source.
     */
    constructor(source: EngineSource, options: OptionSet, target: EngineTarget) {
        kind = 17
        extra = source
        auxiliary = options
        value = target
    }

    /**
     * Kind 13 keyset handle over entries kept in keyset order. When validateKeysetsOnParsing is
     * on, it rejects repeated key ids and keysets with no primary entry. Example: ids 5, 7, 5 fail
     * on the third entry, and ids 5, 7 with neither marked primary fail after the loop.
     */
    @Throws(GeneralSecurityException::class)
    constructor(entries: List<KeysetEntry>, annotations: Annotations) {
        kind = 13
        value = entries
        auxiliary = annotations
        // The flag is read on each construction, so a change affects only handles built
        // afterwards.
        if ((ParsingFlags.instance.value as AtomicBoolean).get()) {
            val hashSet = HashSet<Int>()
            var containsPrimary = false
            for (entry in entries) {
                val id = entry.id
                if (hashSet.contains(id)) {
                    throw GeneralSecurityException(
                        Messages.withNumber(
                            id,
                            "KeyID ",
                            " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing."
                        )
                    )
                }
                hashSet.add(id)
                if (entry.isPrimary) {
                    containsPrimary = true
                }
            }
            if (!containsPrimary) {
                throw GeneralSecurityException("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.")
            }
        }
        // No separate unannotated handle exists here, so buildPrimitive checks and wraps this
        // holder itself.
        extra = null
    }

    /**
     * Kind 8 maps duplicate keys to one slot, numbered in first-seen order, and for duplicate keys
     * the last value wins. Example: keys [a, b, a] and values [1, 2, 3] give indices [0, 1, 0],
     * keys [a, b] and values [3, 2].
     */
    constructor(keys: Array<Any?>, values: Array<Any?>) {
        this.kind = 8
        val length = keys.size
        val indices = IntArray(length)
        val map = HashMap<Any?, Int>()
        for (i in 0 until length) {
            val key = keys[i]
            if (!map.containsKey(key)) {
                map[key] = map.size
            }
            // Non-null, because the key was added just above if it was missing.
            indices[i] = map[key]!!
        }
        this.value = indices
        this.auxiliary = scatterArray(keys, indices)
        this.extra = scatterArray(values, indices)
    }

    /**
     * Loads the font named by the attribute at index through FontLoader, reusing one TypedValue
     * across calls. Returns null when the attribute has no resource id or the context is
     * restricted.
     */
    fun resolveFont(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (auxiliary as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            // Created lazily on the first lookup and kept in extra for later calls.
            if (extra == null) {
                extra = TypedValue()
            }
            val context = value as Context
            val typedValue = extra as TypedValue
            val cache = FontLoader.cache
            if (!context.isRestricted) {
                return FontLoader.loadFont(
                    context,
                    resourceId,
                    typedValue,
                    style,
                    callback,
                    true,
                    false
                )
            }
        }
        return null
    }

    /**
     * Rebuilds the keyset proto from the entries in list order. Each key is loaded and serialized
     * through buildKeyProto with its stored status and id, and the primary entry's id becomes the
     * primary key id. buildPrimitive relies on this order when it pairs entry index i with proto
     * key i.
     */
    fun toKeysetProto(): KeysetProto {
        try {
            val builder = KeysetProto.newBuilder()
            val entries = value as List<KeysetEntry>
            for (entry in entries) {
                val key = entry.loadKey()
                val keyId = entry.id
                val keyProto = buildKeyProto(key, entry.protoStatus, keyId)
                builder.f()
                KeysetProto.addKey(builder.d as KeysetProto, keyProto)
                if (entry.isPrimary) {
                    builder.f()
                    KeysetProto.setPrimaryKeyId(builder.d as KeysetProto, keyId)
                }
            }
            return builder.b() as KeysetProto
        } catch (e: GeneralSecurityException) {
            // Serialization failures for keys this holder already holds are rethrown wrapped in
            // TinkBugException.
            throw TinkBugException(e)
        }
    }

    /**
     * Returns the first entry flagged primary and skips null entries. A primary whose status is
     * not ENABLED throws at once instead of falling through to a later primary.
     */
    fun getPrimaryEntry(): KeysetEntry {
        for (entry in value as List<KeysetEntry?>) {
            if (entry == null || !entry.isPrimary) {
                continue
            }
            if (entry.status !== KeyStatus.ENABLED) {
                throw IllegalStateException("Keyset has primary which isn't enabled")
            }
            return entry
        }
        throw IllegalStateException("Keyset has no valid primary")
    }

    /**
     * Checks the keyset and hands it to the configuration. The checks run on the unannotated
     * handle in extra when there is one, otherwise on this holder. Only ENABLED keys are examined:
     * each needs key data and a known prefix, and the primary id may match at most one of them. A
     * keyset with no primary passes only if every enabled key is ASYMMETRIC_PUBLIC; for example,
     * two enabled public keys pass, but one enabled symmetric key fails.
     */
    @Throws(GeneralSecurityException::class)
    fun buildPrimitive(configuration: Configuration): Any? {
        if (configuration !is InternalConfiguration) {
            throw GeneralSecurityException("Currently only subclasses of InternalConfiguration are accepted")
        }
        val internalConfiguration = configuration
        val entries = value as List<KeysetEntry>
        val unannotated = extra as TaggedHolder?
        val keyset = (unannotated ?: this).toKeysetProto()
        val marker = KeysetUtil.marker
        val primaryKeyId = keyset.primaryKeyId
        val iterator = keyset.keyList.iterator()
        var index = 0
        var allPublic = true
        var enabledCount = 0
        var hasPrimary = false
        while (iterator.hasNext()) {
            val key = iterator.next() as KeyProto
            // Disabled and destroyed keys are skipped entirely, so they are neither validated nor
            // counted in enabledCount.
            if (key.status != KeyStatusType.ENABLED) {
                continue
            }
            if (!key.hasKeyData()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.keyId))
            }
            if (key.outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.keyId))
            }
            if (key.status == KeyStatusType.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.keyId))
            }
            if (key.keyId == primaryKeyId) {
                if (hasPrimary) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                }
                hasPrimary = true
            }
            // A single enabled key of any other material type makes a primary mandatory.
            if (key.keyData.keyMaterialType != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                allPublic = false
            }
            enabledCount++
        }
        if (enabledCount == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        if (!hasPrimary && !allPublic) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        // Every entry, enabled or not, must have parsed and must have a usable status. Index i of
        // entries matches key i of the proto because toKeysetProto keeps list order.
        while (index < entries.size) {
            if (entries[index].parseFailed || !isUsableStatus(entries[index].protoStatus)) {
                val key = keyset.getKey(index)
                throw GeneralSecurityException(
                    StringBuilders.builderOf(index, "Key parsing of key with index ", " and type_url ")
                        .append(key.keyData.typeUrl).append(" failed, unable to get primitive").toString()
                )
            }
            index++
        }
        // The handle that gets wrapped is the unannotated one when present, while the annotations
        // always come from this holder's auxiliary.
        return internalConfiguration.wrap(unannotated ?: this, auxiliary as Annotations)
    }

    /**
     * Walks the chain held in value first, so the oldest holder adds its overlay before this one
     * and the overlays end up in chain order.
     */
    fun attachToParent() {
        val previous = value as TaggedHolder?
        previous?.attachToParent()
        (auxiliary as ViewGroup).addView(extra as OverlayView)
    }

    /**
     * A TypedArray must not be used after recycle, so the resolve methods must not be called once
     * this has run.
     */
    fun recycleAttributes() {
        (auxiliary as TypedArray).recycle()
    }
    /**
     * Runs an ImportBlock for the repository, uri and settings held in the slots on Dispatchers.IO
     * through CoroutineBuilders.withContext, passing the caller's continuation along; the trailing
     * null goes straight to ImportBlock.
     */
    fun runWithContext(request: ImportRequest, callback: ResultCallback, continuation: Continuation<Any?>): Any? {
        val repository = (value as RepositoryHolder).repository
        val uri = auxiliary as Uri
        val settings = extra as ImportSettings
        val repositoryImpl = repository as RepositoryImpl
        val dispatcher = DispatcherProvider.dispatcher
        return CoroutineBuilders.withContext(
            Dispatchers.IO,
            ImportBlock(
                repositoryImpl,
                uri,
                settings,
                request,
                callback,
                null
            ),
            continuation
        )
    }

    /**
     * Brings the stored point to affine form and encodes y, with the low bit of x in the top bit.
     */
    fun computePublicKeyBytes(): ByteArray {
        // Output buffers for the power of z computed below, then for x and y.
        val zInverse = LongArray(10)
        val x = LongArray(10)
        val y = LongArray(10)
        val z = extra as LongArray
        val t0 = LongArray(10)
        val t1 = LongArray(10)
        val t2 = LongArray(10)
        val t3 = LongArray(10)
        val t4 = LongArray(10)
        val t5 = LongArray(10)
        val t6 = LongArray(10)
        val t7 = LongArray(10)
        val t8 = LongArray(10)
        val t9 = LongArray(10)
        // The chain below raises z to a fixed power: t2 is z^11, t3 becomes z^(2^5 − 1), t4
        // z^(2^10 − 1), t5 z^(2^20 − 1), t6 z^(2^50 − 1) and t7 z^(2^100 − 1). Five final
        // squarings times t2 give z^(2^255 − 21), which is then used as the inverse of z.
        FieldMath.square(t0, z)
        FieldMath.square(t9, t0)
        FieldMath.square(t8, t9)
        FieldMath.multiply(t1, t8, z)
        FieldMath.multiply(t2, t1, t0)
        FieldMath.square(t8, t2)
        FieldMath.multiply(t3, t8, t1)
        FieldMath.square(t8, t3)
        FieldMath.square(t9, t8)
        FieldMath.square(t8, t9)
        FieldMath.square(t9, t8)
        FieldMath.square(t8, t9)
        FieldMath.multiply(t4, t8, t3)
        FieldMath.square(t8, t4)
        FieldMath.square(t9, t8)
        // Each loop pass does two squarings; with the two above, the total is 10, so t5 =
        // t4^(2^10) · t4 = z^(2^20 − 1).
        var i2 = 2
        while (i2 < 10) {
            FieldMath.square(t8, t9)
            FieldMath.square(t9, t8)
            i2 += 2
        }
        FieldMath.multiply(t5, t9, t4)
        FieldMath.square(t8, t5)
        FieldMath.square(t9, t8)
        i2 = 2
        // Twenty squarings in all, then the multiply by t5 gives z^(2^40 − 1).
        while (i2 < 20) {
            FieldMath.square(t8, t9)
            FieldMath.square(t9, t8)
            i2 += 2
        }
        FieldMath.multiply(t8, t9, t5)
        FieldMath.square(t9, t8)
        FieldMath.square(t8, t9)
        i2 = 2
        // Ten more squarings, then times t4, give z^(2^50 − 1) in t6.
        while (i2 < 10) {
            FieldMath.square(t9, t8)
            FieldMath.square(t8, t9)
            i2 += 2
        }
        FieldMath.multiply(t6, t8, t4)
        FieldMath.square(t8, t6)
        FieldMath.square(t9, t8)
        i2 = 2
        // Fifty squarings, then times t6, give z^(2^100 − 1) in t7.
        while (i2 < 50) {
            FieldMath.square(t8, t9)
            FieldMath.square(t9, t8)
            i2 += 2
        }
        FieldMath.multiply(t7, t9, t6)
        FieldMath.square(t9, t7)
        FieldMath.square(t8, t9)
        i2 = 2
        // A hundred squarings, then times t7, give z^(2^200 − 1).
        while (i2 < 100) {
            FieldMath.square(t9, t8)
            FieldMath.square(t8, t9)
            i2 += 2
        }
        FieldMath.multiply(t9, t8, t7)
        FieldMath.square(t8, t9)
        FieldMath.square(t9, t8)
        i2 = 2
        // Fifty squarings, then times t6, give z^(2^250 − 1).
        while (i2 < 50) {
            FieldMath.square(t8, t9)
            FieldMath.square(t9, t8)
            i2 += 2
        }
        FieldMath.multiply(t8, t9, t6)
        // Five squarings give z^(2^255 − 32), and the multiply by t2 = z^11 yields the exponent
        // 2^255 − 21.
        FieldMath.square(t9, t8)
        FieldMath.square(t8, t9)
        FieldMath.square(t9, t8)
        FieldMath.square(t8, t9)
        FieldMath.square(t9, t8)
        FieldMath.multiply(zInverse, t9, t2)
        FieldMath.multiply(x, value as LongArray, zInverse)
        FieldMath.multiply(y, auxiliary as LongArray, zInverse)
        val bytes = FieldMath.toBytes(y)
        val xBytes = FieldMath.toBytes(x)
        val last = bytes[31].toInt()
        // XOR flips bit 7 of byte 31 only when byte 0 of x is odd; for example, an x byte 0 of
        // 0x05 gives the mask 0x80, and one of 0x04 gives 0.
        bytes[31] = (last xor ((xBytes[0].toInt() and 1) shl 7)).toByte()
        return bytes
    }

    /**
     * Adds a sample to the named counter and creates the counter on first use. Rejected samples,
     * and names beyond the cap, are counted in extra.
     */
    fun recordEvent(sample: Int, name: String) {
        val rejected = extra as AtomicInteger
        val readWriteLock = value as ReentrantReadWriteLock
        // Known names are served under the read lock; new ones are added under the write lock, up to 256.
        readWriteLock.readLock().lock()
        try {
            val counters = auxiliary as HashMap<String, EventCounter>
            val counter = counters[name]
            if (counter != null) {
                if (!counter.tryRecord(sample)) {
                    rejected.incrementAndGet()
                }
                return
            }
        } finally {
            readWriteLock.readLock().unlock()
        }
        // The read lock has to be released first, because ReentrantReadWriteLock cannot upgrade a
        // read lock to a write lock. The name is looked up again because another thread may have
        // created it in between.
        readWriteLock.writeLock().lock()
        try {
            val counters = auxiliary as HashMap<String, EventCounter>
            var counter = counters[name]
            if (counter == null) {
                // At most 256 distinct names are kept; a new 257th name only increments the
                // rejected count.
                if (counters.size >= 256) {
                    rejected.incrementAndGet()
                    return
                }
                counter = EventCounter()
                counters[name] = counter
            }
            if (!counter.tryRecord(sample)) {
                rejected.incrementAndGet()
            }
        } finally {
            readWriteLock.writeLock().unlock()
        }
    }

    /**
     * In the content-info role, extra holds the URI, value the source URI and auxiliary the clip
     * description.
     */
    override fun getUri(): Uri? {
        return extra as Uri?
    }

    /**
     * Swaps the given disposable into the SerialDisposable held in auxiliary.
     */
    override fun accept(disposable: Disposable) {
        (auxiliary as SerialDisposable).replace(disposable)
    }

    /**
     * Marks a Poolable item released, lets the resetter clear it, then offers it to the pool and
     * returns whether the pool took it.
     */
    override fun releaseItem(item: Any?): Boolean {
        if (item is Poolable) {
            item.releaseState.released = true
        }
        (auxiliary as Resetter).reset(item)
        return (extra as SimplePool).releaseItem(item)
    }

    /**
     * Reuses a pooled item when one is available, otherwise creates one from the factory in value;
     * either way, a Poolable comes back marked not released.
     */
    override fun acquireItem(): Any? {
        var item = (extra as SimplePool).acquireItem()
        if (item == null) {
            item = (value as Factory).create()
            // Priority 2 is Log.VERBOSE, so the creation message appears only when verbose logging
            // is enabled for the tag.
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + item!!.javaClass)
            }
        }
        if (item is Poolable) {
            item.releaseState.released = false
        }
        return item
    }

    /**
     * Always returns null.
     */
    override fun getNone(): Any? {
        return null
    }

    override fun getCollapseMode(): Int {
        return (extra as ExtendedFloatingActionButton).C
    }

    override fun getSourceUri(): Uri? {
        return value as Uri?
    }

    override fun getDescription(): ClipDescription? {
        return auxiliary as ClipDescription?
    }

    /**
     * Chooses the height from the button's J value. -1 takes the height from value; 0 or -2 takes
     * the button's measured height; any other value is returned as is, so 120 gives 120.
     */
    override fun getHeight(): Int {
        val height = (extra as ExtendedFloatingActionButton).J
        return if (height == -1) {
            (value as androidx.localbroadcastmanager.content.b_2).height
        } else if (height == 0 || height == -2) {
            ((auxiliary as ContentSize).button as ExtendedFloatingActionButton).measuredHeight
        } else {
            height
        }
    }

    /**
     * Same rule as getHeight, except that 0 or -2 reads the width stored in the ContentSize.
     */
    override fun getWidth(): Int {
        val width = (extra as ExtendedFloatingActionButton).I
        return if (width == -1) {
            (value as androidx.localbroadcastmanager.content.b_2).width
        } else if (width == 0 || width == -2) {
            (auxiliary as ContentSize).width
        } else {
            width
        }
    }

    override fun onDetached() {}

    /**
     * Validates and builds an AES-EAX key from the parameters in value, the key material in
     * auxiliary and an optional id requirement in extra. The material length must equal the
     * parameters' key size, so 16-byte parameters with 32 bytes of material fail. extra must be
     * set exactly when the parameters require an id. NO_PREFIX gives an empty output prefix;
     * CRUNCHY and TINK derive a legacy or Tink prefix from the id.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesEaxKey(): AesEaxKey {
        if (value == null || auxiliary == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        val aesEaxParameters = value as AesEaxParameters
        val aesEaxKeyMaterial = auxiliary as SecretBytes
        if (aesEaxParameters.keySizeBytes != (aesEaxKeyMaterial.bytes as ByteSequence).array.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if (aesEaxParameters.hasIdRequirement() && extra == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(value as AesEaxParameters).hasIdRequirement() && extra != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val outputPrefix = if (((value as AesEaxParameters).variant === AeadVariant.EAX_NO_PREFIX)) {
            OutputPrefixes.EMPTY
        } else if (((value as AesEaxParameters).variant === AeadVariant.EAX_CRUNCHY)) {
            OutputPrefixes.legacyPrefix(extra as Int?)
        } else if (((value as AesEaxParameters).variant === AeadVariant.EAX_TINK)) {
            OutputPrefixes.tinkPrefix(extra as Int?)
        } else {
            throw IllegalStateException("Unknown AesEaxParameters.Variant: " + ((value as AesEaxParameters).variant))
        }
        return AesEaxKey(
            value as AesEaxParameters,
            auxiliary as SecretBytes,
            outputPrefix,
            extra as Int?
        )
    }

    /**
     * Applies the same checks and prefix choice as buildAesEaxKey to AES-GCM parameters and their
     * variants.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmKey(): AesGcmKey {
        if (value == null || auxiliary == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        val aesGcmParameters = value as AesGcmParameters
        val aesGcmKeyMaterial = auxiliary as SecretBytes
        if (aesGcmParameters.keySizeBytes != (aesGcmKeyMaterial.bytes as ByteSequence).array.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if (aesGcmParameters.hasIdRequirement() && extra == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(value as AesGcmParameters).hasIdRequirement() && extra != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val outputPrefix = if (((value as AesGcmParameters).variant === AeadVariant.GCM_NO_PREFIX)) {
            OutputPrefixes.EMPTY
        } else if (((value as AesGcmParameters).variant === AeadVariant.GCM_CRUNCHY)) {
            OutputPrefixes.legacyPrefix(extra as Int?)
        } else if (((value as AesGcmParameters).variant === AeadVariant.GCM_TINK)) {
            OutputPrefixes.tinkPrefix(extra as Int?)
        } else {
            throw IllegalStateException("Unknown AesGcmParameters.Variant: " + ((value as AesGcmParameters).variant))
        }
        return AesGcmKey(
            value as AesGcmParameters,
            auxiliary as SecretBytes,
            outputPrefix,
            extra as Int?
        )
    }

    /**
     * Applies the same checks and prefix choice as buildAesEaxKey to AES-GCM-SIV parameters and
     * their variants.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmSivKey(): AesGcmSivKey {
        if (value == null || auxiliary == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        val aesGcmSivParameters = value as AesGcmSivParameters
        val aesGcmSivKeyMaterial = auxiliary as SecretBytes
        if (aesGcmSivParameters.keySizeBytes != (aesGcmSivKeyMaterial.bytes as ByteSequence).array.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if (aesGcmSivParameters.hasIdRequirement() && extra == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(value as AesGcmSivParameters).hasIdRequirement() && extra != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val outputPrefix = if (((value as AesGcmSivParameters).variant === AeadVariant.GCM_SIV_NO_PREFIX)) {
            OutputPrefixes.EMPTY
        } else if (((value as AesGcmSivParameters).variant === AeadVariant.GCM_SIV_CRUNCHY)) {
            OutputPrefixes.legacyPrefix(extra as Int?)
        } else if (((value as AesGcmSivParameters).variant === AeadVariant.GCM_SIV_TINK)) {
            OutputPrefixes.tinkPrefix(extra as Int?)
        } else {
            throw IllegalStateException("Unknown AesGcmSivParameters.Variant: " + ((value as AesGcmSivParameters).variant))
        }
        return AesGcmSivKey(
            value as AesGcmSivParameters,
            auxiliary as SecretBytes,
            outputPrefix,
            extra as Int?
        )
    }

    /**
     * Turns a 0 width or height into -2, which is WRAP_CONTENT in ViewGroup.LayoutParams, and
     * passes other values through; for example, I = 0 and J = 48 give (-2, 48).
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams? {
        val button = (extra as ExtendedFloatingActionButton)
        val width = button.I
        val layoutWidth = if (width == 0) -2 else width
        val height = button.J
        return ViewGroup.LayoutParams(layoutWidth, if (height != 0) height else -2)
    }

    override fun getShrinkMode(): Int {
        return (extra as ExtendedFloatingActionButton).B
    }

    /**
     * Applies the same checks as buildAesEaxKey to AES-CMAC, except that both the LEGACY and
     * CRUNCHY variants take the legacy prefix.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesCmacKey(): AesCmacKey {
        if (value == null || auxiliary == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        val aesCmacParameters = value as AesCmacParameters
        val aesCmacKeyMaterial = auxiliary as SecretBytes
        if (aesCmacParameters.keySizeBytes != (aesCmacKeyMaterial.bytes as ByteSequence).array.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if (aesCmacParameters.hasIdRequirement() && extra == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(value as AesCmacParameters).hasIdRequirement() && extra != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val outputPrefix = if (((value as AesCmacParameters).variant === AesCmacVariant.NO_PREFIX)) {
            OutputPrefixes.EMPTY
        } else if (((value as AesCmacParameters).variant === AesCmacVariant.LEGACY) || ((value as AesCmacParameters).variant === AesCmacVariant.CRUNCHY)) {
            OutputPrefixes.legacyPrefix(extra as Int?)
        } else if (((value as AesCmacParameters).variant === AesCmacVariant.TINK)) {
            OutputPrefixes.tinkPrefix(extra as Int?)
        } else {
            throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + ((value as AesCmacParameters).variant))
        }
        return AesCmacKey(
            value as AesCmacParameters,
            auxiliary as SecretBytes,
            outputPrefix,
            extra as Int?
        )
    }

    /**
     * Completion goes straight to the downstream sink in value.
     */
    override fun onComplete() {
        (value as Sink).onComplete()
    }

    /**
     * On error, asks the mapper in extra for a fallback Completable and subscribes to it, instead
     * of passing the original error downstream.
     */
    override fun onError(error: Throwable) {
        val downstream = value as Sink
        val source = try {
            (extra as ResumeOperator).errorMapper.apply(error) as CompletableSource?
        } catch (mapperError: Throwable) {
            // throwIfFatal rethrows fatal errors; any other mapper failure reaches the downstream
            // together with the original error.
            Exceptions.throwIfFatal(mapperError)
            downstream.onError(CompositeException(mapperError, error))
            return
        }
        if (source == null) {
            // A null fallback is reported as a NullPointerException whose cause is the original
            // error.
            val nullPointerException = NullPointerException("The CompletableConsumable returned is null")
            nullPointerException.initCause(error)
            downstream.onError(nullPointerException)
            return
        }
        val observer = ForwardingObserver(this, 11)
        (source as Completable).subscribe(observer)
    }

    /**
     * Creates the cipher for the algorithm in value and initializes it for decryption (mode 2 is
     * Cipher.DECRYPT_MODE) with the key in auxiliary. When encoded parameters are present, it
     * prefers an AlgorithmParameters object. When they are absent, it passes no parameters, except
     * for the listed ids, which get an all-zero 8-byte IV.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        CMSException::class
    )
    fun createCipher(): Cipher {
        val key = auxiliary as Key
        val cipherFactory = extra as CipherFactory
        val algorithmSpec = value as AlgorithmSpec
        val cipher = cipherFactory.createCipher(algorithmSpec.algorithm)
        val parameters = algorithmSpec.parameters
        val algorithm = algorithmSpec.algorithm
        val algorithmId = algorithm.id
        if (parameters != null && parameters !is NullValue) {
            var failure: NoSuchAlgorithmException? = null
            val algorithmParameters: AlgorithmParameters? = try {
                // Tries a mapped parameter name for the algorithm first, and falls back to the
                // algorithm id when there is no mapping or the name is unknown.
                val parameterName = CipherFactory.parameterNames.get(algorithm) as String?
                var instance: AlgorithmParameters? = null
                if (parameterName != null) {
                    try {
                        instance = AlgorithmParameters.getInstance(parameterName)
                    } catch (_: NoSuchAlgorithmException) {
                        // Falls back to the algorithm identifier below.
                    }
                }
                if (instance == null) {
                    instance = AlgorithmParameters.getInstance(algorithm.id)
                }
                val knownNames = KnownAlgorithms.names
                instance
            } catch (e: NoSuchAlgorithmException) {
                // Kept so that it can be rethrown below for ids with no IV fallback. It is
                // non-null whenever algorithmParameters is null, because getInstance either
                // returns or throws.
                failure = e
                null
            }
            if (algorithmParameters != null) {
                try {
                    // Tries the ASN.1 format first, then the provider's default format; only an
                    // IOException from the second attempt becomes a CMSException.
                    algorithmParameters.init(parameters.toPrimitive().getEncoded(), "ASN.1")
                } catch (_: Exception) {
                    try {
                        algorithmParameters.init(parameters.toPrimitive().getEncoded())
                    } catch (e: IOException) {
                        throw CMSException("error encoding algorithm parameters.", e)
                    }
                }
                cipher.init(2, key, algorithmParameters)
                return cipher
            }
            // Without AlgorithmParameters, only the listed ids are handled, by reading the
            // parameters as an OCTET STRING and using its octets directly as the IV; any other id
            // rethrows the lookup failure.
            if (!algorithmId.equals(CmsCiphers.desCbc.id) && !algorithmId.equals(CmsCipherIds.DES_EDE3_CBC)
                && !algorithmId.equals("1.3.6.1.4.1.188.7.1.1.2") && !algorithmId.equals(CmsCipherIds.AES128_CBC)
                && !algorithmId.equals(CmsCipherIds.AES192_CBC) && !algorithmId.equals(CmsCipherIds.AES256_CBC)
            ) {
                throw failure!!
            }
            cipher.init(2, key, IvParameterSpec(OctetString.from(parameters).octets))
            return cipher
        }
        // This zero-IV list differs from the list above: the AES ids are absent, and a different
        // fourth id is present.
        if (!algorithmId.equals(CmsCiphers.desCbc.id) && !algorithmId.equals(CmsCipherIds.DES_EDE3_CBC)
            && !algorithmId.equals("1.3.6.1.4.1.188.7.1.1.2") && !algorithmId.equals("1.2.840.113533.7.66.10")
        ) {
            cipher.init(2, key)
            return cipher
        }
        cipher.init(2, key, IvParameterSpec(ByteArray(8)))
        return cipher
    }

    /**
     * Encodes item with the encoder registered for its exact runtime class. Superclasses and
     * interfaces are not looked up, so a missing entry throws EncodingException. A null item
     * writes nothing.
     */
    @Throws(IOException::class)
    fun encodeTo(item: Any?, outputStream: ByteArrayOutputStream) {
        val objectEncoders = auxiliary as HashMap<Class<*>, ObjectEncoder>
        val context = StreamEncoderContext(outputStream, objectEncoders, value as HashMap<Class<*>, Any>, extra as ObjectEncoder)
        if (item == null) {
            return
        }
        val encoder: Encoder = objectEncoders[item.javaClass] ?: throw EncodingException("No encoder for " + item.javaClass)
        encoder.encode(item, context)
    }

    /**
     * For kind 13, prints a KeysetInfoProto built from the keyset proto: the primary id plus each
     * key's type url, status, prefix type and id, without the key data value. Every other kind
     * uses Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            13 -> {
                val keyset = toKeysetProto()
                val marker = KeysetUtil.marker
                val infoBuilder = KeysetInfoProto.newBuilder()
                val primaryKeyId = keyset.primaryKeyId
                infoBuilder.f()
                KeysetInfoProto.setPrimaryKeyId(infoBuilder.d as KeysetInfoProto, primaryKeyId)
                for (key in keyset.keyList as Iterable<KeyProto>) {
                    val keyInfoBuilder = KeyInfoProto.newBuilder()
                    val typeUrl = key.keyData.typeUrl
                    keyInfoBuilder.f()
                    KeyInfoProto.setTypeUrl(keyInfoBuilder.d as KeyInfoProto, typeUrl)
                    val status = key.status
                    keyInfoBuilder.f()
                    KeyInfoProto.setStatus(keyInfoBuilder.d as KeyInfoProto, status)
                    val outputPrefixType = key.outputPrefixType
                    keyInfoBuilder.f()
                    KeyInfoProto.setOutputPrefixType(keyInfoBuilder.d as KeyInfoProto, outputPrefixType)
                    val keyId = key.keyId
                    keyInfoBuilder.f()
                    KeyInfoProto.setKeyId(keyInfoBuilder.d as KeyInfoProto, keyId)
                    val keyInfo = keyInfoBuilder.b() as KeyInfoProto
                    infoBuilder.f()
                    KeysetInfoProto.addKeyInfo(infoBuilder.d as KeysetInfoProto, keyInfo)
                }
                (infoBuilder.b() as KeysetInfoProto).toString()
            }

            else -> super.toString()
        }
    }

    /**
     * Returns the entry at [index]; throws if its status is unusable or it didn't parse.
     */
    fun getEntryAt(index: Int): KeysetEntry {
        val entries = value as List<KeysetEntry>
        // Checks run in a fixed order: bounds, then status, then parse state. An index equal to
        // the list size is out of range.
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException(
                StringBuilders.builderOf(index, "Invalid index ", " for keyset of size ").append(entries.size)
                    .toString()
            )
        }
        val entry = entries[index]
        if (!isUsableStatus(entry.protoStatus)) {
            throw IllegalStateException(Messages.withNumber(index, "Keyset-Entry at position ", " has wrong status"))
        }
        if (entry.parseFailed) {
            throw IllegalStateException(Messages.withNumber(index, "Keyset-Entry at position ", " didn't parse correctly"))
        }
        return entries[index]
    }

    /**
     * See
     * [android.content.res.TypedArray.getColorStateList].
     */
    fun resolveColorStateList(index: Int): ColorStateList? {
        // A non-zero resource id is resolved through ContextColors with the context in value. If
        // that gives null, or the attribute has no resource, the TypedArray's own
        // getColorStateList is used.
        val attributes = (auxiliary as TypedArray)
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = ContextColors.getColorStateList(value as Context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * A non-zero resource id is loaded through ResourceLoader with the context; otherwise the
     * TypedArray's getDrawable is used, and it returns null for an absent attribute.
     */
    fun resolveDrawable(index: Int): Drawable? {
        val attributes = (auxiliary as TypedArray)
        return if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                ResourceLoader.loadDrawable(value as Context, resourceId)
            } else {
                attributes.getDrawable(index)
            }
        } else {
            attributes.getDrawable(index)
        }
    }

    /**
     * Unlike resolveDrawable, goes through the shared DrawableManager under its monitor, and
     * returns null instead of falling back to the TypedArray.
     */
    fun resolveCachedDrawable(index: Int): Drawable? {
        if ((auxiliary as TypedArray).hasValue(index)) {
            val resourceId = (auxiliary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val drawableManager = DrawableManager.get()
                val context = value as Context
                val drawable = synchronized(drawableManager) {
                    drawableManager.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    companion object {
        @JvmField
        var defaultInstance: TaggedHolder? = null

        /**
         * Volatile, so the double-checked read in getInstance sees a fully built holder.
         */
        @Volatile
        @JvmField
        var sharedInstance: TaggedHolder? = null

        /**
         * Calls [Context.obtainStyledAttributes]
         */
        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int
        ): TaggedHolder {
            // Returns a kind-27 holder; the caller owns the TypedArray and should call
            // recycleAttributes when done.
            return TaggedHolder(
                context,
                context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
            )
        }

        /**
         * Throws an exception if the current build is on API Level >= 29, in which case no
         * legacy APIs should be run.
         */
        @JvmStatic
        fun requireLegacyApi() {
            // UnsupportedClassVersionError is an Error, so ordinary catch (Exception) blocks do
            // not intercept it.
            if (Build.VERSION.SDK_INT >= 29) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }

        /**
         * True only for ordinals 1, 2 and 3 of KeyStatusType; ordinal 0 and any later constants
         * count as unusable, so the result depends on the enum's declaration order.
         */
        @JvmStatic
        fun isUsableStatus(status: KeyStatusType): Boolean {
            val ordinal = status.ordinal
            return ordinal == 1 || ordinal == 2 || ordinal == 3
        }

        /**
         * Reads a JSON keyset completely from the source, closing the stream in every case, and
         * converts it to a KeysetProto. JSON syntax or state errors become IOException, and
         * protobuf errors become GeneralSecurityException. Any key with symmetric, private or
         * unknown material is rejected before parseKeyset builds the handle.
         */
        @Throws(IOException::class, GeneralSecurityException::class)
        @JvmStatic
        fun readKeysetFrom(source: JsonKeysetSource): TaggedHolder {
            val serializedKeyset: ByteArray
            try {
                val inputStream = source.input
                val jsonKeyset = try {
                    JsonKeysetSource.toProto(
                        JsonParser.parse(String(KeysetUtil.readAll(inputStream), JsonKeysetSource.charset)).toJsonObject()
                    )
                } catch (ex: JsonParseException) {
                    throw IOException(ex)
                } catch (e: IllegalStateException) {
                    throw IOException(e)
                } finally {
                    inputStream.close()
                }
                serializedKeyset = jsonKeyset.e()
            } catch (_: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset")
            }
            try {
                val keyset = KeysetProto.parseFrom(serializedKeyset, com.google.crypto.tink.shaded.protobuf.v_2.b())
                rejectSecretKeyMaterial(keyset)
                return parseKeyset(keyset)
            } catch (_: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset")
            }
        }

        /**
         * Turns a key proto into a key object: through the global serialization registry when a
         * parser is registered for the serialization's object identifier, otherwise as a
         * LegacyProtoKey that holds the raw serialization.
         */
        @Throws(GeneralSecurityException::class)
        @JvmStatic
        fun createPrimitive(keyProto: KeyProto): TinkKey {
            val serialization = toKeyData(keyProto)
            val registry = SerializationRegistry.globalInstance
            val snapshot = registry.snapshot.get() as RegistrySnapshot
            val parserIndex = ParserIndex(ProtoKeySerialization::class.java, serialization.objectIdentifier)
            if (!snapshot.parsers.containsKey(parserIndex)) {
                return LegacyProtoKey(serialization, SecretKeyAccess.instance)
            }
            return registry.parseKey(serialization)
        }

        /**
         * RAW keys carry no id requirement, so null is passed for them; every other prefix type
         * passes the key id.
         */
        @Throws(GeneralSecurityException::class)
        @JvmStatic
        fun toKeyData(keyProto: KeyProto): ProtoKeySerialization {
            val keyId = keyProto.keyId
            val outputPrefixType = keyProto.outputPrefixType
            return ProtoKeySerialization.create(
                keyProto.keyData.typeUrl,
                keyProto.keyData.value,
                keyProto.keyData.keyMaterialType,
                outputPrefixType,
                if (outputPrefixType === OutputPrefixType.RAW) null else keyId
            )
        }

        /**
         * Lazily creates the shared kind-25 holder with double-checked locking on X509Util.sLock,
         * so the constructor runs at most once across threads.
         */
        @JvmStatic
        fun getInstance(): TaggedHolder {
            if (sharedInstance == null) {
                synchronized(X509Util.sLock) {
                    if (sharedInstance == null) {
                        sharedInstance = TaggedHolder(25)
                    }
                }
            }
            return sharedInstance!!
        }

        /**
         * Throws [java.security.GeneralSecurityException] if the `keyset` contains
         * secret key material.
         */
        @Throws(GeneralSecurityException::class)
        @JvmStatic
        fun rejectSecretKeyMaterial(keyset: KeysetProto) {
            // Only material types other than UNKNOWN_KEYMATERIAL, SYMMETRIC and ASYMMETRIC_PRIVATE
            // pass, such as ASYMMETRIC_PUBLIC; the first offending key ends the scan.
            for (keyProto in keyset.keyList as Iterable<KeyProto>) {
                if (keyProto.keyData.keyMaterialType === KeyMaterialType.UNKNOWN_KEYMATERIAL
                    || ((keyProto.keyData.keyMaterialType === KeyMaterialType.SYMMETRIC)
                            || (keyProto.keyData.keyMaterialType === KeyMaterialType.ASYMMETRIC_PRIVATE))
                ) {
                    throw GeneralSecurityException(
                        StringConcat.concat(
                            "keyset contains key material of type ",
                            keyProto.keyData.keyMaterialType.name,
                            " for type url ",
                            keyProto.keyData.typeUrl
                        )
                    )
                }
            }
        }

        /**
         * Builds an array with the same runtime component type, sized to the largest index plus
         * one, and stores items[i] at indices[i], so later items overwrite earlier ones at the
         * same index. Empty indices give size -1 + 1 = 0. Example: items [x, y, z] with indices
         * [0, 1, 0] yield [z, y].
         */
        @JvmStatic
        fun scatterArray(items: Array<Any?>, indices: IntArray): Array<Any?> {
            val length = items.size
            val componentType = items.javaClass.componentType
            val logPrinter = GridLayout.k
            var size = -1
            for (index in indices) {
                size = Math.max(size, index)
            }
            size++
            val scattered = ReflectArray.newInstance(componentType, size) as Array<Any?>

            // Scatter things.
            for (i in 0 until length) {
                scattered[indices[i]] = items[i]
            }

            return scattered
        }

        /**
         * Serializes the key through the global registry and wraps it in a KeyProto with the given
         * status and id. A key with an id requirement must be stored under that same id, so a
         * requirement of 42 with keyId 43 throws; keys without a requirement accept any id.
         */
        @Throws(GeneralSecurityException::class)
        @JvmStatic
        fun buildKeyProto(
            key: TinkKey,
            status: KeyStatusType,
            keyId: Int
        ): KeyProto {
            val serialization = SerializationRegistry.globalInstance.serializeKey(key) as ProtoKeySerialization
            val idRequirement = key.idRequirement
            if (idRequirement != null && idRequirement != keyId) {
                throw GeneralSecurityException("Wrong ID set for key with ID requirement")
            }
            val keyBuilder = KeyProto.newBuilder()
            val keyDataBuilder = KeyDataProto.newBuilder()
            keyDataBuilder.f()
            KeyDataProto.setTypeUrl(keyDataBuilder.d as KeyDataProto, serialization.typeUrl)
            keyDataBuilder.f()
            KeyDataProto.setValue(keyDataBuilder.d as KeyDataProto, serialization.value)
            keyDataBuilder.f()
            KeyDataProto.setKeyMaterialType(keyDataBuilder.d as KeyDataProto, serialization.keyMaterialType)
            keyBuilder.f()
            KeyProto.setKeyData(keyBuilder.d as KeyProto, keyDataBuilder.b() as KeyDataProto)
            keyBuilder.f()
            KeyProto.setStatus(keyBuilder.d as KeyProto, status)
            keyBuilder.f()
            KeyProto.setKeyId(keyBuilder.d as KeyProto, keyId)
            keyBuilder.f()
            KeyProto.setOutputPrefixType(keyBuilder.d as KeyProto, serialization.outputPrefixType)
            return keyBuilder.b() as KeyProto
        }

        /**
         * Builds a handle from the keys of `keyset`; the key whose id matches the primary id
         * becomes the primary entry.
         */
        @Throws(GeneralSecurityException::class)
        @JvmStatic
        fun parseKeyset(keyset: KeysetProto): TaggedHolder {
            // Keys are processed in proto order, and an empty keyset is rejected whatever the
            // flags are.
            if (keyset.keyCount <= 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val heldKeys = ArrayList<KeysetEntry>(keyset.keyCount)
            for (keyProto in keyset.keyList as Iterable<KeyProto>) {
                val keyId = keyProto.keyId
                // With validateKeysetsOnParsing a failing key fails the whole keyset;
                // otherwise the entry is kept and marked as not parsed.
                var key: TinkKey
                var parseFailed: Boolean
                try {
                    key = createPrimitive(keyProto)
                    parseFailed = false
                } catch (e: GeneralSecurityException) {
                    if ((ParsingFlags.instance.value as AtomicBoolean).get()) {
                        throw e
                    }
                    key = LegacyProtoKey(toKeyData(keyProto), SecretKeyAccess.instance)
                    parseFailed = true
                }
                // A status outside the usable ordinals fails parsing only under the flag.
                // Otherwise the entry is kept, and getEntryAt and buildPrimitive reject it later.
                if ((ParsingFlags.instance.value as AtomicBoolean).get() && !isUsableStatus(keyProto.status)) {
                    throw GeneralSecurityException(
                        "Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets."
                    )
                }
                // Every key whose id equals the primary id is flagged primary, so duplicated ids
                // can yield several primaries; the constructor's flag check catches duplicate ids.
                heldKeys.add(
                    KeysetEntry(
                        key, keyProto.status, keyId,
                        keyId == keyset.primaryKeyId, parseFailed, KeysetEntry.defaultAnnotations
                    )
                )
            }
            // Modifications through the returned view throw, so holders cannot change the entry
            // list.
            val heldKeysImmut = Collections.unmodifiableList(heldKeys)
            return TaggedHolder(heldKeysImmut, Annotations.DEFAULT)
        }

        /**
         * Multiplies out a cached point: target x = base x · factor, target y = base y · base z
         * and target z = base z · factor, each a ten-limb product from FieldMath.multiply.
         */
        @JvmStatic
        fun multiplyInto(target: TaggedHolder, point: CachedPoint) {
            val targetX = target.value as LongArray
            val base = point.base
            val baseX = base.value as LongArray
            val factor = point.factor
            FieldMath.multiply(targetX, baseX, factor)
            val targetY = target.auxiliary as LongArray
            val baseY = base.auxiliary as LongArray
            val baseZ = base.extra as LongArray
            FieldMath.multiply(targetY, baseY, baseZ)
            FieldMath.multiply(target.extra as LongArray, baseZ, factor)
        }

        /**
         * Builds a one-key handle from parameters. A fresh builder gets a single random-id primary
         * entry; ids are checked and assigned, and keys are created through KeyCreationRegistry
         * and stored ENABLED. With no builder annotations, the unannotated handle is returned.
         * Otherwise a second handle with monitoring annotations is returned, and it keeps the
         * unannotated one in extra for buildPrimitive.
         */
        @Throws(GeneralSecurityException::class)
        @JvmStatic
        fun buildKeyset(parameters: Parameters): TaggedHolder {
            val builder = KeysetBuilder()
            val newEntry = BuilderEntry(parameters)
            val randomId = IdStrategy.RANDOM
            newEntry.idStrategy = randomId
            newEntry.primary = true
            val list = builder.entries
            val it = list.iterator()
            // Every earlier entry loses primary status, so the new entry is the only primary.
            while (it.hasNext()) {
                val previous = it.next() as BuilderEntry
                previous.primary = false
            }
            list.add(newEntry)
            // The built flag makes a second build on the same builder fail.
            if (builder.built) {
                throw GeneralSecurityException("KeysetHandle.Builder#build must only be called once")
            }
            builder.built = true

            val size = list.size
            val heldKeys = ArrayList<KeysetEntry>(size)
            // A random-id entry may only be followed by random-id entries. For a list of size n
            // this checks the n − 1 adjacent pairs, so a single entry is not checked at all.
            for (i in 0..list.size - 2) {
                // entries with withRandomId() may only be followed by other entries with
                // withRandomId().
                if ((list[i] as BuilderEntry).idStrategy === randomId && (list[i + 1] as BuilderEntry).idStrategy !== randomId) {
                    throw GeneralSecurityException("Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'.")
                }
            }
            val keyIds = HashSet<Int>()
            var primaryId: Int? = null
            for (element in list) {
                val entry = element as BuilderEntry
                val entryParameters = entry.parameters
                val idStrategy = entry.idStrategy
                var keyId: Int
                if (idStrategy == null) {
                    throw GeneralSecurityException("No ID was set (with withFixedId or withRandomId)")
                } else if (idStrategy === randomId) {
                    // Draws random non-zero ids until one is unused.
                    keyId = 0
                    while (keyId == 0 || keyIds.contains(keyId)) {
                        val mode = Randomness.mode
                        val randomBytes = SecureRandoms.randomBytes(4)
                        // Big-endian assembly of four random bytes: 01 02 03 04 gives 0x01020304 =
                        // 16909060, and a top byte of 0x80 or more gives a negative id. Zero, or
                        // an id already in keyIds, triggers another draw.
                        keyId =
                            ((randomBytes[0].toInt() and 0xff) shl 24) or ((randomBytes[1].toInt() and 0xff) shl 16) or
                                    ((randomBytes[2].toInt() and 0xff) shl 8) or ((randomBytes[3].toInt() and 0xff))
                    }
                } else {
                    keyId = 0
                }
                if (keyIds.contains(keyId)) {
                    throw GeneralSecurityException(Messages.withNumber(keyId, "Id ", " is used twice in the keyset"))
                }
                keyIds.add(keyId)

                // The id goes to key creation only when the parameters require one.
                val idRequirement = if (entryParameters.hasIdRequirement()) keyId as Int? else null
                val key = KeyCreationRegistry.globalInstance.createKey(entryParameters, idRequirement)
                val status = KeyStatus.ENABLED
                val statusType: KeyStatusType
                statusType = if (status.equals(status)) {
                    KeyStatusType.ENABLED
                } else if (KeyStatus.DISABLED.equals(status)) {
                    KeyStatusType.DISABLED
                } else if (KeyStatus.DESTROYED.equals(status)) {
                    KeyStatusType.DESTROYED
                } else {
                    throw IllegalStateException("Unknown key status")
                }

                val isPrimary = entry.primary
                val annotations: mp_2 = KeysetEntry.defaultAnnotations
                val keysetEntry = KeysetEntry(
                    key,
                    statusType,
                    keyId,
                    isPrimary,
                    false,
                    annotations
                )
                // A second primary in the list fails here, and a list with none fails in the check
                // after the loop.
                if (entry.primary) {
                    if (primaryId != null) {
                        throw GeneralSecurityException("Two primaries were set")
                    }
                    primaryId = keyId
                }
                heldKeys.add(keysetEntry)
            }
            if (primaryId == null) {
                throw GeneralSecurityException("No primary was set")
            }
            val configuration = builder.annotations
            val unannotatedHandle = TaggedHolder(heldKeys, configuration)
            // With no annotations, the plain handle is enough and its extra stays null.
            if (configuration.entries.isEmpty()) {
                return unannotatedHandle
            }
            val monitoringAnnotations = mp_2(8)
            val annotatedHeldKeys = ArrayList<KeysetEntry>(heldKeys.size)
            // Copies every entry unchanged except for the annotations, keeping list order so entry
            // indices still match the unannotated handle's keys.
            for (i in 0..<heldKeys.size) {
                val key: KeysetEntry = heldKeys[i]
                annotatedHeldKeys.add(
                    KeysetEntry(
                        key.key,
                        key.protoStatus,
                        key.id,
                        key.isPrimary,
                        key.parseFailed,
                        monitoringAnnotations
                    )
                )
            }
            // Kind 13 with the unannotated handle in extra; this constructor skips the flag checks
            // done by the list constructor.
            return TaggedHolder(13, annotatedHeldKeys, configuration, unannotatedHandle, false)
        }
    }
}
