/*
 * Watches a path through Android's FileObserver and hands each event to one replaceable listener.
 * setOnEventListener stores the listener in a volatile field. onEvent, which FileObserver runs on
 * its own background thread, reads that field and forwards the event code and path. Both methods
 * run as loops over string states. On each pass the string's hashCode is XORed with fixed
 * constants, and the matched switch case sets the next state, so those strings set the order of
 * work rather than the order of the statements.
 */
package com.ixtatia.sdk.android;

import android.os.FileObserver;

import unnamed.TypeMarker;

@TypeMarker
public class LuaFileObserver extends FileObserver {

    /**
     * Receives the event code and path just as onEvent gets them from FileObserver; nothing is
     * filtered or translated on the way.
     */
    public interface EventListener {
        void onFileEvent(int event, String path);
    }


    /**
     * Watches the path with FileObserver's default mask, which covers all event types.
     */
    public LuaFileObserver(String path) {
        super(path);
    }

    /**
     * mask is a bitwise OR of FileObserver event constants, and only those events reach onEvent.
     */
    public LuaFileObserver(String path, int mask) {
        super(path, mask);
    }

    /**
     * This is volatile so that a listener set on one thread is seen by the FileObserver thread
     * that runs onEvent. It stays null until setOnEventListener stores a value, and each later
     * call replaces the earlier listener.
     */
    private volatile EventListener listener;

    /**
     * Nothing here checks the argument, so null can be stored too. Because onEvent reads the field
     * anew on every event, a new listener applies to events delivered after the write.
     */
    public void setOnEventListener(EventListener listener) {
        // Starting state; its hashCode, mixed in the switch below, picks the first case to run.
        String state = "\u06e7\u06e8\u06da\u06e0\u06e0\u06d8\u06d8\u06dc\u06e5\u06e1\u06d8\u06e6\u06da\u06dc\u06d8\u06e6\u06dc\u06e5\u06d7\u06df\u06e7\u06db\u06ec\u06d9\u06df\u06eb\u06ec\u06e8\u06eb\u06ec\u06d8\u06e4\u06d8\u06d8\u06db\u06e7\u06e1\u06d8\u06e4\u06d9\u06d9\u06df\u06e8\u06e6\u06e4\u06e8\u06e6\u06d8\u06d7\u06e7\u06d6\u06d8\u06d9\u06d7\u06e8\u06d8";
        while (true) {
            // String.hashCode is fixed by the Java language spec, so a given state string always
            // maps to the same case, and the XOR chain is applied the same way on every pass.
            switch (state.hashCode() ^ 0x2f1 ^ 0x70 ^ 0x52 ^ 0xdc391cc9) {
                // The only way out of the loop.
                case -1692967265:
                    return;
                case 330294827:
                    // The only step in this method with an effect: the volatile write that onEvent
                    // later reads.
                    this.listener = listener;
                    state = "\u06dc\u06e0\u06e1\u06e2\u06e8\u06dc\u06d8\u06d8\u06e0\u06d6\u06d8\u06dc\u06dc\u06d7\u06ec\u06ec\u06d7\u06e8\u06e4\u06e0\u06d8\u06e5\u06d7\u06ec\u06eb\u06e7\u06e5\u06d6\u06d9\u06db\u06d9\u06e5\u06d8\u06e6\u06ec\u06eb";
                    continue;
                // This case and the next only move to another state and do no work.
                case 1995833257:
                    state = "\u06db\u06e4\u06e5\u06e1\u06e2\u06dc\u06ec\u06e1\u06d6\u06ec\u06e6\u06e0\u06e5\u06e2\u06da\u06e2\u06e5\u06e5\u06d8\u06d6\u06ec\u06dc\u06e6\u06e8\u06d6\u06d6\u06df\u06d6\u06d8\u06d7\u06e5\u06d9\u06e4\u06e0\u06dc\u06dc\u06e0\u06dc\u06d8\u06d7\u06eb\u06e4\u06e4\u06df\u06e0\u06eb\u06dc\u06d8\u06dc\u06e8\u06e2\u06d9\u06d7\u06e8\u06d9\u06e5\u06e6";
                    continue;
                case 2033109164:
                    state = "\u06d9\u06e0\u06e4\u06e2\u06d9\u06dc\u06d8\u06e5\u06ec\u06e6\u06d8\u06ec\u06e5\u06d8\u06d8\u06eb\u06d7\u06e8\u06e7\u06e6\u06e0\u06e5\u06d7\u06e4\u06eb\u06d6\u06e7\u06e1\u06d8\u06eb\u06da\u06e1\u06d8\u06e0\u06e8\u06df\u06dc\u06e5\u06eb\u06d9\u06d9\u06eb\u06e8\u06d7\u06e7\u06e7\u06e6\u06d7\u06e7\u06d7\u06d6\u06dc\u06da\u06da\u06ec\u06e0\u06e1\u06d8";
                    continue;
                // A value that matches no case leaves state as it is and loops again.
                default:
                    continue;
            }
        }
    }

