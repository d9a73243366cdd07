package app.device;

import java.util.UUID;

/**
 * A pseudo-unique id for devices that give none.
 */
public class DeviceIdFallback {
    public static String create() {
        return "uuid" + UUID.randomUUID().toString().replace("-", "");
    }
}
