package se.cyroza.android.data.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import se.cyroza.android.ui.util.DateUtil;

public class BlogTip {
    public String avatar;
    public String blogname;
    public boolean articlepage;
    public String published_time;
    private String dateString;
    public BlogTipImage image;
    public String permalink;
    public String title;
    public int likes;

    public String getAvatar() {
        // Yields null for a missing avatar, "cyroza.se" in any letter case, or an SVG URL.
        return (avatar == null || avatar.toLowerCase().equals("cyroza.se") || avatar.endsWith(".svg") ? null : avatar);
    }

    public String getImage() {
        return image.mobile_url;
    }

    public String getDateString(){
        if (dateString != null){
            return dateString;
        } else {
            try {
                String DATE_FORMAT = "dd MMM yyyy HH:mm:ss";
                SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);

                // Cuts a 5-character prefix like "Mon, " and a 4-character suffix like " GMT" to
                // fit the format. Month names are English, whatever the device language. On
                // failure "" is returned and parsing is retried next call.
                Date d = format.parse(published_time.substring(5,published_time.length()-4));
                dateString = DateUtil.blogTipDateToString(d);
                return dateString;
            } catch (ParseException e) {
            }
        }
        return "";
    }
}
