/*
 * Pairs two byte arrays in final fields, set once by the package-private constructor and read
 * through two getters.
 */
package com.velberix.yixiou.pair;

final class BytePair {

        private final byte[] first;
        private final byte[] second;

        BytePair(byte[] first, byte[] second) {
            this.first = first;
            this.second = second;
        }

        public byte[] getFirst() {
            return first;
        }

        public byte[] getSecond() {
            return second;
        }
}
