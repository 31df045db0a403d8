/*
 * Replacement server standing in for the app's three servers (the mobile API of ApiEngine, the
 * plugins feeds of CyrozaPlugins and the stats API of ActivityPresenter), used by tests and the start
 * command. This file holds its in-memory state and the JSON it answers with.
 */
package se.cyroza.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All state of the server; every public member may be read by tests (lock the Store while reading).
 * Times are epoch ms. The app subtracts one hour from publish_date, comment created and stats
 * time_periods, so those leave the server one hour later than the instant kept here.
 */
public final class Store {
	public static final long HOUR = 3600000L, DAY = 24 * HOUR;

	public final String base;
	public final long seedTime;
	public final Account account = new Account();
	public final List<Blog> blogs = new ArrayList<>();
	/** File name under /files/ to its bytes. */
	public final Map<String, byte[]> files = new HashMap<>();
	public final Set<String> tokens = new LinkedHashSet<>();
	public final Set<String> sessions = new HashSet<>();
	/** Preview number to {title, body}. */
	public final List<String[]> previews = new ArrayList<>();
	public final JsonArray topLikes = new JsonArray(), topBlogs = new JsonArray(), tips = new JsonArray();
	private final Map<String, Integer> counters = new HashMap<>();

	Store(String base, long now) {
		this.base = base;
		this.seedTime = now / HOUR * HOUR;
	}

	public static final class Account {
		public String user, password, first, last, email, avatar, defaultBlog;
		public final Set<String> devices = new LinkedHashSet<>();
	}

	public static final class Blog {
		public String id, title, description, foxglove, facebook, twitter, instagram;
		public boolean passwordProtected, hidden, notifyOnComment, moderated, fullContentInFeed;
		public String passwordUser;
		public final List<Post> posts = new ArrayList<>();
		public final List<String> categories = new ArrayList<>();
		public String defaultCategory;
		/** Newest first. */
		public final List<Comment> comments = new ArrayList<>();
		/** Newest first. */
		public final List<Image> images = new ArrayList<>();
		public final Set<String> banned = new LinkedHashSet<>();
		/** Likes per day, index 0 = today. */
		public int[] dailyLikes = new int[30];
		/** Rows hits, sessions, desktop hits; columns oldest first. */
		public int[][] hourly = new int[3][24], daily = new int[3][30];

		public Post post(String id) {
			for (Post p : posts) if (p.id.equals(id)) return p;
			return null;
		}

		public Comment comment(String id) {
			for (Comment c : comments) if (c.id.equals(id)) return c;
			return null;
		}

		public Image image(String id) {
			for (Image i : images) if (i.id.equals(id)) return i;
			return null;
		}
	}

	public static final class Post {
		public String id, title, body, permalink;
		public boolean draft, commentable = true;
		public int likes;
		public long date;
		public final List<String> categories = new ArrayList<>(), tags = new ArrayList<>();

		/** The app's rule (CyrozaDataInteractor.savePost): draft, else deferred when more than 65 minutes ahead. */
		public String state(long now) {
			return draft ? "draft" : date > now + 65 * 60000L ? "deferred" : "published";
		}
	}

	public static final class Comment {
		public String id, entry, name, avatar, body, answer;
		public boolean seen, spam;
		public long created, answered;
	}

	public static final class Image {
		public String id, url, caption;
		public int width, height;
	}

	/** Ids count per prefix: e1, e2.. for entries, c1.. comments, i1.. images. */
	String nextId(String prefix) {
		int n = counters.containsKey(prefix) ? counters.get(prefix) + 1 : 1;
		counters.put(prefix, n);
		return prefix + n;
	}

	public Blog blog(String id) {
		for (Blog b : blogs) if (b.id.equals(id)) return b;
		return null;
	}

	/** Posts of a state ("draft", "deferred", "published"), newest first. */
	public List<Post> posts(Blog b, String state, long now) {
		List<Post> l = new ArrayList<>();
		for (Post p : b.posts) if (p.state(now).equals(state)) l.add(p);
		l.sort((x, y) -> Long.compare(y.date, x.date));
		return l;
	}

	/** Comments newest first, all or only the unseen ones; spam is kept until deleted. */
	public List<Comment> comments(Blog b, boolean unseenOnly) {
		List<Comment> l = new ArrayList<>();
		for (Comment c : b.comments) if (!unseenOnly || !c.seen) l.add(c);
		l.sort((x, y) -> Long.compare(y.created, x.created));
		return l;
	}

	String fileUrl(String name) {
		return base + "/files/" + name;
	}

	// ---------------------------------------------------------------- JSON

