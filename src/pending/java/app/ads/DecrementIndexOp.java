package app.ads;

public final class DecrementIndexOp extends ChainableCall {
    public final UrlRequest operand;

    public DecrementIndexOp(UrlRequest operand) {
        this.operand = operand;
    }

    @Override
    public final ObjectValue resolve(Scope scope, Environment2 environment) {
        ObjectValue v = operand.invoke(scope, environment);
        Number n = v.asNumber();
        String name = operand.url;
        scope.put(n.intValue() - 1, name);

        return v;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;

        DecrementIndexOp that = (DecrementIndexOp) o;
        if (operand != null ? !operand.equals(that.operand) : that.operand != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = DecrementIndexOp.class.hashCode();
        result = 31 * result + (operand != null ? operand.hashCode() : 0);
        return result;
    }
}
