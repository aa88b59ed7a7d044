/*
 * Event class built from a load error, which it takes but does not expose.
 */
package app.nativeads

import ad.common.LoadAdError

class LoadErrorEvent (error: LoadAdError)
