package se.cyroza.android.ui;

/**
 * Social networks whose device accounts SocialUtil lists. value() is the AccountManager account
 * type; icon() is a drawable id, 0 meaning no icon.
 */
public enum SocialType {
	FACEBOOK("com.facebook.auth.login", 0),
	TWITTER("com.twitter.android.auth.login", 0),
	INSTAGRAM("com.instagram.android", 0);

	private final String value;
	private final int icon;

	SocialType(String value, int icon) {
		this.value = value;
		this.icon = icon;
	}

	public String value() {
		return value;
	}

	public int icon() {
		return icon;
	}
}
