package com.ixtatia.sdk.android;

// Serves the app's files through content URIs (roots in R.xml.file_paths).
public class FileProvider extends androidx.core.content.FileProvider {
}
