/*
 * Adds a signal type to AdRequestBuilder2, leaving self() for subclasses.
 */
package ad.common

abstract class SignalRequestBuilder(val signalType: String, adUnitId: String) : AdRequestBuilder2(adUnitId)
