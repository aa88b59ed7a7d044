package docx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import s10.c0_2;
import s10.r_2;
import s10.s_2;
import s10.u_2;

import v00.i0_2;
import v00.l0_2;
import v00.v0_2;
import v00.w_2;

public abstract class StyleOutlineParser {
    /**
     * Captures the single digit 1 to 6 in ids such as "Heading 2" or "heading3", ignoring case.
     */
    public static final s_2 HEADING_PATTERN = new s_2("heading\\s*([1-6])", u_2.IGNORE_CASE);

    /** Maps each style id to its heading level (1..6), following basedOn chains. */
    public static Map parseOutlineLevels(String xml) {
        if (xml == null) {
            // Null XML gives an empty map rather than failing.
            return l0_2.c;
        }
        Iterable elements = (Iterable) i0_2.K(DocxXmlKt.parseXml(xml).N(), 1);
        ArrayList styles = new ArrayList();
        for (Object element : elements) {
            if (DocxXmlKt.localName((ka.k) element).equals("style")) {
                styles.add(element);
            }
        }
        ArrayList entries = new ArrayList();
        int size = styles.size();
        int index = 0;
        while (index < size) {
            ka.k style = (ka.k) styles.get(index);
            index++;
            String styleId = DocxXmlKt.attribute(style, "styleid");
            if (styleId == null) {
                // Falls back to val when styleid is absent; styles with neither are skipped.
                styleId = DocxXmlKt.attribute(style, "val");
            }
            if (styleId == null) continue;
            Iterator children = ((Iterable) DocxXmlKt.children(style)).iterator();
            ka.k outline = null;
            while (children.hasNext()) {
                ka.k child = (ka.k) children.next();
                if (w_2.V(new String[]{"outlinelvl", "outlinelevel"}).contains(DocxXmlKt.localName(child))) {
                    outline = child;
                    break;
                }
            }
            String outlineValue;
            Integer parsed;
            Integer level;
            if (outline != null && (outlineValue = DocxXmlKt.attribute(outline, "val")) != null && (parsed = c0_2.j(outlineValue)) != null) {
                // Outline levels are zero-based, so val 0 becomes heading level 1.
                level = parsed.intValue() + 1;
            } else {
                // With no usable outline level, the level is taken from a heading-style id.
                r_2 match = HEADING_PATTERN.e(styleId);
                if (match != null) {
                    String digit = (String) ((s10.p_2) match.a()).get(1);
                    if (digit != null) {
                        level = c0_2.j(digit);
                    } else {
                        level = null;
                    }
                } else {
                    level = null;
                }
            }
            ma.d_2 elementIterator = (ma.d_2) style.I().iterator();
            ka.k basedOnElement = null;
            while (elementIterator.c.hasNext()) {
                ka.k child = (ka.k) elementIterator.next();
                if (DocxXmlKt.localName(child).equals("basedon")) {
                    basedOnElement = child;
                    break;
                }
            }
            String basedOn = null;
            if (basedOnElement != null) {
                basedOn = DocxXmlKt.attribute(basedOnElement, "val");
            }
            // Level may be null here; it can still come from the basedOn parent.
            StyleLevel styleLevel = new StyleLevel(level, basedOn);
            entries.add(new u00.m_2(styleId, styleLevel));
        }
        // Later entries with a repeated style id replace earlier ones.
        Map levels = v0_2.p(entries);
        Iterable styleIds = (Iterable) levels.keySet();
        ArrayList resolved = new ArrayList();
        for (String styleId : (Iterable<String>) styleIds) {
            Set visited = new LinkedHashSet();
            String current = styleId;
            Integer level;
            // Walk the basedOn chain, stopping on cycles or after 256 steps.
            while (true) {
                // A revisited id or more than 256 steps ends the walk with no level, so cycles
                // such as A based on B based on A terminate.
                if (current != null && visited.add(current) && visited.size() <= 256) {
                    StyleLevel styleLevel = (StyleLevel) levels.get(current);
                    if (styleLevel != null) {
                        Number own = styleLevel.level;
                        if (own != null) {
                            level = own.intValue();
                            break;
                        }
                        // A style with no level of its own inherits from its parent.
                        current = styleLevel.basedOn;
                        continue;
                    }
                }
                level = null;
                break;
            }
            // Styles with no resolvable level are left out of the result.
            if (level != null) {
                // Outline val 8 gives 9, which is clamped to 6.
                Integer clamped = p10.n_2.e(level, 1, 6);
                resolved.add(new u00.m_2(styleId, clamped));
            }
        }
        return v0_2.p(resolved);
    }
}
