package app.ads;

import com.zalneria.tutor.speakfluently.R;

/**
 * View ids used by the notification glue, taken from the generated R.
 */
public abstract class ResourceIds {
	public static int settings = R.id.settings;
}
