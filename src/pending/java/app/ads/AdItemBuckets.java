package app.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AdItemBuckets {
    public int index = 0;
    public List items = Collections.EMPTY_LIST;
    public List extras = Collections.EMPTY_LIST;
    public Map params = Collections.EMPTY_MAP;
    public List ids = Collections.EMPTY_LIST;
    public List keys = Collections.EMPTY_LIST;

    public AdItemBuckets() {
    }
}
