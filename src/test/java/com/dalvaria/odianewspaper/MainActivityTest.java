/*
 * Robolectric test that seeds one news row, launches the main screen and checks both lists: the
 * newspaper count, first logo and hidden badge, then the news row's title and address.
 */
package com.dalvaria.odianewspaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaria.odianewspaper.database.SqliteDatabase;
import com.dalvaria.odianewspaper.models.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsNewspapersAndStoredNews() {
        // The row is added before the activity starts because onCreate reads the news only once.
        new SqliteDatabase(RuntimeEnvironment.getApplication())
                .addNews(new News(0, "Cyclone warning", "http://news.example/cyclone", "N"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs pending layout work so the RecyclerViews have child views;
        // otherwise getChildAt(0) could return null.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rvNewsPapers = activity.findViewById(R.id.rvNewsPapers);
        // Sixteen is the number of newspapers the database is expected to hold when first created.
        assertEquals(16, rvNewsPapers.getAdapter().getItemCount());
        View first = rvNewsPapers.getChildAt(0);
        ImageView logo = first.findViewById(R.id.imgNewsPaper);
        assertEquals(R.drawable.paper1, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // A seeded newspaper is expected to show no new-badge.
        assertEquals(View.GONE, first.findViewById(R.id.imgIsNew).getVisibility());

        RecyclerView rvNews = activity.findViewById(R.id.rvNews);
        // Exactly one row, since news starts empty in each Robolectric run and only the seeded
        // item is added.
        assertEquals(1, rvNews.getAdapter().getItemCount());
        View row = rvNews.getChildAt(0);
        assertEquals("Cyclone warning", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://news.example/cyclone", ((TextView) row.findViewById(R.id.tvUrl)).getText().toString());
    }
}
