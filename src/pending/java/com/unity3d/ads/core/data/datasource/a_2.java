/*
 * Packs a selector and two untyped arguments into a no-argument function; invoke casts the
 * arguments to the types the chosen static call expects, forwards them, and returns that call's
 * result.
 */
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final int c;
    public final Object d;
    public final Object e;

    public a_2(int classId, Object first, Object second) {
        this.c = classId;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the volume-settings call; every other value falls to the Bundle call, and
        // a wrong argument type throws ClassCastException here.
        switch (this.c) {
            case 0:
                return AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1.h((AndroidDynamicDeviceInfoDataSource) this.d, (AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1) this.e);
            default:
                return MaxAdRevenueListener.b((MaxAdRevenueListener) this.d, (Bundle) this.e);
        }
    }
}
