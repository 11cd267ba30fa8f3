package app.ads;

import com.zalneria.tutor.speakfluently.R;

/**
 * Layout resource ids used by the notification glue, taken from the generated R.
 */
public abstract class LayoutRes {
	public static int notification_snackbar_permission = R.layout.notification_snackbar_permission;
}
