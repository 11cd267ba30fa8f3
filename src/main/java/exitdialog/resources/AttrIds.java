package exitdialog.resources;

import com.zalneria.tutor.speakfluently.R;

/** Theme attribute a host sets to give the exit dialog its own style. */
public abstract class AttrIds {
    public static int aykonu_exitDialogStyle = R.attr.aykonu_exitDialogStyle;
}
