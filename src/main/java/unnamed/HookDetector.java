/*
 * Detects signs that the running process is hooked or instrumented by running six independent
 * checks on a background thread and reporting whether any of them fired. runDetectionTask wraps a
 * DetectionTask in a FutureTask, starts it on a new thread and blocks until the result arrives.
 * DetectionTask.runChecks calls the static check wrappers in a fixed order, and each wrapper
 * forwards to one instance test on the owning HookDetector. The tests look for loadable classes,
 * an environment variable value, a native modifier on a Cipher method, an entry in a per-process
 * file read by scanMapsFor, and a frame of a given class in the current call stack. Every name or
 * value they compare against comes from StringDecoder2.decode, and the tests share no mutable
 * state, so their order only decides which hit ends the run first.
 */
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

/**
 * Has no fields of its own; the instance tests read only the runtime, the environment and a file,
 * so one instance can back any number of DetectionTask runs, each made through runDetectionTask.
 */
public class HookDetector {

    /**
     * Runs the individual checks one after another on a worker thread.
     */
    public class DetectionTask implements Callable<Object> {
        /**
         * Captures the enclosing detector so the static check helpers, which each take a
         * HookDetector argument, can be called from inside the task; it is the same object as
         * HookDetector.this, so a task cannot exist without a detector.
         */
        public final HookDetector owner = HookDetector.this;

