package app.ads;

import java.util.ArrayList;

public final class ConfigLayer {
    public final ErrorDetails entries;
    public final ConfigLayer parent;

    public ConfigLayer(ErrorDetails domainSpec, ConfigLayer parent) {
        entries = domainSpec;
        this.parent = parent;
    }

    public final ArrayList collectItems() {
        ArrayList<TemplateItem> res = new ArrayList<>(entries.itemList);
        if (parent != null) {
            res.addAll(parent.collectItems());
        }
        return res;
    }

    public final TemplateNode findFunction(String name) {
        TemplateNode e = (TemplateNode) entries.functionMap.get(name);

        if (e != null) return e;
        if (parent != null) return parent.findFunction(name);
        return null;
    }

    public final ArrayList collectMacros() {
        ArrayList<MacroDef> res = new ArrayList<>(entries.macroList);
        if (parent != null) {
            res.addAll(parent.collectMacros());
        }
        return res;
    }

    public final MacroDef findMacro(String name) {
        MacroDef e = (MacroDef) entries.macroMap.get(name);

        if (e != null) return e;
        if (parent != null) return parent.findMacro(name);
        return null;
    }
}
