package app.ads;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.mediation.google.amt;

import java.util.HashMap;

public final class AdMobAdapter2 extends AdapterBase2 {

    public static final String KEY_BANNER_AD;                       
    public static final String KEY_SDK_CALL;                        
    public static final String KEY_BUNDLE_PROVIDER;                 
    public static final String KEY_AD_CONFIG_RESOLVER;              
    public static final String KEY_CAST_FAILING;                    
    public static final String KEY_ERROR_THROWING;                  
    public static final String KEY_CALL_HANDLER;                            
    public static final String KEY_RESPONSE_INFO;                   
    public static final String KEY_EVENT_HANDLER;                            
    public static final String KEY_NATIVE_AD_DATA;                  
    public static final String KEY_VALUE_PROVIDER2;                 
    public static final String KEY_VALUE_GETTER;                    
    public static final String KEY_ACTIVITY_A;                      
    public static final String KEY_SB_A_2;                          
    public static final String KEY_AMT;                             
                                                                     
    public static final String KEY_ACTIVITY_B;                      
    public static final String KEY_MOBILE_ADS;                      
    public static final String KEY_TB_A_2;                          
    public static final String KEY_TB_B_2;                          
    public static final String KEY_TB_B_2_ALT;                      
    public static final String KEY_TB_C_2;                          
    public static final String KEY_TB_D_2;                          
    public static final String KEY_TB_E_2;                          
    public static final String KEY_UB_I_2;                          
    public static final String KEY_UB_K;                            
    public static final String KEY_UB_V_2;                          
    public static final String KEY_UB_G0_2;                         
    public static final String KEY_WB_C_2;                          
    public static final String KEY_BC_A_2;                          
    public static final String KEY_BC_B_2;                          
    public static final String KEY_EC_A_2;                          
    public static final String KEY_EC_C_2;                          
    public static final String KEY_EC_D_2;                          
    public static final String KEY_FC_A_2;                          
    public static final String KEY_FC_B_2;                          

    static {
        KEY_BANNER_AD = StringFog.decrypt("", "");           
        KEY_SDK_CALL = StringFog.decrypt("", "");              
        KEY_BUNDLE_PROVIDER = StringFog.decrypt("", "");       
        KEY_AD_CONFIG_RESOLVER = StringFog.decrypt("", ""); 
        KEY_CAST_FAILING = StringFog.decrypt("", ""); 
        KEY_ERROR_THROWING = StringFog.decrypt("", ""); 
        KEY_CALL_HANDLER = StringFog.decrypt("", "");                 
        KEY_RESPONSE_INFO = StringFog.decrypt("", ""); 
        KEY_EVENT_HANDLER = StringFog.decrypt("", "");       
        KEY_NATIVE_AD_DATA = StringFog.decrypt("", "");               
        KEY_VALUE_PROVIDER2 = StringFog.decrypt("", ""); 
        KEY_VALUE_GETTER = StringFog.decrypt("", "");                 
        KEY_ACTIVITY_A = StringFog.decrypt("", "");                         
        KEY_SB_A_2 = StringFog.decrypt("", "");                             
        KEY_AMT = StringFog.decrypt("", "");
        KEY_ACTIVITY_B = StringFog.decrypt(
                "",
                "");
        KEY_MOBILE_ADS = StringFog.decrypt("", "");
        KEY_TB_A_2 = StringFog.decrypt("", "");           
        KEY_TB_B_2 = StringFog.decrypt("", "");           
        KEY_TB_B_2_ALT = StringFog.decrypt(
                "",
                "");
        KEY_TB_C_2 = StringFog.decrypt("", "");         
        KEY_TB_D_2 = StringFog.decrypt("", ""); 
        KEY_TB_E_2 = StringFog.decrypt("", "");   
        KEY_UB_I_2 = StringFog.decrypt("", "");      
        KEY_UB_K = StringFog.decrypt("", "");             
        KEY_UB_V_2 = StringFog.decrypt("", "");  
        StringFog.decrypt("", "");
        KEY_UB_G0_2 = StringFog.decrypt("", "");        
        KEY_WB_C_2 = StringFog.decrypt("", "");        
        KEY_BC_A_2 = StringFog.decrypt("", "");                
        KEY_BC_B_2 = StringFog.decrypt("", ""); 
        KEY_EC_A_2 = StringFog.decrypt("", "");  
        KEY_EC_C_2 = StringFog.decrypt("", "");              
        KEY_EC_D_2 = StringFog.decrypt("", "");    
        KEY_FC_A_2 = StringFog.decrypt("", "");           
        KEY_FC_B_2 = StringFog.decrypt("", "");           
    }

