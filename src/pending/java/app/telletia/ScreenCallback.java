/*
 * A Kotlin no-argument callback that stores a fragment and a variant number at construction and,
 * each time it is invoked, switches on that number to act on the fragment.
 */
package app.telletia;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import navigation.NavigationUtils;

/**
 * Click actions for the fragment: variant 0 navigates back, and any other variant opens system
 * accessibility settings.
 */
public final class ScreenCallback implements Function0 {
    public final int variant;
    public final TelleTiaFragment fragment;

    public ScreenCallback(TelleTiaFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        TelleTiaFragment fragment = this.fragment;
        // Every value except 0, including negatives, takes the default branch.
        switch (variant) {
            case 0:
                {
                    TelleTiaFragment.Companion companion = TelleTiaFragment.Companion;
                    // The result of navigateBack is returned as it is, unlike the default branch,
                    // which returns Unit.
                    return NavigationUtils.navigateBack(fragment.getNavigator());
                }
            default:
                {
                    TelleTiaFragment.Companion companion = TelleTiaFragment.Companion;
                    // Calling getClass throws a NullPointerException on a null fragment before any
                    // intent is built.
                    fragment.getClass();
                    // Hands off to the system settings screen.
                    fragment.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    return Unit.INSTANCE;
                }
        }
    }
}
