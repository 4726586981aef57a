/*
 * Turns vertical drags on a full-screen overlay into step-by-step changes of window brightness
 * (left half) or music-stream volume (right half), with a small icon-and-text panel showing the
 * current level. Short taps are passed to a SingleTouchListener. initView must run before touches
 * are handled: it reads the maximum volume, measures the screen and inflates the panel, and
 * onTouchEvent ignores gestures until the screen size is known. The fields startX/startY and
 * gestureMode carry state between the down, move and up events of one touch.
 */
package com.pelravo.iptv.player.baselibs.vlcwrapper.gesture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelravo.iptv.player.R;

import listener.SingleTouchListener;

public class GestureControlView extends FrameLayout {
    public final Context context;
    /**
     * 0 means no adjustment has been chosen yet for this touch, 1 means brightness and 2 means
     * volume. Once set, the mode stays fixed until the finger lifts.
     */
    public int gestureMode;
    /**
     * Reference point for the next step. It is moved to the current position after every step, so
     * each 30-pixel threshold is measured from the last step, not from touch-down.
     */
    public float  startX, startY;
    public AudioManager audioManager;
    public View gestureView;
    public AppCompatImageView gestureIcon;
    public AppCompatTextView gestureText;
    /**
     * These stay zero until updateScreenMetrics gets a WindowManager, and while either is zero
     * onTouchEvent hands events to super.
     */
    public int screenWidth, screenHeight, halfScreenWidth;
    public int maxVolume;
    /**
     * Both levels run from 0 to maxVolume. The -1 set in the constructor marks them as not yet
     * read.
     */
    public int brightnessLevel,volumeLevel;
    public boolean canControlVolume = true;
    public boolean canControlBrightness = true;
    public SingleTouchListener singleTouchListener;

