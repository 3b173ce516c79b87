/*
 * Static helpers for app file paths. createDefaultDirectory fills the shared DIRECTORY_DOCUMENTS,
 * DIRECTORY_CACHE and DIRECTORY_TMP fields from a Context and creates those folders. The other
 * methods create, test, delete and move files by path or split a path into name, extension and
 * parent. Most of them treat a null path as a no-op or return it unchanged. The three directory
 * fields stay null until createDefaultDirectory has run.
 */
package com.dravidor.app_base.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePathUtil {
	/**
	 * Computed once when the class loads, from the shared public DCIM folder rather than
	 * app-private storage.
	 */
	public static final String DIRECTORY_SYSTEM_DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
	/** 系统相机在 {@link #DIRECTORY_SYSTEM_DCIM} 下的存储路径 */
	public static final String DIRECTORY_SYSTEM_CAMERA = DIRECTORY_SYSTEM_DCIM + "/Camera";

	public static String DIRECTORY_DOCUMENTS;
	public static String DIRECTORY_CACHE;
	public static String DIRECTORY_TMP;

	// create some default directories
	public static void createDefaultDirectory(Context context) {
		File directory;
		directory = context.getExternalFilesDir(null);
		// external storage unavailable, fall back to internal storage
		if(directory == null) {
			directory = context.getFilesDir();
		}
		if(directory != null) {
			DIRECTORY_DOCUMENTS = directory.getAbsolutePath();
		}
		directory = context.getExternalCacheDir();
		// external storage unavailable, fall back to internal storage
		if(directory == null) {
			directory = context.getCacheDir();
		}
		if(directory != null) {
			DIRECTORY_CACHE = directory.getAbsolutePath();
			DIRECTORY_TMP = DIRECTORY_CACHE + File.separator + "tmp";
		}
		// A field left null because no directory was found is still added here; createDirectory
		// skips null paths.
		List<String> needFolders = new ArrayList<>();
		needFolders.add(DIRECTORY_DOCUMENTS);
		needFolders.add(DIRECTORY_CACHE);
		needFolders.add(DIRECTORY_TMP);
		createDirectories(needFolders);
	}

	public static void createDirectoryForFile(String filePath) {
		if (filePath == null) return;

		File file = new File(filePath);
		File parent = file.getParentFile();
		if (parent == null) return;

		// mkdirs also creates missing ancestors, and its false result on failure is not checked
		// here.
		if (!parent.isDirectory()) {
			parent.mkdirs();
		}
	}

	public static void createDirectory(String folderPath) {
		if (folderPath == null) return;

		File file = new File(folderPath);
		if (!file.isDirectory()) {
			file.mkdirs();
		}
	}

	public static void createDirectories(List<String> folderPathList) {
		if (folderPathList == null || folderPathList.size() == 0) return;

		for (String folderPath : folderPathList) {
			createDirectory(folderPath);
		}
	}

	public static boolean fileExists(String filePath) {
		if (filePath == null) return false;
		File file = new File(filePath);
		return file.exists();
	}

	public static void deleteFile(String filePath) {
		if(filePath == null) return;

		deleteFile(new File(filePath));
	}

	/**
	 * Recurses depth-first so each directory is emptied before its own delete. A path that does
	 * not exist is neither file nor directory and is left alone. A null File throws, unlike the
	 * String overload.
	 */
	public static void deleteFile(File file) {
		if(file.isFile()) {
			file.delete();
		} else if(file.isDirectory()) {
			File[] inFiles = file.listFiles();
			// listFiles() returns null when the directory cannot be read
			if(inFiles != null) {
				for(File inFile : inFiles) {
					deleteFile(inFile);
				}
			}
			file.delete();
		}
	}

	public static void deleteFiles(List<String> filePathList) {
		if (filePathList == null || filePathList.isEmpty()) return;

		for (String filePath : filePathList) {
			deleteFile(filePath);
		}
	}

	public static void moveFile(String filePath, String targetFilePath) {
		// A move onto its own path does nothing; deleting the target would delete the file.
		if (!fileExists(filePath) || targetFilePath == null || targetFilePath.isEmpty()
				|| new File(filePath).getAbsoluteFile().equals(new File(targetFilePath).getAbsoluteFile())) {
			return;
		}
		// Any existing target, including a whole directory tree, is deleted before the rename.
		createDirectoryForFile(targetFilePath);
		deleteFile(targetFilePath);

		File file = new File(filePath);
		File targetFile = new File(targetFilePath);
		file.renameTo(targetFile);
	}

	public static String getFileExtensionForPath(String filePath) {
		String result = filePath;

		if (filePath != null && filePath.length() > 0) {
			int dotLoc = filePath.lastIndexOf('.');
			// "a/b.txt" gives "txt". With no dot in the file name (as in "a.b/c"), or a dot as the
			// last character such as "name.", the input comes back unchanged.
			if (dotLoc > filePath.lastIndexOf('/') && dotLoc < filePath.length() - 1) {
				result = filePath.substring(dotLoc + 1);
			}
		}

		return result;
	}

	public static String getFullFileNameForPath(String filePath) {
		String result = filePath;

		if (filePath != null && filePath.length() > 0) {
			File file = new File(filePath);
			result = file.getName();
		}

		return result;
	}

	public static String getFileNameForPath(String filePath) {
		String result = filePath;

		if (filePath != null && filePath.length() > 0) {
			File file = new File(filePath);
			String fileName = file.getName();
			result = getFileName(fileName);
		}

		return result;
	}

	public static String getFileName(String fileName) {
		String result = fileName;

		if (fileName != null && fileName.length() > 0) {
			int dot = fileName.lastIndexOf('.');
			// Once a dot is found, dot < length always holds, so a trailing dot is stripped as
			// well: "name." gives "name", "a.tar.gz" gives "a.tar", and ".hidden" gives "".
			if ((dot > -1) && (dot < (fileName.length()))) {
				result = fileName.substring(0, dot);
			}
		}
		return result;
	}

	public static String getFileParent(String filePath) {
		String result = filePath;
		if (filePath != null && filePath.length() > 0) {
			File file = new File(filePath);
			// getParent gives null when the path has no separator: "file.txt" gives null, while
			// "a/file.txt" gives "a".
			result = file.getParent();
		}
		return result;
	}

	public static String createCurrentTimeFilePath(String name, String extension, String destinationFolderPath) {
		name = name == null ? "" : name.trim();
		destinationFolderPath = destinationFolderPath == null ? "." : destinationFolderPath;
		if(!destinationFolderPath.endsWith(File.separator)) {
			destinationFolderPath += File.separator;
		}
		// For name " shot ", extension "jpg", folder "/x" and a clock of 1000 ms, the result is
		// "/x/shot_1000.jpg". An empty name drops the underscore, giving "/x/1000.jpg", and a null
		// extension is appended as the text "null".
		return destinationFolderPath + name + (name.isEmpty() ? "" : "_") + System.currentTimeMillis() + "." + extension;
	}
}
