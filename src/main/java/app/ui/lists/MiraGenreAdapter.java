/*
 * Binds genre models into item_mira_genre rows through data binding, using MiraGenreViewHolder as
 * the holder. It loads a color palette from resources once per adapter. Each genre without a color
 * gets one picked from its id, and the adapter stores that color on the model, so the same genre
 * keeps its color across rebinds.
 */
package app.ui.lists;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter;
import app.databinding.GenreItemBaseBinding;

import com.syteto.data.model.MiraGenreModel;
import com.pelravo.iptv.player.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link MiraGenreModel} list adapter.
 */
public final class MiraGenreAdapter extends HeaderFooterAdapter<MiraGenreModel> {

    public final int colorCount;

    public final int[] genreColors;

    public MiraGenreAdapter(Context context, ArrayList<MiraGenreModel> listModels) {
        super(context, listModels, null, null, 12, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // The palette is read once from the array_genres_colors resource. colorCount caches its
        // length for the modulo used in bindItemHolder.
        int[] iArray = context.getResources().getIntArray(R.array.array_genres_colors);
        Intrinsics.checkNotNullExpressionValue(iArray, "context.resources.getInt\u2026rray.array_genres_colors)");
        this.genreColors = iArray;
        // An empty palette gives a colorCount of zero, which would make the modulo in
        // bindItemHolder throw an ArithmeticException.
        this.colorCount = this.genreColors.length;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mira_genre;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType, ViewDataBinding dataBinding) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        return new MiraGenreViewHolder(dataBinding);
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
            // A color of 0 counts as unset. The index is the id modulo the palette size: with 8
            // colors, id 19 gives 19 % 8 = 3, the fourth color. Ids must be non-negative, since a
            // negative remainder is not a valid array index.
            genre.setGenreColor(genreColors[(int)(genre.getId() % (long)colorCount)]);
        }

        /* Save genre data */
        ((GenreItemBaseBinding)holder.getBinding()).setGenre(genre);
        ((GenreItemBaseBinding)holder.getBinding()).setListener(getItemClickListener());

    }
}
