package unnamed;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Pattern;

public class CacheFileUtil {
	public static final Pattern pattern;

	public static final DecimalFormat DECIMAL_FORMAT;

	// Builds a size text for the given byte count, scaled to bytes, KB, MB or GB
	public static String formatSize(long size) {
		String state = "";

		StringBuilder bytesText = null;

		StringBuilder kilobytesText = null;

		StringBuilder megabytesText = null;

		StringBuilder gigabytesText = null;

		mainLoop: while (true) {
			String result;
			switch (state.hashCode() ^ 0x77 ^ 0x3e9 ^ 0x60
					^ 0x37a83581) {
			case -1935994118:
				megabytesText.append(DECIMAL_FORMAT
						.format(size / 1.048576E06));
				state = "";
				continue;
			case -1738245694:
				result = bytesText.toString();
				break;
			case -1426840802:
				bytesText.append(TextHelper.resolve("", ""));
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
								branchState = (size >= 1073741824L) ? ""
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
				megabytesText.append(TextHelper.resolve("", ""));
				state = "";
				continue;
			case 218163275:
				gigabytesText = new StringBuilder();
				state = "";
				continue;
			case 268391723:
				kilobytesText.append(TextHelper.resolve("", ""));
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
								branchState = (size >= 1048576L) ? ""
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
				gigabytesText.append(TextHelper.resolve("", ""));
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
								branchState = (size >= 1024L) ? ""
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
			return result;
		}
	}

	public static final long generateUniqueId() {
		while (true) {
			switch (""
					.hashCode() ^ 0x66 ^ 0x56 ^ 0x23e ^ 0x37086) {
			case -1353499051:
				return (System.currentTimeMillis() << 10)
						| (new Random().nextInt(1024) & 0X03ff);
			default:
				continue;
			}
		}
	}

}
