/*
 * Works one code point at a time, so surrogate pairs are never split. In the replacing variants,
 * map turns each ASCII letter or digit into another code point, using a math-block formula, an
 * offset row or a lookup string. The decorating variants keep the character and add a combining
 * mark, brackets, a separator or an enclosing mark. Non-ASCII Latin letters count as styled, so
 * they take decorations but come out of map unchanged.
 */
package mixer;

/**
 * Restyles a nickname in one of 57 Unicode stylings, by code point. Only Latin letters and digits
 * are styled; anything else passes through as it is (variant 18, upside down, reverses order).
 */
public final class NicknameMixer {

    /** Number of variants; 45..56 need newer fonts (Android <= O shows 0..44). */
    public static final int COUNT = 57;

    // 0..12 math, A = 0x1D400 + 52 v: bold, italic, bold italic, script, bold script, fraktur,
    // double-struck, bold fraktur, sans, sans bold, sans italic, sans bold italic, monospace.
    // Letterlike Symbols filling the math block's holes: variant, letter, glyph
    private static final String HOLES = "1hℎ3Bℬ3Eℰ3Fℱ3Hℋ3Iℐ3Lℒ3Mℳ3Rℛ3eℯ3gℊ3oℴ"
            + "5Cℭ5Hℌ5Iℑ5Rℜ5Zℨ6Cℂ6Hℍ6Nℕ6Pℙ6Qℚ6Rℝ6Zℤ";
    // Digit set per math variant: 0 bold, 1 double-struck, 2 sans, 3 sans bold, 4 mono
    private static final String MATH_DIGITS = "0-----1-23--4";

    // {A, a, 1, 0}; 0 = none; a == A folds both cases
    private static final int[][] OFFSETS = {
            {0x24B6, 0x24D0, 0x2460, 0x24EA},   // 13 circled
            {0xFF21, 0xFF41, 0xFF11, 0xFF10},   // 14 fullwidth
            {0x249C, 0x249C, 0x2474, 0},        // 15 parenthesized
            {0x1F130, 0x1F130, 0, 0},           // 45 squared
            {0x1F150, 0x1F150, 0x2776, 0x24FF}, // 46 negative circled
            {0x1F170, 0x1F170, 0, 0},           // 47 negative squared
            {0x1F110, 0x1F110, 0x2474, 0},      // 48 parenthesized capital
            {0x1F1E6, 0x1F1E6, 0, 0},           // 49 regional indicators
    };

    // 16 small caps (x: Cyrillic х), 17 superscript (q stays), 18 upside down:
    // a..z, 0..9, then A..Z when upper case has its own glyphs (else folded)
    private static final String SMALL = "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡхʏᴢ0123456789";
    private static final String SUPER = "ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖqʳˢᵗᵘᵛʷˣʸᶻ⁰¹²³⁴⁵⁶⁷⁸⁹";
    private static final String FLIP = "ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz0ƖᄅƐㄣϛ9ㄥ86"
            + "∀ᗺƆᗡƎℲ⅁HIſʞ⅂WNOԀΌᴚS⊥∩ΛMX⅄Z";

    // 19..33: strike, short strike, underline, double underline, overline, double overline, slash,
    // tilde overlay, x above, dot above, diaeresis, ring, diaeresis/tilde/dot below
    private static final String MARKS = "\u0336\u0335\u0332\u0333\u0305\u033F\u0338\u0334"
            + "\u033D\u0307\u0308\u030A\u0324\u0330\u0323";
    // 34..40: brackets around each character
    private static final String WRAPS = "[]【】『』⟦⟧「」〖〗《》";
    // 41..44: separators between characters
    private static final String SEPS = "·♥★♪";
    // 50..56: enclosing circle, square, diamond, circle backslash, screen, keycap, triangle
    private static final String ENCLOSE = "\u20DD\u20DE\u20DF\u20E0\u20E2\u20E3\u20E4";

