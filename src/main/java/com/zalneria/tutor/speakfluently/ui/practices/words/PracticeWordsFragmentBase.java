/*
 * Provides the Hilt plumbing for the practice-words fragment. On attach it builds a component
 * context around the host context and injects fields through PracticeWordsInjector. getContext and
 * the layout inflater both return wrapped contexts, so lookups and views made from the fragment
 * resolve through the fragment's component.
 */
package com.zalneria.tutor.speakfluently.ui.practices.words;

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

import practice.PracticeWordsInjector;

public abstract class PracticeWordsFragmentBase extends BaseFragment {
    /**
     * Built lazily from super.getContext() and then cached; it stays null until attach, or until a
     * getContext call made while a host exists.
     */
    public ContextWrapper componentContext;
    public boolean fallbackContextAllowed = false;
    public boolean injected = false;

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Fixed at the same moment as the wrapper, so the getContext fallback choice never
            // changes afterwards.
            this.fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Runs the Hilt field injection only once.
    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PracticeWordsInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPracticeWordsFragment((PracticeWordsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once the host context is gone, for example after detach, this returns null instead of
        // the cached wrapper unless the fallback flag was set.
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
        // Clones the inflater with a wrapper around it, so inflated views get a context tied to
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentContext;
        // Fails if the fragment is reattached to an activity other than the one its cached wrapper
        // belongs to. A first attach always passes because the wrapper is still null.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }
}
