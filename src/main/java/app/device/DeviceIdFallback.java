/*
 * Builds "uuid" followed by the 32 hex digits of a random UUID with its dashes removed, 36
 * characters in all and new on each call.
 */
package app.device;

import java.util.UUID;

public class DeviceIdFallback {
    public static String create() {
        return "uuid" + UUID.randomUUID().toString().replace("-", "");
    }
}
