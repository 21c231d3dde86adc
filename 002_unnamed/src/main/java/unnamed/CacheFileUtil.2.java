package unnamed;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheFileUtil {

    public static final int MAX_QUERY_LENGTH = 0X100000;

    public static final int DEFAULT_SIZE = 0X400;

    public static JSONObject parseQuery(String reference, boolean parse) {
        String data = parseReference(reference);

        if (data == null) {
            return new JSONObject();
        }

        JSONObject result = new JSONObject();

        int maxLength = data.length();

        int startIndex = 0;

        while (true) {
            int index = data.indexOf('&', startIndex);
            if (index == -1) {
                index = maxLength;
            }

            int assignIndex = data.indexOf('=', startIndex);
            // An '=' past the next '&' belongs to a later entry, so this entry counts as having
            // none.
            if (assignIndex > index || assignIndex == -1) {
                assignIndex = index;
            }

            // entries without '=' are skipped
            if (assignIndex != index) {
                String key = data.substring(startIndex, assignIndex);

                String rawValue = data.substring(assignIndex + 1, index);

                String value = Uri.decode(rawValue);

                try {
                    if (parse) {
                        // Decoded values that are valid JSON become nested objects, others stay
                        // strings. A repeated key overwrites, so the last one wins.
                        if (isValidJson(value)) {
                            result.put(key, new JSONObject(value));
                        } else {
                            result.put(key, value);
                        }
                    } else {
                        // Without parsing, the value is kept still percent-encoded.
                        result.put(key, rawValue);
                    }
                } catch (JSONException e) {
                    // A failed put drops only this entry.
                    Logger.logError(e);
                }
            }

            startIndex = index + 1;

            // A trailing '&' adds no entry.
            if (startIndex >= maxLength) {
                return result;
            }
        }
    }

}
