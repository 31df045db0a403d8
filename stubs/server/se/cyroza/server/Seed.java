/*
 * Replacement server standing in for the app's three servers (the mobile API of ApiEngine, the
 * plugins feeds of CyrozaPlugins and the stats API of ActivityPresenter), used by tests and the start
 * command. This file seeds its state: one account, two blogs with posts, drafts, scheduled posts,
 * categories, comments, images (real JPEG/PNG bytes), stats and likes, and the plugin feeds. The
 * data is fixed; only times are counted from the hour the server starts in.
 */
package se.cyroza.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * Apart from s.base in links and s.seedTime in times, every value comes from loop indices and
 * modular arithmetic, so each start gives the same titles, counts, colours and comments. Ids are
 * drawn from s.nextId in creation order: the first blog's images, then its posts, then its
 * comments, then the same three for the second blog.
 */
final class Seed {
	static final long HOUR = Store.HOUR, DAY = Store.DAY;

	static final String[] KITCHEN = {
			// 14 published
			"Cardamom buns", "Saffron cheesecake", "Midweek fish soup", "Rye crispbread", "Lingonberry jam",
			"Meatballs for a crowd", "Cinnamon knots", "Pea soup Thursday", "Princess cake attempt",
			"Smoked salmon toast", "Apple cake in October", "Beetroot salad", "Potato pancakes", "Semla season",
			// 12 drafts
			"Sourdough starter diary", "Blueberry pie notes", "Kitchen tour", "Autumn mushroom stew",
			"Gingerbread house plans", "Best oat cookies", "Christmas ham test", "Rhubarb cordial",
			"Herring three ways", "Waffle day", "Crayfish party menu", "Lemon drizzle",
			// 2 scheduled
			"Sunday roast guide", "Spring menu preview"};
	static final String[] WALKS = {
			"Kungsleden day one", "Abisko in fog", "Packing light", "Reindeer on the trail",
			"Winter gear list", "Map reading basics",
			"Sarek route plan", "Summer hut opening"};
	static final String[] NAMES = {"Karin", "Johan", "Elsa", "Nils", "Maja", "Oskar"};
	static final String[] REMARKS = {"Looks delicious!", "I tried this yesterday, it worked great.",
			"Where do you buy the flour?", "Beautiful photos.", "Can I use less sugar?",
			"My kids loved it.", "Thanks for the tip!", "More posts like this please."};
	static final String TOP_BLOGS = "Nordic Knits,Coffee Notes,Garden Diary,Bike Commuter,Little Library,City Birds,"
			+ "Vintage Finds,Home Brewing,Island Life,Paper Crafts,Running Slow,Sea Kayak,Tiny Flat,Rainy Days,"
			+ "Forest Kitchen,Film Nights,Old Cars,Plant Corner,Snow Days,Street Food";

	static void fill(Store s) {
		Store.Account a = s.account;
		a.user = "blogger";
		a.password = "secret123";
		a.first = "Astrid";
		a.last = "Lindqvist";
		a.email = "astrid.lindqvist@example.com";
		a.avatar = s.fileUrl(picture(s, "avatar.png", 96, 96, 0));
		a.defaultBlog = "101";
		String[] faces = new String[4], feed = new String[8];
		for (int i = 0; i < faces.length; i++) faces[i] = s.fileUrl(picture(s, "face" + i + ".png", 64, 64, 10 + i));
		for (int i = 0; i < feed.length; i++) feed[i] = s.fileUrl(picture(s, "feed" + i + ".jpg", 320, 200, 20 + i));

		Store.Blog b = blog(s, "101", "Astrid's Kitchen", "Everyday baking and dinners from a small kitchen",
				"7001001", "https://www.facebook.com/astridskitchen", "astridskitchen", "astrid.bakes", "Baking", "Dinner", "Fika");
		b.notifyOnComment = true;
		b.moderated = true;
		b.fullContentInFeed = true;
		fill(s, b, 0, 36, KITCHEN, 14, 12, new String[]{"baking", "fika", "sweden", "dinner"}, "UAUSU", faces);

		b = blog(s, "202", "Mountain Walks", "Hiking in the north, one trail at a time",
				"7002002", null, "mountainwalks", null, "Trips", "Gear", "Maps");
		b.passwordProtected = true;
		b.passwordUser = "friends";
		b.hidden = true;
		fill(s, b, 1, 6, WALKS, 4, 2, new String[]{"hiking", "lapland", "gear"}, "UASUSS", faces);

		feeds(s, faces, feed);
	}

	static Store.Blog blog(Store s, String id, String title, String desc, String foxglove, String fb, String tw, String ig, String... categories) {
		Store.Blog b = new Store.Blog();
		b.id = id;
		b.title = title;
		b.description = desc;
		b.foxglove = foxglove;
		b.facebook = fb;
		b.twitter = tw;
		b.instagram = ig;
		for (String c : categories) b.categories.add(c);
		b.defaultCategory = categories[0];
		s.blogs.add(b);
		return b;
	}

