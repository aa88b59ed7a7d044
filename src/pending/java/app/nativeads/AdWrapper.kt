/*
 * Holds one loaded native ad in a single read-only property.
 */
package app.nativeads

class AdWrapper(val ad: LoadedNativeAd)