    /** The text restyled by variant 0..56; other variants return it unchanged. */
    public static String mix(String text, int variant) {
        if (variant < 0 || variant >= COUNT) {
            return text;
        }
        if (variant == 18) {
            return flip(text);
        }
        // True for the variants that replace the character, 0..17 and 45..49; all the others keep
        // it and decorate it.
        boolean mapped = variant < 18 || variant >= 45 && variant < 50;
        StringBuilder sb = new StringBuilder();
        boolean prevAlnum = false, ourRi = false;
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            boolean alnum = styled(c);
            int m = alnum && mapped ? map(c, variant) : c;
            // a zero-width space keeps our regional indicators from pairing into flags
            boolean ri = isRi(m) && m != c;
            // For example, "AB" in variant 49 gives two regional indicators with a zero-width
            // space between them, while two indicators already in the input get none, so their
            // flag survives.
            if ((ri || ourRi && isRi(m)) && sb.length() > 0
                    && isRi(sb.codePointBefore(sb.length()))) {
                sb.append('\u200B');
            }
            ourRi = ri;
            if (!alnum || mapped) {
                sb.appendCodePoint(m);
            } else if (variant < 34) {
                sb.appendCodePoint(c).append(MARKS.charAt(variant - 19));
            } else if (variant < 41) {
                // Each variant owns one pair in WRAPS: variant 35 uses indices 2 and 3 for the
                // left and right bracket.
                int w = 2 * (variant - 34);
                sb.append(WRAPS.charAt(w)).appendCodePoint(c).append(WRAPS.charAt(w + 1));
            } else if (variant < 45) {
                // Separators go only between two styled characters in a row: "ab c" in variant 41
                // gives "a·b c".
                if (prevAlnum) {
                    sb.append(SEPS.charAt(variant - 41));
                }
                sb.appendCodePoint(c);
            } else {
                sb.appendCodePoint(c).append(ENCLOSE.charAt(variant - 50));
            }
            prevAlnum = alnum;
        }
        return sb.toString();
    }

    // An ASCII letter or digit in a table/offset variant; any other c stays
    private static int map(int c, int v) {
        // kind is 0 for upper case, 1 for lower case and 2 for digits; n is the index within that
        // range, so 'C' is kind 0, n 2.
        int kind = c >= 'A' && c <= 'Z' ? 0 : c >= 'a' && c <= 'z' ? 1
                : c >= '0' && c <= '9' ? 2 : -1;
        if (kind < 0) {
            return c;
        }
        int n = c - (kind == 0 ? 'A' : kind == 1 ? 'a' : '0');
        if (v < 13) {
            if (kind == 2) {
                int d = MATH_DIGITS.charAt(v) - '0';
                // '-' minus '0' is negative, so variants without a digit set keep the digit; bold
                // '7' gives 0x1D7CE + 7 = 0x1D7D5, and double-struck '7' gives 0x1D7CE + 10 + 7.
                return d < 0 ? c : 0x1D7CE + 10 * d + n;
            }
            // Scanned in steps of three before the formula, so variant 1 'h' returns ℎ instead of
            // its computed code point.
            for (int i = 0; i < HOLES.length(); i += 3) {
                if (HOLES.charAt(i) == '0' + v && HOLES.charAt(i + 1) == c) {
                    return HOLES.charAt(i + 2);
                }
            }
            // Each variant adds 52 and lower case adds 26 more: italic 'a' is 0x1D400 + 52 + 26 =
            // 0x1D44E.
            return 0x1D400 + 52 * v + 26 * kind + n;
        }
        if (v >= 16 && v < 19) {
            String t = v == 16 ? SMALL : v == 17 ? SUPER : FLIP;
            // Digits sit at 26..35, and upper case has its own run from 36 only in FLIP, the one
            // table longer than 36; so variants 16 and 17 give 'A' and 'a' the same glyph, while
            // 18 sends 'A' to index 36.
            return t.charAt(kind == 2 ? 26 + n : kind == 0 && t.length() > 36 ? 36 + n : n);
        }
        int[] o = OFFSETS[v < 45 ? v - 13 : v - 42];
        if (kind < 2) {
            return o[kind] + n;
        }
        int b = n == 0 ? o[3] : o[2];
        // Zero has its own base, and 1..9 count from the base for '1': circled '3' is 0x2460 + 3 -
        // 1. A base of 0 keeps the digit, as in squared.
        return b == 0 ? c : n == 0 ? b : b + n - 1;
    }

    // Upside down, reversed by cluster so that no sequence is torn apart
    private static String flip(String text) {
        StringBuilder out = new StringBuilder();
        StringBuilder cur = new StringBuilder();
        // True right after a ZWJ, so the code point that follows stays in the same cluster.
        boolean join = false;
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            int t = Character.getType(c);
            // marks (Mn, Me, Mc), ZWJ and what follows it, skin tones, tags, a flag's second half
            boolean attach = join || t >= Character.NON_SPACING_MARK
                    && t <= Character.COMBINING_SPACING_MARK || c == 0x200D
                    || c >= 0x1F3FB && c <= 0x1F3FF || c >= 0xE0020 && c <= 0xE007F
                    || isRi(c) && cur.length() == 2 && isRi(cur.codePointAt(0));
            if (!attach && cur.length() > 0) {
                // Prepending each finished cluster reverses the cluster order but keeps the order
                // inside each cluster: "ab" becomes "qɐ".
                out.insert(0, cur);
                cur.setLength(0);
            }
            join = c == 0x200D;
            cur.appendCodePoint(map(c, 18));
        }
        return out.insert(0, cur).toString();
    }

    // Latin letters and digits (decorations such as 乡 ツ ʖ ᵒ stay as they are)
    private static boolean styled(int c) {
        // Below 0x250 ends with Latin Extended-B, and 0x1E00..0x1EFF is Latin Extended Additional,
        // so é or ế is styled while Greek or Cyrillic letters are not.
        return (c < 0x250 || c >= 0x1E00 && c < 0x1F00) && Character.isLetterOrDigit(c);
    }

    private static boolean isRi(int c) {
        return c >= 0x1F1E6 && c <= 0x1F1FF;
    }
}
