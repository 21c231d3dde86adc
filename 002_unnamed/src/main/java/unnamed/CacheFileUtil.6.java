package unnamed;

public class CacheFileUtil {

    public static final int DEFAULT_SIZE = 1024;

    // Flattened control flow: the hash of each state string selects the next step.
    public static String parseReference(String reference) {
        String state = "";
        String segment = null;
        String result = null;
        String tail = null;
        int hashIndex = 0;
        int separatorIndex = 0;
        int colonIndex = 0;
        outer:
        for (; ; ) {
            dispatch:
            switch (state.hashCode() ^ 0x2f6 ^ 0x386 ^ 0x32 ^ 0x60ee7186) {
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
                    colonIndex = reference.indexOf(':');
                    state = "";
                    continue;
                case -1274263727:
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
                case 87877118: {
                    String checkState = "";
                    orderCheck:
                    for (; ; ) {
                        switch (checkState.hashCode() ^ 0x96b72b96) {
                            case 143756876: {
                                String innerState = "";
                                for (; ; ) {
                                    switch (innerState.hashCode() ^ 0x8746e95c) {
                                        case -348072216:
                                            innerState = "";
                                            continue;
                                        case -46561273:
                                            innerState = hashIndex < separatorIndex
                                                    ? ""
                                                    : "";
                                            continue;
                                        case 1428168501:
                                            checkState = "";
                                            continue orderCheck;
                                        case 1930461420:
                                            checkState = "";
                                            continue orderCheck;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            case 1018830057:
                                state = "";
                                continue outer;
                            case 1156570840:
                                checkState = "";
                                continue;
                            case 1285256057:
                                state = "";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 1091308328: {
                    String checkState = "";
                    foundCheck:
                    for (; ; ) {
                        switch (checkState.hashCode() ^ 0x8dd6488f) {
                            case -1071232402:
                                checkState = "";
                                continue;
                            case 64111972:
                                break dispatch;
                            case 303315874:
                                state = "";
                                continue outer;
                            case 631670860: {
                                String innerState = "";
                                for (; ; ) {
                                    switch (innerState.hashCode() ^ 0xcd939876) {
                                        case -1762059113:
                                            checkState = "";
                                            continue foundCheck;
                                        case -791031862:
                                            innerState = "";
                                            continue;
                                        case -285077724:
                                            checkState = "";
                                            continue foundCheck;
                                        case 1267847678:
                                            innerState = separatorIndex != -1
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
                case 1489951390:
                    state = "";
                    result = segment;
                    continue;
                case 1773953548:
                    separatorIndex = reference.indexOf(TextHelper.decode("", ""), colonIndex);
                    state = "";
                    continue;
                default:
                    continue;
            }
            state = "";
        }
    }
}
