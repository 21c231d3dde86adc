/*
 * Subclasses FileProvider without changes, giving it a class of its own.
 */
package com.ixtatia.ui;

import androidx.core.content.FileProvider;

public class EditorProvider extends FileProvider {
}
