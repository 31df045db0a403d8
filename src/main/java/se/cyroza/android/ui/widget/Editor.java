/*
 * Text input field that passes each cursor or selection change on to one optional listener, after
 * the platform has handled the change itself.
 */
package se.cyroza.android.ui.widget;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

public class Editor extends TextInputEditText {

    private SelectionChangeListener listener;

    public Editor(Context context) {
        super(context);
    }

    public Editor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setSelectionChangeListener(SelectionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // No callback is sent until a listener has been set.
        if (listener != null) {
            listener.onSelectionChanged(selStart, selEnd);
        }
    }

    public interface SelectionChangeListener {
        void onSelectionChanged(int selStart, int selEnd);
    }
}
