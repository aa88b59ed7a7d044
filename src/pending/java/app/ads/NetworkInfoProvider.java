package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONObject;

public final class NetworkInfoProvider implements SettingsProvider {

    public final Context context;

    public static final String[] interfacePrefixes;

    public static final String[] exactInterfaceNames;

    static {
        interfacePrefixes = new String[]{StringFog.decrypt( "", ""), StringFog.decrypt( "", ""), StringFog.decrypt( "", "")};
        exactInterfaceNames = new String[]{StringFog.decrypt( "", ""), StringFog.decrypt( "", "")};
    }

    public NetworkInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt( "", "");
    }

    @Override
    public final ResponseKey getSettings() {
        Context context = this.context;
        ArrayList reasons = new ArrayList<>();
        boolean vpnActive;
        try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(StringFog.decrypt( "", ""));
            if (cm != null) {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                    if (caps != null) {
                        // 15: NET_CAPABILITY_NOT_VPN
                        vpnActive = !caps.hasCapability(15);
                    } else {
                        vpnActive = false;
                    }
                } else {
                    vpnActive = false;
                }
            } else {
                vpnActive = false;
            }
        } catch (Throwable e) {
            vpnActive = false;
        }

        if (vpnActive) {
            reasons.add(30);
        }

        boolean interfaceMatched = false;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                search:
                while (interfaces.hasMoreElements()) {
                    String name = interfaces.nextElement().getName().toLowerCase();
                    for (String exactName : exactInterfaceNames) {
                        if (name.equals(exactName)) {
                            interfaceMatched = true;
                            break search;
                        }
                    }
                    for (String prefix : interfacePrefixes) {
                        if (name.startsWith(prefix)) {
                            interfaceMatched = true;
                            break search;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        if (interfaceMatched) {
            reasons.add(31);
        }

        boolean propertySet;
        try {
            String property = System.getProperty(StringFog.decrypt("", ""));
            propertySet = property != null && !property.trim().isEmpty();
        } catch (Exception e) {
            propertySet = false;
        }

        if (propertySet) {
            reasons.add(32);
        }

        String networkOperatorName;
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringFog.decrypt( "", ""));
            if (tm != null) {
                networkOperatorName = tm.getNetworkOperatorName();
                if (networkOperatorName == null || networkOperatorName.trim().isEmpty()) {
                    networkOperatorName = null;
                }
            } else {
                networkOperatorName = null;
            }
        } catch (Exception e) {
            networkOperatorName = null;
        }

        String transportType;
        try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(StringFog.decrypt( "", ""));
            if (cm == null) {
                transportType = StringFog.decrypt( "", "");
            } else {
                Network network = cm.getActiveNetwork();
                if (network == null) {
                    transportType = StringFog.decrypt( "", "");
                } else {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    // Transports: 1 wifi, 0 cellular, 3 ethernet, 2 bluetooth, 4 vpn
                    if (capabilities == null) {
                        transportType = StringFog.decrypt( "", "");
                    } else if (capabilities.hasTransport(1)) {
                        transportType = StringFog.decrypt( "", "");
                    } else if (capabilities.hasTransport(0)) {
                        transportType = StringFog.decrypt( "", "");
                    } else if (capabilities.hasTransport(3)) {
                        transportType = StringFog.decrypt( "", "");
                    } else if (capabilities.hasTransport(2)) {
                        transportType = StringFog.decrypt("", "");
                    } else if (capabilities.hasTransport(4)) {
                        transportType = StringFog.decrypt( "", "");
                    } else {
                        transportType = StringFog.decrypt( "", "");
                    }
                }
            }
        } catch (Throwable e) {
            transportType = StringFog.decrypt( "", "");
        }

        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringFog.decrypt("", ""));
            if (tm != null) {
                String simCountryIso = tm.getSimCountryIso();
                if (simCountryIso != null) {
                    simCountryIso.trim();
                }
            }
        } catch (Exception e) {
        }

        List interfaceNames;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                interfaceNames = Collections.EMPTY_LIST;
            } else {
                ArrayList names = new ArrayList<>();
                while (interfaces.hasMoreElements()) {
                    names.add(interfaces.nextElement().getName());
                }
                interfaceNames = names;
            }
        } catch (Exception e) {
            interfaceNames = Collections.EMPTY_LIST;
        }

        String details;
        try {
            JSONObject json = new JSONObject();
            json.put(StringFog.decrypt("", ""), vpnActive);
            json.put(StringFog.decrypt("", ""), transportType);
            json.put(StringFog.decrypt("", ""), propertySet);
            json.put(StringFog.decrypt("", ""), networkOperatorName != null);
            json.put(StringFog.decrypt( "", ""), interfaceNames.size());
            details = json.toString();
        } catch (Exception e) {
            details = StringFog.decrypt("", "");
        }

        return new ResponseKey(reasons.isEmpty(), reasons, details, null);
    }
}
