/*
 * Checked exception that carries only an int preferred size, set at construction and read through
 * getPreferredSize.
 */
package io.device.neun;

public class PreferredSizeException extends Exception {

        private static final long serialVersionUID = 7330519489840500997L;
        private final int preferredSize;

        public PreferredSizeException(int preferredSize) {
            this.preferredSize = preferredSize;
        }

        public int getPreferredSize() {
            return preferredSize;
        }
    }
