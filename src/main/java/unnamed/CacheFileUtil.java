/*
 * Static helpers for caches and URL data: pulling a query part out of a reference and turning it
 * into a JSONObject, building cache file paths and Uris from a URL's last segment, formatting byte
 * counts, making time-based ids and url-encoding. Three results are computed once and kept in
 * static fields for later calls: the app version name, the display density and a per-thread
 * StringBuilder. Most methods keep their work in an int array named steps driven through a switch.
 * Only the labels listed there run, in the listed order, and a step can replace the array to pick
 * a branch, so any change must keep labels and arrays matched.
 */
package unnamed;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import java.io.File;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheFileUtil {
    /**
     * Byte thresholds for formatSize: 1024 * 1024 here, 1024 * 1024 * 1024 for GIGABYTE and 1024
     * for KILOBYTE. Each is inclusive, so a size equal to one already moves up to that unit.
     */
    public static final int MEGABYTE = 1048576;
    /**
     * Created on the first getCachedBuilder call; after that it holds one reusable StringBuilder
     * per thread.
     */
    public static ThreadLocal<StringBuilder> stringBuilderCache;
    public static final int GIGABYTE = 1073741824;
    /**
     * -1 means not read yet; getDisplayDensity fills it once and returns the stored value after
     * that.
     */
    public static float cachedDensity = -1.0F;
    public static final int KILOBYTE = 1024;
    public static String cachedString;
    public static final Pattern pattern;
    /**
     * Set once in the static block and used for every scaled size in formatSize.
     */
    public static final DecimalFormat DECIMAL_FORMAT;

    static {
        // The state strings are hidden, so the steps run in order: format, pattern, then stored once.
        DecimalFormat decimalFormat = null;
        Pattern compiledPattern = null;
        String state = "";
        int[] steps = {-514828824, 526024709, -89855993};
        int step = 0;
        while (true) {
            switch (steps[step++]) {
                case -514828824:
                    decimalFormat = new DecimalFormat(StringDecoder.decode("", ""));
                    state = "";
                    continue;
                case -89855993:
                    break;
                case 526024709:
                    compiledPattern = Pattern.compile(StringDecoder.decode("", ""));
                    state = "";
                    continue;
                default:
                    continue;
            }
            // Reached only when the exit label breaks out of the switch; every other listed label
            // continues, so the loop ends once both values are built.
            break;
        }
        DECIMAL_FORMAT = decimalFormat;
        pattern = compiledPattern;
    }

    public static final int MAX_QUERY_LENGTH = 0X100000;

    public static final int DEFAULT_SIZE = 0X400;

    public static JSONObject parseQuery(String reference, boolean parse) {
        // Worked example, for a reference whose extracted part is "a=1&b&c=%7B%7D" and parse true:
        // a maps to "1", b is dropped for having no '=', and c decodes to "{}", which isValidJson
        // accepts, so it is stored as an empty nested object. A null from parseReference gives an
        // empty object.
        String data = parseReference(reference);

        if (data == null) {
            return new JSONObject();
        }

        JSONObject result = new JSONObject();

        // For an empty but non-null string, the first '&' and '=' searches both fall back to 0, so
        // that entry is skipped; startIndex 1 then passes the length, and an empty object comes
        // back.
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
                // The key is taken as it stands and never percent-decoded, so "a%20b=1" stores the
                // key "a%20b"; an entry starting with '=' stores the empty key.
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

    public static Uri getCacheUri(Context context, String url) {
        String state = "";
        // Only the one label in steps runs, so the result is always a file Uri for
        // buildCachePath's result.
        int[] steps = {1721254942};
        int step = 0;
        while (true) {
            switch (steps[step++]) {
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
        String lastSegment = null;
        // getExternalCacheDir() is read first and can be null, for example when shared storage is
        // not available; the next label picks the branch from it.
        int[] steps = {399609395, -988395257};
        int step = 0;
        outer: while (true) {
            switch (steps[step++]) {
                case -2042639812:
                    filesSubDir = new File(context.getFilesDir(), StringDecoder.decode("", ""));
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
                    // Uri.getLastPathSegment() gives null for a URL with no path, and
                    // StringBuilder appends null as the four letters "null". Since only the last
                    // segment is used, URLs ending in the same segment, such as .../a/img.png and
                    // .../b/img.png, map to the same file.
                    lastSegment = Uri.parse(url).getLastPathSegment();
                    state = "";
                    continue;
                case -1522866836:
                    state = "";
                    path = externalCacheDir;
                    continue;
                case -988395257:
                    // With no external cache dir, the path goes under a subdirectory of
                    // getFilesDir(); otherwise it goes straight into the external cache dir. Both
                    // lists then create the directory and return its path, a decoded string and
                    // the URL's last segment, joined in that order.
                    steps = externalCacheDir == null
                            ? new int[] {-2042639812, -1806184576, 456439893, -623497818, -1579257706, 199290858, 503806137, 1064888661, -148056513, 1350710766}
                            : new int[] {-1522866836, 456439893, -623497818, -1579257706, 199290858, 503806137, 1064888661, -148056513, 1350710766};
                    step = 0;
                    continue;
                case -959951512:
                    state = "";
                    continue;
                case -623497818:
                    dirPath = path.getPath();
                    state = "";
                    continue;
                case -148056513:
                    // getLastPathSegment gives the segment already percent-decoded, so "a%20b.png"
                    // in the URL becomes "a b.png" in the path.
                    cachePath.append(lastSegment);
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
                    // mkdir() makes only the final level, and its result is not checked; an
                    // existing directory stays as it is.
                    path.mkdir();
                    state = "";
                    continue;
                case 503806137:
                    cachePath.append(dirPath);
                    state = "";
                    continue;
                case 1064888661:
                    cachePath.append(StringDecoder.decode("", ""));
                    state = "";
                    continue;
                case 1350710766:
                    return cachePath.toString();
                default:
                    continue;
            }
        }
    }

	// Removes every match of the pattern; a null input gives null.
	public static String replacePattern(String s) {
		if (s == null) {
			return null;
		}
		return pattern.matcher(s).replaceAll(StringDecoder.decode("", ""));
	}

	// Builds a size text for the given byte count, scaled to bytes, KB, MB or GB
	public static String formatSize(long size) {
		String state = "";

		StringBuilder bytesText = null;

		StringBuilder kilobytesText = null;

		StringBuilder megabytesText = null;

		StringBuilder gigabytesText = null;

		// The thresholds pick one four-step list, which makes a builder, appends the number,
		// appends a decoded unit string and returns. For 1536 the kilobyte list runs and appends
		// DECIMAL_FORMAT's text for 1536 / 1024.0 = 1.5. For 500 the byte list appends the raw
		// long 500 with no formatting. Negative sizes take the byte list.
		int[] steps = size >= GIGABYTE ? new int[] {218163275, -1092391445, 977419770, 1208543997}
				: size >= MEGABYTE ? new int[] {-1164815681, -1935994118, -147391188, -727789980}
				: size >= KILOBYTE ? new int[] {-1046352387, -719680371, 268391723, -253106235}
				: new int[] {1285913200, 1757297669, -1426840802, -1738245694};
		int step = 0;

		mainLoop: while (true) {
			String result;
			switch (steps[step++]) {
			case -1935994118:
				// 1.048576E06 is MEGABYTE as a double, so the division is in floating point:
				// 3145728 bytes gives 3.0 before formatting.
				megabytesText.append(DECIMAL_FORMAT
						.format(size / 1.048576E06));
				state = "";
				continue;
			case -1738245694:
				result = bytesText.toString();
				break;
			case -1426840802:
				bytesText.append(StringDecoder.decode("", ""));
				state = "";
				continue;
			case -1164815681:
				megabytesText = new StringBuilder();
				state = "";
				continue;
			case -1092391445:
				gigabytesText.append(DECIMAL_FORMAT
						.format(size / 1.073741824E09));
				state = "";
				continue;
			case -1046352387:
				kilobytesText = new StringBuilder();
				state = "";
				continue;
			case -727789980:
				result = megabytesText.toString();
				break;
			case -719680371:
				kilobytesText.append(DECIMAL_FORMAT
						.format(size / 1024.0));
				state = "";
				continue;
			case -351758290: {
				String checkState = "";
				gigabyteCheck: while (true) {
					switch (checkState.hashCode() ^ 0x522ba5a0) {
					case -1810111633:
						checkState = "";
						continue;
					case 232178875: {
						String branchState = "";
						while (true) {
							switch (branchState.hashCode() ^ 0x718f26b1) {
							case -1130755674:
								checkState = "";
								continue gigabyteCheck;
							case -553642164:
								branchState = "";
								continue;
							case -500983979:
								checkState = "";
								continue gigabyteCheck;
							case 2057006484:
								branchState = (size >= GIGABYTE) ? ""
										: "";
								continue;
							default:
								continue;
							}
						}
					}
					case 464850384:
						state = "";
						continue mainLoop;
					case 1723749808:
						state = "";
						continue mainLoop;
					default:
						continue;
					}
				}
			}
			case -253106235:
				result = kilobytesText.toString();
				break;
			case -147391188:
				megabytesText.append(StringDecoder.decode("", ""));
				state = "";
				continue;
			case 218163275:
				gigabytesText = new StringBuilder();
				state = "";
				continue;
			case 268391723:
				kilobytesText.append(StringDecoder.decode("", ""));
				state = "";
				continue;
			case 359215284: {
				String checkState = "";
				megabyteCheck: while (true) {
					switch (checkState.hashCode() ^ 0xffc30a9e) {
					case -1728353049:
						state = "";
						continue mainLoop;
					case -451891022:
						checkState = "";
						continue;
					case 1827612155: {
						String branchState = "";
						while (true) {
							switch (branchState.hashCode() ^ 0x882f58c1) {
							case -2126831276:
								checkState = "";
								continue megabyteCheck;
							case -1911337624:
								checkState = "";
								continue megabyteCheck;
							case -1584920092:
								branchState = (size >= MEGABYTE) ? ""
										: "";
								continue;
							case -1165565512:
								branchState = "";
								continue;
							default:
								continue;
							}
						}
					}
					case 1849129531:
						state = "";
						continue mainLoop;
					default:
						continue;
					}
				}
			}
			case 499298652:
				state = "";
				continue;
			case 977419770:
				gigabytesText.append(StringDecoder.decode("", ""));
				state = "";
				continue;
			case 1208543997:
				result = gigabytesText.toString();
				break;
			case 1285913200:
				bytesText = new StringBuilder();
				state = "";
				continue;
			case 1521929033: {
				String checkState = "";
				kilobyteCheck: while (true) {
					switch (checkState.hashCode() ^ 0x4a17715e) {
					case -694635930:
						checkState = "";
						continue;
					case -212122287: {
						String branchState = "";
						while (true) {
							switch (branchState.hashCode() ^ 0xea14032b) {
							case -2053207240:
								branchState = (size >= KILOBYTE) ? ""
										: "";
								continue;
							case -1896348037:
								checkState = "";
								continue kilobyteCheck;
							case 1431047515:
								checkState = "";
								continue kilobyteCheck;
							case 1843845657:
								branchState = "";
								continue;
							default:
								continue;
							}
						}
					}
					case -5916967:
						state = "";
						continue mainLoop;
					case 1149193750:
						state = "";
						continue mainLoop;
					default:
						continue;
					}
				}
			}
			case 1757297669:
				bytesText.append(size);
				state = "";
				continue;
			default:
				continue;
			}
			// result is set only by the four final cases, and each of them breaks out of the
			// switch to reach this return.
			return result;
		}
	}

	public static final long generateUniqueId() {
		while (true) {
			switch (-1353499051) {
			case -1353499051:
				// The time in milliseconds moves up 10 bits and a random value from 0 to 1023
				// fills the freed bits, so id = millis * 1024 + r; for millis 5 and r 7 that is
				// 5127. Ids sort by time across milliseconds. Two ids made in the same millisecond
				// are equal with chance 1 in 1024, and the result stays positive while millis is
				// below 2^53.
				return (System.currentTimeMillis() << 10)
						| (new Random().nextInt(1024) & 0X03ff);
			default:
				continue;
			}
		}
	}

    // Flattened control flow: the state strings are hidden, so the steps run in the order the checks give.
    public static String parseReference(String reference) {
        String state = "";
        String segment = null;
        String result = null;
        String tail = null;
        int hashIndex = 0;
        int separatorIndex = 0;
        int colonIndex = 0;
        // A null reference takes the two-step list that returns null. Otherwise the steps find the
        // first ':', then the decoded marker searched from that colon, then branch on what was
        // found.
        int[] steps = reference != null ? new int[] {-1568334898, 1773953548, 1091308328} : new int[] {-156952405, -1672971155};
        int step = 0;
        outer:
        for (; ; ) {
            dispatch:
            switch (steps[step++]) {
                case -2050160322: {
                    String checkState = "";
                    nullCheck:
                    for (; ; ) {
                        switch (checkState.hashCode() ^ 0x35921eb7) {
                            case -1723187547: {
                                String innerState = "";
                                for (; ; ) {
                                    switch (innerState.hashCode() ^ 0x72ab768) {
                                        case -2121568753:
                                            checkState = "";
                                            continue nullCheck;
                                        case -909029558:
                                            innerState = "";
                                            continue;
                                        case -869007695:
                                            innerState = reference != null
                                                    ? ""
                                                    : "";
                                            continue;
                                        case 1482955117:
                                            checkState = "";
                                            continue nullCheck;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            case -1385400325:
                                state = "";
                                continue outer;
                            case -926591669:
                                break dispatch;
                            case 1685445903:
                                checkState = "";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -1836524061:
                case -810981942:
                    state = "";
                    continue;
                case -1699560019:
                    state = "";
                    result = tail;
                    continue;
                case -1672971155:
                    return result;
                case -1568334898:
                    // With no ':' this is -1, and indexOf treats a negative start as 0, so the
                    // later searches cover the whole string.
                    colonIndex = reference.indexOf(':');
                    state = "";
                    continue;
                case -1274263727:
                    // The '#' search also starts at the colon, not at the marker.
                    hashIndex = reference.indexOf('#', colonIndex);
                    state = "";
                    continue;
                case -1102602187:
                    tail = reference.substring(separatorIndex + 1);
                    state = "";
                    continue;
                case -799768976:
                    state = "";
                    continue;
                case -536552585:
                    state = "";
                    continue;
                case -156952405:
                    state = "";
                    result = null;
                    continue;
                case -102753504:
                    segment = reference.substring(separatorIndex + 1, hashIndex);
                    state = "";
                    continue;
                case 87877118:
                    // hashIndex below separatorIndex covers both no '#' at all (-1) and a '#'
                    // before the marker; in that case everything after the marker is returned, any
                    // fragment included. Otherwise the text between the marker and the '#' is
                    // returned. Example: a marker at 10 and a '#' at 20 give characters 11 to 19,
                    // and a marker at 10 with no '#' gives everything from 11 on.
                    steps = hashIndex < separatorIndex
                            ? new int[] {-1102602187, -1699560019, -1672971155}
                            : new int[] {-102753504, 1489951390, -1672971155};
                    step = 0;
                    continue;
                case 1091308328:
                    // No marker after the colon ends with a null result.
                    steps = separatorIndex != -1 ? new int[] {-1274263727, 87877118} : new int[] {-156952405, -1672971155};
                    step = 0;
                    continue;
                case 1489951390:
                    state = "";
                    result = segment;
                    continue;
                case 1773953548:
                    separatorIndex = reference.indexOf(StringDecoder.decode("", ""), colonIndex);
                    state = "";
                    continue;
                default:
                    continue;
            }
            state = "";
        }
    }

    public static String appVersionName;

    public static String getAppVersionName(Context ctx) {
        String state = "";
        // The version name is read once and kept in appVersionName; later calls, with any context,
        // return the stored value without asking the PackageManager.
        int[] steps = appVersionName == null ? new int[] {-1104043405} : new int[] {1171512060};
        int step = 0;
        outer:
        while (true) {
            switch (steps[step++]) {
                case -1273632753: {
                    String checkState = "";
                    while (true) {
                        switch (checkState.hashCode() ^ 0xd4adf8dd) {
                            case -1912424236:
                                checkState = "";
                                continue;
                            case -1802422427:
                                state = "";
                                continue outer;
                            case -1083998419:
                                checkState = appVersionName == null ? "" : "";
                                continue;
                            case 631746250:
                                state = "";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1104043405: {
                    PackageManager manager = ctx.getPackageManager();
                    try {
                        appVersionName = manager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
                        break;
                    } catch (PackageManager.NameNotFoundException e) {
                        // A failed lookup returns a decoded fallback without storing it, so the
                        // next call tries again; a versionName that is itself null also leaves the
                        // field null, and it is looked up again.
                        return StringDecoder.decode("", "");
                    }
                }
                case 1171512060:
                    break;
                case 1903438745:
                    state = "";
                    continue;
                default:
                    continue;
            }
            return appVersionName;
        }
    }

    public static boolean isValidJson(String json) {
        String state = "";
        // Null and "" both count as invalid without any parsing.
        int[] steps = TextUtils.isEmpty(json) ? new int[] {-753917685} : new int[] {459432020};
        int step = 0;
        outer:
        while (true) {
            boolean valid;
            switch (steps[step++]) {
                case -953480437: {
                    String checkState = "";
                    while (true) {
                        switch (checkState.hashCode() ^ 0xe8b6df33) {
                            case -1895093438:
                                checkState = TextUtils.isEmpty(json) ? "" : "";
                                continue;
                            case -1252328167:
                                state = "";
                                continue outer;
                            case -1107146463:
                                checkState = "";
                                continue;
                            case 1708131822:
                                state = "";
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
                    state = "";
                    continue;
                case 459432020:
                    valid = false;
                    try {
                        // Only a JSON object passes: "[1,2]" or a bare string makes JSONObject
                        // throw JSONException and gives false.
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
        String state = "";
        // -1 in cachedDensity marks the first call, which reads the density from the given
        // context's resources; after that the stored value comes back for any context.
        int[] steps = cachedDensity == -1.0F ? new int[] {-256113632, 2101183505} : new int[] {2101183505};
        int step = 0;
        outer:
        while (true) {
            switch (steps[step++]) {
                case -256113632:
                    cachedDensity = context.getResources().getDisplayMetrics().density;
                    state = "";
                    continue;
                case 624408456: {
                    String checkState = "";
                    middle:
                    while (true) {
                        switch (checkState.hashCode() ^ 0xb2c46d) {
                            case -1783928006:
                                state = "";
                                continue outer;
                            case -1554592207:
                                checkState = "";
                                continue;
                            case 76949880:
                                state = "";
                                continue outer;
                            case 2103142079: {
                                String branchState = "";
                                while (true) {
                                    switch (branchState.hashCode() ^ 0xfd6b2ef0) {
                                        case -1419129685:
                                            branchState = cachedDensity == -1.0F ? "" : "";
                                            continue;
                                        case -1265436494:
                                            checkState = "";
                                            continue middle;
                                        case -986933851:
                                            checkState = "";
                                            continue middle;
                                        case -105489675:
                                            branchState = "";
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
                    return cachedDensity;
                case 2125081545:
                    state = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    // Flattened state machine: the discriminator strings are hidden, so the steps run in the order the checks give.
    public static StringBuilder getCachedBuilder() {
        String discriminator = "";
        StringBuilder builder = null;
        StringBuilder result = null;
        StringBuilder cached = null;
        // The first call on any thread creates the ThreadLocal; every call then reads this
        // thread's builder.
        int[] steps = stringBuilderCache == null ? new int[] {-1826264631, -1362556343, 1368504928} : new int[] {-1362556343, 1368504928};
        int step = 0;
        outer: while (true)
        {
            switch (steps[step++])
            {
                case -1826264631:
                    stringBuilderCache = new ThreadLocal<>();
                    discriminator = "";
                    continue;
                case -1362556343:
                    cached = stringBuilderCache.get();
                    discriminator = "";
                    continue;
                case -1309822496:
                    stringBuilderCache.set(builder);
                    discriminator = "";
                    continue;
                case -964913348:
                    discriminator = "";
                    result = cached;
                    continue;
                case -387451797:
                    builder = new StringBuilder();
                    discriminator = "";
                    continue;
                case 105032944:
                    {
                        String branch = "";
                        nullCheck: while (true)
                        {
                            switch (branch.hashCode() ^0x972785E4)
                            {
                                case -1866282047:
                                    branch = "";
                                    continue;
                                case -1632793094:
                                    {
                                        String test = "";
                                        while (true)
                                        {
                                            switch (test.hashCode() ^0xCABC2892)
                                            {
                                                case -1886415574:
                                                    branch = "";
                                                    continue nullCheck;
                                                case -1432644070:
                                                    test = stringBuilderCache == null
                                                            ? ""
                                                            : "";
                                                    continue;
                                                case 316942073:
                                                    branch = "";
                                                    continue nullCheck;
                                                case 1265339839:
                                                    test = "";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 7981623:
                                    discriminator = "";
                                    continue outer;
                                case 349404094:
                                    discriminator = "";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1149947955:
                    discriminator = "";
                    result = builder;
                    continue;
                case 1368504928:
                    // A thread with no builder gets a new one, stored for next time; a thread that
                    // has one gets the same object, emptied. The result is therefore shared by all
                    // calls on one thread, and a caller still using it when another call comes in
                    // sees its contents cleared.
                    steps = cached == null
                            ? new int[] {-387451797, -1309822496, 1149947955, 1799361031}
                            : new int[] {-964913348, 1852628228, 1799361031};
                    step = 0;
                    continue;
                case 1799361031:
                    return result;
                case 1852628228:
                    // delete empties the text but keeps the builder's capacity for the next
                    // caller.
                    result.delete(0, result.length());
                    discriminator = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    public static String urlEncode(String value) {
        String resultValue = value;
        try {
            // The character set name comes from a decoded string; any exception from this call,
            // such as an unsupported set, leaves the input returned unchanged.
            resultValue = URLEncoder.encode(value, StringDecoder.decode("", ""));
        } catch (Exception e) {
            ;
        }
        return resultValue;
    }
}
