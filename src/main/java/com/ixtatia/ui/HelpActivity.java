/*
 * Help screen with two rows. One opens the documentation in WebViewActivity. The other fires a
 * view intent for a group link and, when no app can handle it, copies the link to the clipboard
 * and shows a toast instead.
 */
package com.ixtatia.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtatia.editor.R;

import unnamed.ConfigReader;
import unnamed.StringDecoder;

public class HelpActivity extends AppCompatActivity {
    private void copyQqGroup(View view) {
        String url = StringDecoder.decode("", "");
        Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The clipboard copy is the fallback only when no activity matches the intent; other
            // exceptions from startActivity are not caught here.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decode("", ""));
            // The clip's text is the same url that could not be opened, under a decoded label.
            clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode("", ""), url));
            Toast.makeText(this, R.string.help_no_qq, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        findViewById(R.id.item_doc).setOnClickListener(view -> openDocs(view));
        findViewById(R.id.item_group).setOnClickListener(view -> copyQqGroup(view));
    }

    private void openDocs(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the docs open as their own entry in the recent-apps
        // list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(StringDecoder.decode("", ""), ConfigReader.cleanPath(StringDecoder.decode("", "")));
        intent.putExtra(StringDecoder.decode("", ""), getString(R.string.help_doc));
        startActivity(intent);
    }
}
