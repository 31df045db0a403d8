package se.cyroza.android.ui.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a YouTube, Spotify or Vimeo link into the provider's iframe embed code. The code uses only
 * double quotes, because the editor receives it inside a single-quoted JavaScript string.
 */
public class EmbedUtil {

	public static final int TYPE_YOUTUBE = 0;
	public static final int TYPE_SPOTIFY = 1;
	public static final int TYPE_VIMEO = 2;

	/**
	 * Indexed by type. Group 1 is the video id; for Spotify group 1 is the kind (track, album, ...)
	 * and group 2 the id.
	 */
	private static final Pattern[] PATTERNS = {
			Pattern.compile("https?://(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/)|youtu\\.be/)([\\w-]+).*",
					Pattern.CASE_INSENSITIVE),
			Pattern.compile("https?://(?:open|play)\\.spotify\\.com/(?:embed/)?(track|album|playlist|artist|episode|show)/(\\w+).*",
					Pattern.CASE_INSENSITIVE),
			Pattern.compile("https?://(?:www\\.)?(?:player\\.)?vimeo\\.com/(?:video/)?(\\d+).*",
					Pattern.CASE_INSENSITIVE)
	};

	/**
	 * Returns TYPE_YOUTUBE, TYPE_SPOTIFY or TYPE_VIMEO for a link to one item of that provider, or
	 * -1 for any other url.
	 */
	public static int getTypeFromUrl(String url) {
		for (int type = 0; type < PATTERNS.length; type++) {
			if (PATTERNS[type].matcher(url).matches())
				return type;
		}
		return -1;
	}

	/**
	 * The url must be of the given type, as getTypeFromUrl found it.
	 */
	public static String embedCodeForType(String url, int type) {
		Matcher matcher = PATTERNS[type].matcher(url);
		matcher.matches();
		switch (type) {
			case TYPE_YOUTUBE:
				return "<iframe width=\"560\" height=\"315\" src=\"https://www.youtube.com/embed/" + matcher.group(1)
						+ "\" frameborder=\"0\" allowfullscreen></iframe>";
			case TYPE_SPOTIFY:
				return "<iframe src=\"https://open.spotify.com/embed/" + matcher.group(1) + "/" + matcher.group(2)
						+ "\" width=\"300\" height=\"380\" frameborder=\"0\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe>";
			default:
				return "<iframe src=\"https://player.vimeo.com/video/" + matcher.group(1)
						+ "\" width=\"640\" height=\"360\" frameborder=\"0\" allowfullscreen></iframe>";
		}
	}
}
