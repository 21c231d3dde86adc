/*
 * Runs a line-oriented TCP server: startListening binds a ServerSocket on a port and hands it to
 * an AcceptThread, which accepts connections and starts one ClientThread per client. Each
 * ClientThread reads its client's input line by line and passes each line, with the server and
 * itself, to the LineListener stored on the server at that moment. The same ClientThread offers
 * write, flush and writeLine so a listener can answer that client. The serverSocket and listener
 * fields are shared by these threads and read through the static accessors. stopListening or gc
 * closes the ServerSocket, which makes the accept loop stop, and gc also sets the flag that isGc
 * reports.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Line-based TCP server: every line received from a client is handed to the listener.
 */
public class SocketServer implements GcHandler {
    /**
     * Set by startListening and set back to null by stopListening; AcceptThread reads it again
     * through getServerSocket before every accept, and gc closes it but leaves it assigned.
     */
    private ServerSocket serverSocket;
    /**
     * Looked up afresh for each line a ClientThread reads, and tested against null before it is
     * called.
     */
    private LineListener listener;
    /**
     * Only ever set, to true, by gc, and reported by isGc; nothing here sets it back to false.
     */
    private boolean closed;

    /**
     * Creates a server without passing it to any host's regGc; listening still needs
     * startListening.
     */
    public SocketServer() {
    }

    /**
     * Passes this server, as a GcHandler, to the host's regGc; gc on this object closes whatever
     * ServerSocket is open at that moment and sets the closed flag.
     */
    public SocketServer(LuaHost host) {
        host.regGc(this);
    }

