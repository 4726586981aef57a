/*
 * Full-window overlay that dims the activity and cuts a transparent circle around a target view,
 * with a title and a dismiss button. The constructor reads its options from the builder. It falls
 * back to themed attributes when the builder gives zero or empty values for radius, background
 * color or button text. show adds the overlay to the activity's decor view once; remove and
 * destroy take it off and drop the activity and callback. dispatchDraw paints the fill and the
 * circle into an offscreen bitmap before the children draw.
 */
package app.cast.ui;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cast.Ids;
import app.cast.IntroOverlay;
import app.cast.Layouts;
import app.cast.StringIds;
import app.cast.Styleables;
import app.cast.WindowHelper;

public final class MiniControllerView extends RelativeLayout implements IntroOverlay {
    public Activity activity;
    /**
     * When true, show abandons the overlay and drops its references if WindowHelper reports the
     * activity as suppressed.
     */
    public final boolean dismissOnUnavailable;
    public DismissListener callback;
    public final HighlightCircle highlight;
    /**
     * Set by the first successful show so the view is added to the decor view at most once.
     */
    public boolean attached;
    /**
     * ARGB fill for the whole overlay; a builder value of zero means the themed color is used
     * instead.
     */
    public int backgroundColor;

    public MiniControllerView(IntroOverlay.Builder builder, AttributeSet attrs, int defStyleAttr) {
        super(builder.getActivity(), null, defStyleAttr);
        activity = builder.getActivity();
        dismissOnUnavailable = builder.isDismissOnUnavailable();
        callback = builder.getCallback();
        // Attributes come only from the theme and default style, because the attribute set passed
        // here is null. They are recycled at the end of the constructor, after the last read.
        TypedArray attributes = activity.getTheme().obtainStyledAttributes(null, Styleables.introOverlay, defStyleAttr, StringIds.introOverlayStyle);

        if (builder.getView() != null) {
            // The circle center is the target's global visible rect center, taken once at
            // construction, so later moves of the target do not move the circle.
            Rect rect = new Rect();
            builder.getView().getGlobalVisibleRect(rect);
            HighlightCircle circle = new HighlightCircle(null);
            highlight = circle;
            circle.centerX = rect.centerX();
            circle.centerY = rect.centerY();
            // Under MULTIPLY the result alpha is source alpha times destination alpha. This
            // paint's alpha is 0, so drawing with it makes the circle fully transparent and cuts a
            // hole in the background fill.
            PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
            Paint paint = new Paint();
            paint.setColor(-1);
            paint.setAlpha(0);
            paint.setXfermode(mode);
            paint.setAntiAlias(true);
            circle.paint = paint;
            circle.radius = builder.getRadius();
            // A builder radius of exactly 0 means "unset" and falls back to the themed dimension.
            // That dimension itself defaults to 0, in which case no hole is visible.
            if (circle.radius == 0.0f) {
                circle.radius = attributes.getDimension(Styleables.introOverlayHighlightRadius, 0.0f);
            }
        } else {
            highlight = null;
        }

        // Inflation into this view must come before the findViewById calls below, which look up
        // the title and button inside the inflated layout.
        LayoutInflater.from(activity).inflate(Layouts.introOverlay, this);

        backgroundColor = builder.getBackgroundColor();
        if (backgroundColor == 0) {
            // The fallback color argb(0,0,0,0) equals 0. For example, with no builder color and no
            // theme color, the overlay draws fully transparent.
            backgroundColor = attributes.getColor(Styleables.introOverlayBackgroundColor, Color.argb(0, 0, 0, 0));
        }

        TextView titleText = (TextView) findViewById(Ids.title);
        // A null or empty title leaves the layout's own title text and appearance untouched.
        if (!TextUtils.isEmpty(builder.getTitle())) {
            titleText.setText(builder.getTitle());
            int titleAppearance = attributes.getResourceId(Styleables.introOverlayTitleTextAppearance, 0);
            if (titleAppearance != 0) {
                titleText.setTextAppearance(activity, titleAppearance);
            }
        }

        String buttonText = builder.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            // When the builder gives no text, the themed string is used; that string may itself be
            // null.
            buttonText = attributes.getString(Styleables.introOverlayButtonText);
        }

        int buttonColor = attributes.getColor(Styleables.introOverlayButtonColor, Color.argb(0, 0, 0, 0));
        Button button = (Button) findViewById(Ids.button);
        button.setText(buttonText);
        // The button background is tinted by multiplying it with the themed button color.
        button.getBackground().setColorFilter(buttonColor, PorterDuff.Mode.MULTIPLY);

        int buttonAppearance = attributes.getResourceId(Styleables.introOverlayButtonTextAppearance, 0);
        if (buttonAppearance != 0) {
            button.setTextAppearance(activity, buttonAppearance);
        }

        // Clicks on the button go to a DismissClickListener that is given this overlay.
        button.setOnClickListener(new DismissClickListener(this));
        attributes.recycle();
        // With fitsSystemWindows on, system window insets are applied to the overlay as padding.
        setFitsSystemWindows(true);
    }

    public static void destroy(MiniControllerView view) {
        // WindowHelper is released first, even when the activity reference is already null.
        WindowHelper.release(view.activity);
        if (view.callback != null) {
            // The callback fires while the view is still attached and is cleared straight after,
            // so a later destroy cannot fire it again.
            view.callback.onDismiss();
            view.callback = null;
        }
        if (view.activity != null) {
            ((ViewGroup) view.activity.getWindow().getDecorView()).removeView(view);
            view.activity = null;
        }
        view.callback = null;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // A fresh view-sized ARGB_8888 bitmap is allocated and recycled on every draw. The circle
        // is drawn onto this bitmap, not the window canvas, so the hole replaces only the overlay
        // fill and leaves the activity visible through it. super then draws the children on top.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(backgroundColor);
        if (highlight != null) {
            bitmapCanvas.drawCircle(highlight.centerX, highlight.centerY, highlight.radius, highlight.paint);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        bitmap.recycle();
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (activity != null) {
            // Dropping the activity on detach makes any later show return early. attached is not
            // reset here.
            activity = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The overlay consumes every touch it receives, so touches outside its children never
        // reach the views beneath it.
        return true;
    }

    @Override
    public final void remove() {
        if (activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(this);
            activity = null;
        }
        callback = null;
    }

    @Override
    public final void show() {
        // Nothing happens once the activity has been dropped or is finishing.
        if (activity == null || ActivityUtils.isFinishing(activity)) {
            return;
        }
        if (dismissOnUnavailable && WindowHelper.isSuppressed(activity)) {
            // Clearing both references means this overlay can never be shown afterwards.
            activity = null;
            callback = null;
            return;
        }
        if (!attached) {
            attached = true;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this);
        }
    }
}
