package se.cyroza.android.ui;

/**
 * Implemented by the activity that hosts the main tabs.
 */
public interface Navigation {
	/**
	 * Switches to the tab of the given navigation menu item id, e.g. R.id.action_comments.
	 */
	void navigate(int menuItemId);

	void showNotification(String message);
}
