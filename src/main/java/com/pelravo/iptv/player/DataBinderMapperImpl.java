/*
 * Maps the app's layout resource ids to their generated view binding classes for the Android data
 * binding library. getDataBinder turns an R.layout id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one expected for that layout,
 * and builds the matching binding. getLayoutId goes the other way, from a root tag to a layout id,
 * through LAYOUT_IDS_BY_TAG. The two static tables and the switch have to list the same 29
 * layouts, or a lookup by tag and a bind by id stop agreeing and the bind returns null.
 */
package com.pelravo.iptv.player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivityVideoPlayerBindingImpl;
import app.databinding.AddPackageBinding;
import app.databinding.AddUrlDialogBinding;
import app.databinding.DialogProgressBindingImpl;
import app.databinding.EmptyStatesBinding;
import app.databinding.EpisodeItemBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.ItemGenreBindingImpl;
import app.databinding.ItemGenreCardBindingImpl;
import app.databinding.ItemNativeAdBindingImpl;
import app.databinding.ItemPackageBindingImpl;
import app.databinding.LoadMoreBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MiraListBinding;
import app.databinding.NativeAdBinding;
import app.databinding.GridNativeAdBinding;
import app.databinding.PlayerControlsBinding;
import app.databinding.RatingDialogBinding;
import app.databinding.SeasonItemBindingImpl;
import app.databinding.SeekBarBinding;
import app.databinding.SeeMoreSectionBinding;
import app.databinding.SeriesItemBindingImpl;
import app.databinding.SplashActivityBinding;
import app.databinding.TopHeaderBinding;
import app.databinding.VersionBinding;
import app.databinding.VideoDetailBindingImpl;
import app.databinding.VideoItemBindingImpl;
import app.databinding.ToolbarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layout ids to their generated view bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 29 and are used only as switch keys. They start at 1 because 0 is what
   * SparseIntArray.get gives for a missing key, and getDataBinder reads 0 as a layout it does not
   * handle. A new layout needs its own new constant, a put in both static tables and a case in the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYADDPACKAGE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 4;

  private static final int LAYOUT_CONTENTMAIN = 5;

  private static final int LAYOUT_DIALOGPROGRESSBAR = 6;

  private static final int LAYOUT_FRAGMENTMIRAADDPACKAGE = 7;

  private static final int LAYOUT_FRAGMENTMIRADETAILVIDEO = 8;

  private static final int LAYOUT_FRAGMENTMIRAHOME = 9;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 10;

  private static final int LAYOUT_ITEMEMPTYSTATES = 11;

  private static final int LAYOUT_ITEMGRIDNATIVEFB = 12;

  private static final int LAYOUT_ITEMHEADERHOME = 13;

  private static final int LAYOUT_ITEMHOMEHORIZONTALLIST = 14;

  private static final int LAYOUT_ITEMMIRAEPISODE = 15;

  private static final int LAYOUT_ITEMMIRAFOOTER = 16;

  private static final int LAYOUT_ITEMMIRAGENRE = 17;

  private static final int LAYOUT_ITEMMIRAHOMEGENRE = 18;

  private static final int LAYOUT_ITEMMIRANATIVEADS = 19;

  private static final int LAYOUT_ITEMMIRAPACKAGE = 20;

  private static final int LAYOUT_ITEMMIRASEASON = 21;

  private static final int LAYOUT_ITEMMIRASERIES = 22;

  private static final int LAYOUT_ITEMMIRAVIDEO = 23;

  private static final int LAYOUT_ITEMNOPADDINGTOOLBAR = 24;

  private static final int LAYOUT_ITEMPLAYCONTROL = 25;

  private static final int LAYOUT_ITEMSEEKBARCONTROL = 26;

  private static final int LAYOUT_LISTNATIVEADFBLAYOUT = 27;

  private static final int LAYOUT_NAVHEADERMAIN = 28;

  private static final int LAYOUT_RATINGDIALOG = 29;

  /**
   * Translates R.layout ids, which are large resource numbers, into the compact local ids. The 29
   * is only an initial capacity, so further puts still succeed.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each layout id is put once. Putting the same id again replaces its local id, and a wrong
    // pairing sends that layout to another case, where the tag check then throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_package, LAYOUT_ACTIVITYADDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_bar, LAYOUT_DIALOGPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mira_add_package, LAYOUT_FRAGMENTMIRAADDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mira_detail_video, LAYOUT_FRAGMENTMIRADETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mira_home, LAYOUT_FRAGMENTMIRAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_states, LAYOUT_ITEMEMPTYSTATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_native_fb, LAYOUT_ITEMGRIDNATIVEFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_home, LAYOUT_ITEMHEADERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_horizontal_list, LAYOUT_ITEMHOMEHORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mira_episode, LAYOUT_ITEMMIRAEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mira_footer, LAYOUT_ITEMMIRAFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mira_genre, LAYOUT_ITEMMIRAGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mira_home_genre, LAYOUT_ITEMMIRAHOMEGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mira_native_ads, LAYOUT_ITEMMIRANATIVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mira_package, LAYOUT_ITEMMIRAPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mira_season, LAYOUT_ITEMMIRASEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mira_series, LAYOUT_ITEMMIRASERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mira_video, LAYOUT_ITEMMIRAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_padding_toolbar, LAYOUT_ITEMNOPADDINGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_control, LAYOUT_ITEMPLAYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seekbar_control, LAYOUT_ITEMSEEKBARCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_native_ad_fb_layout, LAYOUT_LISTNATIVEADFBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
  }

  /** The root tag of each layout above, as getLayoutId looks it up, with its layout id. */
  private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(29);

  static {
    // Each key is the tag that data binding gives the root view of a layout: the layout file name
    // between layout/ and _0. These strings must match the ones the switch compares, so that the
    // tag found for a view and the binding built for its id belong to the same layout.
    LAYOUT_IDS_BY_TAG.put("layout/activity_add_package_0", R.layout.activity_add_package);
    LAYOUT_IDS_BY_TAG.put("layout/activity_main_0", R.layout.activity_main);
    LAYOUT_IDS_BY_TAG.put("layout/activity_splash_0", R.layout.activity_splash);
    LAYOUT_IDS_BY_TAG.put("layout/activity_video_player_0", R.layout.activity_video_player);
    LAYOUT_IDS_BY_TAG.put("layout/content_main_0", R.layout.content_main);
    LAYOUT_IDS_BY_TAG.put("layout/dialog_progress_bar_0", R.layout.dialog_progress_bar);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_mira_add_package_0", R.layout.fragment_mira_add_package);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_mira_detail_video_0", R.layout.fragment_mira_detail_video);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_mira_home_0", R.layout.fragment_mira_home);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
    LAYOUT_IDS_BY_TAG.put("layout/item_empty_states_0", R.layout.item_empty_states);
    LAYOUT_IDS_BY_TAG.put("layout/item_grid_native_fb_0", R.layout.item_grid_native_fb);
    LAYOUT_IDS_BY_TAG.put("layout/item_header_home_0", R.layout.item_header_home);
    LAYOUT_IDS_BY_TAG.put("layout/item_home_horizontal_list_0", R.layout.item_home_horizontal_list);
    LAYOUT_IDS_BY_TAG.put("layout/item_mira_episode_0", R.layout.item_mira_episode);
    LAYOUT_IDS_BY_TAG.put("layout/item_mira_footer_0", R.layout.item_mira_footer);
    LAYOUT_IDS_BY_TAG.put("layout/item_mira_genre_0", R.layout.item_mira_genre);
    LAYOUT_IDS_BY_TAG.put("layout/item_mira_home_genre_0", R.layout.item_mira_home_genre);
    LAYOUT_IDS_BY_TAG.put("layout/item_mira_native_ads_0", R.layout.item_mira_native_ads);
    LAYOUT_IDS_BY_TAG.put("layout/item_mira_package_0", R.layout.item_mira_package);
    LAYOUT_IDS_BY_TAG.put("layout/item_mira_season_0", R.layout.item_mira_season);
    LAYOUT_IDS_BY_TAG.put("layout/item_mira_series_0", R.layout.item_mira_series);
    LAYOUT_IDS_BY_TAG.put("layout/item_mira_video_0", R.layout.item_mira_video);
    LAYOUT_IDS_BY_TAG.put("layout/item_no_padding_toolbar_0", R.layout.item_no_padding_toolbar);
    LAYOUT_IDS_BY_TAG.put("layout/item_play_control_0", R.layout.item_play_control);
    LAYOUT_IDS_BY_TAG.put("layout/item_seekbar_control_0", R.layout.item_seekbar_control);
    LAYOUT_IDS_BY_TAG.put("layout/list_native_ad_fb_layout_0", R.layout.list_native_ad_fb_layout);
    LAYOUT_IDS_BY_TAG.put("layout/nav_header_main_0", R.layout.nav_header_main);
    LAYOUT_IDS_BY_TAG.put("layout/rating_dialog_0", R.layout.rating_dialog);
  }

  /**
   * The names of the variable ids the bindings pass to notifyPropertyChanged, by id: 1 is the row's
   * item (episode, genre, package, season, series or video), 3 its row listener.
   */
  private static final String[] BR_NAMES = {"_all", "item", "clickListener", "listener", "packageClickListener", "artworkKey"};

  /**
   * Returns a one-element list holding the library's base adapters mapper, so the layouts and
   * variable ids that mapper knows are resolved alongside this app's. Without it they would go
   * unresolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a layout with a single root view, using the given component. For example,
   * R.layout.item_mira_video looks up to 23, the view's tag must equal layout/item_mira_video_0,
   * and the result is a new VideoItemBindingImpl on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // A layout id that is not in the table comes back as 0. That can never collide with a real
    // local id, because local ids start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For 0 the tag is never read and the method falls straight through to return null, which
    // leaves the layout to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout version, so a null tag is treated
      // as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The binding class is picked per case and does not follow from the layout name, so read the
      // case before renaming anything. For example, content_main builds ActivityMainBindingImpl
      // while activity_main builds MainActivityBinding. Each case accepts only the _0 tag; any
      // other value, including a non-String tag object, fails equals.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDPACKAGE: {
          if ("layout/activity_add_package_0".equals(tag)) {
            return new AddPackageBinding(bindingComponent, view);
          }
          // Every case either returns or throws, so a mismatched tag never falls into the next
          // case even though there are no break statements. The exception message names the layout
          // and the tag actually received.
          throw new IllegalArgumentException("The tag for activity_add_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSBAR: {
          if ("layout/dialog_progress_bar_0".equals(tag)) {
            return new DialogProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_bar is invalid. Received: " + tag);
        }
        // fragment_mira_add_package and activity_add_package are separate layouts, with separate
        // tags and separate binding classes: AddUrlDialogBinding here and AddPackageBinding above.
        case  LAYOUT_FRAGMENTMIRAADDPACKAGE: {
          if ("layout/fragment_mira_add_package_0".equals(tag)) {
            return new AddUrlDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mira_add_package is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIRADETAILVIDEO: {
          if ("layout/fragment_mira_detail_video_0".equals(tag)) {
            return new VideoDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mira_detail_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIRAHOME: {
          if ("layout/fragment_mira_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mira_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if ("layout/fragment_recyclerview_0".equals(tag)) {
            return new MiraListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYSTATES: {
          if ("layout/item_empty_states_0".equals(tag)) {
            return new EmptyStatesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_states is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDNATIVEFB: {
          if ("layout/item_grid_native_fb_0".equals(tag)) {
            return new GridNativeAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_native_fb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERHOME: {
          if ("layout/item_header_home_0".equals(tag)) {
            return new TopHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHORIZONTALLIST: {
          if ("layout/item_home_horizontal_list_0".equals(tag)) {
            return new SeeMoreSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_horizontal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRAEPISODE: {
          if ("layout/item_mira_episode_0".equals(tag)) {
            return new EpisodeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mira_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRAFOOTER: {
          if ("layout/item_mira_footer_0".equals(tag)) {
            return new LoadMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mira_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRAGENRE: {
          if ("layout/item_mira_genre_0".equals(tag)) {
            return new ItemGenreCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mira_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRAHOMEGENRE: {
          if ("layout/item_mira_home_genre_0".equals(tag)) {
            return new ItemGenreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mira_home_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRANATIVEADS: {
          if ("layout/item_mira_native_ads_0".equals(tag)) {
            return new ItemNativeAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mira_native_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRAPACKAGE: {
          if ("layout/item_mira_package_0".equals(tag)) {
            return new ItemPackageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mira_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRASEASON: {
          if ("layout/item_mira_season_0".equals(tag)) {
            return new SeasonItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mira_season is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRASERIES: {
          if ("layout/item_mira_series_0".equals(tag)) {
            return new SeriesItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mira_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRAVIDEO: {
          if ("layout/item_mira_video_0".equals(tag)) {
            return new VideoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mira_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOPADDINGTOOLBAR: {
          if ("layout/item_no_padding_toolbar_0".equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_no_padding_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYCONTROL: {
          if ("layout/item_play_control_0".equals(tag)) {
            return new PlayerControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_play_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEEKBARCONTROL: {
          if ("layout/item_seekbar_control_0".equals(tag)) {
            return new SeekBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_seekbar_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTNATIVEADFBLAYOUT: {
          if ("layout/list_native_ad_fb_layout_0".equals(tag)) {
            return new NativeAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_native_ad_fb_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new VersionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGDIALOG: {
          if ("layout/rating_dialog_0".equals(tag)) {
            return new RatingDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP. It would also be
    // reached by a positive local id that has no case.
    return null;
  }

  /**
   * Overload for layouts whose root is made of several views. A null or empty array gives null.
   * For a known layout, a null tag on the first view throws; every other path returns null,
   * because no case here builds a binding from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view overload; an unknown id skips the tag check
    // altogether.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the other root views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout id of the layout whose root carries the tag, or 0 for a tag of no layout here. */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that belongs to no layout here.
    if (tag == null) {
      return 0;
    }
    // The lookup matches the exact string. For example, layout/rating_dialog_0 gives
    // R.layout.rating_dialog, while layout/rating_dialog_1 finds no entry.
    Integer layoutId = LAYOUT_IDS_BY_TAG.get(tag);
    // The null check keeps a missing entry from being unboxed from Integer to int, which would
    // throw; a missing entry gives 0 instead.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 5 gives null instead of throwing. For example, 2 gives clickListener,
    // while 6 or -1 gives null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
