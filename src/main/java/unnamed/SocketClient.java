/*
 * Keeps a line-based TCP client: connect opens one socket, wraps its streams in a buffered reader
 * and writer, and starts a ReaderThread that reads lines in a loop and hands each to the current
 * MessageListener. Text sent through write2, flush2 or writeLine, and through the thread's own
 * write methods, all goes to the one shared writer. Every I/O method catches its exception, prints
 * it, and returns false instead of throwing. When built with a LuaHost, the client registers
 * itself so that gc() marks it collected and closes the socket.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class SocketClient implements GcHandler {
    private BufferedReader reader;
    private MessageListener listener;
    private Socket socket;
    private BufferedWriter writer;

    /**
     * These static accessors let the inner ReaderThread reach the outer client's fields.
     */
    public static BufferedReader getReader(SocketClient socketClient) {
        return socketClient.reader;
    }

    public static BufferedWriter getWriter(SocketClient socketClient) {
        return socketClient.writer;
    }

    public static MessageListener getListener(SocketClient socketClient) {
        return socketClient.listener;
    }

    /**
     * Set only by gc() and reported by isGc().
     */
    private boolean collected;

    /**
     * Buffers text without flushing it. Before connect the writer is null, so the
     * NullPointerException is caught and false is returned.
     */
    public boolean write2(String text) {
        boolean result = false;
        try {
            this.writer.write(text);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean flush2() {
        boolean result = false;
        try {
            this.writer.flush();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The socket field is never cleared, so a closed client still refuses a second connect.
     */
    public boolean closeSocket() {
        boolean result = false;
        Socket s = this.socket;
        if (s == null) {
            return false;
        }
        try {
            s.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The socket is never reset, so a client connects at most once in its life.
     */
    public boolean connect(String host, int port) {
        // Only one connection per client
        if (this.socket != null) {
            return false;
        }
        try {
            this.socket = new Socket(host, port);
            // No charset is given, so both streams use the platform default encoding.
            this.reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
            (new ReaderThread(this.socket)).start();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Flushes after the line break, which also sends any text buffered by earlier write2 calls.
     */
    public boolean writeLine() {
        boolean result = false;
        try {
            this.writer.newLine();
            this.writer.flush();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public SocketClient() {}

    /**
     * Only this constructor registers for gc(). The no-arg one leaves the socket for the caller to
     * close.
     */
    public SocketClient(LuaHost registry) {
        registry.regGc(this);
    }

    public class ReaderThread extends Thread {
        private final Socket socket;

        public ReaderThread(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // Blocks until a full line arrives. Closing the socket ends the loop through
                    // the exception path.
                    String line = getReader(SocketClient.this).readLine();
                    // End of stream: stop reading
                    if (line == null) {
                        return;
                    }
                    // The listener is read again for each line, so setListener takes effect from
                    // the next message.
                    MessageListener listener = getListener(SocketClient.this);
                    if (listener != null) {
                        // The callback runs on this reader thread, and no further line is read
                        // until it returns.
                        listener.onMessage(SocketClient.this, this, line);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public boolean flush3() {
            boolean result = false;
            try {
                getWriter(SocketClient.this).flush();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public boolean write3(String text) {
            boolean result = false;
            try {
                getWriter(SocketClient.this).write(text);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public boolean writeLine() {
            boolean result = false;
            try {
                getWriter(SocketClient.this).newLine();
                getWriter(SocketClient.this).flush();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Closes the same socket as the outer closeSocket, since the thread was given the client's
         * socket.
         */
        public boolean close() {
            boolean result = false;
            try {
                this.socket.close();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

    }

    public interface MessageListener {
        void onMessage(SocketClient socketClient, ReaderThread readerThread, String msg);
    }

    @Override
    public void gc() {
        collected = true;
        closeSocket();
    }

    @Override
    public boolean isGc() {
        return collected;
    }
}
