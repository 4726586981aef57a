/*
 * Holder for the footer view given to HeaderFooterAdapter; it binds nothing, because
 * onBindViewHolder returns early at the footer position.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(@NonNull View convertView) {
        super(convertView);
        Intrinsics.checkNotNullParameter(convertView, "convertView");
    }
}
