package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.crypto.Cipher;

public class HookDetector {

    /**
     * Runs the individual checks one after another on a worker thread.
     */
    public class DetectionTask implements Callable<Object> {
        public final HookDetector owner = HookDetector.this;

        public Void runChecks() {
            try {
                String state = "";
                firstCheck:
                for (; ; ) {
                    switch (state.hashCode() ^ 0xb1397ac3) {
                        case -1976110580: {
                            String state2 = "";
                            secondCheck:
                            for (; ; ) {
                                switch (state2.hashCode() ^ 0xba9a81f1) {
                                    case -1397366968:
                                        return null;
                                    case -332842783:
                                        state2 = "";
                                        continue;
                                    case 567648159: {
                                        String state3 = "";
                                        thirdCheck:
                                        for (; ; ) {
                                            switch (state3.hashCode() ^ 0x41363320) {
                                                case -1544042280:
                                                    return null;
                                                case -715922184: {
                                                    String state4 = "";
                                                    for (; ; ) {
                                                        switch (state4.hashCode() ^ 0x919c6bc3) {
                                                            case -1948166969:
                                                                state3 = "";
                                                                continue thirdCheck;
                                                            case -916695383:
                                                                state4 = "";
                                                                continue;
                                                            case -748959639:
                                                                state3 = "";
                                                                continue thirdCheck;
                                                            case 1531008299:
                                                                state4 = !HookDetector.checkStackTrace(owner) ? "" : "";
                                                                continue;
                                                            default:
                                                                continue;
                                                        }
                                                    }
                                                }
                                                case -374275360: {
                                                    String state4 = "";
                                                    fourthCheck:
                                                    for (; ; ) {
                                                        switch (state4.hashCode() ^ 0x689786ee) {
                                                            case -1802764970:
                                                                return null;
                                                            case 93460422: {
                                                                String state5 = "";
                                                                for (; ; ) {
                                                                    switch (state5.hashCode() ^ 0x2b37e096) {
                                                                        case 441252637:
                                                                            state4 = "";
                                                                            continue fourthCheck;
                                                                        case 1070007338:
                                                                            state4 = "";
                                                                            continue fourthCheck;
                                                                        case 1389261628:
                                                                            state5 = !HookDetector.checkEnvironmentVar(owner) ? "" : "";
                                                                            continue;
                                                                        case 1893752532:
                                                                            state5 = "";
                                                                            continue;
                                                                        default:
                                                                            continue;
                                                                    }
                                                                }
                                                            }
                                                            case 731151086: {
                                                                String state5 = "";
                                                                fifthCheck:
                                                                for (; ; ) {
                                                                    switch (state5.hashCode() ^ 0xb15e5c5a) {
                                                                        case -1122520797:
                                                                            state5 = "";
                                                                            continue;
                                                                        case -1111342690:
                                                                            return null;
                                                                        case -973799921: {
                                                                            String state6 = "";
                                                                            for (; ; ) {
                                                                                switch (state6.hashCode() ^ 0x352c5fba) {
                                                                                    case -1693247102:
                                                                                        state6 = "";
                                                                                        continue;
                                                                                    case -1209552770:
                                                                                        state5 = "";
                                                                                        continue fifthCheck;
                                                                                    case -909821386:
                                                                                        state6 = !HookDetector.checkNativeHook(owner) ? "" : "";
                                                                                        continue;
                                                                                    case 1530529985:
                                                                                        state5 = "";
                                                                                        continue fifthCheck;
                                                                                    default:
                                                                                        continue;
                                                                                }
                                                                            }
                                                                        }
                                                                        case 1462174859: {
                                                                            HookDetector.checkPrimaryClass(owner);
                                                                            return null;
                                                                        }
                                                                        default:
                                                                            continue;
                                                                    }
                                                                }
                                                            }
                                                            case 781371570:
                                                                state4 = "";
                                                                continue;
                                                            default:
                                                                continue;
                                                        }
                                                    }
                                                }
                                                case 1311289540:
                                                    state3 = "";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case 1250522621: {
                                        String state3 = "";
                                        for (; ; ) {
                                            switch (state3.hashCode() ^ 0x326fddb6) {
                                                case -1340942516:
                                                    state2 = "";
                                                    continue secondCheck;
                                                case -797483887:
                                                    state3 = !HookDetector.checkProcessMaps(owner) ? "" : "";
                                                    continue;
                                                case 1233204513:
                                                    state3 = "";
                                                    continue;
                                                case 1364808476:
                                                    state2 = "";
                                                    continue secondCheck;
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
                        case -521266096: {
                            String state2 = "";
                            for (; ; ) {
                                switch (state2.hashCode() ^ 0x36f8cc06) {
                                    case -2129613408:
                                        state2 = !HookDetector.checkSecondaryClass(owner) ? "" : "";
                                        continue;
                                    case -1585657543:
                                        state = "";
                                        continue firstCheck;
                                    case -1410178031:
                                        state = "";
                                        continue firstCheck;
                                    case 1948979463:
                                        state2 = "";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -414544491:
                            return null;
                        case 2128453716:
                            state = "";
                            continue;
                        default:
                            continue;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return null;
        }

        @Override
        public Object call() {
            String state = "";
            for (; ; ) {
                switch (state.hashCode() ^ 9 ^ 0x3b3 ^ 0x186 ^ 0xf1924c10) {
                    case 1371671455:
                        return runChecks();
                    case 2037985909:
                        state = "";
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static boolean checkPrimaryClass(HookDetector obj) {
        String state = "";
        for (; ; ) {
            switch (state.hashCode() ^ 0x227 ^ 0x153 ^ 0xf4 ^ 0xe056212c) {
                case 467926866:
                    return obj.isPrimaryClassLoaded();
                case 1152502737:
                    state = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    public static boolean checkSecondaryClass(HookDetector obj) {
        String state = "";
        for (; ; ) {
            switch (state.hashCode() ^ 0x3a1 ^ 0xa5 ^ 0x51 ^ 0x66292160) {
                case -600913384:
                    state = "";
                    continue;
                case -332538885:
                    return obj.isSecondaryClassLoaded();
                default:
                    continue;
            }
        }
    }

    public static boolean checkEnvironmentVar(HookDetector obj) {
        String state = "";
        for (; ; ) {
            switch (state.hashCode() ^ 0x3c2 ^ 0x169 ^ 0x246 ^ 0xf85394f9) {
                case -1460733369:
                    return obj.hasSuspiciousEnv();
                case 1406958028:
                    state = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    public static boolean checkNativeHook(HookDetector obj) {
        String state = "";
        for (; ; ) {
            switch (state.hashCode() ^ 0x2c5 ^ 0x3a ^ 0xd6 ^ 0x4dcb8e01) {
                case -328672876:
                    return obj.hasNativeCipherMethod();
                case 1852361313:
                    state = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    public static boolean checkProcessMaps(HookDetector obj) {
        String state = "";
        for (; ; ) {
            switch (state.hashCode() ^ 0x1de ^ 0x3ff ^ 0x1cb ^ 0xc99c3a83) {
                case -773414081:
                    state = "";
                    continue;
                case 1231492886:
                    return obj.hasMapsEntry();
                default:
                    continue;
            }
        }
    }

    public static boolean checkStackTrace(HookDetector obj) {
        String state = "";
        for (; ; ) {
            switch (state.hashCode() ^ 0x2ac ^ 0x2e9 ^ 0x344 ^ 0xfa6175d6) {
                case -1973168115:
                    return obj.hasHookStackFrame();
                case -1056477785:
                    state = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Reads a per-process file, collects the last space-separated column of every line
     * and checks whether any collected entry contains the given keyword.
     */
    public static boolean scanMapsFor(String kw) {
        try {
            HashSet<String> seen = new HashSet<>();
            BufferedReader reader = new BufferedReader(new FileReader(StringDecoder2.decode("",
                    "") + android.os.Process.myPid()
                    + StringDecoder2.decode("", "")));
            readLoop:
            for (; ; ) {
                String line = reader.readLine();
                String state = "";
                lineState:
                for (; ; ) {
                    switch (state.hashCode() ^ 0xb05bd09f) {
                        case -1203796752: {
                            String state2 = "";
                            afterRead:
                            for (; ; ) {
                                afterReadSwitch:
                                switch (state2.hashCode() ^ 0x1db29600) {
                                    case -2012998659: {
                                        String state3 = "";
                                        for (; ; ) {
                                            switch (state3.hashCode() ^ 0x6d1b21fa) {
                                                case -1567375775:
                                                    state3 = seen.isEmpty() ? "" : "";
                                                    continue;
                                                case -1381266973:
                                                    state2 = "";
                                                    continue afterRead;
                                                case -713075808:
                                                    state2 = "";
                                                    continue afterRead;
                                                case 2087109397:
                                                    state3 = "";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case -1047710379:
                                        state2 = "";
                                        continue;
                                    case -1026170090: {
                                        String state3 = "";
                                        versionCheck:
                                        for (; ; ) {
                                            switch (state3.hashCode() ^ 0x9deed6e4) {
                                                case -1552023270: {
                                                    String state4 = "";
                                                    for (; ; ) {
                                                        switch (state4.hashCode() ^ 0x815377c6) {
                                                            case -555313260:
                                                                state4 = (Build.VERSION.SDK_INT <= 23) ? "" : "";
                                                                continue;
                                                            case -357345345:
                                                                state3 = "";
                                                                continue versionCheck;
                                                            case 1014787708:
                                                                state4 = "";
                                                                continue;
                                                            case 1233880168:
                                                                state3 = "";
                                                                continue versionCheck;
                                                            default:
                                                                continue;
                                                        }
                                                    }
                                                }
                                                case 1374705140:
                                                    break afterReadSwitch;
                                                case 1783366057:
                                                    state3 = "";
                                                    continue;
                                                case 1786362621:
                                                    return true;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case 955459749:
                                        break;
                                    default:
                                        continue;
                                }
                                reader.close();
                                Iterator<String> it = seen.iterator();
                                iterateLoop:
                                for (; ; ) {
                                    String state3 = "";
                                    iterateState:
                                    for (; ; ) {
                                        switch (state3.hashCode() ^ 0xb5ca2f85) {
                                            case -1848573526:
                                                state3 = "";
                                                continue;
                                            case -1135442582: {
                                                String state4 = "";
                                                for (; ; ) {
                                                    switch (state4.hashCode() ^ 0x7518e7de) {
                                                        case -121861467:
                                                            state4 = (it.hasNext()) ? "" : "";
                                                            continue;
                                                        case 227071608:
                                                            state3 = "";
                                                            continue iterateState;
                                                        case 925124360:
                                                            state4 = "";
                                                            continue;
                                                        case 1559053057:
                                                            state3 = "";
                                                            continue iterateState;
                                                        default:
                                                            continue;
                                                    }
                                                }
                                            }
                                            case -154888656:
                                                break readLoop;
                                            case -61467295: {
                                                String state4 = "";
                                                matchState:
                                                for (; ; ) {
                                                    switch (state4.hashCode() ^ 0x3d2453c) {
                                                        case -2092867445:
                                                            return true;
                                                        case -1903449959: {
                                                            String state5 = "";
                                                            for (; ; ) {
                                                                switch (state5.hashCode() ^ 0x34a96de3) {
                                                                    case -2104178992:
                                                                        state4 = "";
                                                                        continue matchState;
                                                                    case -793714845:
                                                                        state5 = "";
                                                                        continue;
                                                                    case -588362979:
                                                                        state5 = it.next().contains(kw) ? "" : "";
                                                                        continue;
                                                                    case 223901749:
                                                                        state4 = "";
                                                                        continue matchState;
                                                                    default:
                                                                        continue;
                                                                }
                                                            }
                                                        }
                                                        case -1064689372:
                                                            continue iterateLoop;
                                                        case -174180172:
                                                            state4 = "";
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
                            }
                        }
                        case -816963732:
                            state = "";
                            continue;
                        case -754774366: {
                            seen.add(line.substring(line.lastIndexOf(" ") + 1));
                            continue readLoop;
                        }
                        case 536811461: {
                            String state2 = "";
                            for (; ; ) {
                                switch (state2.hashCode() ^ 0xba02abdb) {
                                    case -1345789496:
                                        state = "";
                                        continue lineState;
                                    case -880025352:
                                        state2 = "";
                                        continue;
                                    case 265146596:
                                        state = "";
                                        continue lineState;
                                    case 1225328992:
                                        state2 = (line == null) ? "" : "";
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
        } catch (Throwable t) {
            // any failure while reading counts as "not found"
        }
        return false;
    }

    public final boolean isPrimaryClassLoaded() {
        String state = "";
        for (; ; ) {
            switch (state.hashCode() ^ 0x1fe ^ 0x1ae ^ 0x315 ^ 0x328f42a0) {
                case -1234105857:
                    return isClassLoadable(StringDecoder2.decode("",
                            ""));
                case 1860854712:
                    state = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    public final boolean isSecondaryClassLoaded() {
        String state = "";
        for (; ; ) {
            switch (state.hashCode() ^ 0x156 ^ 0x355 ^ 0x62 ^ 0xf2f4699) {
                case -1517079202:
                    return isClassLoadable(StringDecoder2.decode("",
                            ""));
                case -498251489:
                    state = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    public final boolean hasSuspiciousEnv() {
        try {
            String var = System.getenv(StringDecoder2.decode("",
                    ""));
            return var != null && var.contains(StringDecoder2.decode("",
                    ""));
        } catch (NullPointerException e) {
        }
        return false;
    }

    public final boolean hasNativeCipherMethod() {
        try {
            return Modifier.isNative(Cipher.class
                    .getDeclaredMethod(StringDecoder2.decode("", ""),
                            String.class).getModifiers());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean hasMapsEntry() {
        String state = "";
        for (; ; ) {
            switch (state.hashCode() ^ 0x2e ^ 0x11b ^ 0x29a ^ 0x426f4142) {
                case -762603526:
                    return scanMapsFor(StringDecoder2.decode("", ""));
                case -756373513:
                    state = "";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Looks through the current call stack for a frame of a given class.
     */
    public final boolean hasHookStackFrame() {
        boolean result = false;
        try {
            throw new Exception();
        } catch (Exception e) {
            StackTraceElement[] arr = e.getStackTrace();
            int len = arr.length;
            int idx = 0;
            frameLoop:
            for (; ; ) {
                String state = "";
                frameState:
                for (; ; ) {
                    switch (state.hashCode() ^ 0xa921c06b) {
                        case -1987839778: {
                            String state3 = "";
                            for (; ; ) {
                                switch (state3.hashCode() ^ 0xea21fd37) {
                                    case -1861243053:
                                        state = "";
                                        continue frameState;
                                    case -142705935:
                                        state = "";
                                        continue frameState;
                                    case 738985877:
                                        state3 = (idx < len) ? "" : "";
                                        continue;
                                    case 1656572985:
                                        state3 = "";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1691441366: {
                            StackTraceElement frame = arr[idx];
                            String state2 = "";
                            matchState:
                            for (; ; ) {
                                switch (state2.hashCode() ^ 0xe3a5ab1e) {
                                    case 562559642:
                                        state2 = "";
                                        continue;
                                    case 954292128:
                                        idx++;
                                        continue frameLoop;
                                    case 1185720304:
                                        result = true;
                                        return result;
                                    case 1505181197: {
                                        String state4 = "";
                                        for (; ; ) {
                                            switch (state4.hashCode() ^ 0x822aeecd) {
                                                case -1088930219:
                                                    state4 = "";
                                                    continue;
                                                case 1311002232:
                                                    state2 = "";
                                                    continue matchState;
                                                case 1513516125:
                                                    state2 = "";
                                                    continue matchState;
                                                case 1625479938:
                                                    state4 = StringDecoder2.decode("",
                                                            "").equals(frame.getClassName()) ? "" : "";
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
                        case -1159747578:
                            break;
                        case 2113534716:
                            state = "";
                            continue;
                        default:
                            continue;
                    }
                    return result;
                }
            }
        }
    }

    public boolean runDetectionTask() {
        try {
            FutureTask<Object> task = new FutureTask<>(new DetectionTask());
            new Thread(task).start();
            task.get();
        } catch (Exception e) {
        }
        return false;
    }

    public final boolean isClassLoadable(String name) {
        try {
            Class.forName(name);
            ClassLoader.getSystemClassLoader().loadClass(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
