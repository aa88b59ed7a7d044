package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ComponentGroup extends ExpressionTerm {
    public final ArrayList items;

    public ComponentGroup(ArrayList items) {
        this.items = items;
    }

    @Override
    public final ObjectValue perform(AdRequest2 scope, AdConfig4 environment) {
        Iterator itemIterator = this.items.iterator();
        while (itemIterator.hasNext()) {
            ChainableCall chain = (ChainableCall)itemIterator.next();
            UrlRequest urlCall = null;
            if (chain instanceof UrlRequest) {
                urlCall = (UrlRequest)chain;
            } else if (chain instanceof ActionWrapper) {
                ActionWrapper wrapper = (ActionWrapper)chain;
                urlCall = wrapper.request;
            }

            if (urlCall != null) {
                List<String> referencedVars = Arrays.asList(urlCall.url);
                if (referencedVars != null) {
                    Iterator varIterator = referencedVars.iterator();

                    while(varIterator.hasNext()) {
                        String varName = (String)varIterator.next();
                        scope.variables.put(varName, null);
                    }
                }
            }

            chain.resolve(scope, environment);
        }
        return new ObjectValue(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }

        ComponentGroup composition = (ComponentGroup) obj;
        return this.items.equals(composition.items);
    }

    @Override
    public final int hashCode() {
        int result = ComponentGroup.class.hashCode();
        result = 31 * result + this.items.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return LogFormatter.finish(new StringBuilder().append(StringFog.decrypt("", ""))
                .append(TextUtils.join(StringFog.decrypt("", ""), this.items)), "", "");
    }
}
