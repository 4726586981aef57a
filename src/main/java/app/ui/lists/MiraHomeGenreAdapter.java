/*
 * Binds genre models into item_mira_home_genre rows. It works like the plain genre adapter: it
 * reads the palette once and stores an id-based color on any genre whose color is 0. It also hands
 * a fixed item width to each MiraHomeGenreViewHolder it creates, and sets the item click listener
 * into the binding's genre click slot.
 */
package app.ui.lists;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter;
import app.databinding.ItemGenreBinding;

import com.syteto.data.model.MiraGenreModel;
import com.pelravo.iptv.player.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link MiraGenreModel} list adapter.
 */
public final class MiraHomeGenreAdapter extends HeaderFooterAdapter<MiraGenreModel> {

    public final int colorCount;

    public final int[] genreColors;

    public final int itemWidth;

    public MiraHomeGenreAdapter(Context context, ArrayList<MiraGenreModel> listModels, int itemWidth) {
        super(context, listModels, null, null, 12, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Only kept here so createItemHolder can pass it on. A value of 0 or less leaves the card
        // at its layout width.
        this.itemWidth = itemWidth;
        int[] iArray = context.getResources().getIntArray(R.array.array_genres_colors);
        Intrinsics.checkNotNullExpressionValue(iArray, "context.resources.getInt\u2026rray.array_genres_colors)");
        this.genreColors = iArray;
        // An empty palette makes colorCount zero, and then the modulo in bindItemHolder throws.
        this.colorCount = this.genreColors.length;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mira_home_genre;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType, ViewDataBinding dataBinding) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        // Every holder gets the same width. It is applied once, when the holder is created, not on
        // each bind.
        return new MiraHomeGenreViewHolder(dataBinding, itemWidth);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        /* Extract item */
        ArrayList<MiraGenreModel> arrayList = getItems();
        Intrinsics.checkNotNull(arrayList);
        MiraGenreModel genre = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(genre, "listModels!![position]");

        /* Apply a color from the colors array */
        if (genre.getGenreColor() == 0) {
            // Color is id % colorCount: with 5 colors, id 12 gives 12 % 5 = 2, the third color.
            // The choice is stored on the model, so it stays stable. Ids must be non-negative to
            // give a valid index.
            genre.setGenreColor(genreColors[(int)(genre.getId() % (long)colorCount)]);
        }

        /* Save genre data */
        ((ItemGenreBinding)holder.getBinding()).setGenre(genre);
        ((ItemGenreBinding)holder.getBinding()).setGenreClickListener(getItemClickListener());

    }
}
