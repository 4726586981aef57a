/*
 * Supplies the Cast framework with its configuration. That covers the receiver application id read
 * from string resources, a media notification with three actions, the expanded controller activity
 * that the notification and the expanded controls open, and an image picker that chooses artwork
 * from the media metadata. No session providers are added beyond Cast's own.
 */
package com.pelravo.iptv.player.baselibs.googlecast;

import android.content.Context;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;
import com.pelravo.iptv.player.R;

import java.util.Arrays;
import java.util.List;

/**
 * Provides the cast options for this project.
 */
public class BaseCastOptionProvider implements OptionsProvider {

  /**
   * {@inheritDoc}
   */
  @Override
  public CastOptions getCastOptions(Context appContext) {
    // The int array picks, by index into the action list, which actions appear in the compact
    // notification. So {1, 2} shows TOGGLE_PLAYBACK and STOP_CASTING, while SKIP_NEXT appears only
    // in the expanded notification. Each index must fall within the three-entry list.
    NotificationOptions notificationOptions =
        new NotificationOptions.Builder()
            .setSmallIconDrawableResId(R.drawable.ic_notification_24dp)
            .setActions(
                Arrays.asList(
                    "com.google.android.gms.cast.framework.action.SKIP_NEXT",
                    "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                    "com.google.android.gms.cast.framework.action.STOP_CASTING"),
                new int[] {1, 2})
            .setTargetActivityClassName(BaseCastExpandActivity.class.getName())
            .build();
    CastMediaOptions mediaOptions =
        new CastMediaOptions.Builder()
            .setImagePicker(new MetadataImagePicker())
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(BaseCastExpandActivity.class.getName())
            .build();
    // The receiver id comes from the google_cast_app_id string resource, so changing receivers
    // needs no code change.
    return new CastOptions.Builder()
        .setReceiverApplicationId(appContext.getString(R.string.google_cast_app_id))
        .setCastMediaOptions(mediaOptions)
        .build();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<SessionProvider> getAdditionalSessionProviders(Context context) {
    // Returning null adds no session providers beyond the default Cast one.
    return null;
  }

  /**
   * Picks the first image of the media, or the second one when more exist
   * and the hint asks for another image type.
   */
  public static class MetadataImagePicker extends ImagePicker {
    public MetadataImagePicker() {}

    @Override
    public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints hints) {
      // Media without images gives null, so no artwork is shown.
      if (!mediaMetadata.hasImages()) {
        return null;
      }
      List<WebImage> images = mediaMetadata.getImages();
      // A single image is used for every hint. The media route dialog background always takes the
      // first image. For example, three images requested with any other hint return images.get(1).
      if (images.size() == 1 || hints.getType() == ImagePicker.IMAGE_TYPE_MEDIA_ROUTE_CONTROLLER_DIALOG_BACKGROUND) {
        return images.get(0);
      }
      return images.get(1);
    }
  }
}
