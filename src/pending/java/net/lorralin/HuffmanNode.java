package net.lorralin;

public final class HuffmanNode {
    public final HuffmanNode[] children;
    public final int value;
    public final int width;

    public HuffmanNode() {
        // Internal node: one child slot per possible byte value, 0 to 255.
        this.children = new HuffmanNode[256];
        this.value = 0;
        this.width = 0;
    }

    public HuffmanNode(int value, int bitCount) {
        this.children = null;
        this.value = value;
        // Bits used in the last byte; a multiple of 8 fills the whole byte.
        int remainingBits = bitCount & 7;
        // For example, 13 bits give a width of 5, and 16 bits give 8.
        this.width = remainingBits == 0 ? 8 : remainingBits;
    }
}
