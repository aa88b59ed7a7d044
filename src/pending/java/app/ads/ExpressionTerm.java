package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u1449;
import com.ironsource.adqualitysdk.sdk.i.ufee7;

public abstract class ExpressionTerm {

    public final ObjectValue run(Scope scope, Environment2 environment) {
        try {
            scope.children.add(this);
            ObjectValue result = perform(scope, environment);
            scope.removeChild(this);
            return result;
        } catch (u1449 error) {
            throw error;
        } catch (Throwable e) {
            String message = StringFog.decrypt("", "") + this + "\n" + e;
            throw new ufee7(environment, scope, message, e);
        }
    }

    public abstract ObjectValue perform(Scope scope, Environment2 environment);

    public int getPriority() {
        return 1;
    }

    public int getCost(Scope scope) {
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
