/*
 * Records edits on a TextBuffer as insert and delete commands in a list. pointer separates applied
 * commands (before it) from redoable ones (at it and after). A new edit merges into the newest
 * applied command when it has the same kind, is adjacent, and comes soon after the last edit.
 * Otherwise that command captures its text and a new one is pushed, which drops any redo history.
 * Undo and redo move the pointer across all neighbouring commands that share one group number and
 * return a cursor position.
 */
package unnamed;

import java.util.LinkedList;

public class UndoStack {
    public LinkedList<Command> commands = new LinkedList<>();
    /**
     * While frozen, recording a command does not advance groupCount, so every command recorded
     * until beginGroup shares one group and undoes as a unit.
     */
    public boolean frozen = false;
    public int groupCount = 0;
    /**
     * Number of applied commands; commands from index pointer onward are redoable.
     */
    public int pointer = 0;
    /**
     * Stays -1 until the first command is recorded, and mergeWith refuses to merge while it is
     * negative.
     */
    public long lastEditTime = -1;

    public TextBuffer buffer;

    public UndoStack(TextBuffer buffer) {
        this.buffer = buffer;
    }

    public void recordInsert(int position, int length, long timestamp) {
        if (canUndo()) {
            // Only the newest applied command can absorb the edit; if the merge fails, it saves
            // its text before the buffer changes further.
            Command cmd = commands.get(pointer - 1);
            if (cmd instanceof InsertCommand &&
                    cmd.mergeWith(position, length, timestamp)) {
                lastEditTime = timestamp;
                return;
            } else {
                // cannot merge with the previous command
                cmd.captureText();
            }
        }

        // The new command takes the current group number. Unless frozen, the count then advances,
        // so the next command starts a new group.
        push(new InsertCommand(position, length, groupCount));
        if (!frozen) {
            ++groupCount;
        }
        lastEditTime = timestamp;
    }

    public final boolean canRedo() {
        return pointer < commands.size();
    }

    public final boolean canUndo() {
        return (pointer > 0);
    }

    public void freeze() {
        frozen = true;
    }

    public final void discardRedoHistory() {
        // Removes redoable commands from the tail until the size equals pointer.
        while (commands.size() > pointer) {
            commands.removeLast();
        }
    }

    public void recordDelete(int position, int length, long timestamp) {
        if (canUndo()) {
            Command cmd = commands.get(pointer - 1);
            if (cmd instanceof DeleteCommand &&
                    cmd.mergeWith(position, length, timestamp)) {
                lastEditTime = timestamp;
                return;
            } else {
                // cannot merge with the previous command
                cmd.captureText();
            }
        }

        push(new DeleteCommand(position, length, groupCount));
        if (!frozen) {
            ++groupCount;
        }
        lastEditTime = timestamp;
    }

    public final void push(Command cmd) {
        // Example: with 5 commands and pointer 3, the 2 undone commands are dropped, leaving
        // pointer 4 and size 4.
        discardRedoHistory();
        ++pointer;
        commands.add(cmd);
    }

    public int redo() {
        if (canRedo()) {
            Command firstNewCmd = commands.get(pointer);
            int group = firstNewCmd.group;

            Command lastCmd = firstNewCmd;
            Command nextCmd;
            // The loop stops at the first command of another group or at the end of the list, so
            // one call redoes exactly one group.
            do {
                nextCmd = commands.get(pointer);
                if (nextCmd.group != group) {
                    break;
                }
                nextCmd.redo();
                ++pointer;
                lastCmd = nextCmd;
            } while (canRedo());

            // Returns getEnd of the last command redone, or -1 when nothing can be redone.
            return lastCmd.getEnd();
        } else {
            return -1;
        }
    }

