package unnamed;

public final class UpdateResultTask implements Runnable {
    public final AsyncJsonLoader.LoadCallback callback;
    public final String title;
    public final String url;
    public final boolean force;
    public final String versionName;
    public final int versionCode;

    public UpdateResultTask(AsyncJsonLoader.LoadCallback callback, String title, String url, boolean force, String versionName, int versionCode) {
        this.callback = callback;
        this.title = title;
        this.url = url;
        this.force = force;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public final void run() {
        // Control flow is driven by the hash code of the state string.
        String state = "\u06eb\u06dc\u06e8\u06ec\u06e4\u06e6\u06d8\u06d9\u06e7\u06eb\u06dc\u06e6\u06e6\u06e0\u06dc\u06db\u06e0\u06ec\u06e5\u06e5\u06e5\u06db\u06e2\u06dc\u06da\u06e2\u06e5\u06d8\u06e7\u06da\u06db\u06eb\u06e8\u06e1\u06d8\u06eb\u06d9\u06e1\u06d8\u06e5\u06d9\u06e7\u06e8\u06e0\u06d9";
        while (true) {
            switch (state.hashCode() ^ 0x321 ^ 0x241 ^ 0x102 ^ 0x5d1189b7) {
                case -1988081453:
                    return;
                case -1728894132:
                    state = "\u06d8\u06e8\u06e6\u06e8\u06e6\u06e4\u06db\u06dc\u06e2\u06e8\u06d8\u06e1\u06d8\u06e4\u06d8\u06e4\u06df\u06e6\u06eb\u06e4\u06e5\u06e4\u06e2\u06e7\u06e1\u06d8\u06ec\u06df\u06d8\u06e2\u06e6\u06e4\u06d9\u06e4\u06eb\u06dc\u06d6\u06d9\u06e2\u06e5\u06e4\u06d6\u06e2\u06d8\u06da\u06e6\u06e5\u06d8\u06ec\u06d6\u06d6";
                    break;
                case -735767456:
                    AsyncJsonLoader.onCheckResult(this.callback, this.title, this.url, this.force, this.versionName, this.versionCode);
                    state = "\u06dc\u06e2\u06eb\u06da\u06e8\u06d6\u06d8\u06e1\u06e8\u06e8\u06df\u06dc\u06e0\u06dc\u06d6\u06e1\u06e8\u06da\u06e6\u06d8\u06e1\u06ec\u06e7\u06e2\u06e7\u06e8\u06d8\u06d9\u06da\u06e6\u06d8\u06d8\u06db\u06df\u06d7\u06dc\u06e8\u06e8\u06d8\u06eb\u06e8\u06d6\u06e1\u06d6\u06dc\u06e8\u06e5\u06e0\u06dc\u06e4\u06d8\u06db\u06e2\u06e1\u06d8\u06e7\u06db\u06da";
                    break;
            }
        }
    }
}
