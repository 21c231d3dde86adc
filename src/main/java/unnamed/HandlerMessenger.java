package unnamed;

import java.util.List;
import java.util.zip.CRC32;

// The scripts a loader holds, by name; a counter gives a number about them.
public final class HandlerMessenger {
    private final List<String> scriptNames;

    public HandlerMessenger(List<String> scriptNames) {
        this.scriptNames = scriptNames;
    }

    public static int findIndex(HandlerMessenger messenger, String scriptName) {
        return messenger.scriptNames.indexOf(scriptName);
    }

    public static int checksum(HandlerMessenger messenger, byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return (int) crc.getValue();
    }

    public interface Counter {
        int count();
    }
}
