/*
 * Shows one video's details, lets the user play it, share it or mark it as a favorite, and passes
 * favorite changes on to the main activity. The video is read from the state bundle under "model"
 * and written back there on save. onBindingCreated stores the host activity and sets up
 * FavoriteViewModel with its observer. Only when a video is present does it bind the video and
 * wire the listeners. Every method that reads the activity field throws Kotlin's
 * uninitialized-property exception if that field is still null.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.syteto.data.model.MiraVideoModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.ui.main.MiraMainActivity;

import app.databinding.VideoDetailBinding;
import factory.ViewModelFactory;
import fragment.config.BindingFragment;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.list.FavoriteViewModel;

public final class VideoDetailFragment extends BindingFragment<VideoDetailBinding> implements View.OnClickListener {
    /**
     * Assigned by setupViewModel; getViewModel throws if it is read before then.
     */
    public FavoriteViewModel viewModel;
    public MiraVideoModel video;
    /**
     * Set in onBindingCreated by casting requireActivity, so the host must be a MiraMainActivity
     * or the cast fails.
     */
    public MiraMainActivity activity;

    /**
     * Observer body for the favorite LiveData: it hands each changed video to the activity.
     */
    public static final void forwardFavoriteChange(VideoDetailFragment videoDetailFragment, MiraVideoModel videoModel) {
        Intrinsics.checkNotNullParameter(videoDetailFragment, "this$0");
        MiraMainActivity miraMainActivity = videoDetailFragment.activity;
        if (miraMainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            miraMainActivity = null;
        }
        miraMainActivity.onFavoriteChanged(videoModel);
    }

    /**
     * The new state is the opposite of the model's current flag. A video that is not yet a
     * favorite shows the active heart and goes to toggleFavorite with true. Only the icon changes
     * here; this method does not touch the model's flag.
     */
    public static final void onFavoriteClick$lambda$1(VideoDetailFragment videoDetailFragment, View view) {
        Intrinsics.checkNotNullParameter(videoDetailFragment, "this$0");
        MiraVideoModel videoModel = videoDetailFragment.video;
        Intrinsics.checkNotNull(videoModel);
        boolean isChecked = !videoModel.isFavorite();
        videoDetailFragment.getViewBinding().btnFavorite.setImageResource(isChecked ? R.drawable.ic_heart_active_36dp : R.drawable.ic_heart_outline_grey_36dp);
        FavoriteViewModel viewModel = videoDetailFragment.getViewModel();
        MiraVideoModel itemModel = videoDetailFragment.video;
        Intrinsics.checkNotNull(itemModel);
        viewModel.toggleFavorite(itemModel, isChecked);
    }

    @Override
    public VideoDetailBinding createBinding(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        VideoDetailBinding inflate = VideoDetailBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    public final FavoriteViewModel getViewModel() {
        FavoriteViewModel favoriteViewModel = viewModel;
        if (favoriteViewModel != null) {
            return favoriteViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setupViewModel() {
        MiraMainActivity activity;
        ViewModelFactory viewModelFactory;
        MiraMainActivity miraMainActivity = this.activity;
        if (miraMainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            activity = null;
        } else {
            activity = miraMainActivity;
        }
        viewModelFactory = activity.getViewModelFactory();
        setViewModel(new ViewModelProvider(this, viewModelFactory).get(FavoriteViewModel.class));
        VideoDetailFragment fragment = this;
        // The observer is tied to the view lifecycle, so LiveData drops it when the view is
        // destroyed; getViewLifecycleOwner needs the view to exist, which it does during
        // onBindingCreated.
        getViewModel().getFavoriteLiveData().observe(getViewLifecycleOwner(), videoModel -> VideoDetailFragment.forwardFavoriteChange(fragment, videoModel));
    }

    public final void bindData() {
        getViewBinding().setVideo(video);
        getViewBinding().setClickListener(this);  //set click listener từ fragment
        // Pushes the video and the click listener into the views now instead of at the next frame.
        getViewBinding().executePendingBindings();
    }

    public final void setupListeners() {
        VideoDetailFragment fragment = this;
        getViewBinding().btnFavorite.setOnClickListener(view -> onFavoriteClick$lambda$1(fragment, view));
        MiraVideoModel itemModel = video;
        if (itemModel != null) {
            itemModel.isM3u();
        }
        // Always the same drawable, whatever the video.
        getViewBinding().imgPlayer.setImageResource(R.drawable.ic_player_no_ads);
    }

    public final void setViewModel(FavoriteViewModel favoriteViewModel) {
        Intrinsics.checkNotNullParameter(favoriteViewModel, "<set-?>");
        viewModel = favoriteViewModel;
    }

    public final void onShare() {
    }

    @Override
    public void refreshData() {
        // With no video nothing happens. Otherwise the single video is wrapped in a one-element
        // list for the sync, then bound again so that its state is redrawn.
        if (this.video != null) {
            getViewModel().favoriteUseCase.sync(new java.util.ArrayList<>(java.util.Collections.singletonList(this.video)));
            bindData();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        if (video != null) {
            MiraVideoModel itemModel = video;
            Intrinsics.checkNotNull(itemModel);
            bundle.putParcelable("model", itemModel);
        }
    }

    @Override
    public void onBindingCreated() {
        MiraMainActivity mainActivity =(MiraMainActivity) requireActivity();
        this.activity = mainActivity;
        // The view model and its observer are set up even when there is no video. Binding and
        // listeners wait for a video, because the favorite and play handlers dereference it.
        setupViewModel();
        if (video != null) {
            bindData();
            setupListeners();
        }
    }

    @Override
    public void onRestoreState(@NonNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstance");
        super.onRestoreState(bundle);
        // getParcelable gives null when no "model" entry was saved.
        video = bundle.getParcelable("model");
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither branch, so nothing happens.
        Integer valueOf = (view == null ? null : Integer.valueOf(view.getId()));
        // Play needs a video, and checkNotNull throws without one; the video is then passed to the
        // language dialog.
        if (valueOf != null && valueOf.intValue() == R.id.layout_click_play) {
            MiraMainActivity miraMainActivity = this.activity;
            if (miraMainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                miraMainActivity = null;
            }
            MiraVideoModel itemModel = this.video;
            Intrinsics.checkNotNull(itemModel);
            miraMainActivity.showLanguageDialog(itemModel);
        } else if (valueOf != null && valueOf.intValue() == R.id.btn_share) {
            // onShare is empty; sharing happens only when a video is set.
            onShare();
            MiraVideoModel itemModel2 = this.video;
            if (itemModel2 != null) {
                MiraMainActivity miraMainActivity2 = this.activity;
                if (miraMainActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    miraMainActivity2 = null;
                }
                miraMainActivity2.shareEntity(itemModel2);
            }
        }
    }
}
