package unnamed;
import java.net.URLEncoder;

public class CacheFileUtil {
    public static ThreadLocal<StringBuilder> LB;

    // Flattened state machine: each step is chosen by the hash of the current discriminator string.
    public static StringBuilder getCachedBuilder() {
        String discriminator = "";
        StringBuilder builder = null;
        StringBuilder result = null;
        StringBuilder cached = null;
        outer: while (true)
        {
            switch (discriminator.hashCode() ^0x36E^0x318^0x54^0x1972103F)
            {
                case -1826264631:
                    LB = new ThreadLocal<>();
                    discriminator = "";
                    continue;
                case -1362556343:
                    cached = LB.get();
                    discriminator = "";
                    continue;
                case -1309822496:
                    LB.set(builder);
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
                                                    test = LB == null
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
                    {
                        String branch = "";
                        cachedCheck: while (true)
                        {
                            switch (branch.hashCode() ^ 0x35246F3E)
                            {
                                case -27204166:
                                    branch = "";
                                    continue;
                                case 196451060:
                                    discriminator = "";
                                    continue outer;
                                case 1545962721:
                                    {
                                        String test = "";
                                        while (true)
                                        {
                                            switch (test.hashCode() ^ 0x723328C8)
                                            {
                                                case -774412987:
                                                    branch = "";
                                                    continue cachedCheck;
                                                case -297551941:
                                                    branch = "";
                                                    continue cachedCheck;
                                                case -92488978:
                                                    test = "";
                                                    continue;
                                                case 996780685:
                                                    test = cached == null
                                                            ? ""
                                                            : "";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 1824513566:
                                    discriminator = "";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1799361031:
                    return result;
                case 1852628228:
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
            resultValue = URLEncoder.encode(value, TextHelper.getEncoding("", ""));
        } catch (Exception e) {
            ;
        }
        return resultValue;
    }
}
