/*
 * Binds episode models into item_mira_episode rows through data binding, using
 * MiraEpisodeViewHolder as the holder. Each bind fills in a display date on the model if it lacks
 * one, then sets the episode and the shared item click listener on the row binding.
 */
package app.ui.lists;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter;
import app.databinding.EpisodeItemBaseBinding;
import app.format.DateFormatter;

import com.syteto.data.model.MiraEpisodeModel;
import com.pelravo.iptv.player.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link com.syteto.data.model.MiraEpisodeModel} list adapter.
 */
public final class MiraEpisodeAdapter extends HeaderFooterAdapter<MiraEpisodeModel> {

    /**
     * Instantiates a new Episode adapter.
     *
     * @param context    the context
     * @param listModels the list models
     */
    public MiraEpisodeAdapter(Context context, ArrayList<MiraEpisodeModel> listModels) {
        super(context, listModels, null, null, 12, null);
        // Java requires super to run first, so the superclass receives context before this null
        // check can reject it.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mira_episode;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType, ViewDataBinding dataBinding) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        return new MiraEpisodeViewHolder(dataBinding);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        /* Extract item */
        ArrayList<MiraEpisodeModel> arrayList = getItems();
        // The item list must be non-null when a row binds. Position indexes that list directly, so
        // it must lie within its bounds.
        Intrinsics.checkNotNull(arrayList);
        MiraEpisodeModel episode = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(episode, "listModels!![position]");

        // The date is formatted only when createdAt exists and strDate is null or empty. The
        // result is stored on the model itself, so later rebinds of the same episode reuse it
        // rather than formatting again. The pattern gives a three-letter month, a two-digit day
        // and a four-digit year.
        if (episode.getCreatedAt() != null && (episode.getStrDate() == null || TextUtils.isEmpty(episode.getStrDate()))) {
            DateFormatter formatter = DateFormatter.INSTANCE;
            String createdAt = episode.getCreatedAt();
            Intrinsics.checkNotNull(createdAt);
            episode.setStrDate(formatter.format(createdAt, "MMM dd, yyyy"));
        }

        /* Set data */
        ((EpisodeItemBaseBinding) holder.getBinding()).setEpisode(episode);
        ((EpisodeItemBaseBinding) holder.getBinding()).setListener(getItemClickListener());
    }

}
