/*
 * A settings facade over a d_2 store, which s() hands out. Getters fill in and persist defaults
 * under i_2 keys when nothing is stored, and setters write straight through.
 */
package settings2;

import kx.a_2;
import kx.d_2;
import kx.h_2;
import kx.i_2;

import px.c_2;

import ux.b_2;

import wx.e_2;

public class ReaderSettings implements c_2
{
    /**
     * getFontFamily also returns this value when i_2.I2 holds nothing.
     */
    public static final String SINGLE_PAGE_VALUE = "S";
    public static final String DOUBLE_PAGE_VALUE = "D";
    private final d_2 store;

    public ReaderSettings() {
        store = new d_2();
    }

    public ReaderSettings(d_2 store) {
        this.store = store;
    }

    @Override
    public d_2 s() {
        return store;
    }

    /**
     * Reading has a side effect: on an empty store, three h_2.f entries are saved under i_2.E
     * before the wx.a_2 is built with e_2.d.
     */
    public wx.a_2 getPageSetup() {
        a_2 pageSetupList = (a_2) store.R(i_2.E);

        if (pageSetupList == null) {
            pageSetupList = new a_2();
            pageSetupList.e(h_2.f);
            pageSetupList.e(h_2.f);
            pageSetupList.e(h_2.f);
            store.y0(i_2.E, pageSetupList);
        }

        return new wx.a_2(pageSetupList.k0(), e_2.d);
    }

    public String getFontFamily() {
        String fontFamily = store.t0(i_2.I2);

        if (fontFamily == null) {
            fontFamily = SINGLE_PAGE_VALUE;
        }

        return fontFamily;
    }

    public float getFontScale() {
        return store.l0(i_2.q3, 1f);
    }

    public b_2 getLayoutConfig() {
        a_2 marginList = (a_2) store.R(i_2.g0);

        if (marginList == null) {
            marginList = new a_2();
            marginList.e(h_2.g);
            store.y0(i_2.g0, marginList);
        }

        // The returned b_2 gets a new a_2 that marginList was passed into through e, not the
        // stored list object itself.
        final a_2 copied = new a_2();
        copied.e(marginList);

        return new b_2(copied, 0);
    }

    public void setPageSetup(wx.a_2 pageSetup) {
        a_2 pageSetupList = null;

        // A null pageSetup hands null to y0. Otherwise pageSetup.a goes in through W, and
        // pageSetup.b is appended only when it is non-null.
        if (pageSetup != null) {
            pageSetupList = new a_2();
            pageSetupList.W(pageSetup.a);

            if (pageSetup.b != null) {
                pageSetupList.e(pageSetup.b);
            }
        }

        store.y0(i_2.E, pageSetupList);
    }

    public void setFontFamily(String fontfamily) {
        store.A0(i_2.I2, fontfamily);
    }

    public void setFontScale(float fontScale) {
        store.w0(i_2.q3, fontScale);
    }

    public void setLayoutConfig(a_2 marginList) {
        if (marginList == null) {
            marginList = null;
        }

        store.y0(i_2.g0, marginList);
    }
}
