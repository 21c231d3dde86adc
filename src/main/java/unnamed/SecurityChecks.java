/*
 * Runs integrity checks for an Android app. Each method moves through nested integer-keyed switch
 * states, where the state value only picks the next step and carries no data. checkConnectivity
 * combines HookDetector's result with StateChecker's network test. matchesExpectedDigest hashes
 * the signature from AppIdentity through digestToHex and compares it with a string from
 * ErrorMessages. digestToHex turns a string into a lowercase hex digest, and the three methods are
 * static and share no fields.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Declared abstract and holds only static methods, so callers use it without an instance.
 */
public abstract class SecurityChecks
{
	/**
	 * Returns true when a problem is found and false when none is. The hook check runs first, and
	 * if it reports true the network test is skipped and the method returns true. Otherwise the
	 * method returns true only when StateChecker reports no network connection. For example, no
	 * hook and a connected network lead through the break to result = false.
	 */
	public static boolean checkConnectivity(Context context)
	{
		int stage = 623734755;
		// failed is set only in the shared failure state 1923347111, which both checks jump to;
		// result copies it just before the return.
		boolean failed = false;
		boolean result = false;
		outer:
		while (true)
		{
			dispatch:
			switch (stage) {
				case -1191364462:
					stage = 1444976802;
					result = failed;
					continue;
				case -878689847: {
					int subStage = -883504685;
					middle:
					while (true)
					{
						switch (subStage)
						{
							case -883504685:
								subStage = 405416843;
								continue;
							case 86250917:
								stage = 1923347111;
								continue outer;
							case 405416843: {
								int innerStage = 1150133160;
								while (true)
								{
									switch (innerStage)
									{
										case -1678513951:
											// A new HookDetector is built on every call; a true
											// result goes straight to the failure state, so the
											// network test never runs.
											innerStage = new HookDetector().runDetectionTask() ? 1126885203 : 1885641082;
											continue;
										case 1126885203:
											subStage = 86250917;
											continue middle;
										case 1150133160:
											innerStage = -1678513951;
											continue;
										case 1885641082:
											subStage = 582331811;
											continue middle;
										default:
											continue;
									}
								}
							}
							case 582331811:
								stage = 1315686305;
								continue outer;
							default:
								continue;
						}
					}
				}
				case -737124009:
					return result;
				case -355298881:
					stage = -737124009;
					result = false;
					continue;
				case 623734755:
					stage = -878689847;
					continue;
				case 704934262: {
					int subStage = 405224186;
					middle:
					while (true)
					{
						switch (subStage)
						{
							case -2134615148: {
								int innerStage = -1972882482;
								while (true)
								{
									switch (innerStage)
									{
										case -1972882482:
											innerStage = -471016318;
											continue;
										case -1003935776:
											subStage = -1199658798;
											continue middle;
										case -627870951:
											subStage = -474153175;
											continue middle;
										case -471016318:
											// Negated so that a missing connection, not a present
											// one, counts as the failure.
											innerStage = !StateChecker.isNetworkConnected(context) ? -1003935776 : -627870951;
											continue;
										default:
											continue;
									}
								}
							}
							case -1199658798:
								stage = 1923347111;
								continue outer;
							case -474153175:
								// Breaking out of the switch reaches the assignment after it,
								// which is the only route to result = false.
								break dispatch;
							case 405224186:
								subStage = -2134615148;
								continue;
							default:
								continue;
						}
					}
				}
				case 1315686305:
					stage = 704934262;
					continue;
				case 1444976802:
					stage = -737124009;
					continue;
				case 1844340423:
					break;
				case 1923347111:
					failed = true;
					stage = -1191364462;
					continue;
				default:
					continue;
			}
			// Reached only by a break out of the switch, so it sets up the passing outcome.
			stage = -355298881;
		}
	}


