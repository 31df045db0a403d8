/*
 * Keeps the custom action views of menu items in step with their items. Enabled state and titles
 * are copied onto the views, and clicks are routed to the activity's onOptionsItemSelected,
 * because a custom action view does not trigger it on its own.
 */
package se.cyroza.android.ui.util;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class MenuHelper {

    public static void initCustomMenuViews(Menu menu, Activity activity) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            View actionView = item.getActionView();
            // Items without a custom action view are left untouched.
            if (actionView != null) {
                actionView.setEnabled(item.isEnabled());
                // Only TextView-based action views take the item's title.
                if (actionView instanceof TextView) {
                    ((TextView) actionView).setText(item.getTitle());
                }
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.onOptionsItemSelected(item);
                    }
                });
            }
        }
    }

    /**
     * Set enabled state of item, also applies it to the custom action view
     */
    public static void setEnabled(MenuItem item, boolean enabled) {
        // A null item is ignored, so calling this before the menu exists does nothing.
        if (item != null) {
            item.setEnabled(enabled);
            View actionView = item.getActionView();
            if (actionView != null) {
                actionView.setEnabled(enabled);
            }
        }
    }

}
