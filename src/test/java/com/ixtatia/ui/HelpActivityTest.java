/*
 * Follows Settings to HelpActivity, taps the documentation item and checks that it starts
 * WebViewActivity. It then checks that WebViewActivity loads exactly the URL passed in its
 * EXTRA_URL extra.
 */
package com.ixtatia.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixtatia.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Test
    public void docsOpenInTheWebView() {
        Intent help = SettingsActivityTest.click(SettingsActivityTest.openSettings(), R.id.item_help);
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        activity.findViewById(R.id.item_doc).performClick();
        Intent docs = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), docs.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, docs).setup().get();
        // The WebView is taken as the first child of the content frame, which relies on
        // WebViewActivity setting it directly as its content view.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric's WebView shadow keeps the last URL passed to loadUrl, and that URL is
        // compared here with the extra.
        assertEquals(docs.getStringExtra(WebViewActivity.EXTRA_URL), shadowOf(webView).getLastLoadedUrl());
    }
}
