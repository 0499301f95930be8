// Stand-in for Kotlin's string concatenation intrinsic (Intrinsics.stringPlus).
package text;

public abstract class StringHelper {

    public static String concat(String first, String second) {
        return first + second;
    }
}
