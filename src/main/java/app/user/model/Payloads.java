/*
 * Groups small nested payload types. Two are empty and one wraps a long value. PayloadB and
 * PayloadE extend Payloads, and their constructors ignore every argument, so their instances carry
 * no data.
 */
package app.user.model;

public class Payloads {
    public static class EmptyPayloadA {
    }

    public static class EmptyPayloadC {
    }

    public static class LongPayload {
        public long value;

        public LongPayload(long value) {
            this.value = value;
        }
    }

    public static class PayloadB extends Payloads {
        public PayloadB() {
        }

        public PayloadB(int a, String b, int c) {
        }
    }

    public static class PayloadE extends Payloads {
        public PayloadE(int a, boolean b) {
        }
    }
}
