package fonts;

import app.res.R;

/** The practice screens' font (a copy of a font this machine has, under the code's name). */
public final class FontRes {
    public static int account_bold = R.font.account_bold;

    private FontRes() {
    }
}
