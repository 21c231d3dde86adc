package unnamed;

import com.ixtatia.sdk.core.JavaFunction;
import com.ixtatia.sdk.core.LuaState;

public class TableDumper extends JavaFunction {
    private final LuaState luaState;
    private final LuaHost messageSink;
    private final StringBuilder buffer = new StringBuilder();

    public TableDumper(LuaHost host, LuaState state) {
        super(state);
        luaState = state;
        messageSink = host;
    }

    // Walks the Lua stack arguments, appending a text form of each one to the
    // buffer separated by tabs, then hands the collected text on.
    @Override
    public int execute() {
        int tableSize = 0;
        int startIndex = 0;
        int typeId = 0;
        String typeName = null;
        Object value = null;
        String valueText = null;
        String firstEncoded = null;
        String firstKey = null;
        String fallbackText = null;
        String secondEncoded = null;
        String secondKey = null;
        String encoded = null;
        String key = null;
        String stringValue = null;
        String text = null;
        String resolvedText = null;
        String entry = null;
        int nextIndex = 0;
        int stackIndex = 0;
        String state = "";
        stateLoop: while (true) {
            stateSwitch: switch (state.hashCode() ^ 0x1d5 ^ 0x2e ^ 0x44 ^ 0xf5478e71) {
                case -2102890289:
                    state = "";
                    text = valueText;
                    continue;
                case -2069089900:
                    {
                        String branch = "";
                        branchLoop: while (true) {
                            switch (branch.hashCode() ^ 0x79fb8e5) {
                                case -1304407949:
                                    state = "";
                                    continue stateLoop;
                                case -695783902:
                                    state = "";
                                    continue stateLoop;
                                case 725100668:
                                    branch = "";
                                    continue;
                                case 1855862114:
                                    {
                                        String condition = "";
                                        while (true) {
                                            switch (condition.hashCode() ^ 0xae5192d) {
                                                case -1902652119:
                                                    condition = "";
                                                    continue;
                                                case -599860772:
                                                    branch = "";
                                                    continue branchLoop;
                                                case 629330371:
                                                    branch = "";
                                                    continue branchLoop;
                                                case 1758067911:
                                                    condition = value != null
                                                            ? ""
                                                            : "";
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
                case -1971430832:
                    fallbackText = StringDecoder2.decode(encoded, key);
                    state = "";
                    continue;
                case -1880867058:
                    state = "";
                    encoded = secondEncoded;
                    continue;
                case -1803423660:
                    secondKey = "";
                    state = "";
                    continue;
                case -1631878974:
                    typeId = luaState.IIlІı(stackIndex);
                    state = "";
                    continue;
                case -1537767045:
                    {
                        String branch = "";
                        branchLoop: while (true) {
                            switch (branch.hashCode() ^ 0x39c5c5f3) {
                                case -1777956256:
                                    branch = "";
                                    continue;
                                case -1688561101:
                                    state = "";
                                    continue stateLoop;
                                case -270159472:
                                    {
                                        String condition = "";
                                        while (true) {
                                            switch (condition.hashCode() ^ 0x475a1a85) {
                                                case -438403668:
                                                    branch = "";
                                                    continue branchLoop;
                                                case 1276761585:
                                                    condition = text == null
                                                            ? ""
                                                            : "";
                                                    continue;
                                                case 1353165494:
                                                    condition = "";
                                                    continue;
                                                case 1508974472:
                                                    branch = "";
                                                    continue branchLoop;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 541813235:
                                    state = "";
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1520442445:
                    nextIndex = stackIndex + 1;
                    state = "";
                    continue;
                case -1514534769:
                case 488666085:
                    return 0;
                case -1463183430:
                    {
                        String branch = "";
                        branchLoop: while (true) {
                            switch (branch.hashCode() ^ 0xef96b3a) {
                                case -1979518181:
                                    state = "";
                                    continue stateLoop;
                                case -1689750754:
                                    break stateSwitch;
                                case 1006356534:
                                    {
                                        String condition = "";
                                        while (true) {
                                            switch (condition.hashCode() ^ 0x8193125c) {
                                                case -2040918044:
                                                    branch = "";
                                                    continue branchLoop;
                                                case -753859066:
                                                    condition = tableSize < 2
                                                            ? ""
                                                            : "";
                                                    continue;
                                                case -434172956:
                                                    branch = "";
                                                    continue branchLoop;
                                                case 1723222329:
                                                    condition = "";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 1915603819:
                                    branch = "";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1380944639:
                    state = "";
                    encoded = firstEncoded;
                    continue;
                case -1367477937:
                    state = "";
                    entry = typeName;
                    continue;
                case -1315988844:
                    {
                        String branch = "";
                        branchLoop: while (true) {
                            switch (branch.hashCode() ^ 0xb536489c) {
                                case -1188035363:
                                    state = "";
                                    continue stateLoop;
                                case -1048734053:
                                    {
                                        String condition = "";
                                        while (true) {
                                            switch (condition.hashCode() ^ 0x6c01be4a) {
                                                case -738289465:
                                                    branch = "";
                                                    continue branchLoop;
                                                case 1442475654:
                                                    branch = "";
                                                    continue branchLoop;
                                                case 1537020383:
                                                    condition = "";
                                                    continue;
                                                case 1947642624:
                                                    condition = typeName.equals(StringDecoder2.decode("",
                                                            ""))
                                                            ? ""
                                                            : "";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 755171001:
                                    branch = "";
                                    continue;
                                case 2061852906:
                                    state = "";
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1199614770:
                    state = "";
                    text = null;
                    continue;
                case -1063436147:
                    firstEncoded = "";
                    state = "";
                    continue;
                case -818542606:
                    typeName = luaState.IIlІ1(typeId);
                    state = "";
                    continue;
                case -761701926:
                    {
                        String branch = "";
                        branchLoop: while (true) {
                            switch (branch.hashCode() ^ 0xd6c9cde0) {
                                case -1384647470:
                                    {
                                        String condition = "";
                                        while (true) {
                                            switch (condition.hashCode() ^ 0xbfc481fc) {
                                                case 475821296:
                                                    branch = "";
                                                    continue branchLoop;
                                                case 578942938:
                                                    condition = stackIndex <= luaState.IIΙІl()
                                                            ? ""
                                                            : "";
                                                    continue;
                                                case 1360865409:
                                                    branch = "";
                                                    continue branchLoop;
                                                case 2080610774:
                                                    condition = "";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case -1352918246:
                                    branch = "";
                                    continue;
                                case 1324461413:
                                    state = "";
                                    continue stateLoop;
                                case 1900249347:
                                    state = "";
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                case -688001951:
                    state = "";
                    stackIndex = startIndex;
                    continue;
                case -676355812:
                    startIndex = 2;
                    state = "";
                    continue;
                case -674047400:
                    firstKey = "";
                    state = "";
                    continue;
                case -588934127:
                    {
                        buffer.append("\t");
                        state = "";
                        continue;
                    }
                case -506914395:
                    state = "";
                    text = stringValue;
                    continue;
                case -404390870:
                    state = "";
                    key = secondKey;
                    continue;
                case -372697637:
                case 320497955:
                case 507027795:
                    state = "";
                    continue;
                case -294396818:
                    state = "";
                    stackIndex = nextIndex;
                    continue;
                case -277877528:
                    state = "";
                    entry = resolvedText;
                    continue;
                case -257842155:
                    value = luaState.IIlІI(stackIndex);
                    state = "";
                    continue;
                case -219785793:
                    state = "";
                    text = fallbackText;
                    continue;
                case -213852558:
                    buffer.setLength(0);
                    state = "";
                    continue;
                case -43002245:
                    state = "";
                    resolvedText = text;
                    continue;
                case 168312819:
                    state = "";
                    key = firstKey;
                    continue;
                case 198188248:
                    TextOutput.write(buffer.toString().substring(1, buffer.length() - 1));
                    state = "";
                    continue;
                case 437554975:
                    state = "";
                    continue;
                case 648110786:
                    messageSink.sendMsg("");
                    state = "";
                    continue;
                case 679477707:
                    {
                        buffer.append(entry);
                        state = "";
                        continue;
                    }
                case 692257435:
                    {
                        buffer.append("\t");
                        state = "";
                        continue;
                    }
                case 1064009206:
                    valueText = value.toString();
                    state = "";
                    continue;
                case 1207819777:
                    {
                        String branch = "";
                        branchLoop: while (true) {
                            switch (branch.hashCode() ^ 0x5ae7942b) {
                                case -1981470836:
                                    branch = "";
                                    continue;
                                case -1423235709:
                                    {
                                        String condition = "";
                                        while (true) {
                                            switch (condition.hashCode() ^ 0xa8347e86) {
                                                case -1786629253:
                                                    condition = "";
                                                    continue;
                                                case -828226290:
                                                    condition = luaState.IIlΙl(stackIndex)
                                                            ? ""
                                                            : "";
                                                    continue;
                                                case 697566931:
                                                    branch = "";
                                                    continue branchLoop;
                                                case 932368183:
                                                    branch = "";
                                                    continue branchLoop;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case -1204101255:
                                    state = "";
                                    continue stateLoop;
                                case -701025419:
                                    state = "";
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1224910475:
                    state = "";
                    continue;
                case 1433219546:
                    {
                        String branch = "";
                        branchLoop: while (true) {
                            switch (branch.hashCode() ^ 0xd664edbd) {
                                case -1875684120:
                                    state = "";
                                    continue stateLoop;
                                case 734704217:
                                    {
                                        String condition = "";
                                        while (true) {
                                            switch (condition.hashCode() ^ 0x83fd4895) {
                                                case -1521897979:
                                                    branch = "";
                                                    continue branchLoop;
                                                case -1166156831:
                                                    branch = "";
                                                    continue branchLoop;
                                                case 277575225:
                                                    condition = "";
                                                    continue;
                                                case 1627284816:
                                                    condition = typeName.equals(StringDecoder2.decode("",
                                                            ""))
                                                            ? ""
                                                            : "";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 1144761819:
                                    branch = "";
                                    continue;
                                case 1370001324:
                                    state = "";
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1473599997:
                    state = "";
                    continue;
                case 1527334699:
                    break;
                case 1623428179:
                    state = "";
                    continue;
                case 1769141252:
                    stringValue = luaState.IIlІІ(stackIndex);
                    state = "";
                    continue;
                case 1972896413:
                    secondEncoded = "";
                    state = "";
                    continue;
                case 2137933088:
                    tableSize = luaState.IIΙІl();
                    state = "";
                    continue;
                default:
                    continue;
            }
            state = "";
        }
    }
}
