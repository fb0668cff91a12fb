/*
 * TextView that renders HTML, loads its images asynchronously, and makes each image tappable.
 * setRichText parses the HTML through imageGetter, which returns an empty URLDrawable at once. The
 * drawable is filled when the image loader finishes, and the text is then set again so layout
 * picks up the new size. Each image span gets a click span that reports the full ordered list of
 * image sources and the tapped index to the registered listener.
 */
package com.prinenix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示html内容的TextView：图片异步加载，点击图片回调图片地址列表和序号
 */
public class RichText extends TextView {

	public interface OnImageClickListener {
		void imageClicked(List<String> imageUrls, int position);
	}

	private OnImageClickListener onImageClickListener;

	public RichText(Context context) {
		super(context);
	}

	public RichText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
		this.onImageClickListener = onImageClickListener;
	}

	public void setRichText(String text) {
		// Null text is rendered as no content.
		Spanned spanned = Html.fromHtml(text == null ? "" : text, imageGetter, null);
		SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
		ImageSpan[] imageSpans = ssb.getSpans(0, ssb.length(), ImageSpan.class);
		final List<String> imageUrls = new ArrayList<String>();
		for (int i = 0; i < imageSpans.length; i++) {
			imageUrls.add(imageSpans[i].getSource());
			// The index is captured per iteration, so each click span reports its own image's
			// position in document order.
			final int position = i;
			ssb.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					if (onImageClickListener != null) {
						onImageClickListener.imageClicked(imageUrls, position);
					}
				}
			}, ssb.getSpanStart(imageSpans[i]), ssb.getSpanEnd(imageSpans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Without LinkMovementMethod the click spans would not receive taps.
		setMovementMethod(LinkMovementMethod.getInstance());
		setText(ssb);
	}

	private Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			final URLDrawable urlDrawable = new URLDrawable();
			ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// Wide images are scaled down to the padded content width, keeping the aspect
					// ratio. For example, 1200×800 into 600 px becomes 600×400. If the view has no
					// width yet, the image keeps its own size.
					int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
					int width = loadedImage.getWidth();
					int height = loadedImage.getHeight();
					if (maxWidth > 0 && width > maxWidth) {
						height = height * maxWidth / width;
						width = maxWidth;
					}
					urlDrawable.drawable = new BitmapDrawable(getResources(), loadedImage);
					urlDrawable.drawable.setBounds(0, 0, width, height);
					// Both drawables need bounds: the wrapper's bounds drive the text layout, and
					// the inner drawable's bounds drive the drawing.
					urlDrawable.setBounds(0, 0, width, height);
					// 图片尺寸已变，重新排版
					setText(getText());
				}
			});
			return urlDrawable;
		}
	};

	/** 图片加载完成前为空的占位Drawable */
	private static class URLDrawable extends BitmapDrawable {
		Drawable drawable;

		@Override
		public void draw(Canvas canvas) {
			if (drawable != null) {
				drawable.draw(canvas);
			}
		}
	}
}
