package com.sd.marsgame.upgrade;

import androidx.core.content.FileProvider;

/**
 * Bugly FileProvider
 */
public class BuglyFileProvider extends FileProvider {
}
