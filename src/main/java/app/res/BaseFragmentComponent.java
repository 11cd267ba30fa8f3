/*
 * Gathers one injector interface per fragment screen with Hilt's FragmentComponent, its view model
 * factory entry point and the component marker into one abstract type.
 * DaggerAppComponent.FragmentComponentImpl extends it and overrides every injector. Of those
 * overrides, only the categories, history, history words, teacher and words choose injectors set
 * any fields; the rest have empty bodies.
 */
package app.res;

import app.category.HomeFragmentInjector;

import app.language.selection.LanguageChoiceFragmentInjector;
import app.language.selection.LanguagePickerFragmentInjector;
import app.language.selection.LanguagesFragmentInjector;

import app.language2.CategoriesFragmentInjector;
import app.language2.CategorySummaryFragmentInjector;

import app.onboarding2.FastRepeatFragmentInjector;

import app.ui.base.WordListFragmentInjector;

import app.words.WordsChooseFragmentInjector;
import app.words.WordsSummaryFragmentInjector;

import chat.ui.TeacherFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import featureui.FeatureFragmentInjector;

import findcorrect.SentenceFragmentInjector;

import findsource.PracticeSourceFragmentInjector;

import findtarget.PracticeTargetFragmentInjector;

import gallery.LessonListFragmentInjector;

import history.HistoryFragmentInjector;
import history.HistoryWordsFragmentInjector;

import lingoui.ConversationFragmentInjector;
import lingoui.DialogListFragmentInjector;

import practice.PracticeWordsInjector;

import settings.SettingsFragmentInjector;

import lesson.LessonInjector;

/**
 * FragmentComponentImpl is a concrete final class, so adding an injector interface to this list
 * requires a matching override there, or the build fails. A fragment that needs members should
 * also get a *Members helper in FragmentComponentImpl that fills them from the app component's
 * providers.
 */
public abstract class BaseFragmentComponent implements ConversationFragmentInjector, DialogListFragmentInjector,
        FastRepeatFragmentInjector, CategoriesFragmentInjector, CategorySummaryFragmentInjector,
        LessonListFragmentInjector, HistoryFragmentInjector, HistoryWordsFragmentInjector, HomeFragmentInjector,
        LanguagesFragmentInjector, LanguagePickerFragmentInjector, LanguageChoiceFragmentInjector,
        SentenceFragmentInjector, PracticeSourceFragmentInjector, PracticeTargetFragmentInjector,
        WordListFragmentInjector, PracticeWordsInjector, SettingsFragmentInjector, LessonInjector,
        WordsChooseFragmentInjector, WordsSummaryFragmentInjector, TeacherFragmentInjector, FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FeatureFragmentInjector {
}
