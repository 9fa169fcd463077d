/*
 * Stores a width by height grid of bits row by row, each row padded to rowSize ints of 32 bits so
 * that no row shares an int with the next. get, equals, hashCode and toString all read the flat
 * bits array through this layout, and toString prints two characters per cell.
 */
package zxing.common;

import java.util.Arrays;

/**
 * Represents a 2D matrix of bits. x is the column position, and y is the row position.
 */
public final class BitMatrix implements Cloneable {

    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    /**
     * 用于构建一个width*height矩阵
     * 每一显色用一个比特标记
     */
    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        // A width of 33 needs (33 + 31) / 32 = 2 ints per row, so a 33 by 10 matrix holds 20 ints.
        this.rowSize = (width + 31) / 32;
        bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        // In that matrix, (x=40, y=2) reads bits[2 * 2 + 40 / 32] = bits[5], at bit 40 & 31 = 8.
        int offset = y * rowSize + (x / 32);
        return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new BitMatrix(width, height, rowSize, bits.clone());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitMatrix)) {
            return false;
        }
        BitMatrix other = (BitMatrix) o;
        return width == other.width && height == other.height && rowSize == other.rowSize && Arrays.equals(bits, other.bits);
    }

    @Override
    public int hashCode() {
        int hash = width;
        hash = 31 * hash + width;
        hash = 31 * hash + height;
        hash = 31 * hash + rowSize;
        hash = 31 * hash + Arrays.hashCode(bits);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(height * (width + 1));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                result.append(get(x, y) ? "X " : "  ");
            }
            result.append("\n");
        }
        return result.toString();
    }

    /**
     * Takes the array as given, with no size checks. clone passes it a copy, so the clone does not
     * share storage.
     */
    public BitMatrix(int width, int height, int rowSize, int[] bits) {
        this.width = width;
        this.height = height;
        this.rowSize = rowSize;
        this.bits = bits;
    }

}
