package com.pelravo.iptv.player.baselibs.googlecast;

import android.content.Context;

import com.google.android.gms.cast.MediaMetadata;
import com.pelravo.iptv.player.R;

import java.util.Arrays;
import java.util.List;

import app.cast.f_2;
import app.cast.t_2;

import o7.b_2;
import o7.c_2;
import o7.g_2;

/**
 * Provides the cast options for this project.
 */
public class BaseCastOptionProvider implements f_2 {

  /**
   * {@inheritDoc}
   */
  @Override
  public n7.a_2 getCastOptions(Context appContext) {
    // The ints 1 and 2 are positions in the three-action list, pointing at TOGGLE_PLAYBACK and
    // STOP_CASTING. Reordering the list changes what they point to.
    g_2 notificationOptions =
        new g_2.a_2()
            .c(R.drawable.ic_notification_24dp)
            .b(
                Arrays.asList(
                    "com.google.android.gms.cast.framework.action.SKIP_NEXT",
                    "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                    "com.google.android.gms.cast.framework.action.STOP_CASTING"),
                new int[] {1, 2})
            .d(BaseCastExpandActivity.class.getName())
            .a();
    o7.a_2 mediaOptions =
        new o7.a_2.a_3()
            .c(new MetadataImagePicker())
            .d(notificationOptions)
            .b(BaseCastExpandActivity.class.getName())
            .a();
    return new n7.a_2.a_3()
        .c(appContext.getString(R.string.google_cast_app_id))
        .b(mediaOptions)
        .a();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<t_2> getAdditionalSessionProviders(Context context) {
    // Always null, not an empty list; there are no extra session providers.
    return null;
  }

  /**
   * Picks the first image of the media, or the second one when more exist
   * and the hint asks for another image type.
   */
  public static class MetadataImagePicker extends c_2 {
    public MetadataImagePicker() {}

    @Override
    public y7.a_2 b(MediaMetadata castSession, b_2 mediaNotificationOptions) {
      // Media without images yields null.
      if (!castSession.hasImages()) {
        return null;
      }
      List<y7.a_2> images = castSession.getImages();
      // With a single image, index 1 would be out of range, so one image always yields index 0.
      if (images.size() == 1 || mediaNotificationOptions.z() == 0) {
        return images.get(0);
      }
      return images.get(1);
    }
  }
}
