package com.ixtatia.sdk.android;

import unnamed.BaseFileProvider;

public class FileProvider extends BaseFileProvider {
}