        // True as soon as one check finds a hook.
        public Boolean runChecks() {
            // The nested state switches amount to a chain of six checks in this order:
            // checkSecondaryClass, checkProcessMaps, checkStackTrace, checkEnvironmentVar,
            // checkNativeHook and lastly checkPrimaryClass. Each positive result returns true at
            // once, so the later checks never run. The last check's value is returned unchanged.
            try {
                // Entry state; the first pass moves to -521266096, which runs checkSecondaryClass
                // before anything else.
                int state = 2128453716;
                firstCheck:
                for (; ; ) {
                    switch (state) {
                        // Reached only when checkSecondaryClass returned false; its first inner
                        // step moves to 1250522621, the checkProcessMaps branch.
                        case -1976110580: {
                            int state2 = -332842783;
                            secondCheck:
                            for (; ; ) {
                                switch (state2) {
                                    // Set by the checkProcessMaps branch when scanMapsFor found
                                    // the keyword, ending the run with a hit.
                                    case -1397366968:
                                        return true;
                                    case -332842783:
                                        state2 = 1250522621;
                                        continue;
                                    // Reached only when checkProcessMaps found nothing; the inner
                                    // loop starting at 1311289540 moves to -715922184, which runs
                                    // checkStackTrace.
                                    case 567648159: {
                                        int state3 = 1311289540;
                                        thirdCheck:
                                        for (; ; ) {
                                            switch (state3) {
                                                case -1544042280:
                                                    return true;
                                                case -715922184: {
                                                    int state4 = -916695383;
                                                    for (; ; ) {
                                                        switch (state4) {
                                                            case -1948166969:
                                                                state3 = -374275360;
                                                                continue thirdCheck;
                                                            case -916695383:
                                                                state4 = 1531008299;
                                                                continue;
                                                            case -748959639:
                                                                state3 = -1544042280;
                                                                continue thirdCheck;
                                                            case 1531008299:
                                                                // A matching stack frame leads through -748959639 to
                                                                // -1544042280 and a true return; no match sets
                                                                // state3 to -374275360, which continues with the
                                                                // environment check.
                                                                state4 = !HookDetector.checkStackTrace(owner) ? -1948166969 : -748959639;
                                                                continue;
                                                            default:
                                                                continue;
                                                        }
                                                    }
                                                }
                                                // Reached after the class, file and stack checks
                                                // were all negative; this branch runs
                                                // checkEnvironmentVar first and then, via 731151086,
                                                // checkNativeHook.
                                                case -374275360: {
                                                    int state4 = 781371570;
                                                    fourthCheck:
                                                    for (; ; ) {
                                                        switch (state4) {
                                                            case -1802764970:
                                                                return true;
                                                            case 93460422: {
                                                                int state5 = 1893752532;
                                                                for (; ; ) {
                                                                    switch (state5) {
                                                                        case 441252637:
                                                                            state4 = 731151086;
                                                                            continue fourthCheck;
                                                                        case 1070007338:
                                                                            state4 = -1802764970;
                                                                            continue fourthCheck;
                                                                        case 1389261628:
                                                                            // A hit goes to -1802764970 and returns true;
                                                                            // otherwise state4 becomes 731151086 and the native
                                                                            // method check runs next.
                                                                            state5 = !HookDetector.checkEnvironmentVar(owner) ? 441252637 : 1070007338;
                                                                            continue;
                                                                        case 1893752532:
                                                                            state5 = 1389261628;
                                                                            continue;
                                                                        default:
                                                                            continue;
                                                                    }
                                                                }
                                                            }
                                                            case 731151086: {
                                                                int state5 = -1122520797;
                                                                fifthCheck:
                                                                for (; ; ) {
                                                                    switch (state5) {
                                                                        case -1122520797:
                                                                            state5 = -973799921;
                                                                            continue;
                                                                        case -1111342690:
                                                                            return true;
                                                                        case -973799921: {
                                                                            int state6 = -1693247102;
                                                                            for (; ; ) {
                                                                                switch (state6) {
                                                                                    case -1693247102:
                                                                                        state6 = -909821386;
                                                                                        continue;
                                                                                    case -1209552770:
                                                                                        state5 = 1462174859;
                                                                                        continue fifthCheck;
                                                                                    case -909821386:
                                                                                        // A native modifier leads through 1530529985 to
                                                                                        // -1111342690 and a true return; otherwise state5
                                                                                        // becomes 1462174859, the final step.
                                                                                        state6 = !HookDetector.checkNativeHook(owner) ? -1209552770 : 1530529985;
                                                                                        continue;
                                                                                    case 1530529985:
                                                                                        state5 = -1111342690;
                                                                                        continue fifthCheck;
                                                                                    default:
                                                                                        continue;
                                                                                }
                                                                            }
                                                                        }
                                                                        case 1462174859: {
                                                                            // Last step: every other check was negative, so the
                                                                            // primary class test alone decides the returned
                                                                            // value, true or false.
                                                                            return HookDetector.checkPrimaryClass(owner);
                                                                        }
                                                                        default:
                                                                            continue;
                                                                    }
                                                                }
                                                            }
                                                            case 781371570:
                                                                state4 = 93460422;
                                                                continue;
                                                            default:
                                                                continue;
                                                        }
                                                    }
                                                }
                                                case 1311289540:
                                                    state3 = -715922184;
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    // Runs checkProcessMaps; with 1233204513 as the start, the
                                    // second pass evaluates the check and picks either the hit
                                    // state or 567648159 for the next check.
                                    case 1250522621: {
                                        int state3 = 1233204513;
                                        for (; ; ) {
                                            switch (state3) {
                                                case -1340942516:
                                                    state2 = 567648159;
                                                    continue secondCheck;
                                                case -797483887:
                                                    // A hit sets state2 to -1397366968, which returns
                                                    // true on the next pass of the outer loop; no hit
                                                    // moves on to the stack trace check.
                                                    state3 = !HookDetector.checkProcessMaps(owner) ? -1340942516 : 1364808476;
                                                    continue;
                                                case 1233204513:
                                                    state3 = -797483887;
                                                    continue;
                                                case 1364808476:
                                                    state2 = -1397366968;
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
                        // First real step of the chain; the secondary class test runs before the
                        // file, stack, environment and reflection checks.
                        case -521266096: {
                            int state2 = 1948979463;
                            for (; ; ) {
                                switch (state2) {
                                    case -2129613408:
                                        // A loadable class sends control to -414544491, which
                                        // returns true; otherwise state becomes -1976110580 and
                                        // the process file check follows.
                                        state2 = !HookDetector.checkSecondaryClass(owner) ? -1585657543 : -1410178031;
                                        continue;
                                    case -1585657543:
                                        state = -1976110580;
                                        continue firstCheck;
                                    case -1410178031:
                                        state = -414544491;
                                        continue firstCheck;
                                    case 1948979463:
                                        state2 = -2129613408;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        // Hit from checkSecondaryClass; nothing after it runs.
                        case -414544491:
                            return true;
                        case 2128453716:
                            state = -521266096;
                            continue;
                        default:
                            continue;
                    }
                }
            } catch (Throwable t) {
                // Any Throwable from a check, including errors raised by class loading or
                // reflection that the instance tests do not catch, is printed here and the method
                // then returns false, the same as finding no hook.
                t.printStackTrace();
            }
            return false;
        }

        @Override
        public Object call() {
            // Entry point used by the FutureTask; after one intermediate state it returns the
            // Boolean from runChecks, which becomes the value that task.get hands back.
            int state = 2037985909;
            for (; ; ) {
                switch (state) {
                    case 1371671455:
                        return runChecks();
                    case 2037985909:
                        state = 1371671455;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Static forwarders like this one let runChecks reach each instance test through owner. Each
     * passes through one intermediate state and returns the test's value unchanged. A null
     * detector throws NullPointerException, which runChecks catches.
     */
    public static boolean checkPrimaryClass(HookDetector detector) {
        int state = 1152502737;
        for (; ; ) {
            switch (state) {
                case 467926866:
                    return detector.isPrimaryClassLoaded();
                case 1152502737:
                    state = 467926866;
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Forwards to isSecondaryClassLoaded; this is the first check runChecks performs.
     */
    public static boolean checkSecondaryClass(HookDetector detector) {
        int state = -600913384;
        for (; ; ) {
            switch (state) {
                case -600913384:
                    state = -332538885;
                    continue;
                case -332538885:
                    return detector.isSecondaryClassLoaded();
                default:
                    continue;
            }
        }
    }

    /**
     * Forwards to hasSuspiciousEnv; in runChecks it runs fourth, after the stack trace check.
     */
    public static boolean checkEnvironmentVar(HookDetector detector) {
        int state = 1406958028;
        for (; ; ) {
            switch (state) {
                case -1460733369:
                    return detector.hasSuspiciousEnv();
                case 1406958028:
                    state = -1460733369;
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Forwards to hasNativeCipherMethod; in runChecks it runs fifth, just before the primary class
     * check.
     */
    public static boolean checkNativeHook(HookDetector detector) {
        int state = 1852361313;
        for (; ; ) {
            switch (state) {
                case -328672876:
                    return detector.hasNativeCipherMethod();
                case 1852361313:
                    state = -328672876;
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Forwards to hasMapsEntry, which reads a file through scanMapsFor; in runChecks it runs
     * second.
     */
    public static boolean checkProcessMaps(HookDetector detector) {
        int state = -773414081;
        for (; ; ) {
            switch (state) {
                case -773414081:
                    state = 1231492886;
                    continue;
                case 1231492886:
                    return detector.hasMapsEntry();
                default:
                    continue;
            }
        }
    }

    /**
     * Forwards to hasHookStackFrame; because it is called from runChecks, the captured stack
     * includes this wrapper, runChecks, call and the worker thread's frames.
     */
    public static boolean checkStackTrace(HookDetector detector) {
        int state = -1056477785;
        for (; ; ) {
            switch (state) {
                case -1973168115:
                    return detector.hasHookStackFrame();
                case -1056477785:
                    state = -1973168115;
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
    public static boolean scanMapsFor(String keyword) {
        // Reading and matching are two phases: every line is read into a set first, and only after
        // end of file is the set searched for the keyword.
        try {
            // Keeps distinct last columns only, so an entry repeated on many lines is stored and
            // compared once.
            HashSet<String> seen = new HashSet<>();
            // The path joins a value from StringDecoder2.decode, this process's id from
            // android.os.Process.myPid() and a second decoded value, so each process reads the
            // file for its own id.
            BufferedReader reader = new BufferedReader(new FileReader(StringDecoder2.decode("",
                    "") + android.os.Process.myPid()
                    + StringDecoder2.decode("", "")));
            readLoop:
            for (; ; ) {
                // Reads one line on each pass of readLoop; a null line marks end of file and
                // switches to the matching phase through state -1203796752.
                String line = reader.readLine();
                int state = -816963732;
                lineState:
                for (; ; ) {
                    switch (state) {
                        case -1203796752: {
                            int state2 = -1047710379;
                            afterRead:
                            for (; ; ) {
                                afterReadSwitch:
                                switch (state2) {
                                    case -2012998659: {
                                        int state3 = 2087109397;
                                        for (; ; ) {
                                            switch (state3) {
                                                case -1567375775:
                                                    // An empty set here means the file yielded no lines
                                                    // at all before end of file.
                                                    state3 = seen.isEmpty() ? -1381266973 : -713075808;
                                                    continue;
                                                case -1381266973:
                                                    state2 = -1026170090;
                                                    continue afterRead;
                                                case -713075808:
                                                    state2 = 955459749;
                                                    continue afterRead;
                                                case 2087109397:
                                                    state3 = -1567375775;
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case -1047710379:
                                        state2 = -2012998659;
                                        continue;
                                    case -1026170090: {
                                        int state3 = 1783366057;
                                        versionCheck:
                                        for (; ; ) {
                                            switch (state3) {
                                                case -1552023270: {
                                                    int state4 = 1014787708;
                                                    for (; ; ) {
                                                        switch (state4) {
                                                            case -555313260:
                                                                // With no lines read, an SDK level of 23 or lower
                                                                // counts as a hit and returns true at once without
                                                                // any search. On newer levels the empty set goes on
                                                                // to the search, which finds nothing and returns
                                                                // false.
                                                                state4 = (Build.VERSION.SDK_INT <= 23) ? -357345345 : 1233880168;
                                                                continue;
                                                            case -357345345:
                                                                state3 = 1786362621;
                                                                continue versionCheck;
                                                            case 1014787708:
                                                                state4 = -555313260;
                                                                continue;
                                                            case 1233880168:
                                                                state3 = 1374705140;
                                                                continue versionCheck;
                                                            default:
                                                                continue;
                                                        }
                                                    }
                                                }
                                                case 1374705140:
                                                    // Breaks out of the afterReadSwitch switch to reach
                                                    // the close and the search below, the same path a
                                                    // non-empty set takes through 955459749.
                                                    break afterReadSwitch;
                                                case 1783366057:
                                                    state3 = -1552023270;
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
                                // Closed only after end of file has been reached; the search below
                                // works on the set held in memory.
                                reader.close();
                                Iterator<String> it = seen.iterator();
                                iterateLoop:
                                for (; ; ) {
                                    int state3 = -1848573526;
                                    iterateState:
                                    for (; ; ) {
                                        switch (state3) {
                                            case -1848573526:
                                                state3 = -1135442582;
                                                continue;
                                            case -1135442582: {
                                                int state4 = 925124360;
                                                for (; ; ) {
                                                    switch (state4) {
                                                        case -121861467:
                                                            // When the iterator is exhausted with no match,
                                                            // state -154888656 breaks readLoop, which leaves
                                                            // every loop and falls to the final return false.
                                                            state4 = (it.hasNext()) ? 227071608 : 1559053057;
                                                            continue;
                                                        case 227071608:
                                                            state3 = -61467295;
                                                            continue iterateState;
                                                        case 925124360:
                                                            state4 = -121861467;
                                                            continue;
                                                        case 1559053057:
                                                            state3 = -154888656;
                                                            continue iterateState;
                                                        default:
                                                            continue;
                                                    }
                                                }
                                            }
                                            case -154888656:
                                                break readLoop;
                                            case -61467295: {
                                                int state4 = -174180172;
                                                matchState:
                                                for (; ; ) {
                                                    switch (state4) {
                                                        case -2092867445:
                                                            return true;
                                                        case -1903449959: {
                                                            int state5 = -793714845;
                                                            for (; ; ) {
                                                                switch (state5) {
                                                                    case -2104178992:
                                                                        state4 = -2092867445;
                                                                        continue matchState;
                                                                    case -793714845:
                                                                        state5 = -588362979;
                                                                        continue;
                                                                    case -588362979:
                                                                        // Substring match, not equality: an entry "xyz123"
                                                                        // matches the keyword "z12", so the keyword only has
                                                                        // to appear somewhere in a collected entry.
                                                                        state5 = it.next().contains(keyword) ? -2104178992 : 223901749;
                                                                        continue;
                                                                    case 223901749:
                                                                        state4 = -1064689372;
                                                                        continue matchState;
                                                                    default:
                                                                        continue;
                                                                }
                                                            }
                                                        }
                                                        case -1064689372:
                                                            // Restarting iterateLoop resets state3, so the next
                                                            // pass checks hasNext again before calling next.
                                                            continue iterateLoop;
                                                        case -174180172:
                                                            state4 = -1903449959;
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
                            state = 536811461;
                            continue;
                        case -754774366: {
                            // lastIndexOf returns -1 when a line has no space, so the whole line
                            // is kept; for "a b c" the index is 3 and the stored entry is "c". A
                            // line ending in a space stores an empty string.
                            seen.add(line.substring(line.lastIndexOf(" ") + 1));
                            continue readLoop;
                        }
                        case 536811461: {
                            int state2 = -880025352;
                            for (; ; ) {
                                switch (state2) {
                                    case -1345789496:
                                        state = -1203796752;
                                        continue lineState;
                                    case -880025352:
                                        state2 = 1225328992;
                                        continue;
                                    case 265146596:
                                        state = -754774366;
                                        continue lineState;
                                    case 1225328992:
                                        // Null marks end of file and starts the matching phase;
                                        // any other line is added to the set before the next read.
                                        state2 = (line == null) ? -1345789496 : 265146596;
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
        // Reached after a search without a match or after any exception while reading the file.
        return false;
    }

    /**
     * True when the class named by the decoded string is found by both lookups in isClassLoadable;
     * runChecks calls it last.
     */
    public final boolean isPrimaryClassLoaded() {
        int state = 1860854712;
        for (; ; ) {
            switch (state) {
                case -1234105857:
                    return isClassLoadable(StringDecoder2.decode("",
                            ""));
                case 1860854712:
                    state = -1234105857;
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Same test as isPrimaryClassLoaded with another decoded name; runChecks calls it first.
     */
    public final boolean isSecondaryClassLoaded() {
        int state = -498251489;
        for (; ; ) {
            switch (state) {
                case -1517079202:
                    return isClassLoadable(StringDecoder2.decode("",
                            ""));
                case -498251489:
                    state = -1517079202;
                    continue;
                default:
                    continue;
            }
        }
    }

    public final boolean hasSuspiciousEnv() {
        try {
            // System.getenv returns null for an unset variable, and that case is treated as not
            // suspicious.
            String var = System.getenv(StringDecoder2.decode("",
                    ""));
            // Substring test: the variable counts only when it is set and its value contains the
            // decoded text anywhere.
            return var != null && var.contains(StringDecoder2.decode("",
                    ""));
        } catch (NullPointerException e) {
        }
        return false;
    }

    public final boolean hasNativeCipherMethod() {
        try {
            // Looks up a method of javax.crypto.Cipher that takes one String and has the decoded
            // name, and reports whether it is declared native. A missing method prints its stack
            // trace and yields false. Other failures, such as SecurityException, propagate to
            // runChecks, which catches them.
            return Modifier.isNative(Cipher.class
                    .getDeclaredMethod(StringDecoder2.decode("", ""),
                            String.class).getModifiers());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean hasMapsEntry() {
        int state = -756373513;
        for (; ; ) {
            switch (state) {
                case -762603526:
                    // Passes the decoded keyword to scanMapsFor, so the result is true when any
                    // last column of the process file contains it, or when the file is empty on
                    // SDK level 23 or lower.
                    return scanMapsFor(StringDecoder2.decode("", ""));
                case -756373513:
                    state = -762603526;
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
        // Stays false unless a matching frame is found; the early return sets it to true first.
        boolean result = false;
        try {
            // Throwing and catching at once captures the current call stack. frames[0] is this
            // method, followed by its callers, outermost last.
            throw new Exception();
        } catch (Exception e) {
            StackTraceElement[] frames = e.getStackTrace();
            int frameCount = frames.length;
            int idx = 0;
            frameLoop:
            for (; ; ) {
                int state = 2113534716;
                frameState:
                for (; ; ) {
                    switch (state) {
                        case -1987839778: {
                            int state3 = 1656572985;
                            for (; ; ) {
                                switch (state3) {
                                    case -1861243053:
                                        state = -1691441366;
                                        continue frameState;
                                    case -142705935:
                                        state = -1159747578;
                                        continue frameState;
                                    case 738985877:
                                        // Bounds the scan; an empty stack trace, or reaching the
                                        // end without a match, goes to -1159747578 and returns
                                        // false.
                                        state3 = (idx < frameCount) ? -1861243053 : -142705935;
                                        continue;
                                    case 1656572985:
                                        state3 = 738985877;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1691441366: {
                            // idx is checked against frameCount before this state is entered, so
                            // the index is always in range.
                            StackTraceElement frame = frames[idx];
                            int state2 = 562559642;
                            matchState:
                            for (; ; ) {
                                switch (state2) {
                                    case 562559642:
                                        state2 = 1505181197;
                                        continue;
                                    case 954292128:
                                        idx++;
                                        continue frameLoop;
                                    case 1185720304:
                                        result = true;
                                        return result;
                                    case 1505181197: {
                                        int state4 = -1088930219;
                                        for (; ; ) {
                                            switch (state4) {
                                                case -1088930219:
                                                    state4 = 1625479938;
                                                    continue;
                                                case 1311002232:
                                                    state2 = 1185720304;
                                                    continue matchState;
                                                case 1513516125:
                                                    state2 = 954292128;
                                                    continue matchState;
                                                case 1625479938:
                                                    // Compares the fully qualified class name of each
                                                    // frame for exact equality; the decoded name is
                                                    // fetched again for every frame.
                                                    state4 = StringDecoder2.decode("",
                                                            "").equals(frame.getClassName()) ? 1311002232 : 1513516125;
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
                            // This break leaves only the switch, so control reaches the return
                            // below only after every frame was checked without a match, with
                            // result still false.
                            break;
                        case 2113534716:
                            state = -1987839778;
                            continue;
                        default:
                            continue;
                    }
                    return result;
                }
            }
        }
    }

    /**
     * Runs the checks on a new thread and blocks the caller until they finish. task.get has no
     * timeout, so a stalled check stalls this call too.
     */
    public boolean runDetectionTask() {
        try {
            FutureTask<Object> task = new FutureTask<>(new DetectionTask());
            new Thread(task).start();
            // task.get rethrows a failure of call wrapped in ExecutionException, and interruption
            // throws InterruptedException; both are caught below and give false.
            return Boolean.TRUE.equals(task.get());
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Both lookups must succeed for true. Class.forName uses the loader of HookDetector and
     * initializes the class, and loadClass then asks the system class loader.
     */
    public final boolean isClassLoadable(String name) {
        try {
            Class.forName(name);
            // If the first lookup finds the class but the system loader cannot, the
            // ClassNotFoundException from here also makes the result false.
            ClassLoader.getSystemClassLoader().loadClass(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
