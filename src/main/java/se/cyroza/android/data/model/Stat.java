/*
 * Builds blog traffic figures for one period from a JSON object that carries four parallel arrays:
 * hits, sessions, time stamps and desktop hits. The constructor fills per-point lists for
 * charting, along with totals, peaks and the desktop share. roundup picks a rounded axis ceiling
 * for a peak value.
 */
package se.cyroza.android.data.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;

public class Stat {
    public int pageViews; // total number of hits
    public int sessions; // total number of sessions
    public int likes; // total number of likes

    public int maxPageViews; // max count of pageViews in the current time period
    public int maxSessions; // max count of sessions in the current time period
    public float percentDesktop;

    public ArrayList<Integer> sessionsData;
    public ArrayList<Integer> pageViewsData;
    public ArrayList<Date> dateData;

    public static final int DAY = 0;
    public static final int WEEK = 1;
    public static final int MONTH = 2;

    /**
     * Every array is read by the same index up to the length of total_hits, so the other three
     * arrays must be at least that long. For WEEK, total_hits needs at least seven entries or the
     * start index goes negative.
     */
    public Stat(int period, JsonObject stats) {
        pageViews = 0;
        sessions = 0;
        likes = 0;
        maxPageViews = 0;
        maxSessions = 0;
        percentDesktop = 0;

        sessionsData = new ArrayList<>();
        pageViewsData = new ArrayList<>();
        dateData = new ArrayList<>();

        JsonArray stats_hits = stats.get("total_hits").getAsJsonArray();
        JsonArray stats_sessions = stats.get("total_sessions").getAsJsonArray();
        JsonArray stats_periods = stats.get("time_periods").getAsJsonArray();
        JsonArray desktop_hits = stats.get("desktop_hits").getAsJsonArray();

        // Example: with 30 entries and WEEK, start is 23 and indices 23 to 29 are read; DAY and
        // MONTH read all 30.
        int size = stats.get("total_hits").getAsJsonArray().size();
        int start = (period == WEEK) ? size-7 : 0; // for week period extract only 7 days
        int desktop_page_views = 0;

        for(int i=start; i < size; i++) {
            // shift each timestamp back by one hour
            Date d = new Date(stats_periods.get(i).getAsLong() - 60*60*1000);
            dateData.add(d);

            JsonElement pv = stats_hits.get(i);
            if(!pv.isJsonNull()) {
                int x = pv.getAsInt();
                pageViewsData.add(x);
                pageViews += x;
                maxPageViews = Math.max(x, maxPageViews);
            }
            else {
                // A JSON null still adds a 0 so the series stays aligned with dateData, but it
                // leaves the total and the peak unchanged.
                pageViewsData.add(0);
            }

            JsonElement sn = stats_sessions.get(i);
            if(!sn.isJsonNull()) {
                int x = sn.getAsInt();
                sessionsData.add(x);
                sessions += x;
                maxSessions = Math.max(x, maxSessions);
            }
            else {
                sessionsData.add(0);
            }

            JsonElement dt = desktop_hits.get(i);
            if(!dt.isJsonNull()) {
                desktop_page_views += dt.getAsInt();
            }
        }
        // fix percent desktop data
        if(pageViews == 0) {
            // With no page views there is no ratio to compute, so the share falls back to 1.0.
            // Example: 30 desktop hits out of 120 page views gives 0.25.
            percentDesktop = 1.0F;
        }
        else if(desktop_page_views == 0) {
            percentDesktop = 0.0F;
        }
        else {
            percentDesktop = ((float) desktop_page_views) / (float) pageViews;
        }
    }

    // round up to nice numbers
    public static int roundup(int n) {
        if(n < 100) {
            return n + (10-(n%10));
        }
        else if(n < 1000) {
            return n + (50-(n%50));
        }
        else if(n < 10000) {
            return n + (500-(n%500));
        }
        else {
            return n + (1000-(n%1000));
        }
    }
}
