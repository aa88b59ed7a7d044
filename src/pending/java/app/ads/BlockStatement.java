package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class BlockStatement extends ByteValueNode {
    public final ExpressionTerm[] blocks;

    public BlockStatement(ArrayList<ExpressionTerm> blocks, byte byteSize) {
        super(byteSize);
        this.blocks = new ExpressionTerm[blocks.size()];
        blocks.toArray(this.blocks);
    }

    @Override
    public final int computeSize() {
        int size = 2;

        for (ExpressionTerm block : this.blocks) {
            size += block.computeSize();
        }

        return size;
    }

    @Override
    public final int computeOffset(AdRequest2 requestFilter) {
        int offset = 1;

        for (int i = 0; i < requestFilter.index; ++i) {
            offset += this.blocks[i].computeSize();
        }

        return offset;
    }

    @Override
    public final ObjectValue evaluateAll(AdRequest2 filter, AdConfig4 adConfig4) {
        ObjectValue lastObj = new ObjectValue(null);
        AdRequest2 sub = new AdRequest2(new HashMap<>(), filter, false);
        int prev = filter.index;
        filter.index = 0;

        for (ExpressionTerm block : this.blocks) {
            lastObj = block.evaluate(sub, adConfig4);

            if (lastObj.cached || lastObj.pending || lastObj.closed) {
                break;
            }

            ++filter.index;
        }

        filter.index = prev;
        return lastObj;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        BlockStatement that = (BlockStatement) o;

        return Arrays.equals(blocks, that.blocks);

    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(blocks);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));

        for (ExpressionTerm block : this.blocks) {
            for (int j = 0; j < this.typeCode; ++j) {
                sb.append("  ");
            }

            sb.append(block.toString());
            sb.append("\n");
        }

        for (int i = 0; i < this.typeCode - 1; ++i) {
            sb.append("  ");
        }

        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }
}
