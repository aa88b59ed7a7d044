/*
 * Availability checks for the premium offers. The region check expects the repository to be
 * AppRepositoryImpl and fails the cast on any other type. It emits once, after the billing
 * connection attempt returns. Rewarded access depends only on whether the ad SDK reports ready.
 */
package app.recommendation

import android.content.Context
import app.billing2.AppRepositoryImpl
import app.repository.AppRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Whether premium can't be sold here: true when Play Billing can't connect (the store isn't
 * available in the user's region), false once it connects.
 */
fun AppRepository.isRegionExcluded(): Flow<Boolean?> = flow {
    emit(!(this@isRegionExcluded as AppRepositoryImpl).billingManager.awaitConnection())
}

/** Rewarded access is unlocked by rewarded ads, so it needs the ad SDK up and allowed. */
fun isRewardedAccessAvailable(context: Context): Boolean = ads3.AdsInitializer.state.isReady
