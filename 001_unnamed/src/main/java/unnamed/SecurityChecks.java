package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public abstract class SecurityChecks
{
	public static boolean checkConnectivity(Context context)
	{
		String stage = "";
		boolean flag = false;
		boolean reValue = false;
		outer:
		while (true)
		{
			dispatch:
			switch (stage.hashCode() ^ 0x4F ^ 0xC2 ^ 0x40 ^ 0x77AEE7DE) {
				case -1191364462:
					stage = "";
					reValue = flag;
					continue;
				case -878689847: {
					String subStage = "";
					middle:
					while (true)
					{
						switch (subStage.hashCode() ^ 0x281152C5)
						{
							case -883504685:
								subStage = "";
								continue;
							case 86250917:
								stage = "";
								continue outer;
							case 405416843: {
								String innerStage = "";
								while (true)
								{
									switch (innerStage.hashCode() ^ 0xA301F4C0)
									{
										case -1678513951:
											innerStage = new HookDetector().runDetectionTask() ? "" : "";
											continue;
										case 1126885203:
											subStage = "";
											continue middle;
										case 1150133160:
											innerStage = "";
											continue;
										case 1885641082:
											subStage = "";
											continue middle;
										default:
											continue;
									}
								}
							}
							case 582331811:
								stage = "";
								continue outer;
							default:
								continue;
						}
					}
				}
				case -737124009:
					return reValue;
				case -355298881:
					stage = "";
					reValue = false;
					continue;
				case 623734755:
					stage = "";
					continue;
				case 704934262: {
					String subStage = "";
					middle:
					while (true)
					{
						switch (subStage.hashCode() ^ 0x53C629A9)
						{
							case -2134615148: {
								String innerStage = "";
								while (true)
								{
									switch (innerStage.hashCode() ^ 0x65B20F0F)
									{
										case -1972882482:
											innerStage = "";
											continue;
										case -1003935776:
											subStage = "";
											continue middle;
										case -627870951:
											subStage = "";
											continue middle;
										case -471016318:
											innerStage = !StateChecker.isEnabledForContext(context) ? "" : "";
											continue;
										default:
											continue;
									}
								}
							}
							case -1199658798:
								stage = "";
								continue outer;
							case -474153175:
								break dispatch;
							case 405224186:
								subStage = "";
								continue;
							default:
								continue;
						}
					}
				}
				case 1315686305:
					stage = "";
					continue;
				case 1444976802:
					stage = "";
					continue;
				case 1844340423:
					break;
				case 1923347111:
					flag = true;
					stage = "";
					continue;
				default:
					continue;
			}
			stage = "";
		}
	}


	public static boolean matchesExpectedDigest(Context context)
	{
		String signatureHash = null;
		String stage = "";
		outer:
		while (true)
		{
			dispatch:
			switch (stage.hashCode() ^ 0x16E ^ 0x1D5 ^ 0xA7 ^ 0xCF2804F) {
				case -2080813460:
					return false;
				case -566405403:
					return true;
				case -366576236:
					break;
				case -322438387: {
					String subStage = "";
					middle:
					while (true)
					{
						switch (subStage.hashCode() ^ 0x5BA9D304)
						{
							case -1024808835:
								stage = "";
								continue outer;
							case -19850615: {
								String innerStage = "";
								while (true)
								{
									switch (innerStage.hashCode() ^ 0xFF856F2E)
									{
										case -2034006751:
											innerStage = "";
											continue;
										case 1157567589:
											subStage = "";
											continue middle;
										case 1395447955:
											innerStage = ErrorMessages.get("", "").equalsIgnoreCase(signatureHash) ? "" : "";
											continue;
										case 1737318668:
											subStage = "";
											continue middle;
										default:
											continue;
									}
								}
							}
							case 930032037:
								subStage = "";
								continue;
							case 1740341932:
								stage = "";
								continue outer;
							default:
								continue;
						}
					}
				}
				case 521639571:
					stage = "";
					continue;
				case 1363787224: {
					String subStage = "";
					middle:
					while (true)
					{
						switch (subStage.hashCode() ^ 0x61F5210E)
						{
							case -1346187666:
								subStage = "";
								continue;
							case -257718884:
								break dispatch;
							case 401815514: {
								String innerStage = "";
								while (true)
								{
									switch (innerStage.hashCode() ^ 0xA4D2EA78)
									{
										case -2024619843:
											subStage = "";
											continue middle;
										case -711505091:
											innerStage = !ErrorMessages.get("", "").equalsIgnoreCase(signatureHash) ? "" : "";
											continue;
										case 137556288:
											innerStage = "";
											continue;
										case 298946089:
											subStage = "";
											continue middle;
										default:
											continue;
									}
								}
							}
							case 1949559273:
								stage = "";
								continue outer;
							default:
								continue;
						}
					}
				}
				case 1536253762:
					signatureHash = digestToHex(AppIdentity.getInstance().getAppSignature(context));
					stage = "";
					continue;
				default:
					continue;
			}
			stage = "";
		}
	}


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
			String stage;
			try {
				stage = "";
			} catch (Exception exception) {
				error = exception;
				break;
			}
			middle:
			while (true) {
				switch (stage.hashCode() ^ 0xDA2D3977) {
					case -1470505784:
						try {
							// Each byte becomes two hex digits, padded with a leading zero
							String hex = Integer.toHexString(rawDigest[i] & 0xFF);
							String hexStage = "";
							hexLoop:
							while (true) {
								switch (hexStage.hashCode() ^ 0xCC6F9C51)
								{
									case 442614852:
										hexStage = "";
										continue;
									case 807016684: {
										output.append('0');
										break;
									}
									case 1727772578: {
										String padStage = "";
										while (true) {
											switch (padStage.hashCode() ^ 0xFD3CAFD7)
											{
												case 810422347:
													hexStage = "";
													continue hexLoop;
												case 1089887114:
													padStage = hex.length() == 1 ? "" : "";
													continue;
												case 1384278043:
													padStage = "";
													continue;
												case 1873194426:
													hexStage = "";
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
								continue outer;
							}
						} catch (Exception exception) {
							exception.printStackTrace();
							return null;
						}
					case 251804739:
						stage = "";
						continue;
					case 344420885: {
						String loopStage = "";
						while (true) {
							switch (loopStage.hashCode() ^ 0x8085AEEA)
							{
								case -554073939:
									loopStage = i < length ? "" : "";
									continue;
								case -399922757:
									loopStage = "";
									continue;
								case 190501905:
									stage = "";
									continue middle;
								case 1588262214:
									stage = "";
									continue middle;
								default:
									continue;
							}
						}
					}
					case 1037503002:
						try {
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
