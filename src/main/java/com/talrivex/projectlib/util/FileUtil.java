/*
 * Static helpers for files on external storage: building output paths under the storage root,
 * checking whether a path exists, copying, recursive deletion, writing a string or a PNG bitmap,
 * reading a file back as a string, making timestamped image names, and turning a content Uri into
 * a file path. getOutputFileUri wraps getOutputFile. The File overload of copyFile checks its
 * arguments, then hands absolute paths to the String overload. The helpers share no state.
 * Failures they catch are printed and returned as false or null instead of being thrown.
 */
package com.talrivex.projectlib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

public class FileUtil
{

	public static Uri getOutputFileUri(String dir, String fileName)
	{
		// Passes on whatever getOutputFile produces, including its null results.
		return Uri.fromFile(getOutputFile(dir, fileName));
	}

	public static File getOutputFile(String dir, String fileName)
	{
		File mediaFile = null;
		// Without mounted external storage there is nowhere to write, so no path is built.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			return null;
		}

		try
		{
			// dir is joined straight onto the storage root path with no separator added, so it
			// must begin with one. For example, "/app/img" gives "<root>/app/img". A null or empty
			// dir means the root itself.
			String workDir = TextUtils.isEmpty(dir) ? "" : dir;
			mediaFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + workDir);
			if (!mediaFile.exists())
			{
				// The whole directory chain is created here. If that fails, null is returned
				// instead of a path whose parent is missing.
				if (!mediaFile.mkdirs())
				{
					return null;
				}
			}

			// With no file name the directory itself is returned. The file is never created here,
			// only named.
			if (!TextUtils.isEmpty(fileName))
			{
				mediaFile = new File(mediaFile, fileName);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			mediaFile = null;
		}
		return mediaFile;
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param fileName
	 *            文件路径
	 */
	public static boolean isFileExist(String fileName)
	{
		// This returns false whenever external storage is unmounted, even for a path that is not
		// on it. fileName is taken as a full path.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			return false;
		}
		try
		{
			if (TextUtils.isEmpty(fileName))
			{
				return false;
			}
			File file = new File(fileName);
			return file.exists();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 复制文件
	 * 
	 * @param fromFile
	 *            : 要复制的文件
	 * @param toFile
	 *            ：目标文件
	 * @return : 是否复制成功
	 */
	@SuppressWarnings("resource")
	public static boolean copyFile(String fromFile, String toFile)
	{
		// Data is copied in 2048-byte chunks until read returns 0 or -1. FileOutputStream
		// truncates an existing destination. true is returned only after every chunk is written
		// and both streams are closed.
		InputStream fosfrom = null;
		OutputStream fosto = null;
		try
		{
			fosfrom = new FileInputStream(fromFile);
			fosto = new FileOutputStream(toFile);
			byte bt[] = new byte[2048];
			int c;
			while ((c = fosfrom.read(bt)) > 0)
			{
				fosto.write(bt, 0, c);
			}
			fosfrom.close();
			fosto.close();
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				fosfrom.close();
				fosto.flush();
				fosto.close();
			}
			catch ( Exception e )
			{
				e.printStackTrace();
			}
		}
		return false;
	}

	public static boolean copyFile(File srcFile, File desFile)
	{
		// The copy runs only when the source exists, is a regular file and is readable. The
		// destination's parent directory must already exist, or opening it fails and false is
		// returned.
		if (null != srcFile && null != desFile)
		{
			if (srcFile.exists() && srcFile.isFile() && srcFile.canRead())
			{
				return FileUtil.copyFile(srcFile.getAbsolutePath(), desFile.getAbsolutePath());
			}
		}
		return false;
	}

	/**
	 * 递归 删除文件 或目录
	 * 
	 * @param file
	 *            要删除的目录 递归删除 文件或文件夹
	 */
	public static void delete(File file)
	{
		// null is ignored. A path that is neither a file nor a directory, such as one that does
		// not exist, is left as is.
		if (file == null)
		{
			return;
		}
		if (file.isFile())
		{
			// 如果是文件，直接删除
			file.delete();
		}
		else if (file.isDirectory())
		{
			// 如果是目录
			File[] subFile = file.listFiles();
			// Children go first because File.delete only removes empty directories. Delete results
			// are not checked, so a child that stays also keeps its parent.
			if (subFile != null && subFile.length != 0)
			{
				for (int i = 0; i < subFile.length; i++)
				{
					// 递归检索文件
					delete(subFile[i]);
				}
				// 递归入口，删除目录
				file.delete();
			}
			else
			{
				file.delete();
			}
		}
	}

	/**
	 * 将字符串内容写入到文件 file 中
	 * 
	 * @param file
	 *            写入的文件
	 * @param str
	 *            写入的字符串
	 */
	public static boolean writeStrToFile(File file, String str)
	{
		boolean result = false;
		// A null file or a null or empty string returns false before the file is opened, so
		// existing content is not truncated.
		if (null == file || TextUtils.isEmpty(str))
		{
			return result;
		}
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream(file);
			// The text is written as UTF-8 and replaces any earlier content.
			out.write(str.getBytes("UTF-8"));
			result = true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				out.flush();
				out.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	public static boolean writeBitmapToFile(File file, Bitmap bmp)
	{
		boolean result = false;
		if (null == file || null == bmp)
		{
			return result;
		}
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream(file);
			// The output is always PNG. The quality value 100 has no effect for this lossless
			// format. The result is compress's own success flag.
			result = bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				out.flush();
				out.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 从文件 file 中读取字符串内容
	 * 
	 * @param file
	 *            读取的文件
	 */
	public static String readStrFromFile(File file)
	{
		String result = null;
		if (null == file)
		{
			return result;
		}
		FileInputStream fileInputStream = null;
		try
		{
			fileInputStream = new FileInputStream(file);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = -1;
			// The whole file is read into memory in 1 KB pieces.
			while ((len = fileInputStream.read(buffer)) != -1)
			{
				outputStream.write(buffer, 0, len);
			}
			byte[] data = outputStream.toByteArray();
			// The bytes are decoded with the platform default charset, which is UTF-8 on Android
			// and so matches writeStrToFile.
			result = new String(data);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				fileInputStream.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	/** Create a file name for saving an image */
	@SuppressLint("SimpleDateFormat")
	public static String createFileNameYMD(String subfix)
	{
		// The extension defaults to "jpg". subfix should have no leading dot, because one is added
		// before it.
		String str = "jpg";
		if (!TextUtils.isEmpty(subfix))
		{
			str = subfix;
		}
		java.sql.Date date = new java.sql.Date(System.currentTimeMillis());

		// Names look like IMG_yyyyMMdd_HHmmss.ext and change once per second, so two calls in the
		// same second with the same suffix give the same name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");

		return dateFormat.format(date) + "." + str;
	}

	public static String getFilePathFromContentUri(Context context, Uri selectedVideoUri)
	{
		// "" is returned when the query gives no cursor or no rows.
		String filePath = "";
		String[] filePathColumn = { MediaColumns.DATA };

		Cursor cursor = context.getContentResolver().query(selectedVideoUri, filePathColumn, null, null, null);
		if (cursor != null && cursor.moveToFirst())
		{
			try
			{
				// Only the DATA column of the first row is read.
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				filePath = cursor.getString(columnIndex);
			}
			finally
			{
				cursor.close();
			}
		}
		else if (cursor != null)
		{
			// The cursor is closed on both branches, including when it has no rows.
			cursor.close();
		}
		return filePath;
	}
}
