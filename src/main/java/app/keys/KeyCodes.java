package app.keys;

public class KeyCodes {
    public static int codeA = encode(9, 6);
    public static int codeB = encode(9, 7);
    public static int codeC = encode(8, 7);
    public static int codeD = encode(8, 6);

    // Packs two small values into a single code above 10000.
    public static int encode(int value1, int value2) {
        return (value1 * 1000) + value2 + 10000;
    }
}