    public void beginGroup() {
        // The next recorded command gets a new group number and cannot join the previous group.
        frozen = false;
        ++groupCount;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public int undo() {
        if (canUndo()) {
            Command firstNewCmd = commands.get(pointer - 1);
            int group = firstNewCmd.group;

            Command lastCmd = firstNewCmd;
            Command nextCmd;
            do {
                // Walks backward from pointer - 1 while commands share the first one's group, so
                // one call undoes exactly one group.
                nextCmd = commands.get(pointer - 1);
                if (nextCmd.group != group) {
                    break;
                }
                nextCmd.undo();
                --pointer;
                lastCmd = nextCmd;
            } while (canUndo());

            // Returns getStart of the earliest command undone, or -1 when nothing can be undone.
            return lastCmd.getStart();
        } else {
            return -1;
        }
    }


    /**
     * An inner class, so every command reaches the stack's buffer, lastEditTime and
     * discardRedoHistory. text stays null until captureText runs.
     */
    public abstract class Command {
        public String text;
        public int position;
        public int length;
        public int group;

        public abstract void undo();

        public abstract int getEnd();

        public abstract void captureText();

        public abstract void redo();

        public abstract int getStart();

        public abstract boolean mergeWith(int pos, int len, long timestamp);
    }

    public class InsertCommand extends Command {

        public InsertCommand(int position, int length, int groupNum) {
            this.position = position;
            this.length = length;
            this.group = groupNum;
        }

        public void undo() {
            // The first undo copies length characters from the buffer's gap and shifts the gap
            // start by length. Once text is saved, later undos insert it at position.
            if (text == null) {
                captureText();
                buffer.shiftGapStart(length);
            } else {
                buffer.insert(text.toCharArray(), position, 0, false);
            }
        }

        public int getEnd() {
            return this.position;
        }

        public void captureText() {
            this.text = new String(buffer.gapSubSequence(length));
        }

        public void redo() {
            // Redo removes length characters at position.
            buffer.delete(position, length, 0, false);
        }

        public int getStart() {
            return this.position + length;
        }

        public boolean mergeWith(int pos, int len, long timestamp) {
            // With no earlier edit time recorded, the first command never merges.
            if (lastEditTime < 0) {
                return false;
            }
            if (timestamp - lastEditTime >= 1_000_000_000L) {
                // start a new edit group after a pause in editing
                return false;
            }

            // Example: position 10 and length 3 accept an edit with len 1 only at pos 7, which
            // leaves position 7 and length 4.
            if (pos == this.position - this.length - len + 1) {
                this.position = pos;
                this.length += len;
                // The merge changes the newest command, so any commands after the pointer are
                // dropped.
                discardRedoHistory();
                return true;
            }
            return false;
        }
    }

    public class DeleteCommand extends Command {

        public DeleteCommand(int position, int length, int groupNum) {
            this.position = position;
            this.length = length;
            this.group = groupNum;
        }

        public void undo() {
            if (text == null) {
                captureText();
                // The first undo saves the range from the buffer and moves the gap start back by
                // length. Once text is saved, later undos delete length characters at position.
                buffer.shiftGapStart(-length);
            } else {
                buffer.delete(position, length, 0, false);
            }
        }

        public int getEnd() {
            return position + length;
        }

        public void captureText() {
            text = buffer.subSequence(position, length).toString();
        }

        public void redo() {
            // A command becomes redoable only through undo, which always saves text first, so text
            // is set here.
            buffer.insert(text.toCharArray(), position, 0, false);
        }

        public int getStart() {
            return this.position;
        }

        public boolean mergeWith(int pos, int len, long timestamp) {
            if (lastEditTime < 0) {
                return false;
            }
            if (timestamp - lastEditTime >= 1_000_000_000L) {
                // start a new edit group after a pause in editing
                return false;
            }
            // Example: position 4 and length 2 accept an edit at pos 6; with len 1 the length
            // becomes 3.
            if (pos == this.position + this.length) {
                this.length += len;
                discardRedoHistory();
                return true;
            }
            return false;
        }
    }
}