	/**
	 * Images (newest first), then posts: the first `published` titles are published, the next
	 * `drafts` are drafts, the rest are scheduled. Comments follow `pattern` (U unseen, S seen,
	 * A seen and answered), repeated to 20 comments on the first blog and 6 on the second.
	 */
	static void fill(Store s, Store.Blog b, int bi, int images, String[] titles, int published, int drafts, String[] tags, String pattern, String[] faces) {
		long t0 = s.seedTime;
		for (int i = 0; i < images; i++) {
			Store.Image img = new Store.Image();
			img.id = s.nextId("i");
			img.width = 240 + (i % 4) * 80;
			img.height = 180 + (i % 3) * 60;
			img.url = s.fileUrl(picture(s, img.id + (i % 4 == 3 ? ".png" : ".jpg"), img.width, img.height, 40 + bi * 50 + i));
			img.caption = i % 4 == 0 ? "Photo " + (i + 1) : null;
			b.images.add(img);
		}
		for (int i = 0; i < titles.length; i++) {
			Store.Post p = new Store.Post();
			p.id = s.nextId("e");
			p.title = titles[i];
			int k = i < published ? i : i < published + drafts ? i - published : i - published - drafts;
			p.draft = i >= published && i < published + drafts;
			p.date = i < published ? t0 - (k * 26 + 3) * HOUR : p.draft ? t0 - (k * 20 + 1) * HOUR : t0 + (k + 1) * 2 * DAY;
			Store.Image img = b.images.get(i % images);
			p.body = "<p>" + p.title + ": notes, photos and the story behind it.</p>"
					+ (i % 3 == 0 ? "<p><img src=\"" + img.url + "\" width=\"" + img.width + "\" height=\"" + img.height + "\"></p>" : "");
			p.likes = i < published ? (i * 7) % 23 + 1 : 0;
			p.commentable = i % 5 != 4;
			p.categories.add(b.categories.get(i % b.categories.size()));
			p.tags.add(tags[i % tags.length]);
			if (i % 2 == 0) p.tags.add(tags[(i + 1) % tags.length]);
			p.permalink = s.base + "/p/" + b.id + "/" + p.id;
			b.posts.add(p);
		}
		int n = bi == 0 ? 20 : 6;
		for (int i = 0; i < n; i++) {
			Store.Comment c = new Store.Comment();
			char kind = pattern.charAt(i % pattern.length());
			c.id = s.nextId("c");
			c.entry = b.posts.get(i % published).id;
			c.name = NAMES[(i + bi) % NAMES.length];
			c.avatar = i % 3 == 2 ? null : faces[i % faces.length];
			c.body = REMARKS[(i * 3 + bi) % REMARKS.length];
			c.created = t0 - (i * 3 + 1) * HOUR;
			c.seen = kind != 'U';
			if (kind == 'A') {
				c.answer = "Thank you, " + c.name + "!";
				c.answered = c.created + 2 * HOUR;
			}
			b.comments.add(c);
		}
		for (int h = 0; h < 24; h++) {
			int hits = (bi == 0 ? 40 : 12) + (h * 17 + bi * 5) % 29 + (h >= 8 ? 20 : 0);
			b.hourly[0][h] = hits;
			b.hourly[1][h] = hits * 2 / 3;
			b.hourly[2][h] = hits / 3;
		}
		for (int d = 0; d < 30; d++) {
			int hits = (bi == 0 ? 900 : 250) + (d * 37 + bi * 11) % 97 * 3;
			b.daily[0][d] = hits;
			b.daily[1][d] = hits * 3 / 5;
			b.daily[2][d] = hits * 2 / 5;
			b.dailyLikes[d] = (d * 13 + bi * 7) % 9 + 2;
		}
	}

	static void feeds(Store s, String[] faces, String[] feed) {
		String[] blogs = TOP_BLOGS.split(",");
		SimpleDateFormat rfc = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
		rfc.setTimeZone(TimeZone.getTimeZone("GMT"));
		for (int i = 0; i < blogs.length; i++) {
			String url = s.base + "/b/" + blogs[i].toLowerCase().replace(' ', '-');
			JsonObject o = new JsonObject();
			o.addProperty("title", blogs[i]);
			o.addProperty("link", url);
			o.addProperty("avatar", faces[i % faces.length]);
			s.topBlogs.add(o);
			if (i < 10) {
				JsonObject like = new JsonObject(), blog = new JsonObject(), entry = new JsonObject();
				blog.addProperty("url", url);
				entry.addProperty("title", REMARKS[i % REMARKS.length].replace("!", "").replace("?", "") + " at " + blogs[i]);
				entry.addProperty("permalink", url + "/" + (i + 1));
				entry.addProperty("published", s.seedTime - i * 5 * HOUR);
				like.addProperty("thumbnail", i % 4 == 3 ? null : feed[i % feed.length]);
				like.addProperty("likes", 240 - i * 19);
				like.add("blog", blog);
				like.add("entry", entry);
				s.topLikes.add(like);
			}
			if (i < 8) {
				JsonObject tip = new JsonObject(), image = new JsonObject();
				tip.addProperty("title", "Tip " + (i + 1) + ": a week at " + blogs[blogs.length - 1 - i]);
				tip.addProperty("permalink", s.base + "/b/" + blogs[blogs.length - 1 - i].toLowerCase().replace(' ', '-') + "/tip" + (i + 1));
				tip.addProperty("blogname", blogs[blogs.length - 1 - i]);
				tip.addProperty("avatar", i % 4 == 3 ? null : faces[(i + 1) % faces.length]);
				tip.addProperty("published_time", rfc.format(new Date(s.seedTime - (i + 1) * DAY)));
				image.addProperty("mobile_url", feed[i]);
				tip.add("image", image);
				tip.addProperty("likes", 90 - i * 7);
				tip.addProperty("articlepage", i % 2 == 0);
				s.tips.add(tip);
			}
		}
	}

	/** Draws a gradient picture, stores its PNG or JPEG bytes under /files/name, returns name. */
	static String picture(Store s, String name, int w, int h, int seed) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		float hue = (seed * 0.137f) % 1f;
		g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.55f, 0.95f), w, h, Color.getHSBColor((hue + 0.3f) % 1f, 0.6f, 0.55f)));
		g.fillRect(0, 0, w, h);
		g.setColor(new Color(255, 255, 255, 110));
		g.fillOval(w / 4, h / 4, w / 2, h / 2);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		s.files.put(name, out.toByteArray());
		return name;
	}
}
