/*
 * Builds a fresh lg_2 on each get() from the current contents of two providers, a
 * String-to-PrimarySetting map and a String-to-SecondarySetting map, passed in that order.
 */
package ads.measurement;

import java.util.Map;

/** Factory for {@link com.google.android.gms.internal.ads.lg_2} built from two setting maps. */
public final class SettingsProvider implements Factory<com.google.android.gms.internal.ads.lg_2> {
  public final Provider2<Map<String, PrimarySetting>> primaryMap;
  public final Provider2<Map<String, SecondarySetting>> secondaryMap;

  public SettingsProvider(Provider2<Map<String, PrimarySetting>> primaryMap,
      Provider2<Map<String, SecondarySetting>> secondaryMap) {
    this.primaryMap = primaryMap;
    this.secondaryMap = secondaryMap;
  }

  @Override
  public final com.google.android.gms.internal.ads.lg_2 get() {
    return new com.google.android.gms.internal.ads.lg_2(primaryMap.get(), secondaryMap.get());
  }
}
