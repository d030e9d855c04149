/*
 * Subclasses the androidx FileProvider without adding or overriding anything.
 */
package com.solvenia.azffg.app;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
