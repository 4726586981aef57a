/*
 * Implements ViewModelProvider.Factory by looking up the exact requested class in a map of
 * providers and returning what that provider gives.
 */
package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the screens' view models, each from the provider registered for its class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matched by exact class key, so a subclass or superclass of a registered view model finds
        // nothing.
        Provider<ViewModel> provider = this.providers.get(modelClass);
        if (provider == null) {
            // An unregistered class fails at once and names the class, instead of returning null.
            throw new IllegalArgumentException("No view model is provided for " + modelClass.getName());
        }
        // The cast is unchecked; it holds only while each key maps to a provider of that same
        // class.
        return (T) provider.get();
    }
}
