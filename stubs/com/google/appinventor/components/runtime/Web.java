// Stand-in for App Inventor's Web (no registry serves the App Inventor runtime): Get fetches Url over HTTP
// off the UI thread and fires GotText on it; a failed request goes to the form's ErrorOccurred.
package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Web extends AndroidNonvisibleComponent {
    private String url = "";

    public Web(Form form) {
        super(form);
    }

    public void Url(String url) {
        this.url = url;
    }

    public void Get() {
        String requested = url;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(requested).openConnection();
                int responseCode = connection.getResponseCode();
                String responseType = connection.getContentType();
                InputStream body = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                String responseContent = body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
                form.runOnUiThread(() -> GotText(requested, responseCode, responseType == null ? "" : responseType, responseContent));
            } catch (IOException e) {
                form.runOnUiThread(() -> form.dispatchErrorOccurredEvent(this, "Get", 1101,
                        "Unable to get a response with the specified URL: " + requested));
            }
        }).start();
    }

    public void GotText(String url, int responseCode, String responseType, String responseContent) {
        EventDispatcher.dispatchEvent(this, "GotText", url, responseCode, responseType, responseContent);
    }
}