    /**
     * Returns true once a ServerSocket is bound on port and an AcceptThread runs for it, and false
     * when binding fails or the dispatch reaches the branch that returns false without opening a
     * socket. Which branch runs is chosen by a state string walked through a switch on its hash,
     * and the inner step bases that choice on whether serverSocket is already set.
     */
    public boolean startListening(int port) {
        String state = "\u06d9\u06e0\u06d6\u06d8\u06e0\u06db\u06e7\u06d7\u06e0\u06e1\u06d8\u06df\u06df\u06db\u06e4\u06e4\u06e6\u06d8\u06e1\u06ec\u06d6\u06d8\u06d8\u06da\u06ec\u06e7\u06eb\u06e7\u06d8\u06e2\u06d8\u06e2\u06e5\u06df\u06e5\u06e1\u06e1\u06e5\u06e5\u06d9\u06e8\u06e1\u06dc\u06e7\u06e5\u06e7\u06e2\u06e7\u06ec\u06ec\u06e7\u06e1";
        stateLoop:
        while (true) {
            boolean result;
            // Each pass hashes the current state string and XORs it with a constant; a case either
            // stores a new state and loops, or performs a step and breaks out to the return below.
            // A hash matching no case reaches default and loops again with the same state.
            switch (state.hashCode() ^ 0xef11696) {
                case -1597223889: {
                    state = "\u06ec\u06e2\u06d6\u06df\u06e6\u06eb\u06d7\u06e1\u06e7\u06da\u06d7\u06da\u06eb\u06d8\u06d6\u06d8\u06d9\u06e4\u06e0\u06e2\u06db\u06d6\u06dc\u06e5\u06e8\u06e8\u06e2\u06ec\u06e2\u06da\u06d8\u06d8";
                    continue stateLoop;
                }
                case -580622424: {
                    try {
                        // Binding throws on an invalid or busy port; the throw skips both the
                        // assignment and the thread start, so the field keeps its previous value
                        // and no AcceptThread exists for a failed bind. The field is assigned
                        // before the thread starts because AcceptThread reads the socket back from
                        // the field for each accept.
                        this.serverSocket = new ServerSocket(port);
                        // The thread also gets this socket as a constructor argument; it uses that
                        // copy only to decide whether to stop after an error.
                        new AcceptThread(this.serverSocket).start();
                        result = true;
                    }
                    catch (Exception exception) {
                        // A failure is only printed and reported through the false result; no
                        // exception reaches the caller.
                        exception.printStackTrace();
                        result = false;
                    }
                    break;
                }
                case 1483802512: {
                    // Returns false without touching serverSocket or starting a thread.
                    result = false;
                    break;
                }
                case 1914422401: {
                    // Nested state walk whose one decision compares serverSocket with null; its
                    // exits set the outer state and re-enter the outer loop instead of returning
                    // directly.
                    String checkState = "\u06e6\u06ec\u06dc\u06d8\u06d6\u06e7\u06e6\u06d8\u06e5\u06e1\u06d9\u06df\u06e0\u06e8\u06d8\u06e0\u06dc\u06d6\u06d8\u06e1\u06e5\u06e1\u06e4\u06d8\u06e0\u06e7\u06dc\u06e5\u06d8\u06d7\u06e5\u06ec\u06d6\u06e2\u06e0\u06e5\u06d7\u06e2\u06d9\u06e8\u06e2\u06e7\u06d7\u06da\u06e8\u06e7\u06d6\u06d8";
                    while (true) {
                        switch (checkState.hashCode() ^ 0x96862a82) {
                            case -1946638026: {
                                checkState = this.serverSocket != null ? "\u06e2\u06db\u06e8\u06d8\u06d9\u06da\u06e8\u06d8\u06e5\u06d8\u06e8\u06d9\u06d7\u06e7\u06d9\u06e0\u06e4\u06ec\u06e4\u06db\u06ec\u06e4\u06ec\u06dc\u06d9\u06e5\u06d8\u06d8\u06ec\u06d8\u06e4\u06d6\u06db\u06e2\u06da\u06e0\u06e0\u06e5\u06e8\u06d8\u06da\u06e7\u06ec\u06d9\u06d7\u06dc\u06e5\u06e6\u06d8\u06d8\u06e2\u06e2\u06d8\u06d8\u06df\u06da\u06ec\u06dc\u06d8" : "\u06e0\u06ec\u06e7\u06d7\u06dc\u06d6\u06e6\u06eb\u06df\u06e8\u06dc\u06d9\u06dc\u06da\u06db\u06d6\u06e0\u06ec\u06d6\u06e1\u06e1\u06da\u06da\u06d9\u06d9\u06da\u06d6\u06d8\u06e5\u06e5\u06e5\u06e2\u06e1\u06d9\u06db\u06d8\u06da\u06d7\u06e6\u06db\u06e2\u06e0\u06da\u06e4\u06d9\u06e6\u06ec\u06dc\u06d8\u06d8\u06e5\u06df\u06e8\u06d8\u06e4\u06ec\u06da";
                                continue;
                            }
                            case -885283737: {
                                state = "\u06da\u06e2\u06db\u06d9\u06e6\u06e1\u06d8\u06e4\u06d7\u06e7\u06e5\u06e0\u06d9\u06d8\u06e5\u06e7\u06e6\u06ec\u06d7\u06d7\u06d8\u06d6\u06d7\u06e5\u06e8\u06d8\u06e1\u06db\u06da\u06e6\u06d7\u06db\u06df\u06e7\u06dc\u06e1\u06e6\u06e4\u06ec\u06e1\u06e1\u06d8\u06ec\u06e2\u06d8\u06e6\u06db\u06da\u06e2\u06e7\u06d6\u06e1\u06e8\u06ec\u06e5\u06d9\u06e6\u06d8";
                                continue stateLoop;
                            }
                            case 183121457: {
                                state = "\u06db\u06d7\u06d8\u06e2\u06e0\u06e5\u06d8\u06e6\u06e0\u06e2\u06ec\u06d9\u06da\u06e8\u06dc\u06e6\u06d8\u06e7\u06db\u06dc\u06d8\u06e6\u06e8\u06d7\u06e8\u06d6\u06db\u06e7\u06d6\u06e4\u06e1\u06ec\u06e2\u06d6\u06e7\u06e4\u06e2\u06df\u06db\u06e6\u06e5\u06da\u06d6\u06dc\u06dc\u06d9\u06e6\u06e8\u06da\u06e1\u06e8\u06d7\u06e4\u06e5\u06e4\u06d8";
                                continue stateLoop;
                            }
                            case 1470978439: {
                                checkState = "\u06d8\u06dc\u06d7\u06d9\u06e7\u06dc\u06d8\u06dc\u06d8\u06e7\u06e2\u06e8\u06dc\u06e5\u06e0\u06d6\u06dc\u06d8\u06d9\u06dc\u06df\u06e5\u06da\u06e4\u06d7\u06d8\u06d7\u06da\u06e2\u06e5\u06e7\u06db\u06dc\u06d6\u06e2\u06e5\u06df";
                                continue;
                            }
                            default: {
                                continue;
                            }
                        }
                    }
                }
                default: {
                    continue stateLoop;
                }
            }
            // Reached only after a case breaks out of the switch with result assigned; cases that
            // continue never get here.
            return result;
        }
    }

