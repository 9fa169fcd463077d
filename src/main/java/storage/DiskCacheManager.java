/*
 * Chooses the app's cache, external and media directories at construction, and again once external
 * storage first turns writable. init prefers the internal cache dir and a version-named folder on
 * external storage, deriving whichever is missing from the other. Until external storage is found,
 * each getDir call probes for it and reruns init under a class lock.
 */
package storage;

import android.os.Environment;

import app.core.CoreValue;
import util.io.FileHelper;

import java.io.File;

public class DiskCacheManager
{
	public static DiskCacheManager INSTANCE = new DiskCacheManager();
	public File cacheDir;
	public File externalCacheDir;
	public File mediaDir;
	public volatile boolean isExternalReady;

	public DiskCacheManager()
	{
		init();
	}

	public final File createAppDir(File src)
	{
		return FileHelper.INSTANCE.childDir(src, CoreValue.version);
	}

	public File getDir(CacheType type)
	{
		if (isExternalReady)
		{
		}
		else synchronized (DiskCacheManager.class)
		{
			// The flag is rechecked inside the lock so two racing callers don't both rerun init.
			if (findExternalDir() != null && !isExternalReady)
			{
				isExternalReady = true;
				init();
			}
		}
		switch (type)
		{
			case Cache:
				return cacheDir;
			case SDCard:
				return externalCacheDir;
			case Media:
				return mediaDir;
			default:
				return null;
		}
	}

	public final void init()
	{
		File internalCacheDir = null;
		internalCacheDir= CoreValue.app.getCacheDir();
		if (!isWritableDir(internalCacheDir))
		{
			internalCacheDir = null;
		}
		cacheDir = internalCacheDir;

		externalCacheDir = findExternalDir();
		if (externalCacheDir != null)
		{
			isExternalReady = true;
		}
		// For example, with no writable internal dir, cacheDir becomes external/cache; with no
		// external dir, externalCacheDir becomes a version-named folder under the internal cache.
		if (cacheDir == null && externalCacheDir != null)
		{
			cacheDir = FileHelper.INSTANCE.childDir(externalCacheDir, "cache");
		}
		else if (cacheDir != null && externalCacheDir == null)
		{
			externalCacheDir = createAppDir(cacheDir);
		}
		mediaDir = FileHelper.INSTANCE.childDir(externalCacheDir, ".nomedia");
		if (mediaDir == null)
			mediaDir = externalCacheDir;
	}

	public final boolean isWritableDir(File src)
	{
		return src != null && src.isDirectory() && src.canRead() && src.canWrite();
	}

	public final File findExternalDir()
	{
		File externalDir;
		try
		{
			externalDir = Environment.getExternalStorageDirectory();
		}
		catch (Exception ex)
		{
			return null;
		}
		File appDir = createAppDir(externalDir);
		if (isWritableDir(appDir))
		{
			return appDir;
		}

		// Falls back to the same path with every '0' changed to '1'.
		appDir = createAppDir(new File(externalDir.getAbsolutePath().replace("0", "1")));
		if (isWritableDir(appDir))
		{
			return appDir;
		}
		return null;
	}

	public enum CacheType
	{
		Cache, SDCard, Media
	}

}
