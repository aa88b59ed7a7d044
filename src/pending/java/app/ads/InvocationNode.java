package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

public class InvocationNode extends ChainableCall {
    public static final String WILDCARD = StringFog.decrypt("", "");
    public final ChainableCall[] args;
    public final String name;

    public InvocationNode(String str, ArrayList arrayList) {
        this.name = ReaderAction.normalize(str);
        this.args = new ChainableCall[arrayList.size()];
        arrayList.toArray(this.args);
    }

    @Override // app.ads.ChainableCall
    public ObjectValue resolve(AdRequest2 adRequest2, Environment2 environment2) {
        TemplateNode templateNode;
        TemplateNode template;
        ArrayList arrayList = new ArrayList();
        for (ChainableCall chainableCall : this.args) {
            arrayList.add(chainableCall.invoke(adRequest2, environment2).value);
        }
        if (this.name.equals(WILDCARD)) {
            ErrorLogger.logError(StringFog.decrypt("", ""), environment2.getPrefix() + StringFog.decrypt("", "") + arrayList.get(0), null, null);
            return new ObjectValue(null);
        }
        try {
            templateNode = (TemplateNode) adRequest2.lookup(this.name);
        } catch (Exception unused) {
            templateNode = null;
        }
        if (templateNode != null) {
            ObjectValue lookupByReference = templateNode.invoke(adRequest2, adRequest2.root, environment2, arrayList);
            return lookupByReference != null ? new ObjectValue(lookupByReference.value) : new ObjectValue(null);
        }
        template = environment2.templates.find(this.name);
        if (template != null) {
            ObjectValue invoke = template.invoke(adRequest2, adRequest2.root, environment2, arrayList);
            invoke.cached = false;
            return invoke;
        }
        return new ObjectValue(environment2.invoker.invoke(environment2, this.name, arrayList, environment2.options, adRequest2));
    }

    public String formatCall(Object[] objArr) {
        return LogFormatter.format(new StringBuilder().append(this.name).append(StringFog.decrypt("", "")).append(ChainableCall.joinArgs(objArr)), "oA==\n", "iTVUB+S5lNI=\n");
    }

    @Override // app.ads.ChainableCall, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InvocationNode node = (InvocationNode) obj;
        if (!this.name.equals(node.name)) {
            return false;
        }
        return Arrays.equals(this.args, node.args);
    }

    @Override // app.ads.ChainableCall, java.lang.Object
    public int hashCode() {
        String str = this.name;
        return Arrays.hashCode(this.args) + ((str != null ? str.hashCode() : 0) * 31);
    }

    @Override // app.ads.ChainableCall, java.lang.Object
    public String toString() {
        return formatCall(this.args);
    }
}
