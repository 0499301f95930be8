/*
 * Shows or hides the details dialog's list of length limits and flips the arrow icon to match.
 * Each child of the container is a TextView whose tag holds a length. When the list opens, each
 * limit shorter than the nickname turns red. Both action values behave the same way.
 */
package favourites.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.syviren.nickname.creator.R;

public final class ToggleListListener implements View.OnClickListener {

    public final int action;
    public final LinearLayout listContainer;
    public final ImageButton toggleButton;
    public final String nickname;

    public ToggleListListener(LinearLayout listContainer, ImageButton toggleButton, String nickname, int action) {
        this.action = action;
        this.listContainer = listContainer;
        this.toggleButton = toggleButton;
        this.nickname = nickname;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Only GONE counts as closed; a container that is INVISIBLE is treated as open and
                // gets hidden.
                if (listContainer.getVisibility() == View.GONE) {
                    listContainer.setVisibility(View.VISIBLE);
                    toggleButton.setImageResource(R.drawable.arrow_up);
                    // Highlight every length limit that the nickname exceeds
                    for (int i = 0; i < listContainer.getChildCount(); i++) {
                        TextView child = (TextView) listContainer.getChildAt(i);
                        // The tag is parsed from its string form, so a child without a numeric tag
                        // makes parseInt throw.
                        int limit = Integer.parseInt(String.valueOf(child.getTag()));
                        // Example: an 11-character nickname against a tag of 10 turns that limit
                        // red; a tag of 11 leaves it unchanged.
                        if (nickname.length() > limit) {
                            // Colours are never reset on hiding, so a limit that turned red stays
                            // red on later openings.
                            child.setTextColor(android.graphics.Color.RED);
                        }
                    }
                    return;
                }
                listContainer.setVisibility(View.GONE);
                toggleButton.setImageResource(R.drawable.arrow_down);
                return;
            default:
                if (listContainer.getVisibility() == View.GONE) {
                    listContainer.setVisibility(View.VISIBLE);
                    toggleButton.setImageResource(R.drawable.arrow_up);
                    for (int i2 = 0; i2 < listContainer.getChildCount(); i2++) {
                    TextView tv = (TextView) listContainer.getChildAt(i2);
                    int tagLen = Integer.parseInt(String.valueOf(tv.getTag()));
                    if(nickname.length() > tagLen) tv.setTextColor(android.graphics.Color.RED);
                }
                    return;
                }
                listContainer.setVisibility(View.GONE);
                toggleButton.setImageResource(R.drawable.arrow_down);
                return;
        }
    }
}
