/*
 * A TextView that keeps a companion ImageView in step: each setVisibility call applies to the text
 * view first and is then copied to the image view, which therefore must not be null.
 */
package share.core;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.TitleLayout;

public class TitleTextView extends TextView {

	public final TitleLayout titleLayout;

	public final ImageView imageView;

	public TitleTextView(TitleLayout titleLayout, Context context, ImageView imageView) {
		super(context);
		this.titleLayout = titleLayout;
		this.imageView = imageView;
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		imageView.setVisibility(visibility);
	}
}
