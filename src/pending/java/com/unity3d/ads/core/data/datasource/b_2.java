/*
 * Applies a ValueAnimator's current value to one property of a view, with the property fixed by
 * the selector given at construction. The animated value must be a Float. The two static helpers
 * only return fixed blend modes.
 */
package com.unity3d.ads.core.data.datasource;

import android.animation.ValueAnimator;
import android.graphics.BlendMode;
import android.view.View;

import animation.AnimatedViewUpdater;

public final class b_2 implements AnimatedViewUpdater {
    public final int a;

    public b_2(int classId) {
        this.a = classId;
    }

    public static BlendMode b() {
        return BlendMode.SRC_OVER;
    }

    public static BlendMode c() {
        return BlendMode.SRC_ATOP;
    }

    @Override
    public final void update(ValueAnimator valueAnimator, View view) {
        // 1 and 2 set translation on X and Y, 3 sets both scales to one shared value, and any
        // other selector, such as 0, sets alpha.
        switch (this.a) {
            case 1:
                view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 2:
                view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 3:
                Float f = (Float) valueAnimator.getAnimatedValue();
                view.setScaleX(f.floatValue());
                view.setScaleY(f.floatValue());
                return;
            default:
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
