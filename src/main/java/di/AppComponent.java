/*
 * Declares the root dependency graph, which is created from a Context through its Factory and
 * hands out a new MainComponent builder per activity.
 */
package di;

import android.content.Context;

/**
 * The app's object graph: one of each shared service, and per screen a MainComponent.
 */
public interface AppComponent {

    MainComponent.Builder mainComponentBuilder();

    interface Factory {
        AppComponent create(Context context);
    }
}
