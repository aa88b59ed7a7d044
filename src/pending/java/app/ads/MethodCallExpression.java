package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.ufee7;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

public final class MethodCallExpression extends InvocationNode {
    public final ChainableCall target;
    public ChainableCall[] parameterTypes;

    public MethodCallExpression(ChainableCall target, String name, ArrayList<ChainableCall> parameterTypes, ArrayList<ChainableCall> args) {
        super(name, args);
        this.target = target;

        if (parameterTypes != null) {
            this.parameterTypes = new ChainableCall[parameterTypes.size()];
            parameterTypes.toArray(this.parameterTypes);
        }
    }

    /**
     * Evaluates each parameter type expression and collects the resulting classes.
     */
    public static ArrayList<Class<?>> resolveClasses(ChainableCall[] parameterTypes, AdRequest2 requestFilter, AdConfig4 adConfig4) {
        ArrayList<Class<?>> result = new ArrayList<>();
        for (ChainableCall parameterType : parameterTypes) {
            ObjectValue pv = parameterType.invoke(requestFilter, adConfig4);
            result.add((Class<?>) pv.value);
        }

        return result;
    }

    @Override
    public final ObjectValue resolve(AdRequest2 requestFilter, AdConfig4 adConfig4) {
        ArrayList<Object> args = new ArrayList<Object>();

        for (ChainableCall arg : this.args) {
            ObjectValue pv_ = arg.invoke(requestFilter, adConfig4);
            args.add(pv_.value);
        }

        if (this.target instanceof UrlRequest &&
                ((UrlRequest) this.target).url.equals(StringFog.decrypt("", ""))) {
            TemplateNode userTemplate = adConfig4.registry.templates.lookup(this.name);
            ObjectValue result = userTemplate.invoke(requestFilter, requestFilter.root, adConfig4, args);
            result.cached = false;
            return result;
        }

        ObjectValue pv = target.invoke(requestFilter, adConfig4);
        Object resolvedTarget = pv.value;

        if (resolvedTarget instanceof CommandHandler) {
            CommandHandler commandHandler = (CommandHandler) resolvedTarget;
            Object returnValue = commandHandler.invoke(adConfig4, this.name, args, adConfig4.options, requestFilter);
            return new ObjectValue(returnValue);
        }

        if (resolvedTarget instanceof AdConfig4) {
            AdConfig4 environment = (AdConfig4) resolvedTarget;

            synchronized (resolvedTarget) {
                TemplateNode userTemplate;
                if (this.name != null) {
                    userTemplate = environment.registry.findTemplate(this.name);
                } else {
                    userTemplate = null;
                }

                if (userTemplate == null) {
                    throw new com.ironsource.adqualitysdk.sdk.i.z_2(
                            adConfig4, requestFilter, this.name,
                            StringFog.decrypt("", "") + this.name);
                } else {
                    ObjectValue result = userTemplate.invoke(requestFilter, environment.scope.root, environment, args);
                    result.cached = false;
                    return result;
                }
            }
        }

        try {
            Method method;
            if (this.parameterTypes != null) {
                ArrayList<Class<?>> classes = resolveClasses(this.parameterTypes, requestFilter, adConfig4);
                method = ReflectionHelper.findMethodByTypes(resolvedTarget, this.name, classes);
            } else {
                method = ReflectionHelper.findMethodByArgs(resolvedTarget, this.name, args);
            }

            if (method != null) {
                if (!Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
                    try {
                        method.setAccessible(true);
                    } catch (RuntimeException ignored) {
                    }
                }

                Object result = method.invoke(resolvedTarget, args.toArray());
                return new ObjectValue(result);
            } else {
                args.add(0, resolvedTarget);
                Object result = adConfig4.fallback.invoke(adConfig4, this.name, args, adConfig4.options, requestFilter);
                return new ObjectValue(result);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            ufee7 failure = new ufee7(adConfig4, requestFilter, StringFog.decrypt("", "") + this, e);
            throw failure;
        }
    }

    @Override
    public final String formatCall(Object[] args) {
        return LogFormatter.appendDecrypted(new StringBuilder().append(this.target)
                .append(StringFog.decrypt("", ""))
                .append(this.name)
                .append(this.parameterTypes != null ? LogFormatter.appendDecrypted(
                        new StringBuilder().append(StringFog.decrypt("", ""))
                                .append(ChainableCall.joinArgs(this.parameterTypes)), "", "")
                        : "")
                .append(StringFog.decrypt("", ""))
                .append(ChainableCall.joinArgs(args)), "", "");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        MethodCallExpression that = (MethodCallExpression) o;

        if (target != null ? !target.equals(that.target) : that.target != null) return false;
        return Arrays.equals(parameterTypes, that.parameterTypes);

    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(parameterTypes);
        return result;
    }

    @Override
    public final String toString() {
        return formatCall(args);
    }
}