    public AdMobAdapter2(String packageName) {
        super(packageName);
    }

    @Override
    public final String getSdkVersion() {
        return MobileAds.getVersion().toString();
    }

    @Override
    public final HashMap getFactories() {
        HashMap map = new HashMap();

        map.put(KEY_BANNER_AD, new BannerAdFunction(this));
        map.put(KEY_SDK_CALL, new SdkCallBridge(this));
        map.put(KEY_BUNDLE_PROVIDER, new BundleProvider(this));
        map.put(KEY_AD_CONFIG_RESOLVER, new AdConfigResolver(this));
        map.put(KEY_CAST_FAILING, new CastFailingFunction(this));
        map.put(KEY_ERROR_THROWING, new ErrorThrowingHandler(this));
        map.put(KEY_CALL_HANDLER, new AdMobCallHandler(this));
        map.put(KEY_RESPONSE_INFO, new ResponseInfoGetter(this));
        map.put(KEY_EVENT_HANDLER, new AdMobEventHandler(this));
        map.put(KEY_NATIVE_AD_DATA, new NativeAdDataFunction(this));
        map.put(KEY_VALUE_PROVIDER2, new ValueProvider2(this));
        map.put(KEY_VALUE_GETTER, new ValueGetterFunction(this));

        return map;
    }

    @Override
    public final Class getClassForName(String name) {
        if (name.equals(KEY_ACTIVITY_A) || name.equals(KEY_ACTIVITY_B)) return AdActivity.class;
        if (name.equals(KEY_MOBILE_ADS)) return MobileAds.class;
        if (name.equals(KEY_SB_A_2)) return sb.a_2.class;
        if (name.equals(KEY_AMT)) return amt.class;

        if (name.equals(KEY_TB_A_2)) return tb.a_2.class;
        if (name.equals(KEY_TB_B_2) || name.equals(KEY_TB_B_2_ALT)) return tb.b_2.class;
        if (name.equals(KEY_TB_C_2)) return tb.c_2.class;
        if (name.equals(KEY_TB_D_2)) return tb.d_2.class;
        if (name.equals(KEY_TB_E_2)) return tb.e_2.class;

        if (name.equals(KEY_UB_I_2)) return ub.i_2.class;
        if (name.equals(KEY_UB_K)) return ub.k.class;
        if (name.equals(KEY_UB_V_2)) return ub.v_2.class;
        if (name.equals(KEY_UB_G0_2)) return ub.g0_2.class;
        if (name.equals(KEY_WB_C_2)) return wb.c_2.class;
        if (name.equals(KEY_BC_A_2)) return bc.a_2.class;
        if (name.equals(KEY_BC_B_2)) return bc.b_2.class;

        if (name.equals(KEY_EC_A_2)) return ec.a_2.class;
        if (name.equals(KEY_EC_C_2)) return ec.c_2.class;
        if (name.equals(KEY_EC_D_2)) return ec.d_2.class;

        if (name.equals(KEY_FC_A_2)) return fc.a_2.class;
        if (name.equals(KEY_FC_B_2)) return fc.b_2.class;

        return null;
    }
}