    public GestureControlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        brightnessLevel = -1;
        volumeLevel = -1;
        this.context = context;
    }

    /**
     * Determine the dimensions of the app screen.
     **/
    public void updateScreenMetrics() {
        final WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            // Integer division: a width of 1081 gives 540, so x = 540 already counts as the right
            // half.
            halfScreenWidth = screenWidth / 2;
        }
    }

    public void hideGestureView(){
        // Requires gestureView, which only exists after initView has inflated it.
        gestureView.setVisibility(View.GONE);
    }

    /**
     * maxVolume is read before inflating because inflateGestureView copies it into
     * brightnessLevel. removeAllViews makes a repeated call leave a single panel.
     */
    public void initView() {
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        updateScreenMetrics();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        removeAllViews();
        View view = inflateGestureView();
        if (view != null) {
            addView(view, params);
        }
    }

    public final View inflateGestureView() {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                // attachToRoot is false so that initView can add the view itself with match-parent
                // params.
                gestureView = inflater.inflate(R.layout.item_gesture_controller, GestureControlView.this, false);
                gestureView.setVisibility(View.GONE);
                gestureIcon = gestureView.findViewById(R.id.img_gesture);
                gestureText = gestureView.findViewById(R.id.tv_gesture);
                /*
                 * init the current volume and brightness level of player
                 * */
                if (audioManager != null) {
                    volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (volumeLevel < 0)
                        volumeLevel = 0;
                }
                // Brightness starts at the top of its 0..maxVolume scale; with a maximum of 15,
                // brightnessLevel starts at 15.
                brightnessLevel = maxVolume;
                return gestureView;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached when there is no inflater or inflation throws, and initView then adds nothing.
        return null;
    }

    /**
     * Direction 2 raises the level by one and any other value lowers it, then the level is clamped
     * to 0..maxVolume. The window brightness becomes level/maxVolume, kept within 0.01..1.
     * Example: maxVolume 15 and level 6, stepping up gives 7 and a brightness of 7/15 ≈ 0.467,
     * while level 0 maps to 0.01, not 0.
     */
    public final void adjustBrightness(int direction) {
        try {
            if (gestureView.getVisibility() != View.VISIBLE) {
                gestureView.setVisibility(View.VISIBLE);
                gestureIcon.setImageResource(R.drawable.ic_brightness);
                gestureText.setText(String.format(context.getString(R.string.format_brightness), brightnessLevel));
            }
            // Needs the context to be an Activity; any other context throws inside the try, and
            // the exception is only printed.
            WindowManager.LayoutParams attr = ((Activity) context).getWindow().getAttributes();
            if (direction == 2) {
                brightnessLevel = ++brightnessLevel;
            } else {
                brightnessLevel = --brightnessLevel;
            }
            if (brightnessLevel >= maxVolume) {
                brightnessLevel = maxVolume;
            }
            if (brightnessLevel < 0) {
                brightnessLevel = 0;
            }
            float ratio = (float) brightnessLevel / maxVolume;
            if (ratio >= 1) {
                ratio = 1;
            } else if (ratio <= 0.01f) {
                ratio = 0.01f;
            }
            attr.screenBrightness = ratio;
            ((Activity) context).getWindow().setAttributes(attr);
            gestureText.setText(String.format(context.getString(R.string.format_brightness), brightnessLevel));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same stepping and clamping as brightness, but the result is written to the music stream.
     * Flags 0 show no system volume UI. At level 0 the panel shows the mute icon and title instead
     * of a number.
     */
    public void adjustVolume(int direction) {
        try {
            if (gestureView.getVisibility() != View.VISIBLE) {
                gestureView.setVisibility(View.VISIBLE);
                gestureIcon.setImageResource(volumeLevel == 0?R.drawable.ic_video_volume_mute:R.drawable.ic_video_volume);
                gestureText.setText(volumeLevel == 0?context.getString(R.string.title_mute):String.format(context.getString(R.string.format_volume), volumeLevel));
            }
            if (direction == 2) {
                volumeLevel = ++volumeLevel;
            } else {
                volumeLevel = --volumeLevel;
            }
            if (volumeLevel > maxVolume) {
                volumeLevel = maxVolume;
            }
            if (volumeLevel <= 0) {
                volumeLevel = 0;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
            gestureIcon.setImageResource(volumeLevel == 0?R.drawable.ic_video_volume_mute:R.drawable.ic_video_volume);
            gestureText.setText(volumeLevel == 0?context.getString(R.string.title_mute):String.format(context.getString(R.string.format_volume), volumeLevel));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the screen has been measured, the half-screen split is not meaningful, so the view
        // does no gesture handling.
        if(screenWidth == 0 || screenHeight == 0){
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                //reset mode
                gestureMode = 0;
                // Returning true claims the touch so that the later MOVE and UP events are
                // delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float stopX = event.getX();
                float stopY = event.getY();
                float slideDistance = Math.abs((stopY - startY));
                // A MOVE event counts only after at least 30 px of vertical travel since the last
                // reference point, and each such event changes the level by one step, however far
                // past 30 it went.
                if (slideDistance >= 30) {
                    int direction;
                    // Screen y grows downward, so dragging down gives 1 (lower) and dragging up
                    // gives 2 (raise).
                    if (stopY - startY > 0) {
                        direction = 1;
                    } else {
                        direction = 2;
                    }
                    switch (gestureMode){
                        case 0:
                            // The side is taken from the x of the first qualifying move, not from
                            // the touch-down point. If that side is disabled, the mode stays 0 and
                            // later moves can still pick a side.
                            if (0f <= stopX && stopX < halfScreenWidth) {
                                //left
                                if (canControlBrightness) {
                                    adjustBrightness(direction);
                                    gestureMode = 1;
                                }
                            } else if (stopX >= halfScreenWidth && stopX <= screenWidth) {
                                //right
                                if (canControlVolume) {
                                    adjustVolume(direction);
                                    gestureMode = 2;
                                }
                            }
                            break;
                        case 1://adjust brightness
                            adjustBrightness(direction);
                            break;
                        case 2://adjust volume
                            adjustVolume(direction);
                            break;
                    }
                    // Moves the reference point so the next step needs another 30 px.
                    startX = event.getX();
                    startY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //hide gesture view.
                gestureView.setVisibility(GONE);
                // A tap is reported only when no adjustment ran and the finger ended within 5 px
                // of the last reference point on both axes.
                if(gestureMode == 0){
                    float upTouchX = event.getX();
                    float upTouchY = event.getY();
                    float diffTouchX = upTouchX - startX;
                    float diffTouchY = upTouchY - startY;
                    if(Math.abs(diffTouchX) <= 5 && Math.abs(diffTouchY) <= 5){
                        if (singleTouchListener != null) {
                            singleTouchListener.onSingleTap();
                        }
                    }
                }
                gestureMode = 0;
                startX = 0f;
                startY = 0f;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setCanControlVolume(boolean canControlVolume) {
        this.canControlVolume = canControlVolume;
    }

    public void setCanControlBrightness(boolean canControlBrightness) {
        this.canControlBrightness = canControlBrightness;
    }

    public void setSingleTouchListener(SingleTouchListener singleTouchListener) {
        this.singleTouchListener = singleTouchListener;
    }
}
