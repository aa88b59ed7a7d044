/*
 * Represents a named, callable script function built from JSON. The constructor reads sanitized
 * argument names and parses a body into a BlockStatement, catching and reporting parse failures so
 * that source stays null. invoke binds positional arguments to those names in a new Scope and
 * evaluates the body. computeDepth derives a cached number from the chain of parents and their
 * body sizes, and error reports include it.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u157d;
import com.ironsource.adqualitysdk.sdk.i.u309d;
import com.ironsource.adqualitysdk.sdk.i.ufee7;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TemplateNode
{
    public final String name;
    public final ScriptSource typeSpec;
    public BlockStatement source;
    public final String[] argNames;
    public int cachedDepth;
    public final TemplateNode parent;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public TemplateNode(final ScriptSource typeSpec, final String name, final JSONObject jsonValues, final TemplateNode parent) {
        // A value of -1 means the depth is not yet computed, and computeDepth fills it in on first
        // use.
        cachedDepth = -1;
        this.typeSpec = typeSpec;
        this.name = NameSanitizer.sanitize(name);
        this.parent = parent;
        JSONArray argArray = jsonValues.optJSONArray(StringFog.decrypt("", ""));
        List<String> list = new ArrayList<String>();
        // A missing array leaves the list empty, which gives a function with no arguments.
        if (argArray != null) {
            list = new ArrayList<String>();
            for (int i = 0; i < argArray.length(); ++i) {
                final String sanitized = NameSanitizer.sanitize(argArray.optString(i));
                // Names that sanitize to null are dropped, so argNames can be shorter than the
                // JSON array.
                if (sanitized != null) {
                    list.add(sanitized);
                }
            }
        }
        this.argNames = new String[list.size()];
        list.toArray(this.argNames);
        final String sourceId = typeSpec.sourceId;
        final String sourceName = typeSpec.sourceName;
        try {
            // If parsing throws, source stays null, and invoke later reports the missing body
            // instead of evaluating it.
            this.source = LogFormatter.create(sourceId, name, jsonValues.optString(StringFog.decrypt("", "")));
        }
        catch (u157d parseError) {
            // The reported value is this node's depth plus the exception's c field.
            final String message = StringFog.decrypt("", "") + this.name + StringFog.decrypt("", "") + (this.computeDepth() + parseError.c) + StringFog.decrypt("", "") + parseError.getMessage();
            new u309d(sourceId, sourceName, name, this.computeDepth(), message, parseError).b(sourceId);
        }
        catch (Throwable t) {
            // Any other failure is logged through ErrorLogger, with the same source and depth
            // details.
            final String message = StringFog.decrypt("", "") + this.name + StringFog.decrypt("", "") + t.getMessage();
            ErrorLogger.logError(sourceId, message, t, new u309d(sourceId, sourceName, name, this.computeDepth(), message));
        }
    }

    /**
     * A root returns 1. A child returns its parent's depth, plus the parent body's computeSize (or
     * 1 if the parent has no body), plus 1. For example, a root of depth 1 with a body of size 5
     * gives its child depth 7. The result is cached, so a later change to a parent's source is not
     * reflected.
     */
    public final int computeDepth() {
        if (this.cachedDepth == -1) {
            if (this.parent == null) {
                this.cachedDepth = 1;
            }
            else {
                this.cachedDepth = this.parent.computeDepth() + ((this.parent.source != null) ? this.parent.source.computeSize() : 1) + 1;
            }
        }
        return this.cachedDepth;
    }

    public final ObjectValue invoke(final Scope caller, final Scope scope, final Environment2 env, final List args) {
        final List list = Arrays.asList(this.argNames);
        final HashMap hashMap;
        // On an argument-count mismatch the error is logged and the Scope gets a null variable
        // map; evaluation still goes ahead instead of stopping.
        if (args.size() != list.size()) {
            ErrorLogger.logError(env.getSourceId(), this.name + StringFog.decrypt("", "") + list.size() + StringFog.decrypt("", "") + args.size(), null, null);
            hashMap = null;
        }
        else {
            hashMap = new HashMap();
            for (int i = 0; i < args.size(); ++i) {
                // Arguments bind by position: the i-th value goes to the i-th declared name.
                hashMap.put((String) list.get(i), args.get(i));
            }
        }
        // The last argument is true exactly when no enclosing scope was given.
        final Scope scope2 = new Scope(hashMap, (scope != null) ? scope : null, this, caller, scope == null);
        if (this.source != null) {
            return this.source.evaluate(scope2, env);
        }
        // Without a parsed body, an error naming this function is reported and null is returned.
        final String message = LogFormatter.appendAndBuild(new StringBuilder().append(StringFog.decrypt("", "")).append(this.name), "", "");
        new ufee7(env, scope2, message, null).b(env.getSourceId());
        return null;
    }

    @Override
    public final String toString() {
        // The output is the name, then the argument names joined by a delimiter, then either the
        // body text or a placeholder when the body is absent.
        final StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        builder.append(this.name);
        builder.append(StringFog.decrypt("", ""));
        final String join = StringFog.decrypt("", "");
        if (join == null) {
            throw new NullPointerException("delimiter");
        }
        final StringBuilder joined = new StringBuilder();
        final String[] array = this.argNames;
        // The first name is appended, then a delimiter before each later one, so an empty argument
        // list adds no text.
        if (array.length > 0) {
            joined.append((CharSequence)array[0]);
            for (int i = 1; i < array.length; ++i) {
                joined.append((CharSequence)join);
                joined.append((CharSequence)array[i]);
            }
        }
        builder.append(joined.toString());
        builder.append(StringFog.decrypt("", ""));
        if (this.source != null) {
            builder.append(this.source.toString());
        }
        else {
            builder.append(StringFog.decrypt("", ""));
        }
        return builder.toString();
    }
}
