/*
 * WebChromeClient that answers a page's file input by opening the system chooser for any openable
 * file type. The callback that WebView hands over is kept in filePathCallback and exposed through
 * its getter, so whoever handles the activity result for request code 2 can deliver the chosen
 * Uris to it.
 */
package app.wallet2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import webview.WebViewListener;

import webview2.CustomWebChromeClient;

public class FileChooserWebChromeClient extends CustomWebChromeClient {
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback uploadCallback;

    public FileChooserWebChromeClient(@Nullable AppCompatActivity activity, @Nullable WebViewListener webViewListener) {
        super(activity, webViewListener);
    }

    public ValueCallback<Uri[]> getFilePathCallback() {
        return filePathCallback;
    }

    public ValueCallback getUploadCallback() {
        return uploadCallback;
    }

    public void setFilePathCallback(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
    }

    public void setUploadCallback(ValueCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Store the callback before launching so the later result can reach it; returning true
        // tells WebView that this client takes over and will invoke the callback.
        this.filePathCallback = filePathCallback;
        Intent fileintent = new Intent(Intent.ACTION_GET_CONTENT);
        fileintent.addCategory(Intent.CATEGORY_OPENABLE);
        fileintent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(fileintent, "File Browser"), 2);
        return true;
    }
}
