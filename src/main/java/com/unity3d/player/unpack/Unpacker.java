/*
 * Extracts a zip archive into a directory and reports through AsyncCallback: onProgress after each
 * entry, then onSuccess with the output path, or onFail with the first exception. unpack runs the
 * work on a new thread or on the caller's thread, and the callbacks run on that same thread.
 */
package com.unity3d.player.unpack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * zip 解压，结果通过 AsyncCallback 返回解压目录
 */
public class Unpacker {

	/**
	 * @param zipPath 压缩包路径
	 * @param outPath 解压目录
	 * @param async   true 在新线程中解压，false 在当前线程
	 */
	public static void unpack(final String zipPath, final String outPath, boolean async, final AsyncCallback<String> callback) {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				try {
					unzip(zipPath, outPath, callback);
					callback.onSuccess(outPath);
				} catch (Exception e) {
					callback.onFail(e);
				}
			}
		};
		if (async) {
			new Thread(task).start();
		} else {
			task.run();
		}
	}

	private static void unzip(String zipPath, String outPath, AsyncCallback<String> callback) throws Exception {
		File outDir = new File(outPath);
		// The trailing separator makes the prefix check reject sibling directories, such as out2
		// when the target is out.
		String outCanonical = outDir.getCanonicalPath() + File.separator;
		ZipFile zipFile = new ZipFile(zipPath);
		try {
			// The count includes directory entries, so progress reaches 1.0 exactly at the last
			// entry; with 4 entries, the second reports 0.5.
			int total = zipFile.size();
			int done = 0;
			byte[] buffer = new byte[8192];
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File target = new File(outDir, entry.getName());
				// 不解压到目录之外
				if (!target.getCanonicalPath().startsWith(outCanonical)) {
					// Throwing aborts the whole extraction, and files already written stay on
					// disk.
					throw new SecurityException("bad zip entry: " + entry.getName());
				}
				if (entry.isDirectory()) {
					target.mkdirs();
				} else {
					target.getParentFile().mkdirs();
					InputStream in = zipFile.getInputStream(entry);
					try {
						FileOutputStream out = new FileOutputStream(target);
						try {
							int len;
							while ((len = in.read(buffer)) != -1) {
								out.write(buffer, 0, len);
							}
						} finally {
							out.close();
						}
					} finally {
						in.close();
					}
				}
				done++;
				callback.onProgress(entry.getName(), (float) done / total);
			}
		} finally {
			zipFile.close();
		}
	}
}
