package unnamed;

public interface StatusListener {

    void onStatus(boolean activated, int connections, int pending);
}
