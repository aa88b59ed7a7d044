package app.ads;

public abstract class ByteValueNode extends ExpressionTerm
{
    public final byte typeCode;

    public ByteValueNode(final byte typeCode) {
        this.typeCode = typeCode;
    }
}
