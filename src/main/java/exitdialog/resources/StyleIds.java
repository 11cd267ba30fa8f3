package exitdialog.resources;

import com.zalneria.tutor.speakfluently.R;

/** Style ids of the exit dialog, copied from R at class initialisation. */
public abstract class StyleIds {
    public static int AyKonu_Exit_Blue = R.style.AyKonu_Exit_Blue;
}
