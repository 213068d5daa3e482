/*
 * Stand-in for Icepick (not served by the registry), written from the calls of the served Mosby core 1.3.1:
 * the app declares no @State fields, so there is nothing to save or restore.
 */
package icepick;

import android.os.Bundle;

public final class Icepick {
    private Icepick() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
    }

    public static void restoreInstanceState(Object target, Bundle state) {
    }
}
