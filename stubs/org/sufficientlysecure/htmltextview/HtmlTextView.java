// Replaces the HTML text view library's HtmlTextView: a TextView that shows HTML as formatted
// text, with <img> sources fetched over HTTP off the main thread by RemoteImageGetter.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtmlFromString(String html, Html.ImageGetter imageGetter) {
        if (imageGetter instanceof RemoteImageGetter) {
            ((RemoteImageGetter) imageGetter).view = this;
        }
        // No tag handler and no link movement method here, unlike the library, which sets both, so
        // tags Html.fromHtml doesn't know are ignored and links don't respond to taps.
        setText(Html.fromHtml(html, imageGetter, null));
    }

    /** Gives each image an empty placeholder and fills it in when the download arrives. */
    public static class RemoteImageGetter implements Html.ImageGetter {
        TextView view;

        @Override
        public Drawable getDrawable(final String source) {
            final LevelListDrawable placeholder = new LevelListDrawable();
            final TextView target = view;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap;
                    try (InputStream in = new URL(source).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        return;
                    }
                    if (bitmap == null) {
                        return;
                    }
                    target.post(new Runnable() {
                        @Override
                        public void run() {
                            Drawable image = new BitmapDrawable(target.getResources(), bitmap);
                            placeholder.addLevel(1, 1, image);
                            placeholder.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                            placeholder.setLevel(1);
                            // Setting the same text again lays it out with the image's size.
                            target.setText(target.getText());
                        }
                    });
                }
            }).start();
            return placeholder;
        }
    }
}
