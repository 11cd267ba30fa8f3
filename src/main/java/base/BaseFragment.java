package base;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.Locale;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import state.UiState;

/**
 * Base of the lesson screens: a Hilt fragment (its view models come from the app component, a
 * subclass injects its members in {@link #inject()}), with Android's text-to-speech for
 * {@link #search} / {@link #speak} and the activity-wide {@link SharedViewModel}.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private TextToSpeech tts;
    private boolean ttsReady = false;
    /** What is waiting to be spoken until the engine is ready: text and language. */
    private String[] pending;

    /** Runs the member injection of the concrete fragment (once). */
    public void inject() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupObservers();
    }

    /** Hook for a subclass to observe its view models once the view exists. */
    public void setupObservers() {
    }

    /** Click hook of the screens that listen to their own views. */
    public void onClick(View v) {
    }

    /** The activity-wide state shared by the lesson screens. */
    public SharedViewModel getSharedViewModel() {
        return new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    }

    public StateHolder getStateHolder() {
        return new StateHolder(getSharedViewModel().getUiState());
    }

    /** Speaks the word being looked at (the flash card's sound button). */
    public void search(String text, String language) {
        speak(text, language);
    }

    /** Speaks text in the language (code such as "en"); starts the engine on first use. */
    public void speak(String text, String language) {
        if (text == null || text.isEmpty()) return;
        if (tts != null && ttsReady) {
            tts.setLanguage(new Locale(language));
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
            return;
        }
        pending = new String[]{text, language};
        if (tts == null && getContext() != null) {
            tts = new TextToSpeech(requireContext().getApplicationContext(), status -> {
                ttsReady = status == TextToSpeech.SUCCESS;
                String[] next = pending;
                pending = null;
                if (ttsReady && next != null) speak(next[0], next[1]);
            });
        }
    }

    /** Stops what is being spoken. */
    public void stop() {
        if (tts != null) tts.stop();
    }

    @Override
    public void onDestroy() {
        if (tts != null) tts.shutdown();
        tts = null;
        ttsReady = false;
        super.onDestroy();
    }

    /** Holder of the screen state the practice screens publish. */
    public static final class StateHolder {
        private final MutableLiveData<UiState> uiState;

        StateHolder(MutableLiveData<UiState> uiState) {
            this.uiState = uiState;
        }

        public MutableLiveData<UiState> getUiState() {
            return uiState;
        }
    }
}
