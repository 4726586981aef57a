/*
 * Is the one place that changes the favourites under their cache key. execute runs on the request
 * executor and, holding the cache manager's lock, takes the video out and puts it back at the
 * front when selected, then marks the video. sync and indexOf only set marks on other lists so
 * that their cards agree with what is kept.
 */
package app.usecase;

import com.syteto.data.model.MiraVideoModel;

import java.util.ArrayList;

import cache.CacheManager;
import domain.UseCase;
import io.reactivex.Observable;
import util.RequestExecutor;

/**
 * The user's favourite videos ("My videos"), kept under cache key 7: marks a video as favourite or
 * not, changing the kept list itself (which My videos shows), and marks the videos of a list by
 * what is kept.
 */
public final class FavoriteUseCase extends UseCase<VideoItemState, MiraVideoModel> {
    public static final int KEY_FAVORITES = 7;
    public final CacheManager cacheManager;

    public FavoriteUseCase(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<MiraVideoModel> favorites() {
        // Anything but an ArrayList, including nothing kept yet, is replaced by a new empty list.
        Object kept = this.cacheManager.get(KEY_FAVORITES);
        if (kept instanceof ArrayList) {
            // Read back from the device, the videos lose their mark: everything kept is a favourite.
            for (MiraVideoModel video : (ArrayList<MiraVideoModel>) kept) {
                video.setFavorite(true);
            }
            return (ArrayList<MiraVideoModel>) kept;
        }
        ArrayList<MiraVideoModel> favorites = new ArrayList<>();
        // Put at once, so later gets return this same instance and everyone holding it sees its
        // changes.
        this.cacheManager.put(KEY_FAVORITES, favorites);
        return favorites;
    }

    /**
     * Adds the video to the favourites, or takes it out, as the input's selected says; the video
     * itself comes back marked.
     */
    @Override
    public Observable<MiraVideoModel> execute(VideoItemState input) {
        MiraVideoModel video = input.getVideo();
        boolean selected = input.isSelected();
        return RequestExecutor.INSTANCE.execute(() -> {
            synchronized (this.cacheManager) {
                ArrayList<MiraVideoModel> favorites = favorites();
                // Removing first means a video selected twice is kept once; the match uses the
                // model's equals.
                favorites.remove(video);
                if (selected) {
                    // Index 0 keeps the newest favourite at the top.
                    favorites.add(0, video);
                }
                // Put again so that a key kept on the device writes out the changed list.
                this.cacheManager.put(KEY_FAVORITES, favorites);
            }
            // Set after the lock is released; the caller gets back the same model instance, now
            // marked.
            video.setFavorite(selected);
            return video;
        });
    }

    /**
     * The position of the video with this id in the list, marked favourite or not; -1 when the list
     * does not hold it.
     */
    public final int indexOf(ArrayList<MiraVideoModel> videos, Long id, boolean favorite) {
        if (videos == null || id == null) {
            return -1;
        }
        for (int i = 0; i < videos.size(); i++) {
            MiraVideoModel video = videos.get(i);
            // Only the first match is marked and returned.
            if (video != null && video.getId() == id) {
                video.setFavorite(favorite);
                return i;
            }
        }
        return -1;
    }

    /**
     * Marks each video of the list favourite when the favourites hold it.
     */
    public final void sync(ArrayList<MiraVideoModel> videos) {
        if (videos == null) {
            return;
        }
        ArrayList<MiraVideoModel> favorites = favorites();
        for (MiraVideoModel video : videos) {
            if (video != null) {
                // contains uses equals, so whether a separate copy counts as kept depends on the
                // model's equals.
                video.setFavorite(favorites.contains(video));
            }
        }
    }
}
