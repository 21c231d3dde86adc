/*
 * A print function callable from Lua. With at least two values on the stack, it turns each value
 * from index 2 up into text, joins the texts with tabs and writes the result through TextOutput.
 * With fewer values it only sends an empty message to the host. execute runs as a loop over an
 * integer state. Nested branch and condition loops each make one test and choose the next state.
 * The buffer field gathers the text across those steps and is emptied once the text has been
 * written.
 */
package unnamed;

import com.ixtatia.sdk.core.JavaFunction;
import com.ixtatia.sdk.core.LuaState;

public class PrintFunction extends JavaFunction {
    /**
     * The stack this function reads. The value count, each value's type, and the boolean, string
     * and Java-object forms all come from here.
     */
    private final LuaState luaState;
    /**
     * Used only on the short-stack path, which sends it an empty message. Joined text goes to
     * TextOutput instead.
     */
    private final LuaHost messageSink;
    /**
     * Shared by every call. It is emptied only by the step after the write, so each completed
     * print starts from an empty buffer.
     */
    private final StringBuilder buffer = new StringBuilder();

    public PrintFunction(LuaHost host, LuaState state) {
        super(state);
        luaState = state;
        messageSink = host;
    }

    // Walks the Lua stack arguments, appending a text form of each one to the
    // buffer separated by tabs, then hands the collected text on.
    @Override
    public int execute() {
        // Stack height read once at entry, and used only for the under-two test. The loop bound
        // calls getTop() again on every turn.
        int top = 0;
        // Set to 2 before printing, so the value at index 1 is never printed.
        int startIndex = 0;
        // Lua type of the current value. Its name decides which conversion is tried, and the name
        // itself is printed when that conversion gives no text.
        int typeId = 0;
        String typeName = null;
        Object value = null;
        String valueText = null;
        // First pair of encoded text and key, filled when the boolean is true. The second pair is
        // filled when it is false. Whichever pair is chosen is copied into encoded and key for one
        // shared decode step.
        String firstEncoded = null;
        String firstKey = null;
        String fallbackText = null;
        String secondEncoded = null;
        String secondKey = null;
        String encoded = null;
        String key = null;
        String stringValue = null;
        // Text of the current value. It is cleared to null before each value, so a conversion that
        // yields nothing leaves null here and the type name is printed in its place.
        String text = null;
        String resolvedText = null;
        // What is appended for the current value: either the text or, when the text is null, the
        // type name.
        String entry = null;
        int nextIndex = 0;
        int stackIndex = 0;
        // Start state. It leads to reading the stack height, then to the under-two test.
        int state = 437554975;
        stateLoop: while (true) {
            // continue stateLoop from an inner loop goes straight to the next state. break
            // stateSwitch drops to the statement after the switch, which only the two-or-more case
            // reaches, to begin printing.
            stateSwitch: switch (state) {
                case -2102890289:
                    state = -372697637;
                    text = valueText;
                    continue;
                // Null check on the Java object. null leaves text null, so the type name is
                // printed. Otherwise the object's toString becomes the text.
                case -2069089900:
                    {
                        int branch = 725100668;
                        branchLoop: while (true) {
                            switch (branch) {
                                case -1304407949:
                                    state = 1064009206;
                                    continue stateLoop;
                                case -695783902:
                                    state = 320497955;
                                    continue stateLoop;
                                case 725100668:
                                    branch = 1855862114;
                                    continue;
                                case 1855862114:
                                    {
                                        int condition = -1902652119;
                                        while (true) {
                                            switch (condition) {
                                                case -1902652119:
                                                    condition = 1758067911;
                                                    continue;
                                                case -599860772:
                                                    branch = -1304407949;
                                                    continue branchLoop;
                                                case 629330371:
                                                    branch = -695783902;
                                                    continue branchLoop;
                                                case 1758067911:
                                                    condition = value != null
                                                            ? -599860772
                                                            : 629330371;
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
                // Shared decode step for a boolean value. It takes the pair that the true or the
                // false branch copied into encoded and key, and its result becomes the text.
                case -1971430832:
                    fallbackText = StringDecoder2.decode(encoded, key);
                    state = -219785793;
                    continue;
                case -1880867058:
                    state = -404390870;
                    encoded = secondEncoded;
                    continue;
                case -1803423660:
                    secondKey = "";
                    state = -1880867058;
                    continue;
                // Start of each turn for the value at stackIndex: read its type, clear text, then
                // look up the type name.
                case -1631878974:
                    typeId = luaState.type(stackIndex);
                    state = -1199614770;
                    continue;
                // Chooses the entry to append. Example: a value whose conversion returns null is
                // printed as its type name alone, while any non-null text is printed as it is.
                case -1537767045:
                    {
                        int branch = -1777956256;
                        branchLoop: while (true) {
                            switch (branch) {
                                case -1777956256:
                                    branch = -270159472;
                                    continue;
                                case -1688561101:
                                    state = -1367477937;
                                    continue stateLoop;
                                case -270159472:
                                    {
                                        int condition = 1353165494;
                                        while (true) {
                                            switch (condition) {
                                                case -438403668:
                                                    branch = -1688561101;
                                                    continue branchLoop;
                                                case 1276761585:
                                                    condition = text == null
                                                            ? -438403668
                                                            : 1508974472;
                                                    continue;
                                                case 1353165494:
                                                    condition = 1276761585;
                                                    continue;
                                                case 1508974472:
                                                    branch = 541813235;
                                                    continue branchLoop;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 541813235:
                                    state = -43002245;
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                // Moves on one index. The loop test then compares it against a fresh getTop()
                // before reading the next value.
                case -1520442445:
                    nextIndex = stackIndex + 1;
                    state = -294396818;
                    continue;
                case -1514534769:
                case 488666085:
                    return 0;
                // Example: a call with one value (top 1) takes the empty-message path and prints
                // nothing. With top 3, the values at indices 2 and 3 are printed.
                case -1463183430:
                    {
                        int branch = 1915603819;
                        branchLoop: while (true) {
                            switch (branch) {
                                case -1979518181:
                                    state = 648110786;
                                    continue stateLoop;
                                case -1689750754:
                                    break stateSwitch;
                                case 1006356534:
                                    {
                                        int condition = 1723222329;
                                        while (true) {
                                            switch (condition) {
                                                case -2040918044:
                                                    branch = -1979518181;
                                                    continue branchLoop;
                                                case -753859066:
                                                    condition = top < 2
                                                            ? -2040918044
                                                            : -434172956;
                                                    continue;
                                                case -434172956:
                                                    branch = -1689750754;
                                                    continue branchLoop;
                                                case 1723222329:
                                                    condition = -753859066;
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 1915603819:
                                    branch = 1006356534;
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1380944639:
                    state = 168312819;
                    encoded = firstEncoded;
                    continue;
                case -1367477937:
                    state = 679477707;
                    entry = typeName;
                    continue;
                // First type test. A value whose type name equals the text StringDecoder2.decode
                // returns here is converted through toJavaObject. Every other type goes on to the
                // second test.
                case -1315988844:
                    {
                        int branch = 755171001;
                        branchLoop: while (true) {
                            switch (branch) {
                                case -1188035363:
                                    state = -257842155;
                                    continue stateLoop;
                                case -1048734053:
                                    {
                                        int condition = 1537020383;
                                        while (true) {
                                            switch (condition) {
                                                case -738289465:
                                                    branch = -1188035363;
                                                    continue branchLoop;
                                                case 1442475654:
                                                    branch = 2061852906;
                                                    continue branchLoop;
                                                case 1537020383:
                                                    condition = 1947642624;
                                                    continue;
                                                case 1947642624:
                                                    condition = typeName.equals(StringDecoder2.decode("",
                                                            ""))
                                                            ? -738289465
                                                            : 1442475654;
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 755171001:
                                    branch = -1048734053;
                                    continue;
                                case 2061852906:
                                    state = 1433219546;
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                // Cleared so that text from the previous value cannot be printed for this one.
                case -1199614770:
                    state = -818542606;
                    text = null;
                    continue;
                case -1063436147:
                    firstEncoded = "";
                    state = -674047400;
                    continue;
                case -818542606:
                    typeName = luaState.typeName(typeId);
                    state = 1623428179;
                    continue;
                // Loop test. While stackIndex <= getTop() the next value is read. Once past the
                // top, the joined text is written and the call ends.
                case -761701926:
                    {
                        int branch = -1352918246;
                        branchLoop: while (true) {
                            switch (branch) {
                                case -1384647470:
                                    {
                                        int condition = 2080610774;
                                        while (true) {
                                            switch (condition) {
                                                case 475821296:
                                                    branch = 1324461413;
                                                    continue branchLoop;
                                                case 578942938:
                                                    condition = stackIndex <= luaState.getTop()
                                                            ? 475821296
                                                            : 1360865409;
                                                    continue;
                                                case 1360865409:
                                                    branch = 1900249347;
                                                    continue branchLoop;
                                                case 2080610774:
                                                    condition = 578942938;
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case -1352918246:
                                    branch = -1384647470;
                                    continue;
                                case 1324461413:
                                    state = -1631878974;
                                    continue stateLoop;
                                case 1900249347:
                                    state = 198188248;
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                case -688001951:
                    state = -761701926;
                    stackIndex = startIndex;
                    continue;
                // Reached only through the break after the switch, which happens only when top is
                // at least 2.
                case -676355812:
                    startIndex = 2;
                    state = -588934127;
                    continue;
                case -674047400:
                    firstKey = "";
                    state = -1380944639;
                    continue;
                // Leading tab placed before the first value. The write step cuts it off again with
                // substring(1, ...).
                case -588934127:
                    {
                        buffer.append("\t");
                        state = -688001951;
                        continue;
                    }
                case -506914395:
                    state = -1537767045;
                    text = stringValue;
                    continue;
                case -404390870:
                    state = -1971430832;
                    key = secondKey;
                    continue;
                case -372697637:
                case 320497955:
                case 507027795:
                    state = -1537767045;
                    continue;
                case -294396818:
                    state = 1224910475;
                    stackIndex = nextIndex;
                    continue;
                case -277877528:
                    state = 679477707;
                    entry = resolvedText;
                    continue;
                case -257842155:
                    // Java form of the value, used for the first named type. Its toString is the
                    // text unless it is null.
                    value = luaState.toJavaObject(stackIndex);
                    state = -2069089900;
                    continue;
                case -219785793:
                    state = 507027795;
                    text = fallbackText;
                    continue;
                case -213852558:
                    // Emptied only after the text has been written, ready for the next call.
                    buffer.setLength(0);
                    state = 488666085;
                    continue;
                case -43002245:
                    state = -277877528;
                    resolvedText = text;
                    continue;
                case 168312819:
                    state = -1971430832;
                    key = firstKey;
                    continue;
                case 198188248:
                    // Drops the first and last character. Example: values a and b at indices 2 and
                    // 3 leave tab, a, tab, b, tab (length 5), and substring(1, 4) writes a, tab,
                    // b. A single value x leaves tab, x, tab, and x alone is written.
                    TextOutput.write(buffer.toString().substring(1, buffer.length() - 1));
                    state = -213852558;
                    continue;
                case 437554975:
                    state = 2137933088;
                    continue;
                case 648110786:
                    // Short-stack path. It sends an empty message, leaves the buffer untouched,
                    // and returns 0 without printing anything.
                    messageSink.sendMsg("");
                    state = -1514534769;
                    continue;
                case 679477707:
                    {
                        // Appends the text, or the type name when the text is null.
                        buffer.append(entry);
                        state = 692257435;
                        continue;
                    }
                case 692257435:
                    {
                        // A tab follows every entry, including the last. The write step strips
                        // that trailing tab.
                        buffer.append("\t");
                        state = 1473599997;
                        continue;
                    }
                case 1064009206:
                    valueText = value.toString();
                    state = -2102890289;
                    continue;
                // Boolean case, reached when the type name matches the second decoded name.
                // toBoolean decides whether the true pair or the false pair of encoded text and
                // key is decoded.
                case 1207819777:
                    {
                        int branch = -1981470836;
                        branchLoop: while (true) {
                            switch (branch) {
                                case -1981470836:
                                    branch = -1423235709;
                                    continue;
                                case -1423235709:
                                    {
                                        int condition = -1786629253;
                                        while (true) {
                                            switch (condition) {
                                                case -1786629253:
                                                    condition = -828226290;
                                                    continue;
                                                case -828226290:
                                                    condition = luaState.toBoolean(stackIndex)
                                                            ? 697566931
                                                            : 932368183;
                                                    continue;
                                                case 697566931:
                                                    branch = -1204101255;
                                                    continue branchLoop;
                                                case 932368183:
                                                    branch = -701025419;
                                                    continue branchLoop;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case -1204101255:
                                    state = -1063436147;
                                    continue stateLoop;
                                case -701025419:
                                    state = 1972896413;
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1224910475:
                    state = -761701926;
                    continue;
                // Second type test. A match goes to the boolean case. Any other type name is
                // converted with luaState.toString.
                case 1433219546:
                    {
                        int branch = 1144761819;
                        branchLoop: while (true) {
                            switch (branch) {
                                case -1875684120:
                                    state = 1207819777;
                                    continue stateLoop;
                                case 734704217:
                                    {
                                        int condition = 277575225;
                                        while (true) {
                                            switch (condition) {
                                                case -1521897979:
                                                    branch = -1875684120;
                                                    continue branchLoop;
                                                case -1166156831:
                                                    branch = 1370001324;
                                                    continue branchLoop;
                                                case 277575225:
                                                    condition = 1627284816;
                                                    continue;
                                                case 1627284816:
                                                    condition = typeName.equals(StringDecoder2.decode("",
                                                            ""))
                                                            ? -1521897979
                                                            : -1166156831;
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 1144761819:
                                    branch = 734704217;
                                    continue;
                                case 1370001324:
                                    state = 1769141252;
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1473599997:
                    state = -1520442445;
                    continue;
                case 1527334699:
                    break;
                case 1623428179:
                    state = -1315988844;
                    continue;
                case 1769141252:
                    // Text for every type that neither named test matched. When it is null, the
                    // type name is printed instead.
                    stringValue = luaState.toString(stackIndex);
                    state = -506914395;
                    continue;
                case 1972896413:
                    secondEncoded = "";
                    state = -1803423660;
                    continue;
                case 2137933088:
                    // Value count of the call. It decides between the empty-message path (below 2)
                    // and printing.
                    top = luaState.getTop();
                    state = -1463183430;
                    continue;
                default:
                    continue;
            }
            state = -676355812;
        }
    }
}
