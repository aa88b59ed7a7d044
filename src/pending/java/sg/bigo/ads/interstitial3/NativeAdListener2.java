/*
 * Reacts to native ad updates for a renderer. The onAdUpdated method finds the first slot whose
 * nativeAd is the same object as the updated ad. If that slot has a popup and a view, it posts a
 * SlotRefreshTask to the view. The renderer's onSlotsChanged runs after the search whether or not
 * a slot matched.
 */
package sg.bigo.ads.interstitial3;

import android.view.View;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.listener.AdHandle;
import sg.bigo.ads.listener.AdInteractionListener;

public final class NativeAdListener2 implements AdInteractionListener {
    public final AdRenderer owner;

    public NativeAdListener2(AdRenderer renderer) {
        this.owner = renderer;
    }

    @Override
    public final void onAdError(Ad ad, int response, int event, String message) {
        NativeAd adImpl = (NativeAd) ad;
    }

    @Override
    public final void onAdStateChanged(AdHandle handle, boolean enabled) {
        NativeAd adImpl = (NativeAd) handle;
    }

    @Override
    public final void onAdUpdated(Ad ad) {
        NativeAd adImpl = (NativeAd) ad;

        for (Object key : this.owner.slots.keySet()) {
            AdSlot slot = (AdSlot) key;
            // Compares by reference, so an equal but distinct ad object does not match.
            if (slot.nativeAd == adImpl) {
                if (slot.popup != null) {
                    final View slotView = slot.view;
                    if (slotView != null) {
                        slotView.post(new SlotRefreshTask(slot));
                    }
                }
                // Stops at the first match even when that slot had no popup or view.
                break;
            }
        }

        this.owner.onSlotsChanged();
    }

}
