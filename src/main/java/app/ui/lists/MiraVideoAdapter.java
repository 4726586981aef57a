/*
 * Binds MiraVideoModel items to video cards in a list that can also hold native ad rows. Each bind
 * gives the card its video, urlHost as the artwork key and the shared item click listener. The
 * heart only reports the wanted mark to selectionListener and changes nothing itself. Items that
 * carry a native ad go to the parent's ad loading.
 */
package app.ui.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;
import com.syteto.data.model.MiraVideoModel;

import java.util.ArrayList;

import app.adapter.BindingViewHolder;
import app.ads2.Advertisement;
import app.databinding.VideoItemBinding;
import app.usecase.VideoSelectionListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * {@link MiraVideoModel} cards: the poster opens the video, the heart marks it favourite or not.
 */
public final class MiraVideoAdapter extends NativeAdListAdapter<MiraVideoModel> {
    public final String urlHost;
    /**
     * Handed to every card holder; 0 leaves each card at the width its layout gives.
     */
    public final int itemWidth;
    /**
     * May stay null, and then a tap on the heart does nothing.
     */
    public VideoSelectionListener selectionListener;

    public MiraVideoAdapter(Context context, ArrayList<MiraVideoModel> videos, View emptyView, Advertisement advertisement, String urlHost, int itemWidth) {
        super(context, videos, emptyView, advertisement);
        this.urlHost = urlHost;
        this.itemWidth = itemWidth;
    }

    // Bits 4, 8 and 32 of mask give no empty view, no ads and the layout's width.
    public MiraVideoAdapter(Context context, ArrayList videos, View emptyView, Advertisement advertisement, String urlHost, int itemWidth, int mask, DefaultConstructorMarker marker) {
        this(context, videos, (mask & 4) != 0 ? null : emptyView, (mask & 8) != 0 ? null : advertisement, urlHost, (mask & 32) != 0 ? 0 : itemWidth);
    }

    public final void setSelectionListener(VideoSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mira_video;
    }

    @Override
    public BindingViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType, ViewDataBinding dataBinding) {
        return new MiraVideoViewHolder(dataBinding, this.itemWidth);
    }

    @Override
    public void bindItemHolder(@NonNull BindingViewHolder holder, int position) {
        MiraVideoModel video = getItems().get(position);
        VideoItemBinding binding = (VideoItemBinding) holder.getBinding();
        binding.setVideo(video);
        binding.setArtworkKey(this.urlHost);
        binding.setListener(getItemClickListener());
        // Set again on every bind, so a recycled card drops the listener of the video it showed
        // before.
        binding.imgFavorite.setOnClickListener(view -> {
            if (this.selectionListener != null) {
                // Asks for the opposite of the current mark; the model's mark stays as it is until
                // someone else sets it.
                this.selectionListener.onSelectionChanged(video, !video.isFavorite());
            }
        });
    }

    @Override
    public boolean hasNativeAd(MiraVideoModel video) {
        // A null item counts as having no ad, so it keeps the parent's row type.
        return video != null && video.getNativeAd() != null;
    }

    @Override
    public void bindNativeAd(MiraVideoModel video, NativeAdViewHolder holder) {
        populateNativeAd(video.getNativeAd(), holder);
    }
}
