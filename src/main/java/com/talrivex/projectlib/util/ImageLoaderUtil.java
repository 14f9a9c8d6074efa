/*
 * Wraps Universal Image Loader behind a singleton that is created on first use. init configures
 * the shared ImageLoader and must run before any display, load or disk-cache call. The String
 * displayImage overloads all reach the eight-argument one, which adds caching, an optional circle
 * displayer and a fallback image. A separate path shows images from byte arrays: setUseByteBmp
 * creates one worker thread and a Handler, MyThread decodes the bytes on the worker, and it posts
 * {bitmap, view, fallback id} back for the Handler to apply.
 */
package com.talrivex.projectlib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.talrivex.projectlib.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoaderUtil
{
	private static ImageLoaderUtil instance;
	private ExecutorService mThreadPool = null;
	private Handler mHandler = null;
	private ImageLoaderUtil()
	{}

	/**
	 * The instance is created on the first call and reused after that.
	 */
	public static ImageLoaderUtil getInstance()
	{
		if (instance == null)
		{
			instance = new ImageLoaderUtil();
		}
		return instance;
	}

	protected void init(Context context)
	{
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		// Bitmaps kept in the memory cache are limited to 480x800.
		config.memoryCacheExtraOptions(480, 800); // default = device screen
													// dimensions
		config.memoryCache(new LruMemoryCache(5 * 1024 * 1024));
		config.memoryCacheSize(10 * 1024 * 1024);
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());

		// The disk cache is limited to 50 MB and 200 files.
		config.diskCacheSize(50 * 1024 * 1024); // 50 Mb
		config.diskCacheFileCount(200);
		// LIFO order makes the most recently requested images load first.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config.build());
	}

	public void displayImage(String uri, ImageView imageView, boolean isCircle, int defaultPicId)
	{
		// Passing 0 for both sizes leaves the target size to the library. A null builder selects
		// the default cached options.
		displayImage(uri, imageView, isCircle, 0, 0, defaultPicId, null);
	}

	public void displayImage(String uri, ImageView imageView, boolean isCircle, int width, int height, int defaultPicId,
			DisplayImageOptions.Builder builder)
	{
		displayImage(uri, imageView, isCircle, width, height, defaultPicId, builder, null);
	}

	public void displayImage(String uri, ImageView imageView, boolean isCircle, int width, int height, int defaultPicId,
			DisplayImageOptions.Builder builder, ImageLoadingListener listener)
	{
		if (builder == null)
		{
			builder = this.getDisplayImageBuilder();
		}

		// A negative defaultPicId keeps the built-in error image, which is the circle version when
		// isCircle is true. Any value of 0 or more replaces it. For example, (true, -1) shows
		// img_loaderror_circle for an empty uri or a failed load.
		int resId = R.drawable.img_loaderror;
		if (isCircle)
		{
			resId = R.drawable.img_loaderror_circle;
			// This changes the builder that was passed in, so reusing that builder afterwards
			// keeps the circle displayer.
			builder.displayer(new CircleBitmapDisplayer());
		}
		if (defaultPicId >= 0)
		{
			resId = defaultPicId;
		}
		builder.showImageForEmptyUri(resId).showImageOnFail(resId);

		DisplayImageOptions options = builder.build();
		ImageSize imageSize = null;
		// A target size is set only when both sides are positive. Otherwise null lets the library
		// choose.
		if (width > 0 && height > 0)
		{
			imageSize = new ImageSize(width, height);
		}
		// The last argument is the progress listener, which is not used here.
		ImageLoader.getInstance().displayImage(uri, new ImageViewAware(imageView), options, imageSize, listener, null);
	}

	/**
	 * Unlike displayImage, this sets no fallback image and no circle display. It blocks the caller
	 * until the library returns.
	 */
	public Bitmap loadImageSync(String uri, int width, int height, DisplayImageOptions.Builder builder)
	{
		DisplayImageOptions options;
		if (builder != null)
		{
			options = builder.build();
		}
		else
		{
			options = this.getDisplayImageBuilder().build();
		}

		ImageSize imageSize = null;
		if (width > 0 && height > 0)
		{
			imageSize = new ImageSize(width, height);
		}

		return ImageLoader.getInstance().loadImageSync(uri, imageSize, options);
	}

	public DisplayImageOptions.Builder getDisplayImageBuilder()
	{
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheInMemory(true).cacheOnDisk(true);
		return builder;
	}

	public File getDiskCacheFile(String uri)
	{
		return ImageLoader.getInstance().getDiskCache().get(uri);
	}

	/**
	 * A null or empty array sets default_head at once. Otherwise decoding is queued on the single
	 * worker and the view is updated later through the Handler.
	 */
	public void displayImage(byte[] btImg, ImageView imageView, boolean isCircle, int default_head)
	{
		if (null == btImg || 0 == btImg.length)
		{
			imageView.setImageResource(default_head);
			return;
		}
		setUseByteBmp();
		MyThread bookChangeThread = new MyThread(imageView, btImg, isCircle, default_head);
		mThreadPool.execute(bookChangeThread);
	}

	/**
	 * The pool and Handler are created only once. The Handler takes the Looper of the thread that
	 * first calls this, so that thread must have one, such as the main thread.
	 */
	public void setUseByteBmp()
	{
		if (null == mThreadPool)
		{
			mThreadPool = Executors.newSingleThreadExecutor();
			mHandler = new Handler(new Callback()
			{
				@Override
				public boolean handleMessage(Message msg)
				{
					boolean result = false;
					switch (msg.what)
					{
						// Only what 0 is handled. obj is {bitmap or null, ImageView, fallback
						// resource id}.
						case 0:
							if (null != msg.obj && msg.obj instanceof Object[])
							{
								Object[] objs = (Object[]) msg.obj;
								if (null != objs[1] && objs[1] instanceof ImageView)
								{
									ImageView imageView = (ImageView) objs[1];
									if (null != objs[0] && objs[0] instanceof Bitmap)
									{
										imageView.setImageBitmap((Bitmap) objs[0]);
									}
									else
									{
										// When decoding gave no bitmap, the fallback resource in
										// objs[2] is shown.
										imageView.setImageResource((Integer) objs[2]);
									}
								}
							}
							result = true;
							break;
						default:
							break;
					}
					return result;
				}
			});
		}
	}

	private class MyThread implements Runnable
	{

		private ImageView mIvHead = null;
		private byte[] mBtImg = null;
		private int mDefaultId = 0;
		private boolean mIsCircle = false;

		public MyThread(ImageView iv, byte[] btImg, boolean isCircle, int defaultId)
		{
			super();
			mIvHead = iv;
			mBtImg = btImg;
			mDefaultId = defaultId;
			mIsCircle = isCircle;
		}

		@Override
		public void run()
		{
			// Slots 1 and 2 are filled first, so the message always carries a view and a fallback
			// even if decoding fails.
			Object[] objs = new Object[3];
			objs[1] = mIvHead;
			objs[2] = mDefaultId;
			if (null != mBtImg)
			{
				Bitmap bmp = BitmapFactory.decodeByteArray(mBtImg, 0, mBtImg.length);
				if (null != bmp)
				{
					if (mIsCircle)
					{
						// Rounding runs on the worker thread, off the Handler's thread.
						bmp = BitmapUtil.toRoundBitmap(bmp, false);
					}
					objs[0] = bmp;
				}
			}

			Message message = new Message();
			message.obj = objs;
			message.what = 0;
			// The result goes to the Handler's thread so the ImageView is changed only there.
			mHandler.sendMessage(message);
		}
	}

}
