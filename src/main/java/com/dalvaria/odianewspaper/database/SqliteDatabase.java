/*
 * Keeps the app's newspaper list and a news table in a local SQLite database through
 * SQLiteOpenHelper. The first open creates both tables and seeds the newspaper rows. A version
 * change drops both tables and runs the same creation again, so favourite marks and new flags set
 * at run time are lost at that point. The read methods run select * and read columns by position,
 * so they depend on the column order of the CREATE statements. Favourites are stored as status F
 * and the new marker as is_new Y; the update methods write these values and the list queries and
 * the newspaper adapter read them back.
 */
package com.dalvaria.odianewspaper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalvaria.odianewspaper.models.News;
import com.dalvaria.odianewspaper.models.NewsPaper;

import java.util.ArrayList;
import java.util.List;

public class SqliteDatabase extends SQLiteOpenHelper {

    /**
     * Raising this number makes the helper call onUpgrade on the next open of a database stored
     * under an older version.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "odianews";

    private static final String TABLE_NEWSPAPERS = "newspapers";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_IMAGE = "image";
    private static final String COLUMN_EPAPER_URL = "epaperurl";
    private static final String COLUMN_EPAPER_STATUS = "epaperstatus";
    private static final String COLUMN_SLUG = "slug";
    private static final String COLUMN_ISNEW = "is_new";

    private static final String TABLE_NEWS = "news";
    private static final String NEWS_COLUMN_ID = "_id";
    private static final String NEWS_COLUMN_TITLE = "title";
    private static final String NEWS_COLUMN_URL = "url";
    private static final String NEWS_COLUMN_STATUS = "status";


    public SqliteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //  gets called only once when the databse is created for the first time.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the positions 0 to 8 that the getters read. Because _id is
        // an INTEGER PRIMARY KEY, SQLite fills it in when an insert leaves it out, as addNewsPaper
        // does.
        String CREATE_NEWSPAPER_TABLE = "CREATE TABLE newspapers ( " +
                "_id INTEGER PRIMARY KEY," +
                "name TEXT," +
                "url TEXT," +
                "status TEXT," +
                "image TEXT," +
                "epaperurl TEXT," +
                "epaperstatus TEXT," +
                "slug TEXT," +
                "is_new TEXT" +
                ")";
        db.execSQL(CREATE_NEWSPAPER_TABLE);

        String CREATE_NEWS_TABLE = "CREATE TABLE news ( " +
                "_id INTEGER PRIMARY KEY," +
                "title TEXT," +
                "url TEXT," +
                "status TEXT" +
                ")";
        db.execSQL(CREATE_NEWS_TABLE);

        // Seed rows are written through the db passed in here rather than through a new
        // getWritableDatabase call, which SQLiteOpenHelper does not allow from inside onCreate.
        NewsPaper newsPaper = new NewsPaper("SAMBAD", "http://sambad.in/", "N", "paper1", "http://sambadepaper.com/", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("ODISHA SAMAYA", "http://odishasamaya.com/", "N", "paper2", "http://www.samayaepaper.com/", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("SAMAJA LIVE", "http://www.samajalive.in/", "N", "paper4", "http://samajaepaper.in/", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("PRAMEYA NEWS", "", "N", "paper14", "http://epaper.prameyanews.com/", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("PRAGATIVADI", "http://pragativadi.com/", "N", "paper6", "http://pragativadi.com/epaper/", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("ODISHA TV", " http://odishatv.in", "N", "paper3", "", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("EODISHA SAMACHAR", "http://www.eodishasamachar.com/", "N", "paper15", "", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("ODIAPUA", "http://odiapua.com/", "N", "paper16", "", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("DINALIPI", "", "N", "paper17", "http://www.dinalipi.com/", "NA");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("DHARITRI", "http://www.dharitri.com/", "N", "paper5", "http://dharitriepaper.in/", "NA");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("ODISHAB BHASKAR", "http://www.odishabhaskar.com/", "N", "paper18", "", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("ANUPAMB BHARATON LINE", "http://www.anupambharatonline.com/", "N", "paper19", "http://epaper.anupambharatonline.com/", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("orissadiary", "http://orissadiary.com/", "N", "paper7", "", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("full odisha", "http://www.fullodisha.com/", "N", "paper8", "", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("odisha.com", "http://www.odisha.com/", "N", "paper9", "", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("ODISHA REPORTER", "http://odishareporter.in/", "N", "paper10", "", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("INCREDIBLE ODISHA", "http://incredibleorissa.com/", "N", "paper11", "", "A");
        addNewsPaper(db, newsPaper);

        newsPaper = new NewsPaper("ODISHA SOCIETY", "http://www.orissasociety.org/", "N", "paper12", "", "A");
        addNewsPaper(db, newsPaper);
    }

    //  gets called when the database needs to be upgraded.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("onUpgrade", "On Upgrade Called. New version : " + newVersion);
        // Dropping and recreating discards every stored row, news included, and reseeds only the
        // newspapers, whatever the old and new version numbers are.
        db.execSQL("DROP TABLE IF EXISTS newspapers");
        db.execSQL("DROP TABLE IF EXISTS news");
        onCreate(db);
    }

    /**
     * Returns every newspaper row whose url is not blank after trimming, in whatever order SQLite
     * returns them, since the query has no ORDER BY.
     */
    public List<NewsPaper> getNewsPapers() {

        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> arrayList = new ArrayList<>();

        Cursor cursor = db.rawQuery(
                "select * from " + TABLE_NEWSPAPERS, null);
        if(cursor.moveToFirst()) {
            do {
                // The id is read as text and parsed back to an int. Column 6, the e-paper status,
                // is not read into the result.
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isNew = cursor.getString(8);

                Log.d("getData", id + ", " + name + ", " + url + ", " + status + ", " + image + ", " + epaperurl + ", slug : " + slug + ", isNew : " + isNew);
                // Trimming first means a url made only of spaces counts as empty and is skipped,
                // while a value with a leading space is kept as stored.
                if (!url.trim().equals("") && url.trim().length() > 0)
                    arrayList.add(new NewsPaper(id, name, url, status, image, epaperurl, slug, isNew));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }


    /**
     * Same read as getNewsPapers, but limited to rows whose status is exactly F, the value
     * addFavourite writes. Rows with a blank url are still skipped.
     */
    public List<NewsPaper> getNewsPapersFavourites() {

        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> arrayList = new ArrayList<>();

        Cursor cursor = db.rawQuery(
                "select * from " + TABLE_NEWSPAPERS + " WHERE status = 'F'", null);
        if(cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isNew = cursor.getString(8);

                if (!url.trim().equals("") && url.trim().length() > 0)
                    arrayList.add(new NewsPaper(id, name, url, status, image, epaperurl, slug, isNew));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Lists every row with a non-blank e-paper url, whatever its ordinary url is. A row with both
     * urls appears here and in getNewsPapers; a row with an empty url but a set e-paper url
     * appears only here.
     */
    public List<NewsPaper> getEPapers() {

        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery(
                "select * from " + TABLE_NEWSPAPERS, null);
        if(cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isNew = cursor.getString(8);
                // e-papers are listed with their e-paper address as the url
                if ((!epaperurl.trim().equals("")) && (epaperurl.trim().length() > 0))
                    arrayList.add(new NewsPaper(id, name, epaperurl, status, image, epaperurl, slug, isNew));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }


    /**
     * Inserts one newspaper row through the given handle without opening the database itself,
     * which lets onCreate call it while the database is still being created.
     */
    public void addNewsPaper(SQLiteDatabase db, NewsPaper newsPaper) {

        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, newsPaper.getName());
        values.put(COLUMN_URL, newsPaper.getUrl());
        values.put(COLUMN_STATUS, newsPaper.getStatus());
        values.put(COLUMN_IMAGE, newsPaper.getImage());
        values.put(COLUMN_EPAPER_URL, newsPaper.getEpaperurl());
        values.put(COLUMN_EPAPER_STATUS, newsPaper.getEpaperstatus());
        values.put(COLUMN_SLUG, newsPaper.getSlug());
        values.put(COLUMN_ISNEW, newsPaper.getIs_new());
        db.insert(TABLE_NEWSPAPERS, null, values);
    }

    /**
     * Returns every news row in storage order with no filtering; an empty table gives an empty
     * list.
     */
    public List<News> getNews() {

        SQLiteDatabase db = this.getReadableDatabase();
        List<News> arrayList = new ArrayList<>();

        Cursor cursor = db.rawQuery(
                "select * from " + TABLE_NEWS, null);
        if(cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String title = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);

                arrayList.add(new News(id, title, url, status));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Opens the writable database itself, unlike addNewsPaper, and lets SQLite assign the _id.
     */
    public void addNews(News news) {
        ContentValues values = new ContentValues();
        values.put(NEWS_COLUMN_TITLE, news.getTitle());
        values.put(NEWS_COLUMN_URL, news.getUrl());
        values.put(NEWS_COLUMN_STATUS, news.getStatus());

        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NEWS, null, values);
    }

    /**
     * Marks the newspaper row matched by _id as a favourite; an id with no row changes nothing.
     */
    public void addFavourite(int newsPaperId) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "F");

        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NEWSPAPERS, values, COLUMN_ID + " = ?", new String[]{String.valueOf(newsPaperId)});
    }

    /**
     * Clears the favourite by writing an empty status, which no longer matches the F filter in
     * getNewsPapersFavourites.
     */
    public void removeFavourite(int newsPaperId) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "");

        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NEWSPAPERS, values, COLUMN_ID + " = ?", new String[]{String.valueOf(newsPaperId)});
    }


    /**
     * Sets is_new to Y on every row with this slug, which the newspaper adapter shows as the new
     * marker; a slug that no row has changes nothing.
     */
    public void setNewFlag(String newsPaperSlug) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "Y");

        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NEWSPAPERS, values, COLUMN_SLUG + " = ?", new String[]{newsPaperSlug});
    }

    /**
     * Writes N, which the adapter treats like any value other than Y, so the marker is hidden.
     */
    public void setRemoveNewFlag(String newsPaperSlug) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "N");

        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NEWSPAPERS, values, COLUMN_SLUG + " = ?", new String[]{newsPaperSlug});
    }

}
