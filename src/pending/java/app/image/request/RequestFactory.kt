/*
 * Turns an ImageRequest and a target size into a LoadContext, and builds an ErrorResult when
 * loading fails. The bitmap policy is picked once in init from the API level and a9.b_2.a.
 * createOptions then consults it for each request.
 */
package app.image.request

import android.graphics.Bitmap
import android.os.Build
import coil.request.NullRequestDataException

class RequestFactory(
    imageLoader: m8.i_2,
    private val tags: a9.p_2,
    bitmapPolicyFactory: a9.n_2,
) {

    private val bitmapPolicy: a9.j_2

    init {
        val api = Build.VERSION.SDK_INT
        val hardwareDisabled = a9.b_2.a
        // Example: on API 28 with a9.b_2.a false this is a9.l_2(true). On API 25, or with the flag
        // set, it is a9.l_2(false). API 26 and 27 use a9.m_2 built from the factory.
        bitmapPolicy =
            if (api >= 26 && !hardwareDisabled) {
                when (api) {
                    26, 27 -> a9.m_2(bitmapPolicyFactory)
                    else -> a9.l_2(true)
                }
            } else {
                a9.l_2(false)
            }
    }

    fun createOptions(request: ImageRequest, size: x8.h_2): LoadContext {
        // Fall back to ARGB_8888 when the requested config can't be used.
        val context = request.context
        val configs = a9.g_2.a

        // && binds tighter than ||, so ARGB_8888 is used in two cases. The first is when
        // transformations exist and the config is outside a9.g_2.a. The second is when a9.a_2.v
        // accepts the config and either hardware is disallowed or bitmapPolicy.b rejects the size.
        val bitmapConfig =
            if ((request.transformations.isNotEmpty() && request.bitmapConfig !in configs) ||
                a9.a_2.v(request.bitmapConfig) && (!request.allowHardware || !bitmapPolicy.b(size))
            ) {
                Bitmap.Config.ARGB_8888
            } else {
                request.bitmapConfig
            }
        val colorSpace = request.colorSpace

        // Precision becomes DISABLED whenever tags.f is false, whatever the request asked for.
        val precision = when {
            !tags.f -> Precision.DISABLED
            else -> request.precision
        }
        // If either dimension equals x8.b_2.a, scale is forced to FIT.
        val scale = when {
            size.a == x8.b_2.a || size.b == x8.b_2.a -> x8.g_2.FIT
            else -> request.scale
        }

        val allowInexactSize = a9.e_2.a(request)

        // Checks the config chosen above, so a fallback to ARGB_8888 is what gets compared with
        // ALPHA_8.
        val allowRgb565 =
            request.allowRgb565 && request.transformations.isEmpty() && bitmapConfig != Bitmap.Config.ALPHA_8

        val premultipliedAlpha = request.premultipliedAlpha
        val parameters = request.parameters

        return LoadContext(
            context = context,
            config = bitmapConfig,
            colorSpace = colorSpace,
            size = size,
            scale = scale,
            allowInexactSize = allowInexactSize,
            allowRgb565 = allowRgb565,
            premultipliedAlpha = premultipliedAlpha,
            parameters = parameters,
            memoryCachePolicy = request.memoryCachePolicy,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = request.networkCachePolicy,
            extras = request.extras,
            lifecycle = request.lifecycle,
            precision = precision
        )
    }

    companion object {

        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable) = ErrorResult(
            when (throwable) {
                is NullRequestDataException -> {
                    a9.e_2.b(request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback)
                        ?: a9.e_2.b(request, request.errorDrawable, request.errorResId, request.defaults.error)
                }
                else -> {
                    a9.e_2.b(request, request.errorDrawable, request.errorResId, request.defaults.error)
                }
            },
            request,
            throwable
        )

    }
}
