/*
 * Edit text that refuses long-clicks and text selection, and routes any selection action mode
 * through a SelectionCallback.
 */
package info.syviren.nickname.creator.symbols;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import widgets.SelectionCallback;

// objeto edittext
public class MyEditText  extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attributeSet) {
        // Passing 0 as the default style attribute means no theme-level edit text style is looked
        // up.
        super(context, attributeSet, 0);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(new SelectionCallback());
    }

}
