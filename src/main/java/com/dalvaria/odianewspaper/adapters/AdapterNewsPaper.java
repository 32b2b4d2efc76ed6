/*
 * Shows newspapers as a list of images, one row per NewsPaper from the item_newspaper layout. Each
 * row's picture is the drawable named by the item's image field. A second image marks the paper as
 * new when its is_new value is Y. The adapter stores the caller's list itself, so each bind reads
 * that list as it is at that moment.
 */
package com.dalvaria.odianewspaper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvaria.odianewspaper.R;
import com.dalvaria.odianewspaper.models.NewsPaper;

import java.util.List;

public class AdapterNewsPaper extends RecyclerView.Adapter<AdapterNewsPaper.MyViewHolder> {

    List<NewsPaper> newsPaperList;
    Context ctx;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgNewsPaper, imgIsNew;

        public MyViewHolder(View view) {
            super(view);
            imgNewsPaper = view.findViewById(R.id.imgNewsPaper);
            imgIsNew = view.findViewById(R.id.imgIsNew);

        }
    }

    public AdapterNewsPaper(List<NewsPaper> newsPaperList, Context ctx){
        this.newsPaperList=newsPaperList;
        this.ctx=ctx;
    }

    @Override
    public int getItemCount() {
        return newsPaperList.size();
    }

    @Override
    public AdapterNewsPaper.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newspaper, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterNewsPaper.MyViewHolder holder, int position) {

        String image = newsPaperList.get(position).getImage();
        // The concatenation turns a null image into the text "null", so the log call always gets a
        // string.
        Log.d("image", image + "");

        // getIdentifier looks the name up among this package's drawables at run time and returns 0
        // when none has that name, so an image value of paper1 resolves only if a drawable named
        // paper1 exists.
        holder.imgNewsPaper.setImageResource(ctx.getResources().getIdentifier(image,
                "drawable", ctx.getPackageName()));

        // The marker's visibility is set on every path, null included, because a recycled holder
        // would otherwise keep the visibility left by its previous row. The match ignores case, so
        // y and Y both show it.
        String is_new = newsPaperList.get(position).getIs_new();
        if (is_new != null) {
            if (is_new.equalsIgnoreCase("Y")) {
                holder.imgIsNew.setVisibility(View.VISIBLE);
            } else {
                holder.imgIsNew.setVisibility(View.GONE);
            }
        } else {
            holder.imgIsNew.setVisibility(View.GONE);
        }
    }
}
