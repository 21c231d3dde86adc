package com.ixtatia.ui;

import unnamed.BaseProvider;

public class EditorProvider extends BaseProvider {
}
