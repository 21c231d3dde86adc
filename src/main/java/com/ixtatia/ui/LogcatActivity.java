/*
 * Shows this app's log output in a filterable, auto-scrolling list and lets the user share it. A
 * background loop reruns an external command every second, keeps only lines after the last one it
 * has seen, parses them into LogEntry objects and appends them to entries. It then posts to the
 * main thread, which rebuilds the adapter's list through matches(). Two rules decide what is
 * shown: the chip filter, matched against the raw line, and the search text, matched against the
 * display line. The share action sends exactly what the adapter holds.
 */
package com.ixtatia.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.editor.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.StringDecoder;
import unnamed.TaskExecutor;

public class LogcatActivity extends AppCompatActivity {

    /**
     * Probe order for parseLine: the first letter whose pattern is found wins, so a line matching
     * both the D and E patterns is tagged D.
     */
    private static final char[] KNOWN_LEVELS = {'V', 'D', 'I', 'W', 'E', 'F'};

    public RecyclerView recyclerView;
    public LogAdapter adapter;
    public EditText searchEdit;
    public TextView countView, emptyView, shareButton;
    /**
     * Written by onDestroy on the main thread and read by the executor thread, so it is volatile;
     * clearing it ends the loop after the current pass and sleep.
     */
    public volatile boolean running;
    /**
     * Last line of the previous command output, or null before the first successful read; used
     * only to find where new lines begin.
     */
    public volatile String lastLine;
    public String filter = "";
    /**
     * Appended by the background loop while the main thread iterates it in applyFilter;
     * copy-on-write iteration sees a fixed snapshot instead of throwing on concurrent change.
     */
    public final List<LogEntry> entries = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logcat);

        recyclerView = findViewById(R.id.rv_log);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogAdapter();
        recyclerView.setAdapter(adapter);

        searchEdit = findViewById(R.id.et_search);
        countView = findViewById(R.id.tv_count);
        emptyView = findViewById(R.id.tv_empty);
        shareButton = findViewById(R.id.btn_share);

        // Order matters: the chips set the initial filter before the reader starts, so the first
        // batch is already filtered by it.
        setupChips();
        setupListeners();
        startLogcat();
    }

    public final void setupListeners() {
        findViewById(R.id.btn_share).setOnClickListener(v -> showShareDialog(v));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { applyFilter(); }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    public final void showShareDialog(View v) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.logcat_share)
                .setMessage(R.string.logcat_share_msg)
                .setPositiveButton(R.string.logcat_share_confirm, (d, w) -> shareLog())
                .setNegativeButton(R.string.logcat_share_cancel, null)
                .show();
    }

    public final void setupChips() {
        LinearLayout chipTag = findViewById(R.id.chip_tag);
        // Each tag becomes one chip, in this order; the first is the one highlighted at start.
        String[] tags = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};

        for (String tag : tags) {
            TextView chip = createChip(tag);
            chip.setOnClickListener(v -> {
                // The tag equal to this decoded value means no filter; any other tag is
                // lowercased, although matches lowercases it again.
                filter = StringDecoder.decode("", "").equals(tag) ? "" : tag.toLowerCase();
                applyFilter();
                highlightChip(chipTag, chip);
            });
            chipTag.addView(chip);
        }

        // Highlights the first chip without calling applyFilter; entries is still empty here, and
        // the first posted refresh applies the filter.
        highlightChip(chipTag, (TextView) chipTag.getChildAt(0));
        filter = StringDecoder.decode("", "");
    }

    public final TextView createChip(String text) {
        TextView chip = new TextView(this);
        chip.setText(text);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        chip.setTextColor(0xFF757575);
        chip.setBackgroundColor(0xFFF2F1F6);
        // Vertical padding comes from a dimension resource, already in pixels; horizontal padding
        // is converted from 12dp by toPx.
        int pad = (int) getResources().getDimension(R.dimen.chip_padding_v);
        chip.setPadding(toPx(12), pad, toPx(12), pad);
        chip.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(4, 0, 4, 0);
        chip.setLayoutParams(lp);
        return chip;
    }

    public final void highlightChip(LinearLayout container, TextView selected) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Identity comparison: only the tapped chip is coloured blue with white text, and
            // every other child is reset to the default colours.
            boolean isSelected = (child == selected);
            child.setBackgroundColor(isSelected ? 0xFF03A9F4 : 0xFFF2F1F6);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(isSelected ? 0xFFFFFFFF : 0xFF757575);
            }
        }
    }

    public final int toPx(float dp) {
        // Scales by screen density, then truncates; at density 2.0, 12dp becomes 24px, and at 1.5,
        // 1dp becomes 1px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void startLogcat() {
        running = true;
        TaskExecutor.getExecutor().execute(this::readLogcatLoop);
    }

    public final void readLogcatLoop() {
        while (running) {
            try {
                Process process = Runtime.getRuntime().exec(StringDecoder.decode("", ""));
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                List<String> lines = new ArrayList<>();
                int added = 0;
                // Reads the whole output before any processing, so each pass holds the full
                // command output in memory.
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
                // The lines after the last one read before are new: a full buffer drops old lines,
                // so a count of the lines already read would miss new ones.
                for (String l : lines.subList(lines.lastIndexOf(lastLine) + 1, lines.size())) {
                    LogEntry entry = parseLine(l);
                    if (entry != null) {
                        entries.add(entry);
                        added++;
                    }
                }
                // An empty output leaves lastLine unchanged, so the next pass still resumes after
                // the last line seen.
                if (!lines.isEmpty()) lastLine = lines.get(lines.size() - 1);
                reader.close();
                process.destroy();

                // Refreshes the UI only when at least one new line parsed to a non-null entry.
                if (added > 0) {
                    postScrollToBottom();
                }
            } catch (Exception ignored) {
            }

            try { Thread.sleep(1000); } catch (InterruptedException ignored) {}
        }
    }

    public final void postScrollToBottom() {
        // The loop runs off the main thread, so views may only be touched from the posted
        // runnable.
        handler.post(this::scrollToBottom);
    }

    public final void scrollToBottom() {
        applyFilter();
        // Scrolls to the last filtered row, since applyFilter has just replaced the adapter items.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        countView.setText(String.valueOf(entries.size()));
    }

    public final LogEntry parseLine(String line) {
        // Empty lines produce no entry, so they are never counted or shown.
        if (line.isEmpty()) return null;

        // A blank level means no known pattern was found; the adapter then uses its default
        // colour.
        char level = ' ';
        for (char c : KNOWN_LEVELS) {
            if (line.contains(" " + c + StringDecoder.decode("", ""))) {
                level = c;
                break;
            }
        }

        String display = line;
        // Reformats only lines of at least 19 characters with '-' at index 2 and a space at index
        // 5; others are displayed unchanged.
        if (line.length() > 18 && line.charAt(2) == '-' && line.charAt(5) == ' ') {
            int idx = line.indexOf(StringDecoder.decode("", ""));
            if (idx > 0) {
                // Keeps the 12 characters at indices 6 to 17, adds a separator, then the text
                // after the two characters that start at the marker found at idx.
                display = line.substring(6, 18) + StringDecoder.decode("", "") + line.substring(idx + 2);
            }
        }
        return new LogEntry(level, line, display);
    }

    public final void applyFilter() {
        // Rebuilds the whole visible list from all entries on every keystroke, chip tap or new
        // batch, so the cost grows with total log size.
        List<LogEntry> filtered = new ArrayList<>();
        for (LogEntry e : entries) {
            if (matches(e)) filtered.add(e);
        }
        adapter.setItems(filtered);
        int total = entries.size();
        // Shows the total number of entries, not how many pass the filter.
        countView.setText(String.valueOf(total));

        boolean isEmpty = filtered.isEmpty();
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The share button is disabled when nothing is visible, so shareLog never sends an empty
        // list from a tap.
        shareButton.setEnabled(!isEmpty);
        shareButton.setTextColor(isEmpty ? 0xFF757575 : 0xFF03A9F4);
    }

    public final boolean matches(LogEntry entry) {
        if (!TextUtils.isEmpty(filter)) {
            String lower = entry.rawLine.toLowerCase();
            String lowerFilter = filter.toLowerCase();
            // The chip filter must appear in the raw line next to one of three delimiter pairs,
            // not just anywhere, so a tag inside a longer word does not match.
            if (!lower.contains(StringDecoder.decode("", "") + lowerFilter + StringDecoder.decode("", "")) &&
                !lower.contains(StringDecoder.decode("", "") + lowerFilter + " ") &&
                !lower.contains(" " + lowerFilter + StringDecoder.decode("", ""))) return false;
        }
        // Read fresh on each call; surrounding spaces are ignored and the match is a
        // case-insensitive substring of the display line.
        String query = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(query)) {
            String lowerDisplay = entry.displayLine.toLowerCase();
            String lowerQuery = query.toLowerCase();
            if (!lowerDisplay.contains(lowerQuery)) return false;
        }
        return true;
    }

    public final void shareLog() {
        StringBuilder sb = new StringBuilder();
        boolean filtering = !TextUtils.isEmpty(filter);
        for (int i = 0; i < adapter.getItems().size(); i++) {
            LogEntry e = adapter.getItems().get(i);
            // Chooses the same text per row as onBindViewHolder, so the shared text matches what
            // is on screen, one line each, newline-terminated.
            sb.append(filtering ? e.displayLine : e.rawLine).append("\n");
        }
        Intent share = new Intent(StringDecoder.decode("", ""));
        share.setType(StringDecoder.decode("", ""));
        share.putExtra(StringDecoder.decode("", ""), sb.toString());
        startActivity(Intent.createChooser(share, getString(R.string.logcat_share)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }

    public static class LogEntry {
        public char level;
        public String rawLine;
        public String displayLine;

        public LogEntry(char level, String rawLine, String displayLine) {
            this.level = level;
            this.rawLine = rawLine;
            this.displayLine = displayLine;
        }
    }

    /**
     * Inner class, so it reads the activity's filter, resources and toPx directly.
     */
    public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {

        public List<LogEntry> items = new ArrayList<>();

        public void setItems(List<LogEntry> list) {
            // Replaces the list reference and redraws every row; no per-item diff is done.
            this.items = list;
            notifyDataSetChanged();
        }

        public List<LogEntry> getItems() {
            return items;
        }

        @NonNull
        @Override
        public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView v = new TextView(parent.getContext());
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            v.setTypeface(Typeface.MONOSPACE);
            v.setTextIsSelectable(true);
            int pad = (int) getResources().getDimension(R.dimen.log_padding_h);
            v.setPadding(pad, toPx(1), pad, toPx(1));
            v.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new LogViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
            LogEntry entry = items.get(position);
            // The display form is used only while a chip filter is active; otherwise the full raw
            // line is shown.
            holder.textView.setText(TextUtils.isEmpty(filter) ? entry.rawLine : entry.displayLine);

            int color;
            switch (entry.level) {
                case 'V': color = 0xFFAAAAAA; break;
                case 'D': color = 0xFF757575; break;
                case 'I': color = 0xFF1976D2; break;
                case 'W': color = 0xFFF57C00; break;
                // E and F share one colour; the blank level and any other value fall to the
                // default.
                case 'E': case 'F': color = 0xFFD32F2F; break;
                default:  color = 0xFF303030; break;
            }
            holder.textView.setTextColor(color);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class LogViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public LogViewHolder(TextView itemView) {
                super(itemView);
                this.textView = itemView;
            }
        }
    }
}
