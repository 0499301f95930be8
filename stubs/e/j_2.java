package e;

import appcompat.BaseActivity;

/** Stand-in for AndroidX AppCompatActivity, as the sections extend it. */
public class j_2 extends BaseActivity {
}
