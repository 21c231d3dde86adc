package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

// The methods below walk a flattened state machine: each step is picked by the hash of a state string.
public class CacheFileUtil {

    public static float defaultValue = -1.0F;

    public static String appVersionName;

    public static String getAppVersionName(Context ctx) {
        String str2 = "";
        outer:
        while (true) {
            switch (str2.hashCode() ^ 0xdca85f2b) {
                case -1273632753: {
                    String str3 = "";
                    while (true) {
                        switch (str3.hashCode() ^ 0xd4adf8dd) {
                            case -1912424236:
                                str3 = "";
                                continue;
                            case -1802422427:
                                str2 = "";
                                continue outer;
                            case -1083998419:
                                str3 = appVersionName == null ? "" : "";
                                continue;
                            case 631746250:
                                str2 = "";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1104043405: {
                    PackageManager manager = ctx.getPackageManager();
                    try {
                        appVersionName = manager.getPackageInfo(ctx.getPackageName(), 16384).versionName;
                        break;
                    } catch (PackageManager.NameNotFoundException e) {
                        return TextHelper.decode("", "");
                    }
                }
                case 1171512060:
                    break;
                case 1903438745:
                    str2 = "";
                    continue;
                default:
                    continue;
            }
            return appVersionName;
        }
    }

    public static boolean isValidJson(String json) {
        String str3 = "";
        outer:
        while (true) {
            boolean valid;
            switch (str3.hashCode() ^ 0xf252f852) {
                case -953480437: {
                    String str4 = "";
                    while (true) {
                        switch (str4.hashCode() ^ 0xe8b6df33) {
                            case -1895093438:
                                str4 = TextUtils.isEmpty(json) ? "" : "";
                                continue;
                            case -1252328167:
                                str3 = "";
                                continue outer;
                            case -1107146463:
                                str4 = "";
                                continue;
                            case 1708131822:
                                str3 = "";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -753917685:
                    valid = false;
                    break;
                case 434505045:
                    str3 = "";
                    continue;
                case 459432020:
                    valid = false;
                    try {
                        new JSONObject(json);
                        valid = true;
                        break;
                    } catch (JSONException e) {
                        break;
                    }
                default:
                    continue;
            }
            return valid;
        }
    }

    public static float getDisplayDensity(Context context) {
        String str2 = "";
        outer:
        while (true) {
            switch (str2.hashCode() ^ 0x2a4 ^ 0x132 ^ 0x27d ^ 0x9adb5b9) {
                case -256113632:
                    defaultValue = context.getResources().getDisplayMetrics().density;
                    str2 = "";
                    continue;
                case 624408456: {
                    String str3 = "";
                    middle:
                    while (true) {
                        switch (str3.hashCode() ^ 0xb2c46d) {
                            case -1783928006:
                                str2 = "";
                                continue outer;
                            case -1554592207:
                                str3 = "";
                                continue;
                            case 76949880:
                                str2 = "";
                                continue outer;
                            case 2103142079: {
                                String str4 = "";
                                while (true) {
                                    switch (str4.hashCode() ^ 0xfd6b2ef0) {
                                        case -1419129685:
                                            str4 = defaultValue == -1.0F ? "" : "";
                                            continue;
                                        case -1265436494:
                                            str3 = "";
                                            continue middle;
                                        case -986933851:
                                            str3 = "";
                                            continue middle;
                                        case -105489675:
                                            str4 = "";
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            default:
                                continue;
                        }
                    }
                }
                case 2101183505:
                    return defaultValue;
                case 2125081545:
                    str2 = "";
                    continue;
                default:
                    continue;
            }
        }
    }

}
