package app.ads;

import java.math.BigDecimal;

public abstract class BasePolicy extends BinaryPairBase {
    public abstract boolean fromCompareResult(int i);

    public abstract boolean fromObjects(Object obj, Object obj2);

    public abstract boolean fromStrings(String str, String str2);

    public BasePolicy(ChainableCall chainableCall, ChainableCall chainableCall2) {
        super(chainableCall, chainableCall2);
    }

    @Override
    public final ObjectValue compare(AdRequest2 adRequest2, AdConfig4 adConfig4) {
        Object obj = this.left.invoke(adRequest2, adConfig4).value;
        Object obj2 = this.right.invoke(adRequest2, adConfig4).value;
        try {
            return new ObjectValue(fromCompareResult(new BigDecimal(obj.toString()).compareTo(new BigDecimal(obj2.toString()))));
        } catch (Exception e) {
            if (obj instanceof String && obj2 instanceof String) {
                return new ObjectValue(fromStrings((String) obj, (String) obj2));
            }
            return new ObjectValue(fromObjects(obj, obj2));
        }
    }
}
