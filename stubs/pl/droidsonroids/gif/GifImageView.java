// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable needs native code that
// can't load here): a plain ImageView, so a GIF source shows as whatever ImageView makes of it.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
