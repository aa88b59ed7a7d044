package app.ads;

public abstract class BinaryPairBase extends ChainableCall
{
    public final ChainableCall left;
    public final ChainableCall right;

    public BinaryPairBase (
            ChainableCall left,
            ChainableCall right)
    {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals (Object other)
    {
        if (this != other)
        {
            if (super.equals(other))
            {
                BinaryPairBase next = (BinaryPairBase) other;
                if (left != null ? !left.equals(next.left) : next.left != null)
                {
                    return false;
                }
                if (right != null ?
                        right.equals(next.right) :
                        next.right == null)
                {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode ()
    {
        int value = left != null ? ((Object) left).hashCode() : 0;
        return value * 31 +
                (right != null ? ((Object) right).hashCode() : 0);
    }

    @Override
    public final String toString ()
    {
        return left + " " + getOperator() + " " + right;
    }

    public abstract String getOperator ();
}
