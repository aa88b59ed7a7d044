/*
 * Error for a failed ad load that holds a LoadErrorCode, a message and optional response info.
 * Equality and hashing cover all three fields, while toString renders the object through a JSON
 * builder that gets a dedicated adapter for the code.
 */
package ad.common

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import fi.p_2
import annotations.b_2
import ii.b0_2
import java.util.Objects

class LoadAdError(
    @field:b_2("Code") val code: LoadErrorCode,
    @field:b_2("Message") private val message: String,
    @field:b_2("Response Info") private val responseInfo: ResponseInfo?
) : AdException() {
    // Serializes this error as JSON, with a dedicated adapter for the error code.
    override fun toString(): String {
        // A fresh builder is set up on every call, so no configuration is shared between toString
        // calls.
        val builder = p_2()
        builder.b(AndroidBundleTypeAdapterFactory())
        // The token is for LoadErrorCode, so the LoadErrorCodeAdapter added below handles the code
        // field's type.
        val token = TypeToken<LoadErrorCode>(LoadErrorCode::class.java)
        val matchRawType = token.b === token.a
        builder.e.add(b0_2(LoadErrorCodeAdapter(), token, matchRawType))
        builder.k = Objects.requireNonNull(fi.k.e)
        builder.g = true
        return builder.a().j(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadAdError) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (responseInfo != other.responseInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Same 31-multiplier scheme as equals' fields; a null responseInfo adds 0.
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (responseInfo?.hashCode() ?: 0)
        return result
    }
}
