/*
 * Supplies random decoration for nicknames: a fixed table of symbol strings and a helper that
 * returns a randomly chosen line from a raw text resource. Random numbers come from nextRandomInt,
 * which creates one shared Random the first time it is needed. readRandomLine reads from the top
 * until it reaches the chosen index, so the caller's maxRandom should match the resource's line
 * count.
 */
package app.nickname;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Random;

public abstract class RandomSymbols {

    public static String[] leftSymbols;

    public static String[] rightSymbols;

    /**
     * Each inner array holds either one string or two.
     */
    public static final String[][] decorationPairs = {{"\u4e61"}, {"\ua9c1", "\ua9c2"}, {"\u0f3a", "\u0f3b"}, {"\u0f12"}, {"\u262c"},
            {"\u2694"}, {"\u0f06"}, {"\u2726"}, {"\u2692"}, {"\u27bc"}, {"\u2724"}, {"\u03a8"}, {"\u26ed"}, {"\u2618"},
            {"\u272a"}, {"\u2620"}, {"\u2622"}, {"\u2318"}, {"\u2388"}, {"\u2726"}, {"\u2605"}, {"\u2020"}, {"\u2670"},
            {"\u265b"}, {"\u265e"}, {"\u265c"}, {"\u30c4"}, {"\u271a"}, {"\u22b6\u22b6"}, {"\u2307\u2307"}, {"\u2230"},
            {"\u222d"}, {"\u2352"}, {"\u2658\u2025\u2684\u2025", "\u2025\u2684\u2025\u2658"},
            {"\u2620\u2622", "\u2622\u2620"}, {"\u25e4", "\u25e5"}, {"\u261a", "\u261b"}, {"\u25c4", "\u25ba"},
            {"\u3010\u2718\u3011", "\u3010\u2714\u3011"}, {"\u22d8", "\u22d9"}, {"\u22f1", "\u22f0"},
            {"\u22d0", "\u22d1"}, {"\u25c0", "\u25b6"}, {"\u271d\u2025\u2620\u2025", "\u2025\u2620\u2025\u271d"},
            {"\u2af7\u2550", "\u2550\u2af8"}, {"\u27fd", "\u27fe"}, {"\u239d\u239d", "\u23a0\u23a0"}, {"\u1a10"},
            {"\u00af\\_(\u30c4)_/\u00af"},
            {"\u00b8\u00b8\u266c\u00b7\u00af\u00b7\u266a\u00b7\u00af\u00b7\u266b\u00b8\u00b8"}, {"\u1a10\u1a10"},
            {"___/", "\\___"},
            {"\u2219\u00b7\u25ab\u1d52\u1d3c\u1d52\u25ab\u2092\u25ab\u1d52\u1d3c",
            "\u1d3c\u1d52\u25ab\u2092\u25ab\u1d52\u1d3c\u1d52\u25ab\u00b7\u2219"},
            {"\u2580\u2584\u2580\u2584\u2580\u2584", "\u2584\u2580\u2584\u2580\u2584\u2580"},
            {"\u250f\u2501", "\u2501\u2513"}, {"\u2554\u2550", "\u2550\u2557"}, {"\u255a\u2550", "\u2550\u255d"},
            {"\u2560\u2550", "\u2550\u2563"}, {"\u2af7\u3030", "\u3030\u2af8"},
            {"\u25a0\u25a0\u25a0\u25a0", "\u25a0\u25a0\u25a0\u25a190%"}, {"\u2af7\u3030\u3030", "\u3030\u3030\u2af8"},
            {"\u25b0\u2566\u0335\u0335\u0347\u033f\u033f\u033f\u033f\u2564\u2500",
            "\u2500\u2564\u2566\u0335\u0335\u0347\u033f\u033f\u033f\u033f\u25ac"},
            {"\u2500\u2564\u2566\u0335\u0335\u0347\u033f\u033f\u033f\u033f\u25ac",
            "\u25b0\u2566\u0335\u0335\u0347\u033f\u033f\u033f\u033f\u2564\u2500"},
            {" \u0361\u00b0 \u035c\u0296 \u0361\u00b0)"}, {"\u275a\u2588\u2550\u2550", "\u2550\u2550\u2588\u275a"},
            {"\u23ee ", " \u23ed"}, {"\u2588\u2593\u2592\u2592\u2591\u2591", "\u2591\u2591\u2592\u2592\u2593\u2588"},
            {"\u2581\u2582\u2583\u2584\u2585", "\u2585\u2584\u2583\u2582\u2581"},
            {"\u2581\u2582\u2583\u2584", "\u2584\u2583\u2582\u2581"}, {"\u2581\u2582\u2583", "\u2583\u2582\u2581"},
            {""}};

    public static Random r;

    /**
     * Returns a value from 0 up to maxRandom minus 1. maxRandom must be positive, because
     * Random.nextInt throws IllegalArgumentException otherwise. The Random is created lazily and
     * reused by later calls.
     */
    public static int nextRandomInt(int maxRandom) {
        if (r == null) {
            r = new Random();
        }
        return r.nextInt(maxRandom);
    }

    public static String readRandomLine(Context context, int resourceId, int maxRandom){
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
        // The index is drawn before the try block, so a non-positive maxRandom throws to the
        // caller instead of being caught.
        int random = nextRandomInt(maxRandom);
        String line = "";
        int i = 0;
        try {
            // Stops at the chosen line, or with null when the resource has fewer lines.
            while ((line = reader.readLine()) != null && i < random){
                i++;
            }
            reader.close();
            return line;
        }catch (Exception e){}
        return line;
    }
}
