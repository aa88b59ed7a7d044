package ad.common

/** Holds the images of a native ad; the text is checked but not kept. */
class NativeAdImages(text: String, val images: List<NativeImage>)