	JsonObject accountJson() {
		JsonObject name = new JsonObject(), o = new JsonObject();
		name.addProperty("first", account.first);
		name.addProperty("last", account.last);
		o.add("name", name);
		o.addProperty("email", account.email);
		o.addProperty("avatar_large", account.avatar);
		o.addProperty("default_blog", account.defaultBlog);
		return o;
	}

	JsonObject blogJson(Blog b) {
		JsonObject o = new JsonObject(), profile = new JsonObject();
		o.addProperty("id", b.id);
		o.addProperty("title", b.title);
		o.addProperty("description", b.description);
		o.addProperty("foxglove_target_id", b.foxglove);
		profile.addProperty("fb_profile_url", b.facebook);
		profile.addProperty("twitter", b.twitter);
		profile.addProperty("instagram", b.instagram);
		o.add("profile", profile);
		return o;
	}

	JsonObject settingsJson(Blog b) {
		JsonObject o = new JsonObject(), pw = new JsonObject();
		pw.addProperty("protected", b.passwordProtected);
		pw.addProperty("username", b.passwordUser);
		o.add("password", pw);
		o.addProperty("hidden", b.hidden);
		o.addProperty("notify_on_comment", b.notifyOnComment);
		o.addProperty("moderated", b.moderated);
		o.addProperty("full_content_in_feed", b.fullContentInFeed);
		return o;
	}

	JsonObject postJson(Blog b, Post p) {
		JsonObject o = new JsonObject();
		o.addProperty("id", p.id);
		o.addProperty("title", p.title);
		o.addProperty("body", p.body);
		String text = p.body.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
		o.addProperty("excerpt", text.length() > 140 ? text.substring(0, 140) : text);
		o.addProperty("draft", p.draft);
		o.addProperty("commentable", p.commentable);
		o.addProperty("permalink", p.permalink);
		Matcher m = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(p.body);
		o.addProperty("thumbnail_url", m.find() ? m.group(1) : null);
		o.addProperty("likes", p.likes);
		int n = 0;
		for (Comment c : b.comments) if (p.id.equals(c.entry)) n++;
		o.addProperty("comments", n);
		o.addProperty("publish_date", p.date + HOUR);
		JsonArray cats = new JsonArray(), tags = new JsonArray();
		for (String c : p.categories) {
			JsonObject co = new JsonObject();
			co.addProperty("name", c);
			cats.add(co);
		}
		for (String t : p.tags) tags.add(t);
		o.add("categories", cats);
		o.add("tags", tags);
		return o;
	}

	JsonObject commentJson(Blog b, Comment c) {
		JsonObject o = new JsonObject();
		Post p = b.post(c.entry);
		o.addProperty("id", c.id);
		o.addProperty("entry", c.entry);
		o.addProperty("entry_title", p == null ? "" : p.title);
		o.addProperty("body", c.body);
		o.addProperty("name", c.name);
		o.addProperty("avatar_large", c.avatar);
		o.addProperty("seen", c.seen);
		o.addProperty("created", c.created + HOUR);
		if (c.answer == null) {
			o.add("answer", JsonNull.INSTANCE);
		} else {
			JsonObject a = new JsonObject();
			a.addProperty("body", c.answer);
			a.addProperty("created", c.answered);
			o.add("answer", a);
		}
		return o;
	}

	JsonObject imageJson(Image i) {
		JsonObject o = new JsonObject();
		o.addProperty("id", i.id);
		o.addProperty("url", i.url);
		o.addProperty("thumb_url", i.url);
		o.addProperty("caption", i.caption);
		o.addProperty("width", i.width);
		o.addProperty("height", i.height);
		return o;
	}

	/** {"success":true,"data":{...}} for the last n hours or days, oldest first. */
	JsonObject statsJson(Blog b, boolean hours, int n, long now) {
		int[][] s = hours ? b.hourly : b.daily;
		n = Math.max(1, Math.min(n, s[0].length));
		long unit = hours ? HOUR : DAY, last = now / unit * unit;
		JsonArray[] rows = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
		for (int i = s[0].length - n; i < s[0].length; i++) {
			for (int r = 0; r < 3; r++) rows[r].add(s[r][i]);
			rows[3].add(new JsonPrimitive(last - (s[0].length - 1 - i) * unit + HOUR));
		}
		JsonObject data = new JsonObject(), o = new JsonObject();
		data.add("total_hits", rows[0]);
		data.add("total_sessions", rows[1]);
		data.add("desktop_hits", rows[2]);
		data.add("time_periods", rows[3]);
		o.addProperty("success", true);
		o.add("data", data);
		return o;
	}

	static JsonArray page(JsonArray all, int limit, int skip) {
		JsonArray a = new JsonArray();
		for (int i = Math.max(0, skip); i < all.size() && a.size() < limit; i++) a.add(all.get(i));
		return a;
	}
}
