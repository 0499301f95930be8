package l;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for AndroidX AppCompatEditText. */
public class u_2 extends EditText {
    public u_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr == 0 ? android.R.attr.editTextStyle : defStyleAttr);
    }
}
