package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FallbackCondition extends ByteValueNode {
    public final ChainableCall condition;
    public final ExpressionTerm primary;
    public final ExpressionTerm fallback;

    public FallbackCondition(ChainableCall condition, ExpressionTerm ifBlock, ExpressionTerm elseBlock, byte tyype) {
        super(tyype);
        this.condition = condition;
        this.primary = ifBlock;
        this.fallback = elseBlock;
    }

    @Override
    public final int size() {
        int propertyNodeSize = this.primary.computeSize();
        if (this.fallback != null) {
            propertyNodeSize = this.fallback.computeSize() + propertyNodeSize;
            return this.primary instanceof BlockStatement ? propertyNodeSize - 1 : propertyNodeSize;
        }
        return propertyNodeSize;
    }

    @Override
    public final int countMatches(AdRequest2 visitor) {
        if (!visitor.fallbackNodes.contains(this)) {
            return 0;
        }

        int ifBlockSize = this.primary.computeSize();
        return this.primary instanceof BlockStatement ? ifBlockSize - 1 : ifBlockSize;
    }

    @Override
    public final ObjectValue evaluate(AdRequest2 context, AdConfig4 options) {
        if (this.condition.invoke(context, options).asBoolean()) {
            return this.primary.execute(context, options);
        }
        if (this.fallback != null) {
            context.fallbackNodes.add(this);
            return this.fallback.execute(context, options);
        }
        return new ObjectValue(Boolean.FALSE);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FallbackCondition conditionalStatement = (FallbackCondition) obj;
        if (!(this.condition == null ? conditionalStatement.condition == null : this.condition.equals(conditionalStatement.condition))) {
            return false;
        }
        if (!(this.primary == null ? conditionalStatement.primary == null : this.primary.equals(conditionalStatement.primary))) {
            return false;
        }
        if (this.fallback != null) {
            return this.fallback.equals(conditionalStatement.fallback);
        }
        if (conditionalStatement.fallback != null) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2 = 0;
        int hashCode = this.condition != null ? this.condition.hashCode() : 0;
        if (this.primary != null) {
            i = this.primary.hashCode();
        } else {
            i = 0;
        }
        hashCode = (((hashCode * 31) + i) * 31);
        if (this.fallback != null) {
            i2 = this.fallback.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", "")).append(this.condition).append(StringFog.decrypt("", "")).append(this.primary);
        if (this.fallback != null) {
            if (this.primary instanceof BlockStatement) {
                builder.append(" ");
            } else {
                builder.append("\n");

                for (int i = 0; i < this.typeCode; ++i) {
                    builder.append("  ");
                }
            }

            builder.append(StringFog.decrypt("", "")).append(this.fallback);
        }

        return builder.toString();
    }
}
