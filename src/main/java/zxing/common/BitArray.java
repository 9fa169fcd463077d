/*
 * Growable sequence of bits packed 32 per int, with bit i stored at bit i mod 32 of bits[i / 32].
 * Appends go through appendBit, which grows the array via ensureCapacity before setting the bit.
 * size therefore counts the bits written, while bits.length may hold more.
 */
package zxing.common;

import java.util.Arrays;

public final class BitArray implements Cloneable {

  public int[] bits;
  public int size;

  public BitArray() {
    this.size = 0;
    this.bits = new int[1];
  }

  public BitArray(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }

  public void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }

  public void appendBitArray(BitArray other) {
    int otherSize = other.size;
    ensureCapacity(size + otherSize);
    for (int i = 0; i < otherSize; i++) {
      appendBit(other.get(i));
    }
  }

  /**
   * Appends the low numBits of value, most significant first: appendBits(5, 3) writes 1, 0, 1.
   */
  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new BitArray(bits.clone(), size);
  }

  /**
   * Grows to exactly ceil(size / 32) ints only when more than bits.length * 32 bits are needed.
   * One int holds 32 bits, so a request for 33 allocates (33 + 31) / 32 = 2.
   */
  public final void ensureCapacity(int size) {
    if (size > bits.length << 5) {
      int newBitsLength = (size + 31) / 32;
      int[] newBits = new int[newBitsLength];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  public boolean get(int i) {
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitArray)) {
      return false;
    }
    BitArray other = (BitArray) o;
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  /**
   * Rounds up: 9 bits need (9 + 7) / 8 = 2 bytes.
   */
  public int getSizeInBytes() {
    return (size + 7) / 8;
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + (size / 8) + 1);
    for (int i = 0; i < size; i++) {
      // A space precedes each group of 8 bits, so 10 bits print as a space, 8 symbols, a space and
      // 2 symbols.
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(get(i) ? 'X' : '.');
    }
    return result.toString();
  }

}