    @Override
    public void onEvent(int event, String path) {
        // Local copy of the listener. It starts null and is filled by a single read of the
        // volatile field, so the null test and the callback use the same reference even if
        // setOnEventListener runs meanwhile.
        EventListener eventListener = null;
        String state = "\u06e2\u06e4\u06d6\u06da\u06e7\u06da\u06e5\u06e6\u06d8\u06d8\u06d8\u06eb\u06d7\u06d9\u06df\u06e8\u06d8\u06e6\u06e4\u06d6\u06d8\u06e6\u06e6\u06e5\u06e4\u06ec\u06e0\u06d8\u06e8\u06e6\u06d8\u06e6\u06da\u06e5\u06d8\u06e8\u06e7\u06e7\u06df\u06d8\u06e6\u06dc\u06db\u06d8\u06d7\u06da\u06d6\u06d6\u06d9\u06df\u06e5\u06e2\u06d8\u06d9\u06d8\u06e2\u06db\u06db\u06e5\u06d8";
        // Each outer case sets state to the next one; the method ends only through the return
        // case, and the nested loops hand control back with continue outer after setting state.
        outer: while (true) {
            // Same dispatch scheme as setOnEventListener, with its own set of XOR constants and
            // case values.
            switch (state.hashCode() ^ 0x1c8 ^ 0x3b6 ^ 0x3e3 ^ 0x9aea542a) {
                case -2115753853:
                    state = "\u06dc\u06e8\u06e2\u06e4\u06d8\u06e8\u06d8\u06d6\u06e5\u06e8\u06d8\u06db\u06dc\u06e8\u06e2\u06ec\u06e6\u06d8\u06ec\u06eb\u06d6\u06d8\u06db\u06dc\u06df\u06e6\u06db\u06dc\u06d8\u06d9\u06eb\u06e7\u06d6\u06dc\u06db\u06e7\u06d6\u06d8\u06d8\u06e0\u06d7\u06d6\u06e1\u06e1\u06d6\u06da\u06e0\u06dc";
                    continue;
                case -1501030341:
                    // The single read of the volatile field in this method.
                    eventListener = listener;
                    state = "\u06dc\u06df\u06ec\u06ec\u06e2\u06db\u06e6\u06e0\u06db\u06d8\u06d8\u06e4\u06e2\u06e6\u06e7\u06eb\u06e1\u06db\u06eb\u06e5\u06d8\u06d9\u06eb\u06e1\u06d8\u06e4\u06e6\u06e7\u06d8\u06e8\u06d7\u06e2\u06db\u06e6\u06d8\u06ec\u06e8\u06e4";
                    continue;
                // The nested loops in this block decide the next outer state. None of them ends
                // normally: they leave only through continue inner or continue outer, so control
                // never falls through into the case after the block.
                case -334761566:
                    {
                        String branchState = "\u06d8\u06e2\u06e5\u06e2\u06e6\u06e5\u06d8\u06ec\u06df\u06e7\u06db\u06e7\u06d9\u06ec\u06e8\u06e0\u06e7\u06df\u06e6\u06d8\u06e8\u06d7\u06e1\u06d8\u06df\u06da\u06e6\u06da\u06d8\u06d8\u06d8\u06d6\u06d7\u06d6\u06e6\u06e5\u06e7\u06d8\u06df\u06da\u06e8";
                        // The inner loops only choose states; continue inner moves to the next
                        // branchState, and continue outer resumes the outer loop with the new state.
                        inner: while (true) {
                            // These case values belong to this switch alone; a value here is
                            // unrelated to the same number in the outer switch.
                            switch (branchState.hashCode() ^ 0x33f9f874) {
                                case -2095790749:
                                    // This sets the same state string as the case after the
                                    // listener call, so both paths lead to the same next outer
                                    // case.
                                    state = "\u06dc\u06e2\u06e8\u06e5\u06ec\u06d8\u06e2\u06d7\u06e1\u06d8\u06e7\u06e2\u06ec\u06e6\u06e1\u06e8\u06d8\u06e4\u06ec\u06dc\u06d8\u06d8\u06e8\u06e6\u06e5\u06ec\u06e5\u06d8\u06e6\u06d7\u06d6\u06e5\u06d8\u06e1\u06dc\u06d6\u06ec\u06df\u06eb\u06d6\u06d8\u06e6\u06e1\u06e6\u06d8\u06e1\u06ec\u06dc\u06d8";
                                    continue outer;
                                case -618865796:
                                    {
                                        // Innermost loop, which holds the null test on the copied
                                        // listener.
                                        String checkState = "\u06e2\u06d6\u06eb\u06e1\u06d6\u06ec\u06eb\u06e1\u06e4\u06e2\u06d7\u06db\u06d6\u06e5\u06d8\u06e6\u06e8\u06db\u06e5\u06e8\u06e2\u06df\u06e6\u06d9\u06e5\u06eb\u06dc\u06d8\u06db\u06db\u06d6\u06d8\u06d8\u06e6\u06e8\u06d8\u06dc\u06d9\u06da\u06ec\u06e6\u06e7\u06e8\u06ec\u06eb\u06db\u06d7\u06df\u06e7\u06e4\u06d7";
                                        while (true) {
                                            switch (checkState.hashCode() ^ 0x9a55fc99) {
                                                case 110373800:
                                                    // The only place eventListener is tested: a non-null
                                                    // listener and a null one lead to different next
                                                    // states.
                                                    checkState = eventListener != null
                                                            ? "\u06e2\u06d7\u06d8\u06ec\u06da\u06d9\u06e0\u06d7\u06dc\u06d8\u06d8\u06e0\u06e5\u06ec\u06e0\u06d8\u06d8\u06d7\u06d7\u06d7\u06d7\u06e8\u06d6\u06d8\u06d9\u06e0\u06db\u06e4\u06e0\u06e1\u06d9\u06d8\u06e4\u06ec\u06da\u06e7\u06df\u06d7\u06d7\u06e4\u06eb\u06d6\u06e0\u06e5\u06e5\u06df\u06d6\u06dc\u06d8\u06e5\u06d7\u06d6\u06d8"
                                                            : "\u06db\u06d8\u06dc\u06d9\u06ec\u06e4\u06e0\u06d7\u06e2\u06e0\u06e1\u06d7\u06e7\u06eb\u06e2\u06e7\u06e1\u06eb\u06dc\u06e6\u06e6\u06d8\u06e1\u06e7\u06e1\u06e0\u06df\u06e4\u06e5\u06e7\u06ec\u06ec\u06da\u06eb\u06d6\u06ec\u06e6\u06d7\u06da\u06ec\u06dc\u06e6\u06db\u06da\u06d8\u06da\u06d7\u06d7\u06d9";
                                                    continue;
                                                case 1509502941:
                                                    // Hands a new branchState back to the middle loop,
                                                    // leaving this innermost loop.
                                                    branchState = "\u06e7\u06da\u06eb\u06dc\u06d9\u06e1\u06d8\u06df\u06e1\u06d9\u06dc\u06df\u06ec\u06e2\u06d9\u06dc\u06d6\u06e1\u06e1\u06d8\u06dc\u06da\u06e2\u06e6\u06dc\u06e1\u06d8\u06e6\u06e0\u06d8\u06dc\u06e5\u06e5\u06d8";
                                                    continue inner;
                                                // Only moves the innermost loop to another check
                                                // state.
                                                case 1818137639:
                                                    checkState = "\u06e6\u06ec\u06ec\u06e5\u06e2\u06e8\u06dc\u06e0\u06e1\u06d8\u06e6\u06d7\u06e8\u06db\u06e6\u06e1\u06d7\u06df\u06e6\u06d7\u06e4\u06e1\u06e4\u06e4\u06e6\u06e8\u06e8\u06e5\u06e7\u06ec\u06e7\u06e2\u06d8\u06e1\u06d8\u06db\u06e8\u06d7\u06eb\u06e8\u06e4\u06e6\u06e1\u06e7\u06d8";
                                                    continue;
                                                case 2144569109:
                                                    // Like the case above, this returns to the middle
                                                    // loop, but with a different branchState.
                                                    branchState = "\u06e7\u06e8\u06ec\u06e1\u06d9\u06e8\u06eb\u06e0\u06dc\u06d9\u06e5\u06e8\u06d8\u06dc\u06da\u06e8\u06d8\u06d7\u06e0\u06eb\u06e2\u06e5\u06e1\u06d8\u06d9\u06db\u06e0\u06d9\u06d9\u06dc\u06e7\u06e1\u06e2\u06db\u06d6\u06eb\u06db\u06d6\u06e6\u06e0\u06e8\u06e2\u06e8\u06e5\u06d8\u06e6\u06e0\u06e8\u06d8\u06e0\u06e1\u06d6\u06d8\u06db\u06dc\u06d8\u06e4\u06d6\u06e7\u06d8";
                                                    continue inner;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                // Moves the middle loop to another state without leaving it.
                                case -115976410:
                                    branchState = "\u06eb\u06db\u06e6\u06d8\u06dc\u06d9\u06e7\u06db\u06d6\u06d6\u06e5\u06dc\u06e1\u06d9\u06e8\u06e4\u06e8\u06e4\u06e1\u06d6\u06d6\u06e7\u06d8\u06eb\u06eb\u06e6\u06e0\u06e8\u06e5\u06d6\u06db\u06df\u06e5\u06e6\u06e8\u06d8\u06eb\u06dc\u06dc\u06d8\u06d8\u06dc\u06d8\u06d8\u06e5\u06dc\u06ec";
                                    continue;
                                // Leaves both nested loops and resumes the outer switch with a new
                                // state.
                                case 1931056732:
                                    state = "\u06eb\u06d8\u06d6\u06db\u06e1\u06d9\u06df\u06e5\u06e4\u06d9\u06e6\u06d8\u06e6\u06e7\u06d7\u06e1\u06d7\u06ec\u06d9\u06d8\u06da\u06e6\u06e8\u06ec\u06e6\u06e0\u06e4\u06e8\u06d6\u06e8\u06df\u06df\u06e8\u06d8\u06e7\u06d6\u06e1\u06e2\u06e7\u06d9\u06db\u06d6\u06e0\u06d8\u06e6\u06e2\u06ec\u06e8\u06e1";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case -42894659:
                    state = "\u06e0\u06e0\u06dc\u06d7\u06eb\u06d6\u06d8\u06e4\u06e6\u06eb\u06da\u06d7\u06e5\u06d8\u06d7\u06e8\u06e5\u06d7\u06e8\u06e6\u06d8\u06e2\u06e6\u06d9\u06d8\u06dc\u06df\u06d6\u06e5\u06e4\u06e5\u06da";
                    continue;
                case 1031284729:
                    // This call has no null test of its own, so it depends on the earlier test of
                    // eventListener. An exception thrown by the listener propagates out of onEvent
                    // and skips the remaining states.
                    eventListener.onFileEvent(event, path);
                    state = "\u06dc\u06e2\u06e8\u06e5\u06ec\u06d8\u06e2\u06d7\u06e1\u06d8\u06e7\u06e2\u06ec\u06e6\u06e1\u06e8\u06d8\u06e4\u06ec\u06dc\u06d8\u06d8\u06e8\u06e6\u06e5\u06ec\u06e5\u06d8\u06e6\u06d7\u06d6\u06e5\u06d8\u06e1\u06dc\u06d6\u06ec\u06df\u06eb\u06d6\u06d8\u06e6\u06e1\u06e6\u06d8\u06e1\u06ec\u06dc\u06d8";
                    continue;
                case 1183848587:
                    state = "\u06ec\u06e8\u06e5\u06d8\u06d7\u06df\u06e6\u06e7\u06eb\u06e4\u06e8\u06d8\u06e6\u06da\u06e1\u06e2\u06e7\u06db\u06d6\u06d8\u06e8\u06e0\u06d6\u06d8\u06d7\u06dc\u06e7\u06ec\u06d8\u06df\u06e8\u06e6\u06d8\u06e7\u06e4\u06e7\u06df\u06d7\u06d7\u06e8\u06e8\u06e6\u06d8\u06e4\u06ec\u06e4\u06e8\u06db\u06d9\u06dc\u06e6\u06ec\u06e5\u06e0\u06d7\u06da\u06db\u06d9";
                    continue;
                // The only exit of onEvent.
                case 1224976567:
                    return;
                default:
                    continue;
            }
        }
    }
}
