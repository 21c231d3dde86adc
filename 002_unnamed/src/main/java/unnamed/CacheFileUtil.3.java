package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.text.DecimalFormat;

public class CacheFileUtil {

    public static final int ONE_GIGABYTE = 1_073_741_824;
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    public static Uri getCacheUri(Context context, String url) {
        String state = "";
        while (true) {
            switch (state.hashCode() ^ 0x1a ^ 0xe5 ^ 0x3dd ^ 0xfaf2c58f) {
                case 238835814:
                    state = "";
                    continue;
                case 1721254942:
                    return Uri.fromFile(new File(buildCachePath(context, url)));
                case 1827784621:
                    state = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    public static String buildCachePath(Context context, String url) {
        String state = "";
        StringBuilder cachePath = null;
        String dirPath = null;
        File filesSubDir = null;
        File path = null;
        File externalCacheDir = null;
        String urlCutSuf = null;
        outer: while (true) {
            switch (state.hashCode() ^ 0x19d ^ 0x22b ^ 0xde ^ 0x267bfaa3) {
                case -2042639812:
                    filesSubDir = new File(context.getFilesDir(), MagicWords.decode("", ""));
                    state = "";
                    continue;
                case -2014165528:
                    state = "";
                    continue;
                case -1806184576:
                    state = "";
                    path = filesSubDir;
                    continue;
                case -1579257706:
                    urlCutSuf = Uri.parse(url).getLastPathSegment();
                    state = "";
                    continue;
                case -1522866836:
                    state = "";
                    path = externalCacheDir;
                    continue;
                case -988395257:
                    {
                        String innerState = "";
                        inner: while (true) {
                            switch (innerState.hashCode() ^ 0x31a65cfc) {
                                case -1452700936:
                                    state = "";
                                    continue outer;
                                case -1372900539:
                                    {
                                        String nullCheckState = "";
                                        while (true) {
                                            switch (nullCheckState.hashCode() ^ 0xd4f3b996) {
                                                case -167500511:
                                                    nullCheckState = "";
                                                    continue;
                                                case 755183804:
                                                    nullCheckState = externalCacheDir == null
                                                            ? ""
                                                            : "";
                                                    continue;
                                                case 941501398:
                                                    innerState = "";
                                                    continue inner;
                                                case 1482290773:
                                                    innerState = "";
                                                    continue inner;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 694999157:
                                    state = "";
                                    continue outer;
                                case 850577560:
                                    innerState = "";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -959951512:
                    state = "";
                    continue;
                case -623497818:
                    dirPath = path.getPath();
                    state = "";
                    continue;
                case -148056513:
                    cachePath.append(urlCutSuf);
                    state = "";
                    continue;
                case 199290858:
                    cachePath = new StringBuilder();
                    state = "";
                    continue;
                case 399609395:
                    externalCacheDir = context.getExternalCacheDir();
                    state = "";
                    continue;
                case 456439893:
                    path.mkdir();
                    state = "";
                    continue;
                case 503806137:
                    cachePath.append(dirPath);
                    state = "";
                    continue;
                case 1064888661:
                    cachePath.append(MagicWords.decode("", ""));
                    state = "";
                    continue;
                case 1350710766:
                    return cachePath.toString();
                default:
                    continue;
            }
        }
    }

}
