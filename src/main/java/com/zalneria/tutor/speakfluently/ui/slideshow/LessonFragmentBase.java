/*
 * Sets up Hilt injection for the lesson fragment. Attaching wraps the host context in a fragment
 * component context and performs field injection once through LessonInjector. Later getContext
 * calls and inflated layouts use that wrapper rather than the raw host.
 */
package com.zalneria.tutor.speakfluently.ui.slideshow;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import lesson.LessonInjector;

public abstract class LessonFragmentBase extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean fallbackContextAllowed = false;
    /**
     * Guards against double injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    private void initComponentContext() {
        // Creates the wrapper only on first use, so later attaches keep the original one.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Runs the Hilt field injection only once.
    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LessonInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLessonFragment((LessonFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // Without a host context, and with the fallback flag off, there is no context to hand out,
        // so this returns null.
        if (super.getContext() == null && !this.fallbackContextAllowed) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater itself, so views inflated by this fragment resolve dependencies
        // through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentContext;
        // Throws IllegalStateException when the cached wrapper's activity differs from the new
        // one, which happens when a fragment instance is reused across activities.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }
}
