/*
 * Holds a loader and a script name so that count forwards both to HandlerMessenger.findIndex and
 * returns its result.
 */
package unnamed;

public final class ScriptLoadTask implements HandlerMessenger.Counter {
    /**
     * Both fields are public and final, set only by the constructor.
     */
    public final HandlerMessenger loader;
    public final String scriptName;

    @Override
    public final int count() {
        String state = "\u06e4\u06ec\u06df\u06e2\u06e0\u06e8\u06d8\u06da\u06eb\u06da\u06e7\u06da\u06ec\u06eb\u06df\u06df\u06d8\u06e1\u06e6\u06d8\u06da\u06e4\u06e8\u06d8\u06d7\u06db\u06e7\u06e4\u06ec\u06da\u06ec\u06d7\u06e7\u06d7\u06e8\u06e4\u06e5\u06e1\u06eb\u06e6\u06dc\u06d8\u06e6\u06e4\u06d8\u06d8\u06e8\u06e6\u06df\u06e2\u06e8\u06e0\u06d9\u06e6\u06e7\u06e6\u06e8\u06e8\u06d8";
        // Switches on a hash derived from the string state and keeps looping until that hash
        // matches the case that returns.
        while (true)
            switch (state.hashCode() ^ 0x179 ^ 0x32d ^ 0x131 ^ 0x1512ff59) {
                case -1444448019:
                    state = "\u06e1\u06e2\u06df\u06d8\u06e4\u06d8\u06d7\u06e8\u06d8\u06da\u06d8\u06e7\u06d8\u06d9\u06e7\u06e1\u06e7\u06e6\u06e8\u06dc\u06eb\u06e1\u06d8\u06eb\u06e8\u06df\u06db\u06e4\u06e1\u06e2\u06db\u06e5\u06d9\u06e1\u06e6\u06e6\u06db\u06da";
                    continue;
                case -395151419:
                    // The int comes straight from findIndex; nothing here checks or adjusts it.
                    return HandlerMessenger.findIndex(loader, scriptName);
                default:
                    continue;
            }
    }

    public ScriptLoadTask(HandlerMessenger loader, String scriptName) {
        this.loader = loader;
        this.scriptName = scriptName;
    }
}
