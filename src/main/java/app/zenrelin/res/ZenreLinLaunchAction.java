/*
 * Adapts ZenreLinMainActivity.TitleLauncher.launch to the BooleanCallback interface. The activity
 * and title are captured at construction, and invoke passes them with a null third argument,
 * returning whatever launch returns.
 */
package app.zenrelin.res;

import lib.module.languagevideobook.ZenreLinMainActivity;

import app.functions.BooleanCallback;

public final class ZenreLinLaunchAction implements BooleanCallback {
    public final ZenreLinMainActivity activity;
    public final String title;

    public ZenreLinLaunchAction(ZenreLinMainActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final Object invoke(Object value) {
        ZenreLinMainActivity param = this.activity;
        String paramTitle = this.title;
        android.support.v4.media.session.b_2.a(value);
        return ZenreLinMainActivity.TitleLauncher.launch(param, paramTitle, null);
    }
}
