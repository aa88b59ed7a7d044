package app.ads;

import java.util.List;

public final class SearchLimits {

    public Class declaringClass;
    public Class parameterClass;
    public Class returnClass;
    public List parameterTypes;
    public int modifiers;
    public int minArgs = -1;
    public int maxArgs = -1;
    public int minDepth = -1;
    public int minCount = -1;
    public int minScore = Integer.MAX_VALUE;
    public int maxScore = Integer.MAX_VALUE;
    public int maxCount = Integer.MAX_VALUE;
    public boolean enabled = true;
    public TemplateNode signature;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SearchLimits that = (SearchLimits) other;
        if (modifiers != that.modifiers) {
            return false;
        }
        if (minArgs != that.minArgs) {
            return false;
        }
        if (maxArgs != that.maxArgs) {
            return false;
        }
        if (minDepth != that.minDepth) {
            return false;
        }
        if (minCount != that.minCount) {
            return false;
        }
        if (minScore != that.minScore) {
            return false;
        }
        if (maxScore != that.maxScore) {
            return false;
        }
        if (maxCount != that.maxCount) {
            return false;
        }
        if (enabled != that.enabled) {
            return false;
        }
        if (declaringClass != null ? !declaringClass.equals(that.declaringClass) : that.declaringClass != null) {
            return false;
        }
        if (parameterClass != null ? !parameterClass.equals(that.parameterClass) : that.parameterClass != null) {
            return false;
        }
        if (returnClass != null ? !returnClass.equals(that.returnClass) : that.returnClass != null) {
            return false;
        }
        if (parameterTypes != null ? !parameterTypes.equals(that.parameterTypes) : that.parameterTypes != null) {
            return false;
        }
        return signature != null ? signature.equals(that.signature) : that.signature == null;
    }

    @Override
    public final int hashCode() {
        int result = declaringClass != null ? declaringClass.hashCode() : 0;
        result = 31 * result + (parameterClass != null ? parameterClass.hashCode() : 0);
        result = 31 * result + (returnClass != null ? returnClass.hashCode() : 0);
        result = 31 * result + (parameterTypes != null ? parameterTypes.hashCode() : 0);
        result = 31 * result + modifiers;
        result = 31 * result + minArgs;
        result = 31 * result + maxArgs;
        result = 31 * result + minDepth;
        result = 31 * result + minCount;
        result = 31 * result + minScore;
        result = 31 * result + maxScore;
        result = 31 * result + maxCount;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (signature != null ? signature.hashCode() : 0);
        return result;
    }
}