	/**
	 * Returns true only when the hex digest of the app signature matches, ignoring case, the
	 * string ErrorMessages.get yields. If digestToHex returns null, equalsIgnoreCase(null) is
	 * false and the method returns false.
	 */
	public static boolean matchesExpectedDigest(Context context)
	{
		String signatureHash = null;
		int stage = 521639571;
		outer:
		while (true)
		{
			dispatch:
			switch (stage) {
				case -2080813460:
					return false;
				case -566405403:
					return true;
				case -366576236:
					break;
				case -322438387: {
					int subStage = 930032037;
					middle:
					while (true)
					{
						switch (subStage)
						{
							case -1024808835:
								stage = -566405403;
								continue outer;
							case -19850615: {
								int innerStage = -2034006751;
								while (true)
								{
									switch (innerStage)
									{
										case -2034006751:
											innerStage = 1395447955;
											continue;
										case 1157567589:
											subStage = -1024808835;
											continue middle;
										case 1395447955:
											// First comparison: a match jumps straight to the
											// state that returns true.
											innerStage = ErrorMessages.get("", "").equalsIgnoreCase(signatureHash) ? 1157567589 : 1737318668;
											continue;
										case 1737318668:
											subStage = 1740341932;
											continue middle;
										default:
											continue;
									}
								}
							}
							case 930032037:
								subStage = -19850615;
								continue;
							case 1740341932:
								stage = 1363787224;
								continue outer;
							default:
								continue;
						}
					}
				}
				case 521639571:
					stage = 1536253762;
					continue;
				case 1363787224: {
					int subStage = -1346187666;
					middle:
					while (true)
					{
						switch (subStage)
						{
							case -1346187666:
								subStage = 401815514;
								continue;
							case -257718884:
								break dispatch;
							case 401815514: {
								int innerStage = 137556288;
								while (true)
								{
									switch (innerStage)
									{
										case -2024619843:
											subStage = 1949559273;
											continue middle;
										case -711505091:
											// After a mismatch the comparison is made again. A
											// mismatch now returns false, while a match breaks out
											// of the switch, and the assignment after it leads to
											// returning true.
											innerStage = !ErrorMessages.get("", "").equalsIgnoreCase(signatureHash) ? -2024619843 : 298946089;
											continue;
										case 137556288:
											innerStage = -711505091;
											continue;
										case 298946089:
											subStage = -257718884;
											continue middle;
										default:
											continue;
									}
								}
							}
							case 1949559273:
								stage = -2080813460;
								continue outer;
							default:
								continue;
						}
					}
				}
				case 1536253762:
					// Runs once, before either comparison, so signatureHash is set by the time
					// they read it.
					signatureHash = digestToHex(AppIdentity.getInstance().getAppSignature(context));
					stage = -322438387;
					continue;
				default:
					continue;
			}
			stage = -566405403;
		}
	}


	/**
	 * Hashes the UTF-8 bytes of data with the algorithm named by ErrorMessages.get and returns the
	 * digest as lowercase hex, two characters per byte. Any exception, such as an unknown
	 * algorithm name or a null data argument, prints its stack trace and yields null.
	 */
	public static String digestToHex(String data)
	{
		byte[] rawDigest;
		StringBuilder output;
		int length;
		int i;
		Throwable error;
		try {
			MessageDigest digest = MessageDigest.getInstance(ErrorMessages.get("", ""));
			digest.update(data.getBytes(StandardCharsets.UTF_8));
			rawDigest = digest.digest();
			// 32 is only the starting capacity; the builder grows if the digest needs more
			// characters.
			output = new StringBuilder(32);
			length = rawDigest.length;
			i = 0;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return null;
		}
		outer:
		while (true) {
			int stage;
			try {
				stage = 251804739;
			} catch (Exception exception) {
				error = exception;
				break;
			}
			middle:
			while (true) {
				switch (stage) {
					case -1470505784:
						try {
							// Each byte becomes two hex digits, padded with a leading zero
							String hex = Integer.toHexString(rawDigest[i] & 0xFF);
							int hexStage = 442614852;
							hexLoop:
							while (true) {
								switch (hexStage)
								{
									case 442614852:
										hexStage = 1727772578;
										continue;
									case 807016684: {
										output.append('0');
										break;
									}
									case 1727772578: {
										int padStage = 1384278043;
										while (true) {
											switch (padStage)
											{
												case 810422347:
													hexStage = 807016684;
													continue hexLoop;
												case 1089887114:
													// The 0xFF mask keeps negative bytes from
													// sign-extending. Example: byte 0x0A masks to 10 and
													// toHexString gives "a" of length 1, so '0' is
													// appended first and the pair reads "0a"; byte -1
													// masks to 255 and gives "ff" with no padding.
													padStage = hex.length() == 1 ? 810422347 : 1873194426;
													continue;
												case 1384278043:
													padStage = 1089887114;
													continue;
												case 1873194426:
													hexStage = 1850886590;
													continue hexLoop;
												default:
													continue;
											}
										}
									}
									case 1850886590:
										break;
									default:
										continue;
								}
								output.append(hex);
								i++;
								// Restarting the outer loop resets stage to 251804739, which leads
								// back to the bound check with the advanced index.
								continue outer;
							}
						} catch (Exception exception) {
							exception.printStackTrace();
							return null;
						}
					case 251804739:
						stage = 344420885;
						continue;
					case 344420885: {
						int loopStage = -399922757;
						while (true) {
							switch (loopStage)
							{
								case -554073939:
									// Loop bound: once i reaches length every byte has been
									// written, and control moves to the return state.
									loopStage = i < length ? 190501905 : 1588262214;
									continue;
								case -399922757:
									loopStage = -554073939;
									continue;
								case 190501905:
									stage = -1470505784;
									continue middle;
								case 1588262214:
									stage = 1037503002;
									continue middle;
								default:
									continue;
							}
						}
					}
					case 1037503002:
						try {
							// The result is twice as long as the digest, for example 64 characters
							// for a 32-byte digest.
							return output.toString();
						} catch (Exception exception) {
							exception.printStackTrace();
							return null;
						}
					default:
						continue;
				}
			}
		}
		error.printStackTrace();
		return null;
	}
}