    /**
     * Closes the current ServerSocket and clears the field, returning true. Any exception from
     * close, including the one raised when no socket is set, is printed and gives false with the
     * field left as it was.
     */
    public boolean stopListening() {
        boolean result;
        try {
            this.serverSocket.close();
            // Closing makes the AcceptThread's blocked accept throw; that thread then finds its
            // own socket closed and returns. The field is cleared only after close has succeeded.
            this.serverSocket = null;
            result = true;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Stores lineListener in listener, which each ClientThread reads for every line; null is
     * accepted, since ClientThread tests the listener for null before calling it.
     */
    public void setListener(LineListener lineListener) {
        String state = "\u06e4\u06df\u06e6\u06da\u06dc\u06e4\u06e4\u06d8\u06d6\u06d8\u06ec\u06db\u06df\u06ec\u06d6\u06e8\u06d8\u06db\u06d9\u06e5\u06d7\u06e5\u06e4\u06db\u06eb\u06eb\u06df\u06e7\u06eb\u06e7\u06e2\u06e4\u06db\u06d7\u06dc\u06d8\u06ec\u06ec\u06d9\u06ec\u06e8\u06e6\u06d8\u06d6\u06e8\u06e8\u06d8\u06e5\u06db\u06df\u06e8\u06e0\u06df";
        while (true) {
            // Several constants are XORed onto the hash in a row, which amounts to one combined
            // constant; the cases are matched against that result.
            switch (state.hashCode() ^ 0xf1 ^ 0x277 ^ 0x3d4 ^ 0x17121897) {
                default: {
                    continue;
                }
                case 9660415: {
                    state = "\u06dc\u06df\u06df\u06eb\u06d9\u06e5\u06e5\u06db\u06e1\u06d8\u06e5\u06ec\u06e4\u06e1\u06e6\u06d8\u06eb\u06e8\u06e8\u06d8\u06e5\u06dc\u06eb\u06ec\u06e7\u06db\u06d8\u06e0\u06d6\u06d8\u06da\u06da\u06e0";
                    continue;
                }
                case 1486255674: {
                    state = "\u06e6\u06d9\u06d8\u06eb\u06e6\u06e1\u06d8\u06eb\u06eb\u06df\u06e0\u06e1\u06e5\u06e7\u06e5\u06e2\u06df\u06e5\u06d8\u06d7\u06e4\u06d7\u06e8\u06eb\u06d7\u06df\u06e6\u06db\u06e4\u06e6\u06d8";
                    continue;
                }
                case -1373821197: {
                    // Replaces any earlier listener; running ClientThreads are not notified and
                    // simply fetch the new value for their next line.
                    this.listener = lineListener;
                    state = "\u06db\u06d9\u06e4\u06d9\u06e6\u06e8\u06d8\u06d7\u06e4\u06e1\u06e1\u06d6\u06d7\u06d8\u06ec\u06e6\u06e0\u06d8\u06d7\u06e0\u06e8\u06e1\u06d8\u06e5\u06d7\u06dc\u06d8\u06d9\u06d8\u06d8\u06e2\u06db\u06d9\u06ec\u06da\u06d8\u06d8\u06db\u06d8\u06e2\u06e6\u06df\u06eb\u06da\u06e1\u06dc\u06e4\u06db\u06d8\u06d8\u06d7\u06db\u06e4";
                    continue;
                }
                case 615532932: {
                    return;
                }
            }
        }
    }

    @Override
    public void gc() {
        ServerSocket serverSocket = this.serverSocket;
        String state = "\u06e5\u06d6\u06e6\u06d8\u06e0\u06e8\u06d6\u06ec\u06d6\u06d9\u06e1\u06da\u06d9\u06e1\u06df\u06d6\u06d8\u06e6\u06dc\u06df\u06e2\u06d7\u06d6\u06e5\u06e2\u06e0\u06e1\u06eb\u06eb\u06e1\u06e6\u06e6\u06d8\u06e2\u06e8\u06df\u06dc\u06d9\u06d6\u06d8";
        stateLoop:
        while (true) {
            switch (state.hashCode() ^ 0xff10c6e5) {
                default: {
                    continue stateLoop;
                }
                case -1727539482: {
                    try {
                        // A close failure is printed but still lets closed become true, so isGc
                        // reports true after any call that reaches this branch.
                        serverSocket.close();
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    this.closed = true;
                    break;
                }
                case -417052659: {
                    state = "\u06e8\u06d6\u06d6\u06e6\u06e5\u06d7\u06e2\u06d6\u06d8\u06d7\u06d7\u06e8\u06e8\u06d7\u06e8\u06d8\u06e8\u06e5\u06e6\u06d8\u06e8\u06da\u06eb\u06d7\u06e5\u06d8\u06e7\u06d9\u06e1\u06d8\u06e7\u06db\u06dc\u06d7\u06db\u06eb\u06dc\u06d6\u06e0\u06e0\u06e5\u06e0\u06e2\u06da\u06e2";
                    continue stateLoop;
                }
                case 751058090: {
                    // Inner walk whose one decision is whether the copied socket is null; its
                    // exits choose the next outer state and re-enter the outer loop.
                    String checkState = "\u06ec\u06d8\u06df\u06eb\u06eb\u06eb\u06e6\u06e4\u06e5\u06d7\u06e7\u06d6\u06d9\u06e0\u06d9\u06d9\u06dc\u06e0\u06db\u06e2\u06e7\u06da\u06df\u06e6\u06e2\u06db\u06d9\u06d8\u06e5\u06d8\u06e0\u06e2\u06d6\u06d8\u06d7\u06df\u06e1\u06d8\u06e0\u06e8\u06e5\u06e2\u06d7\u06e5\u06d8\u06df\u06ec\u06e2\u06db\u06d8\u06e0\u06e7\u06e1\u06d9\u06d7\u06eb";
                    while (true) {
                        switch (checkState.hashCode() ^ 0xeed0146e) {
                            default: {
                                continue;
                            }
                            case 638446741: {
                                checkState = "\u06e4\u06dc\u06e1\u06d8\u06e4\u06e2\u06e8\u06d8\u06e1\u06d7\u06e5\u06e2\u06e4\u06db\u06dc\u06d7\u06e0\u06eb\u06e6\u06db\u06e1\u06e6\u06d8\u06d8\u06e0\u06e7\u06e5\u06e0\u06e5\u06dc\u06e2\u06db\u06e0\u06d8\u06dc\u06df\u06ec\u06d7\u06e7\u06d7\u06d9\u06e0\u06e7\u06ec\u06d9\u06e8\u06e4\u06dc\u06d7\u06e8\u06d7\u06dc\u06d8\u06dc\u06d6\u06e8\u06d8";
                                continue;
                            }
                            case -117301073: {
                                state = "\u06e5\u06d8\u06dc\u06e8\u06dc\u06da\u06dc\u06e0\u06dc\u06d8\u06da\u06e8\u06dc\u06e1\u06ec\u06d8\u06d8\u06e8\u06df\u06d6\u06d8\u06dc\u06da\u06e7\u06e2\u06d6\u06db\u06d6\u06d6\u06d8\u06d6\u06dc\u06df\u06dc\u06e8\u06e5\u06e7\u06e5\u06d8\u06d8\u06dc\u06da\u06dc\u06eb\u06d7\u06dc\u06d8\u06e5\u06df\u06e0\u06d8\u06d8";
                                continue stateLoop;
                            }
                            case 679706532: {
                                state = "\u06e2\u06e5\u06da\u06da\u06db\u06dc\u06d6\u06e0\u06e5\u06d7\u06e7\u06d8\u06e0\u06d9\u06d8\u06d8\u06d6\u06df\u06e4\u06e6\u06d6\u06dc\u06e5\u06da\u06e5\u06e2\u06ec\u06dc\u06e6\u06d8\u06e2\u06e6\u06e6\u06e8\u06e7\u06e8\u06d8\u06d6\u06e6\u06df\u06e2\u06d7\u06d8\u06df\u06dc\u06e6\u06db\u06d6\u06d6";
                                continue stateLoop;
                            }
                            case 963532959: {
                                checkState = serverSocket == null ? "\u06e6\u06d6\u06e0\u06d8\u06e1\u06e2\u06d7\u06dc\u06dc\u06e2\u06d7\u06e7\u06e6\u06d9\u06dc\u06d8\u06d9\u06e0\u06e5\u06d7\u06e1\u06d8\u06d8\u06db\u06e5\u06dc\u06eb\u06e8\u06d8\u06e4\u06e8\u06d7\u06e5\u06d9\u06d8\u06df\u06e2\u06d8\u06d8\u06e6\u06e4\u06e4\u06d9\u06df\u06e8\u06d8\u06db\u06d7\u06d9\u06eb\u06dc\u06d9\u06e7\u06e0\u06d8\u06e5\u06da\u06dc\u06d8" : "\u06da\u06e6\u06e6\u06d8\u06e2\u06e0\u06e6\u06d8\u06d8\u06e4\u06e2\u06eb\u06e6\u06da\u06e7\u06e4\u06e4\u06db\u06e6\u06d6\u06ec\u06d8\u06e6\u06d8\u06d6\u06d9\u06e4\u06d6\u06e7\u06ec\u06eb\u06e4\u06d6\u06df\u06ec\u06da\u06e1\u06ec\u06d8\u06e8\u06e6\u06db\u06d6\u06da\u06e8\u06d9\u06d7\u06e0\u06ec\u06e2\u06da\u06e1\u06ec\u06e8\u06e1\u06e1\u06eb";
                                continue;
                            }
                        }
                    }
                }
                case 2111462719: {
                    // Breaks out without closing anything or setting closed.
                    break;
                }
            }
            return;
        }
    }

    @Override
    public boolean isGc() {
        String state = "\u06db\u06d6\u06d7\u06e7\u06dc\u06dc\u06e2\u06e7\u06dc\u06d8\u06e0\u06df\u06df\u06d8\u06da\u06e7\u06e6\u06e7\u06e7\u06e0\u06e4\u06d6\u06e8\u06d8\u06d9\u06dc\u06e2\u06da\u06d6\u06df\u06e1\u06e6\u06db\u06dc\u06e5\u06d6\u06df\u06e8\u06dc\u06d8\u06e6\u06d9\u06d6\u06e5\u06e0\u06eb\u06d6\u06ec\u06e1\u06df\u06d6\u06e5\u06d8\u06e0";
        while (true) {
            // As in setListener, the chain of XORs collapses to one constant applied to the
            // state's hash before matching the cases.
            switch (state.hashCode() ^ 0x341 ^ 0x1f2 ^ 0x1f ^ 0x887cf752) {
                default: {
                    continue;
                }
                case -1315082917: {
                    state = "\u06e1\u06e1\u06e5\u06eb\u06e0\u06e5\u06d8\u06e7\u06db\u06da\u06da\u06d6\u06e0\u06e1\u06e2\u06e1\u06d8\u06df\u06e1\u06da\u06e8\u06e2\u06df\u06e6\u06e2\u06eb\u06e8\u06da\u06d6\u06d8\u06d9\u06e7\u06e2\u06e1\u06e1\u06e1\u06e1\u06e1\u06df\u06d6\u06d9\u06e4\u06d9\u06d9\u06e0\u06e4\u06df\u06e8\u06e0\u06df\u06e5\u06d8";
                    continue;
                }
                case -341699585: {
                    return this.closed;
                }
            }
        }
    }

    /**
     * Static accessor for the private field, used by AcceptThread to read the current socket
     * before every accept; it gives null before startListening succeeds and after stopListening.
     */
    public static ServerSocket getServerSocket(SocketServer socketServer) {
        String state = "\u06d7\u06df\u06ec\u06df\u06dc\u06e8\u06e7\u06df\u06d6\u06e4\u06db\u06d6\u06e0\u06e2\u06dc\u06db\u06e6\u06d8\u06e7\u06e4\u06e7\u06df\u06d9\u06e7\u06e6\u06dc\u06d8\u06d6\u06e1\u06e2\u06d7\u06d7\u06e8\u06d8\u06e8\u06db\u06eb\u06ec\u06e7\u06d9\u06d8\u06e8\u06e4";
        while (true) {
            switch (state.hashCode() ^ 0x21f ^ 0x3ab ^ 0x246 ^ 0xeb411e09) {
                default: {
                    continue;
                }
                case -1756659696: {
                    state = "\u06d6\u06d8\u06e8\u06d9\u06da\u06d6\u06d8\u06e0\u06d8\u06e5\u06db\u06d9\u06e2\u06e2\u06eb\u06e7\u06e2\u06e1\u06e4\u06e5\u06e5\u06db\u06e8\u06e1\u06d8\u06d6\u06e0\u06e6\u06d8\u06e2\u06e2\u06e1\u06dc\u06e4\u06dc\u06d8\u06e4\u06dc\u06eb\u06d6\u06df\u06d9\u06eb\u06e6\u06d7";
                    continue;
                }
                case -1146643206: {
                    return socketServer.serverSocket;
                }
            }
        }
    }

    /**
     * Static accessor for the listener; each ClientThread calls it once to test for null and again
     * to invoke the listener, so both reads see the field as it is at that moment.
     */
    public static LineListener getListener(SocketServer socketServer) {
        String state = "\u06dc\u06e6\u06dc\u06d8\u06da\u06e5\u06e4\u06eb\u06d9\u06e6\u06d8\u06e2\u06e0\u06e5\u06d6\u06d8\u06d7\u06d6\u06eb\u06e1\u06d8\u06e2\u06da\u06d8\u06d8\u06d9\u06e0\u06d9\u06e0\u06eb\u06e6\u06d8\u06e2\u06d6\u06eb\u06e1\u06d8\u06df\u06e5\u06e0\u06e4\u06e4\u06e1\u06db\u06d9\u06e7\u06e0";
        while (true) {
            switch (state.hashCode() ^ 0x14 ^ 0x346 ^ 0x130 ^ 0x3cd0fcf4) {
                default: {
                    continue;
                }
                case 1711850978: {
                    return socketServer.listener;
                }
                case -1186010892: {
                    state = "\u06dc\u06ec\u06df\u06d7\u06d6\u06e0\u06dc\u06eb\u06d9\u06d9\u06ec\u06d9\u06ec\u06e0\u06eb\u06e4\u06e2\u06e7\u06e5\u06e4\u06d8\u06d8\u06e5\u06e4\u06e8\u06d8\u06d8\u06d9\u06eb\u06d7\u06e6\u06e1\u06d8\u06e1\u06d7\u06d6\u06eb\u06dc\u06d8\u06eb\u06d9\u06da\u06ec\u06e1\u06dc\u06d8";
                    continue;
                }
            }
        }
    }

    /**
     * Serves one connected client: reads lines and forwards them to the server's listener.
     */
    public class ClientThread
            extends Thread {
        /**
         * The enclosing server, kept so run can look up the listener and pass the server to
         * handleLine.
         */
        final SocketServer owner;
        private final Socket socket;
        /**
         * Assigned only at the start of run, so write, flush and writeLine called before that
         * point hit a null writer; the resulting exception is caught and they return false.
         */
        private BufferedWriter writer;

        /**
         * Does not open the socket's streams; they are opened when the thread runs.
         */
        public ClientThread(Socket socket) {
            this.owner = SocketServer.this;
            this.socket = socket;
        }

        /**
         * Closing the socket also closes the streams obtained from it, so a run blocked in
         * readLine ends with an exception and then calls close again in its finally block, which
         * has no further effect.
         */
        public boolean close() {
            boolean result;
            try {
                this.socket.close();
                result = true;
            }
            catch (Exception exception) {
                exception.printStackTrace();
                result = false;
            }
            return result;
        }

        /**
         * Puts text into the buffer only; nothing reaches the client until flush or writeLine, and
         * no line terminator is added.
         */
        public boolean write(String text) {
            boolean result;
            try {
                this.writer.write(text);
                result = true;
            }
            catch (Exception exception) {
                exception.printStackTrace();
                result = false;
            }
            return result;
        }

        public boolean flush() {
            boolean result;
            try {
                // Sends everything buffered by earlier write calls without adding a line end.
                this.writer.flush();
                result = true;
            }
            catch (Exception exception) {
                exception.printStackTrace();
                result = false;
            }
            return result;
        }

        /**
         * Ends the current line with the platform line separator and flushes, so text queued by
         * write goes out as one complete line.
         */
        public boolean writeLine() {
            boolean result;
            try {
                this.writer.newLine();
                this.writer.flush();
                result = true;
            }
            catch (Exception exception) {
                exception.printStackTrace();
                result = false;
            }
            return result;
        }

        @Override
        public void run() {
            try {
                // No charset is given, so both reader and writer use the platform default; a
                // failure to get either stream goes to the catch below and ends this client.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.socket.getInputStream()));
                this.writer = new BufferedWriter(new OutputStreamWriter(this.socket.getOutputStream()));
                lineLoop: while (true) {
                    // Blocks until a full line arrives; the line comes without its terminator, and
                    // null means the client has closed its side.
                    String line = bufferedReader.readLine();
                    // The state walk below decides, for each line, between handing it to the
                    // listener, going on to the next line, and returning; its inner decisions test
                    // whether line is null and whether a listener is set.
                    String state = "\u06d9\u06dc\u06e2\u06d7\u06df\u06d8\u06dc\u06ec\u06e0\u06e8\u06ec\u06d6\u06d8\u06db\u06e0\u06df\u06e6\u06db\u06e6\u06e2\u06dc\u06dc\u06e4\u06db\u06e8\u06e4\u06dc\u06d7\u06ec\u06d8\u06da\u06ec\u06e4\u06e4\u06dc\u06d8\u06da\u06ec\u06df\u06df\u06e7\u06ec\u06df\u06d6\u06eb\u06e5\u06d6\u06d9\u06eb";
                    stateLoop: while (true) {
                        switch (state.hashCode() ^ 0x3287a391) {
                            case -1773265258: {
                                String checkState = "\u06e6\u06ec\u06e6\u06d8\u06e8\u06e8\u06e1\u06d8\u06e5\u06dc\u06e0\u06e2\u06db\u06dc\u06e8\u06d9\u06e0\u06e0\u06eb\u06e5\u06d8\u06ec\u06da\u06e1\u06d8\u06e4\u06dc\u06dc\u06eb\u06eb\u06e7\u06e8\u06e1\u06e1";
                                checkLoop: while (true) {
                                    switch (checkState.hashCode() ^ 0xb145d4a) {
                                        case -132423832: {
                                            // Goes on to read the next line without calling any
                                            // listener.
                                            continue lineLoop;
                                        }
                                        case 991908694: {
                                            String listenerState = "\u06e2\u06d9\u06e2\u06e8\u06eb\u06d9\u06e6\u06d9\u06db\u06da\u06d9\u06d6\u06e7\u06ec\u06e8\u06db\u06e0\u06e1\u06d8\u06df\u06ec\u06e2\u06e4\u06d7\u06d6\u06d8\u06ec\u06e4\u06e8\u06d8\u06e6\u06e1\u06ec";
                                            while (true) {
                                                switch (listenerState.hashCode() ^ 0xf9818c06) {
                                                    case 256250602: {
                                                        checkState = "\u06d7\u06e5\u06e1\u06d9\u06e7\u06eb\u06df\u06d8\u06d7\u06db\u06e6\u06e1\u06d8\u06d6\u06e6\u06d8\u06e5\u06d6\u06e4\u06df\u06eb\u06e7\u06d9\u06df\u06e5\u06d8\u06e0\u06d7\u06e6\u06db\u06e7\u06d8\u06d6\u06eb\u06e0\u06e0\u06e5\u06e8\u06d8\u06d7\u06e1\u06d6\u06da\u06e8\u06e0\u06d7\u06e8\u06df\u06db\u06e1\u06e8\u06d8\u06e2\u06dc\u06e6\u06d8\u06d9\u06d6\u06d9";
                                                        continue checkLoop;
                                                    }
                                                    case 1303314303: {
                                                        listenerState = "\u06d7\u06dc\u06e7\u06d8\u06e8\u06d9\u06dc\u06d8\u06e1\u06e1\u06da\u06d8\u06e6\u06e1\u06e8\u06e5\u06e5\u06d6\u06e4\u06d8\u06d8\u06df\u06ec\u06eb\u06e4\u06df\u06e4\u06e7\u06e2\u06d6\u06d8\u06e7\u06e6\u06da\u06ec\u06e5\u06e6\u06d8\u06e1\u06e1\u06dc\u06df\u06e8\u06e7\u06d8\u06df\u06eb\u06d6\u06e2\u06d8\u06e1\u06d8\u06e4\u06d6\u06e1\u06d8";
                                                        continue;
                                                    }
                                                    case 1633021224: {
                                                        checkState = "\u06e7\u06ec\u06e1\u06da\u06dc\u06d8\u06d7\u06d7\u06dc\u06d8\u06e1\u06e1\u06d8\u06e6\u06d6\u06e5\u06d8\u06e0\u06e8\u06e8\u06e4\u06e7\u06df\u06e4\u06e7\u06dc\u06ec\u06e5\u06d8\u06e0\u06da\u06e2\u06e1\u06db\u06e7\u06df\u06e6\u06e4\u06d7\u06e2\u06d8\u06d8\u06db\u06ec\u06d9\u06d7\u06e6\u06d7\u06d9\u06e1\u06d9\u06df\u06db\u06d6\u06e6\u06e2\u06d6\u06d8";
                                                        continue checkLoop;
                                                    }
                                                    case 1847004994: {
                                                        // The listener is fetched here only to test it
                                                        // against null; the call that uses it fetches it
                                                        // again.
                                                        listenerState = SocketServer.getListener(this.owner) != null ? "\u06d6\u06e2\u06dc\u06ec\u06e0\u06db\u06e0\u06df\u06dc\u06d9\u06e0\u06e7\u06e2\u06d6\u06e4\u06e6\u06e8\u06d8\u06d8\u06d6\u06e4\u06e1\u06d8\u06da\u06db\u06e6\u06d8\u06dc\u06d7\u06d6\u06ec\u06da" : "\u06d8\u06e1\u06dc\u06d8\u06e4\u06e7\u06d6\u06e7\u06ec\u06dc\u06dc\u06e6\u06db\u06d6\u06e0\u06df\u06d9\u06df\u06d9\u06df\u06e5\u06e6\u06da\u06d9\u06e1\u06da\u06d8\u06e2\u06e1\u06e1\u06e2\u06e6\u06e1\u06d8\u06e1\u06e5\u06e7\u06d8\u06ec\u06e7\u06e0\u06e1\u06dc\u06e0";
                                                        continue;
                                                    }
                                                    default: {
                                                        continue;
                                                    }
                                                }
                                            }
                                        }
                                        case 1802538518: {
                                            // Runs on this client's thread, so a slow handler
                                            // stalls reading from this client only, and an
                                            // exception it throws ends the client through the
                                            // catch below. Passing this lets the handler answer
                                            // through write, flush or writeLine.
                                            SocketServer.getListener(this.owner).handleLine(this.owner, this, line);
                                            continue lineLoop;
                                        }
                                        case 1841606761: {
                                            checkState = "\u06df\u06df\u06d8\u06d8\u06e5\u06e7\u06e2\u06e8\u06e8\u06e4\u06ec\u06e0\u06e8\u06e1\u06d7\u06d8\u06d9\u06e5\u06ec\u06e4\u06e4\u06e7\u06ec\u06df\u06e2\u06e1\u06df\u06ec\u06e7\u06e7\u06e8\u06e4\u06d9\u06db\u06e7\u06dc\u06e7";
                                            continue;
                                        }
                                        default: {
                                            continue;
                                        }
                                    }
                                }
                            }
                            case -1092384541: {
                                String checkState = "\u06e6\u06eb\u06df\u06e7\u06da\u06e5\u06e4\u06d6\u06ec\u06e4\u06da\u06dc\u06d8\u06e1\u06eb\u06e5\u06da\u06e6\u06e5\u06e0\u06dc\u06e6\u06e0\u06e8\u06e1\u06d8\u06dc\u06d9\u06e5\u06d8\u06e1\u06db\u06e7\u06e2\u06d7\u06e6\u06d8\u06df\u06d7\u06d6\u06d8\u06e0\u06d7\u06d9\u06e2\u06dc\u06e6\u06d8\u06da\u06d7\u06e8\u06d7\u06db\u06ec";
                                while (true) {
                                    switch (checkState.hashCode() ^ 0x8ef37de9) {
                                        case -1915086165: {
                                            state = "\u06db\u06df\u06e4\u06e4\u06e0\u06e5\u06d8\u06e7\u06eb\u06e0\u06df\u06e0\u06d9\u06d9\u06eb\u06e1\u06d8\u06e2\u06dc\u06e5\u06d7\u06e2\u06d8\u06e7\u06eb\u06dc\u06d8\u06e4\u06eb\u06d8\u06d8\u06da\u06e0\u06eb";
                                            continue stateLoop;
                                        }
                                        case -1806905326: {
                                            checkState = "\u06d6\u06e8\u06da\u06d7\u06e4\u06eb\u06da\u06eb\u06d9\u06db\u06dc\u06e8\u06d8\u06e0\u06eb\u06e8\u06e1\u06e5\u06d8\u06d6\u06db\u06e6\u06db\u06e2\u06e0\u06e7\u06eb\u06d8\u06d8";
                                            continue;
                                        }
                                        case -1421041843: {
                                            // readLine gives null at end of stream, and the next
                                            // state is chosen from that test.
                                            checkState = line != null ? "\u06e7\u06eb\u06d6\u06e6\u06d7\u06df\u06d7\u06e1\u06d8\u06e4\u06d9\u06e1\u06d6\u06df\u06e5\u06e1\u06d7\u06e2\u06e5\u06dc\u06db\u06e7\u06e0\u06e2\u06e0\u06e8\u06e8\u06d7\u06e6\u06e7\u06e6\u06d7\u06e5\u06d8\u06e8\u06da\u06d8" : "\u06e2\u06d8\u06e6\u06da\u06e0\u06d7\u06e4\u06e1\u06d8\u06d8\u06d8\u06d6\u06e5\u06e1\u06dc\u06e5\u06d8\u06e2\u06db\u06e4\u06dc\u06d8\u06d7\u06e0\u06d6\u06d8\u06d8\u06d6\u06dc\u06e1\u06dc\u06d9\u06da\u06e1\u06d8\u06e4\u06e5\u06d6\u06db\u06da\u06e5\u06e6\u06d6\u06e6\u06db\u06d7\u06e1\u06da\u06ec\u06ec\u06e6\u06e7\u06e7\u06e6\u06e4\u06d6\u06d8";
                                            continue;
                                        }
                                        case -71685761: {
                                            state = "\u06dc\u06e2\u06e6\u06d8\u06da\u06e1\u06d8\u06d8\u06e4\u06d6\u06ec\u06ec\u06dc\u06d6\u06d6\u06e5\u06e4\u06e6\u06e1\u06d8\u06ec\u06e4\u06df\u06ec\u06e5\u06e7\u06d8\u06e0\u06e1\u06e8\u06d8\u06e6\u06df\u06e2\u06d8\u06dc\u06dc\u06e8\u06db\u06dc\u06db\u06dc\u06d8\u06db\u06d7\u06e4\u06db\u06d7\u06d8\u06dc\u06e8\u06d8";
                                            continue stateLoop;
                                        }
                                        default: {
                                            continue;
                                        }
                                    }
                                }
                            }
                            case -825376775: {
                                // Returning still runs the finally block, which closes the socket.
                                return;
                            }
                            case 633530461: {
                                state = "\u06e7\u06e0\u06e2\u06ec\u06df\u06eb\u06d6\u06d7\u06e1\u06d8\u06e1\u06df\u06e2\u06d7\u06e5\u06dc\u06df\u06e5\u06eb\u06dc\u06d9\u06d7\u06e2\u06e7\u06d7\u06db\u06ec\u06dc\u06d8\u06ec\u06e5\u06e6\u06d8\u06eb\u06e4\u06e8\u06e7\u06df\u06e8\u06e8\u06d7\u06da\u06db\u06e6\u06d8";
                                continue;
                            }
                            default: {
                                continue;
                            }
                        }
                    }
                }
            }
            catch (Exception exception) {
                // Any I/O error or listener exception ends this client.
                exception.printStackTrace();
            }
            finally {
                // However the client ends, its socket and streams are released.
                close();
            }
        }
    }

    /**
     * Accepts incoming connections and starts a {@link ClientThread} for each.
     */
    public class AcceptThread
            extends Thread {
        /**
         * The socket this thread was created for; accept itself goes through the owner's current
         * field instead, and this copy is only checked with isClosed.
         */
        private final ServerSocket serverSocket;
        final SocketServer owner;

        public AcceptThread(ServerSocket serverSocket) {
            this.owner = SocketServer.this;
            this.serverSocket = serverSocket;
        }

        @Override
        public void run() {
            // Restarts accepting after every caught exception until the check below finds the
            // original socket closed.
            while (true) {
                try {
                    while (true) {
                        // Reads serverSocket from the owner on every pass; after stopListening has
                        // cleared it, the call throws and the catch decides whether to stop.
                        Socket socket = SocketServer.getServerSocket(this.owner).accept();
                        // Each connection gets its own ClientThread, created through the owner so
                        // it sees that server's listener; accepting continues at once without
                        // waiting for the client.
                        this.owner.new ClientThread(socket).start();
                    }
                }
                catch (Exception exception) {
                    // An exception while the original socket is still open, such as a failed
                    // accept or a null field after another socket was opened, is printed and the
                    // outer loop resumes accepting.
                    exception.printStackTrace();
                    // the socket this thread was started for has been closed: stop accepting
                    if (this.serverSocket.isClosed()) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Callback for each line a client sends; it receives the server and the ClientThread so it can
     * reply to that one client.
     */
    public interface LineListener {
        public void handleLine(SocketServer server, ClientThread client, String line);
    }
}
