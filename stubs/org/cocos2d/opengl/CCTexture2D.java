/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.opengl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
	private static Bitmap.Config defaultAlphaPixelFormat_ = Bitmap.Config.ARGB_8888;
	private final CGSize size_;

	/** Reads the size of the PNG at path in assets; a missing or unreadable image fails. */
	public CCTexture2D(AssetManager assets, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			InputStream in = assets.open(path);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
		} catch (IOException e) {
			throw new RuntimeException("Can't load image " + path, e);
		}
		if (options.outWidth <= 0)
			throw new RuntimeException("Can't decode image " + path);
		size_ = CGSize.make(options.outWidth, options.outHeight);
	}

	public static void setDefaultAlphaPixelFormat(Bitmap.Config format) {
		defaultAlphaPixelFormat_ = format;
	}

	public CGSize getContentSize() {
		return CGSize.make(size_.width, size_.height);
	}
}
