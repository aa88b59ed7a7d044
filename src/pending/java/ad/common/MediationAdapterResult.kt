package ad.common

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import fi.p_2
import annotations.b_2

/**
 * The object containing the result/response information from a mediation adapter.
 *
 * @property adapterClassName The class name of the mediation adapter that generated this response.
 * @property latency The latency of this network response, in milliseconds.
 * @property error The error of this response, or null.
 * @property credentials The configuration information for the returned response.
 */
class MediationAdapterResult(
  @b_2("Adapter") private val adapterClassName: String,
  @b_2("Latency") private val latency: Long,
  @b_2("Error") private val error: AdError2?,
  @b_2("Credentials") private val credentials: Bundle,
  @b_2("Ad Source Name") private val name: String,
  @b_2("Ad Source ID") private val id: String,
  @b_2("Ad Source Instance Name") private val instanceName: String,
  @b_2("Ad Source Instance ID") private val instanceId: String,
) {

  /** Return the error of this response, or null. */
  fun getError(): AdError2? {
    return error
  }

  /** Return the class name of the mediation adapter that generated this response. */
  fun getAdapterClassName(): String {
    return adapterClassName
  }

  /** Return the configuration information for the returned response. */
  fun getCredentials(): Bundle {
    return credentials
  }

  /** Return the ad source ID for the ad source that produced this response. */
  fun getAdSourceId(): String {
    return id
  }

  /** Return the ad source instance ID. */
  fun getAdSourceInstanceId(): String {
    return instanceId
  }

  /** Returns the ad source instance name. */
  fun getAdSourceInstanceName(): String {
    return instanceName
  }

  /** Return the latency of this network response, in milliseconds. */
  fun getLatency(): Long {
    return latency
  }

  /** Returns the name of the ad source for this network. */
  fun getAdSourceName(): String {
    return name
  }

  /**
   * Equality covers all eight fields, including the nullable error and the credentials bundle.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MediationAdapterResult) return false
    if (adapterClassName != other.adapterClassName) return false
    if (latency != other.latency) return false
    if (error != other.error) return false
    // Bundle does not override equals, so two results with different bundle instances are unequal
    // even if their contents match.
    if (credentials != other.credentials) return false
    if (name != other.name) return false
    if (id != other.id) return false
    if (instanceName != other.instanceName) return false
    if (instanceId != other.instanceId) return false

    return true
  }

  /**
   * Each step is result * 31 + field hash, with a null error adding 0; the order follows equals.
   */
  override fun hashCode(): Int {
    var result = adapterClassName.hashCode()
    result = result * 31 + latency.hashCode()
    result = result * 31 + (error?.hashCode() ?: 0)
    // The bundle's identity hash is used, matching the reference comparison in equals.
    result = result * 31 + credentials.hashCode()
    result = result * 31 + name.hashCode()
    result = result * 31 + id.hashCode()
    result = result * 31 + instanceName.hashCode()
    result = result * 31 + instanceId.hashCode()
    return result
  }

  /** Serializes this result to JSON, including the credentials bundle. */
  override fun toString(): String {
    // The bundle adapter factory is registered so the credentials bundle can be written into the
    // JSON; without it the bundle would not serialize its contents.
    val builder = p_2()
    builder.b(AndroidBundleTypeAdapterFactory())
    builder.k = fi.k.e
    builder.g = true
    return builder.a().j(this)
  }
}
