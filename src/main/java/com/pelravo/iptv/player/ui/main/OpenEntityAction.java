/*
 * Deferred action that pushes a page on MiraMainActivity for an entity, chosen by the entity's
 * runtime type. The types are checked in order: video, genre, series, season, IPTV package. Any
 * other type does nothing. The activity runs it through onEntityClick, and invoke calls
 * openEntity.
 */
package com.pelravo.iptv.player.ui.main;

import android.view.Menu;
import android.view.MenuItem;

import com.syteto.base.entity.BaseEntity;
import com.syteto.data.model.MiraGenreModel;
import com.syteto.data.model.MiraIPTVPackageModel;
import com.syteto.data.model.MiraSeasonModel;
import com.syteto.data.model.MiraSeriesModel;
import com.syteto.data.model.MiraVideoModel;
import com.pelravo.iptv.player.R;

import common.TextFormatter;

import app.browse.VideoListFragment;
import app.browse.VideoDetailFragment;
import app.browse.EpisodeListFragment;
import app.browse.SeasonListFragment;
import app.browse.ServerVideoListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin zero-argument function object. It holds the entity and the activity it will push a page
 * on.
 */
public final class OpenEntityAction extends Lambda implements Function0 {
    public final BaseEntity entity;
    public final MiraMainActivity activity;

    public OpenEntityAction(BaseEntity baseEntity, MiraMainActivity miraMainActivity) {
        super(0);
        this.entity = baseEntity;
        this.activity = miraMainActivity;
    }

    /**
     * Videos hide the filter item and open the detail page with request id 8, for which the
     * activity also hides search. Genres open a server video list. Series and seasons get a
     * subtitle with their season or episode count, formatted with the singular or plural string.
     * Packages open the M3U list, whose tag the activity later uses to find the filter.
     */
    public final void openEntity() {
        BaseEntity baseEntity = this.entity;
        if (baseEntity instanceof MiraVideoModel) {
            Menu menu = this.activity.getMenu();
            MenuItem menuItemFindItem = menu == null ? null : menu.findItem(R.id.action_filter);
            if (menuItemFindItem != null) {
                menuItemFindItem.setVisible(false);
            }
            String name2 = VideoDetailFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(name2, "VideoDetailFragment::class.java.name");
            MiraMainActivity.openFragmentWithTitle$default(this.activity, this.entity, 8, MiraMainActivity.TAG_FRAGMENT_DETAIL_MOVIE, name2, null, 16, null);
            return;
        }
        if (baseEntity instanceof MiraGenreModel) {
            String name3 = ServerVideoListFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(name3, "ServerVideoListFragment::class.java.name");
            MiraMainActivity.openFragmentWithTitle$default(this.activity, baseEntity, 6, MiraMainActivity.TAG_FRAGMENT_DETAIL_GENRE, name3, null, 16, null);
            return;
        }
        if (baseEntity instanceof MiraSeriesModel) {
            String string = TextFormatter.INSTANCE.formatQuantity(this.activity, ((MiraSeriesModel) baseEntity).getNumSeason(), R.string.format_season, R.string.format_seasons);
            String name4 = SeasonListFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(name4, "SeasonListFragment::class.java.name");
            // Series and seasons go through the forwarder with their subtitle. The other types use
            // the default form with a null subtitle.
            MiraMainActivity.access$openFragment(this.activity, this.entity, 10, MiraMainActivity.TAG_FRAGMENT_LIST_SEASONS, name4, string);
            return;
        }
        if (baseEntity instanceof MiraSeasonModel) {
            String string2 = TextFormatter.INSTANCE.formatQuantity(this.activity, ((MiraSeasonModel) baseEntity).getNumEpisode(), R.string.format_episode, R.string.format_episodes);
            String name5 = EpisodeListFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(name5, "EpisodeListFragment::class.java.name");
            MiraMainActivity.access$openFragment(this.activity, this.entity, 11, MiraMainActivity.TAG_FRAGMENT_LIST_EPISODES, name5, string2);
            return;
        }
        if (!(baseEntity instanceof MiraIPTVPackageModel)) {
            return;
        }
        String name6 = VideoListFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name6, "VideoListFragment::class.java.name");
        MiraMainActivity.openFragmentWithTitle$default(this.activity, baseEntity, 12, MiraMainActivity.TAG_FRAGMENT_LIST_M3U, name6, null, 16, null);
    }

    @Override
    public Object invoke() {
        openEntity();
        return Unit.INSTANCE;
    }
}
