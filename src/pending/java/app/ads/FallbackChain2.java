package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;

public final class FallbackChain2 extends ExpressionTerm {
    public final BlockStatement first;
    public final BlockStatement second;
    public final UrlRequest errorKey;

    public FallbackChain2(BlockStatement first, BlockStatement second, UrlRequest errorKey) {
        this.first = first;
        this.second = second;
        this.errorKey = errorKey;
    }

    @Override
    public final int computeSize() {
        int firstSize = this.first.computeSize();
        return firstSize + this.second.computeSize() - 1;
    }

    @Override
    public final int getCost(AdRequest2 opEnv) {
        return opEnv.registered.contains(this) ? this.first.computeSize() - 1 : 0;
    }

    @Override
    public final ObjectValue perform(AdRequest2 opEnv, Environment2 scope) {
        try {
            if(this.first != null) {
                return this.first.run(new AdRequest2(new HashMap(), opEnv, false), scope);
            }
        }
        catch(Throwable e) {
            if(this.second != null) {
                opEnv.registered.add(this);
                HashMap map = new HashMap();
                UrlRequest key = this.errorKey;
                if(key != null) {
                    map.put(KeyUtils.toKey(key.url), e);
                }

                return this.second.run(new AdRequest2(map, opEnv, false), scope);
            }
        }

        return new ObjectValue(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!super.equals(obj)) {
            return false;
        }
        FallbackChain2 that = (FallbackChain2)obj;
        if(this.first != null ? !this.first.equals(that.first) : that.first != null) {
            return false;
        }
        if(this.second != null ? !this.second.equals(that.second) : that.second != null) {
            return false;
        }
        return this.errorKey != null ? this.errorKey.equals(that.errorKey) : that.errorKey == null;
    }

    @Override
    public final int hashCode() {
        int keyHash = 0;
        int firstHash = this.first != null ? Arrays.hashCode(this.first.blocks) : 0;
        int secondHash = this.second != null ? Arrays.hashCode(this.second.blocks) : 0;
        UrlRequest key = this.errorKey;
        if(key != null) {
            keyHash = key.hashCode();
        }

        return (firstHash * 0x1F + secondHash) * 0x1F + keyHash;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.first + StringFog.decrypt("", "") + this.errorKey + StringFog.decrypt("", "") + this.second;
    }
}
