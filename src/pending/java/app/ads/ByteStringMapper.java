package app.ads;

import com.explorestack.protobuf.ByteString;

import java.util.ArrayList;

public final class ByteStringMapper implements ResponseInvoker {
    public final AdcomAdHolder holder;

    public ByteStringMapper(AdcomAdHolder adcomAdHolder) {
        super();
        this.holder = adcomAdHolder;
    }

    @Override
    public final Object invoke(ArrayList list, AdInvocationContext adInvocationContext) {
        Object bytes = list.get(0);
        this.holder.getClass();
        return ((ByteString) bytes).toStringUtf8();
    }
}
