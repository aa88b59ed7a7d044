/*
 * Event class built from an ad payload, which it takes but does not expose.
 */
package app.nativeads

class AdRequestEvent(ad: AdPayload)
