/*
 * Shows a list of News items in a RecyclerView, one row per item from the item_news layout with
 * the title and url as text. The adapter stores the caller's list itself rather than a copy, so
 * the list's size and contents at bind time decide what is drawn.
 */
package com.dalvaria.odianewspaper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvaria.odianewspaper.R;
import com.dalvaria.odianewspaper.models.News;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.MyViewHolder> {

    List<News> newsList;
    Context ctx;

    /**
     * Holds the two text views of one row. They are looked up once when the row is inflated, so
     * binding only has to set their text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle,tvUrl;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvUrl = view.findViewById(R.id.tvUrl);

        }
    }

    public AdapterNews(List<News> newsList,Context ctx){
        this.newsList=newsList;
        this.ctx=ctx;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public AdapterNews.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterNews.MyViewHolder holder, int position) {

        holder.tvTitle.setText(newsList.get(position).getTitle());
        holder.tvUrl.setText(newsList.get(position).getUrl());
    }
}
