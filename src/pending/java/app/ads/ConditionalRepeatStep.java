package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConditionalRepeatStep extends ExpressionTerm {
    public final ExpressionTerm bodyStep;
    public final ChainableCall conditionStep;
    public final ChainableCall setupStep;
    public final ChainableCall teardownStep;

    public ConditionalRepeatStep(ChainableCall chainableCall, ChainableCall chainableCall2, ChainableCall chainableCall3, ExpressionTerm expressionTerm) {
        this.setupStep = chainableCall;
        this.conditionStep = chainableCall2;
        this.teardownStep = chainableCall3;
        this.bodyStep = expressionTerm;
    }

    @Override // app.ads.ExpressionTerm
    public final ObjectValue execute(Scope scope, Environment2 environment2) {
        ChainableCall chainableCall = this.setupStep;
        if (chainableCall != null) {
            chainableCall.invoke(scope, environment2);
        }
        while (this.conditionStep.invoke(scope, environment2).asBoolean()) {
            ObjectValue result = this.bodyStep.evaluate(scope, environment2);
            if (result.pending) {
                break;
            }
            if (result.cached) {
                return result;
            }
            ChainableCall chainableCall2 = this.teardownStep;
            if (chainableCall2 != null) {
                chainableCall2.invoke(scope, environment2);
            }
        }
        return new ObjectValue(null);
    }

    @Override // app.ads.ExpressionTerm
    public final int getPriority() {
        return this.bodyStep.getPriority();
    }

    @Override // app.ads.ExpressionTerm
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj)) {
            ConditionalRepeatStep other = (ConditionalRepeatStep) obj;
            ChainableCall chainableCall = this.setupStep;
            ChainableCall chainableCall2 = other.setupStep;
            if (chainableCall != null) {
                if (!chainableCall.equals(chainableCall2)) {
                    return false;
                }
            } else if (chainableCall2 != null) {
                return false;
            }
            ChainableCall chainableCall3 = this.conditionStep;
            ChainableCall chainableCall4 = other.conditionStep;
            if (chainableCall3 != null) {
                if (!chainableCall3.equals(chainableCall4)) {
                    return false;
                }
            } else if (chainableCall4 != null) {
                return false;
            }
            ChainableCall chainableCall5 = this.teardownStep;
            ChainableCall chainableCall6 = other.teardownStep;
            if (chainableCall5 != null) {
                if (!chainableCall5.equals(chainableCall6)) {
                    return false;
                }
            } else if (chainableCall6 != null) {
                return false;
            }
            ExpressionTerm expressionTerm = this.bodyStep;
            ExpressionTerm expressionTerm2 = other.bodyStep;
            if (expressionTerm != null) {
                return expressionTerm.equals(expressionTerm2);
            }
            if (expressionTerm2 == null) {
                return true;
            }
        }
        return false;
    }

    @Override // app.ads.ExpressionTerm
    public final int getDelay(Scope scope) {
        return 0;
    }

    @Override // app.ads.ExpressionTerm
    public final int hashCode() {
        ChainableCall chainableCall = this.setupStep;
        int hash = (chainableCall != null ? chainableCall.hashCode() : 0) * 31;
        ChainableCall chainableCall2 = this.conditionStep;
        int hash2 = (hash + (chainableCall2 != null ? chainableCall2.hashCode() : 0)) * 31;
        ChainableCall chainableCall3 = this.teardownStep;
        int hash3 = (hash2 + (chainableCall3 != null ? chainableCall3.hashCode() : 0)) * 31;
        ExpressionTerm expressionTerm = this.bodyStep;
        return hash3 + (expressionTerm != null ? expressionTerm.hashCode() : 0);
    }

    @Override // app.ads.ExpressionTerm, app.ads.MergeWithCondition
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        if (this.setupStep != null) {
            sb.append(this.setupStep);
        }
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.conditionStep);
        sb.append(StringFog.decrypt("", ""));
        if (this.teardownStep != null) {
            sb.append(this.teardownStep);
        }
        String decrypt = StringFog.decrypt("", "");
        sb.append(decrypt);
        sb.append(this.bodyStep);
        return sb.toString();
    }
}
