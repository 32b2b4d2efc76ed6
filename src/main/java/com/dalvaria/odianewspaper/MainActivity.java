/*
 * Builds the launcher screen from one database helper: two vertical lists, one fed by the stored
 * newspapers and one by the stored news. Both lists are read once, here in onCreate, and handed to
 * their adapters.
 */
package com.dalvaria.odianewspaper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvaria.odianewspaper.adapters.AdapterNews;
import com.dalvaria.odianewspaper.adapters.AdapterNewsPaper;
import com.dalvaria.odianewspaper.database.SqliteDatabase;

/**
 * Launcher screen: the newspapers' logos above the stored news.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or both lookups return null.
        setContentView(R.layout.activity_main);

        SqliteDatabase db = new SqliteDatabase(this);

        RecyclerView rvNewsPapers = findViewById(R.id.rvNewsPapers);
        rvNewsPapers.setLayoutManager(new LinearLayoutManager(this));
        // Nothing in this class reloads either list, so rows reflect the database as it stood at
        // creation.
        rvNewsPapers.setAdapter(new AdapterNewsPaper(db.getNewsPapers(), this));

        RecyclerView rvNews = findViewById(R.id.rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setAdapter(new AdapterNews(db.getNews(), this));
    }
}
