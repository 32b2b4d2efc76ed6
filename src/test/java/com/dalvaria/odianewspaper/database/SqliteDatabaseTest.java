/*
 * Robolectric tests that run the database helper on the application context and check its seeded
 * data and updates: the e-paper subset, favourite marking, the new-badge flag as the newspaper
 * adapter shows it, and what survives a version upgrade. Each test gets its own helper from the
 * field initialisers.
 */
package com.dalvaria.odianewspaper.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvaria.odianewspaper.adapters.AdapterNewsPaper;
import com.dalvaria.odianewspaper.models.News;
import com.dalvaria.odianewspaper.models.NewsPaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SqliteDatabase db = new SqliteDatabase(context);

    @Test
    public void ePapersAreListedByTheirEPaperAddress() {
        List<NewsPaper> ePapers = db.getEPapers();
        // Eight seeded newspapers are expected to be e-papers, and each one's url must equal its
        // e-paper address.
        assertEquals(8, ePapers.size());
        assertEquals("http://sambadepaper.com/", ePapers.get(0).getUrl());
        for (NewsPaper ePaper : ePapers) {
            assertEquals(ePaper.getEpaperurl(), ePaper.getUrl());
        }
    }

    @Test
    public void favouritesAreMarkedAndUnmarked() {
        // Ids 999 and 4 are expected to mark no favourite, so the list stays empty until id 2
        // marks exactly one.
        db.addFavourite(999);
        db.addFavourite(4);
        assertTrue(db.getNewsPapersFavourites().isEmpty());

        db.addFavourite(2);
        List<NewsPaper> favourites = db.getNewsPapersFavourites();
        assertEquals(1, favourites.size());
        assertEquals("ODISHA SAMAYA", favourites.get(0).getName());

        // Removing an unknown id must leave the existing favourite in place.
        db.removeFavourite(999);
        assertEquals(1, db.getNewsPapersFavourites().size());
        db.removeFavourite(2);
        assertTrue(db.getNewsPapersFavourites().isEmpty());
    }

    @Test
    public void newFlagShowsAndHidesTheBadgeOfAnAddedNewspaper() {
        db.addNewsPaper(db.getWritableDatabase(), new NewsPaper("ODISHA POST", "http://odishapost.com/", "N",
                "paper19", "", "A", "odisha-post", "N"));
        assertEquals(17, db.getNewsPapers().size());

        // The flag is looked up by the same key given to the added newspaper, which the helper
        // below expects to come last in getNewsPapers.
        db.setNewFlag("odisha-post");
        assertEquals(View.VISIBLE, badgeOfLastNewspaper());
        db.setRemoveNewFlag("odisha-post");
        assertEquals(View.GONE, badgeOfLastNewspaper());
    }

    private int badgeOfLastNewspaper() {
        List<NewsPaper> newsPapers = db.getNewsPapers();
        AdapterNewsPaper adapter = new AdapterNewsPaper(newsPapers, context);
        // Binding through the real adapter checks the flag as a user sees it, by the badge's
        // visibility.
        AdapterNewsPaper.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, newsPapers.size() - 1);
        return holder.imgIsNew.getVisibility();
    }

    @Test
    public void upgradeFromVersionOneReseedsAndDropsStoredData() {
        db.addFavourite(1);
        db.addNews(new News(0, "Old news", "http://news.example/old", "N"));
        // Lowering the stored version to 1 and closing makes the next helper run its upgrade path
        // on first access.
        db.getWritableDatabase().setVersion(1);
        db.close();

        SqliteDatabase upgraded = new SqliteDatabase(context);
        // After the upgrade the sixteen seeded newspapers return while favourites and news are
        // gone.
        assertEquals(16, upgraded.getNewsPapers().size());
        assertTrue(upgraded.getNewsPapersFavourites().isEmpty());
        assertTrue(upgraded.getNews().isEmpty());
    }
}
