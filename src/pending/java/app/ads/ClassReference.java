package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ClassReference extends ChainableCall {

    public final String className;

    public ClassReference(String className) {
        this.className = KeyUtils.normalize(className);
    }

    @Override
    public ObjectValue resolve(AdRequest2 adRequest, AdConfig4 adConfig4) {
        AdapterBase2 classLoader = adConfig4.classLoader;
        String suffix = StringFog.decrypt("", "");
        String friendlyName = className;
        // strip the trailing suffix before loading the class
        friendlyName =
                friendlyName.substring(
                        0,
                        friendlyName.length() - suffix.length());
        Class<?> clazz = classLoader.loadClass(friendlyName, true);
        return new ObjectValue(clazz);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!super.equals(o)) {
            return false;
        }

        ClassReference that = (ClassReference) o;

        return className != null
                ? className.equals(that.className)
                : that.className == null;
    }

    @Override
    public int hashCode() {
        return className != null ? className.hashCode() : 0;
    }

    @Override
    public String toString() {
        return className;
    }
}
