package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class RequestState extends AbstractStatus {

    static {
        StringFog.decrypt("", "");
    }

    public RequestState() {
        maxSize = 0;
        size = 0;
        enabled = false;
        priority = 0;
        targetClass = null;

        positionIndex = 0;
        completed = true;
        pendingArgs.clear();
        pendingResult = null;
        resultIndex = -1;
    }

    public Class targetClass;

    public int positionIndex;

    public boolean completed;

    public final ArrayList<Object> pendingArgs =
            new ArrayList<>();

    public List<?> pendingResult;

    public int resultIndex;
}
